// Stand-in for the payment plugin's IpaynowLoading (the plugin is not rebuilt; not served by the registries here):
// the progress dialog shown while a payment is being set up. Written for this project; not the plugin's code.
package com.ipaynow.plugin.view;

import android.app.ProgressDialog;
import android.content.Context;

public class IpaynowLoading {
    private final ProgressDialog dialog;

    public IpaynowLoading(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setLoadingMsg(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
