// Stand-in for the payment plugin's ReceivePayResult (the plugin is not rebuilt; not served by the registries here):
// receives the result of a payment. Written for this project; not the plugin's code.
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams responseParams);

    void onPluginError(Throwable throwable);
}
