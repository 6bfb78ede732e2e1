/*
 * Click listener for the buy page that passes its stored fragment, cast to LingliBuyFragment, to
 * AndroidUiUtils.popBackStack with false and 1.
 */
package com.solvinix.mainapp.setting.lingli;

import cn.gravity.android.AndroidUiUtils;

/** Both modes close the buy page. */
public final class BuyCloseListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        // Mode 0 and mode 1 run the same call; any other mode reaches throw null and throws a
        // NullPointerException.
        switch (this.mode) {
            case 0:
                AndroidUiUtils.popBackStack((LingliBuyFragment) this.fragment, false, 1);
                break;
            case 1:
                AndroidUiUtils.popBackStack((LingliBuyFragment) this.fragment, false, 1);
                break;
            default:
                throw null;
        }
    }

    public BuyCloseListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final java.lang.Object fragment;

}
