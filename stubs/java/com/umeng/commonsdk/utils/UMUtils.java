// Stand-in for the Umeng common SDK's UMUtils: whether this is the app's main process.
// Written for this project; not the SDK's code.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
