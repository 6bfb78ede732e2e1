/*
 * Click handler for the history page that chooses its action from mode, holding the fragment as a
 * plain Object and casting it to LingliHistoryFragment when clicked.
 */
package com.solvinix.mainapp.setting.lingli;

import cn.gravity.android.AndroidUiUtils;

import com.solvinix.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

/** Mode 0: go back in the history web view, or close the page if it has no history. Mode 1: close the page. */
public final class HistoryBackListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                LingliHistoryFragment lingliHistoryFragment = (LingliHistoryFragment) this.fragment;
                // The history web view is checked first: with back history the click steps back
                // within it, and only with none is the fragment handed to AndroidUiUtils.popBackStack with false and 1.
                if (((X5WebView) lingliHistoryFragment.requireView().findViewById(R.id.mWebViewLingliHistory)).canGoBack()) {
                    ((X5WebView) ((LingliHistoryFragment) this.fragment).requireView().findViewById(R.id.mWebViewLingliHistory)).goBack();
                } else {
                    AndroidUiUtils.popBackStack((LingliHistoryFragment) this.fragment, false, 1);
                }
                break;
            case 1:
                AndroidUiUtils.popBackStack((LingliHistoryFragment) this.fragment, false, 1);
                break;
            default:
                // throw null throws a NullPointerException, so an unknown mode fails on click
                // rather than when constructed.
                throw null;
        }
    }

    public HistoryBackListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final java.lang.Object fragment;

}
