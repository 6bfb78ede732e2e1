/* Stand-in for iFlytek MSC's Setting (vendor SDK, not served by any registry). */
package com.iflytek.cloud;

public class Setting {

    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
