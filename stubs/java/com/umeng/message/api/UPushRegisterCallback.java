// Stand-in for the push SDK's UPushRegisterCallback (push is not rebuilt; not served by the registries here):
// the end of a registration. Written for this project; not the SDK's code.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
