// Stand-in for the payment plugin's ResponseParams (the plugin is not rebuilt; not served by the registries here):
// the result of a payment: respCode "00" paid, "01" failed, "02" cancelled, "03" unknown.
// Written for this project; not the plugin's code.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
