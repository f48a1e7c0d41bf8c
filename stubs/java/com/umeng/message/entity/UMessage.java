// Stand-in for the push SDK's UMessage (push is not rebuilt; not served by the registries here):
// a push message, as the JSON it came in. Written for this project; not the SDK's code.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
