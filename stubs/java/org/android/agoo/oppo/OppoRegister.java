// Stand-in for the push SDK's OPPO channel registration (push is not rebuilt; not served by the registries here):
// the vendor's push service is not there, so nothing is registered and nothing is sent anywhere.
// Written for this project; not the SDK's code.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
