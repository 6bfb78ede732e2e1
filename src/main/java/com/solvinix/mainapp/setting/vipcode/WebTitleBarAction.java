/*
 * Click handler for the VIP code page selected by mode, storing the fragment untyped and casting
 * it to VipCodeBuyFragment on each click.
 */
package com.solvinix.mainapp.setting.vipcode;

import cn.gravity.android.AndroidUiUtils;

import com.solvinix.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

/** Mode 0: go back in the VIP code web view, or close the page if it has no history. Mode 1: close the page. */
public final class WebTitleBarAction implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                VipCodeBuyFragment vipCodeBuyFragment = (VipCodeBuyFragment) this.fragment;
                // If the VIP code web view has back history the click goes back inside it; only
                // when it has none is the fragment passed to AndroidUiUtils.popBackStack with false and 1.
                if (((X5WebView) vipCodeBuyFragment.requireView().findViewById(R.id.mWebViewVipCode)).canGoBack()) {
                    ((X5WebView) ((VipCodeBuyFragment) this.fragment).requireView().findViewById(R.id.mWebViewVipCode)).goBack();
                } else {
                    AndroidUiUtils.popBackStack((VipCodeBuyFragment) this.fragment, false, 1);
                }
                break;
            case 1:
                AndroidUiUtils.popBackStack((VipCodeBuyFragment) this.fragment, false, 1);
                break;
            default:
                // Modes other than 0 and 1 reach throw null and throw a NullPointerException when
                // clicked.
                throw null;
        }
    }

    public WebTitleBarAction(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final java.lang.Object fragment;

}
