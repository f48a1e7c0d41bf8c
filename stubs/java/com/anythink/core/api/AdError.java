// Stand-in for the ad SDK's AdError (ads are not rebuilt; not served by the registries here): why no ad came.
// Written for this project; not the SDK's code.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    private AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The error every load of the stand-in ends in: no ad to fill the place. */
    public static AdError noFill() {
        return new AdError("no_fill", "No ad: the ad SDK is a stand-in that never fills.");
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", desc=" + desc + "}";
    }
}
