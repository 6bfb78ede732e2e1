/* Stand-in for wangnan7 GestureLockView's DimensionUtil (JitPack only, not served by any registry). */
package com.wangnan.library.util;

import android.content.Context;

public class DimensionUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
