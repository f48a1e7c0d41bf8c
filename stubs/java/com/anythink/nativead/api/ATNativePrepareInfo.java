// Stand-in for the ad SDK's ATNativePrepareInfo (ads are not rebuilt; not served by the registries here):
// which views of a native ad take clicks. Written for this project; not the SDK's code.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
