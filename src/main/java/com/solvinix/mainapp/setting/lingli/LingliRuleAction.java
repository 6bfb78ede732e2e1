/*
 * Click handler for the rule page that picks its action by mode, keeping the fragment untyped and
 * casting it to LingliRuleFragment on every click.
 */
package com.solvinix.mainapp.setting.lingli;

import cn.gravity.android.AndroidUiUtils;

import com.solvinix.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

/** Mode 0: go back in the rule web view, or close the page if it has no history. Mode 1: close the page. */
public final class LingliRuleAction implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                LingliRuleFragment lingliRuleFragment = (LingliRuleFragment) this.fragment;
                // While the rule web view still has history the click only steps back inside it;
                // only at its first page is the fragment passed to AndroidUiUtils.popBackStack with false and 1.
                if (((X5WebView) lingliRuleFragment.requireView().findViewById(R.id.webViewLingliRule)).canGoBack()) {
                    ((X5WebView) ((LingliRuleFragment) this.fragment).requireView().findViewById(R.id.webViewLingliRule)).goBack();
                } else {
                    AndroidUiUtils.popBackStack((LingliRuleFragment) this.fragment, false, 1);
                }
                break;
            case 1:
                AndroidUiUtils.popBackStack((LingliRuleFragment) this.fragment, false, 1);
                break;
            default:
                // A mode other than 0 or 1 hits throw null, which throws a NullPointerException.
                throw null;
        }
    }

    public LingliRuleAction(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final java.lang.Object fragment;

}
