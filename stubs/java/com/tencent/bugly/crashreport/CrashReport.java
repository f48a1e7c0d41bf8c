// Stand-in for the Bugly crash-report SDK (an outside service, not rebuilt): the members the app
// calls; no crash is reported anywhere. Written for this project; not the SDK's code.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void enableBugly(boolean enable) {
    }
}
