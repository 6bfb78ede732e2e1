package com.solvinix.mainapp.setting;

import android.view.View;

import com.solvinix.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

/**
 * With clickAction 0, the web view goes back a page, and d0 is called only when there is no
 * history left. With 1, d0 is called directly.
 */
public final class AddTeacherBackClickListener implements View.OnClickListener {
    public final int clickAction;
    public final Object target;

    public AddTeacherBackClickListener(int i9, Object obj) {
        this.clickAction = i9;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i9 = this.clickAction;
        // Any clickAction other than 0 or 1 throws NullPointerException on click, and target must
        // be an AddTeacherFragment.
        if (i9 != 0) {
            if (i9 != 1) {
                throw null;
            }
            cn.gravity.android.l.d0((AddTeacherFragment) this.target, false, 1);
        } else if (((X5WebView) ((AddTeacherFragment) this.target).requireView().findViewById(R.id.mWebViewAddTeacher)).canGoBack()) {
            ((X5WebView) ((AddTeacherFragment) this.target).requireView().findViewById(R.id.mWebViewAddTeacher)).goBack();
        } else {
            cn.gravity.android.l.d0((AddTeacherFragment) this.target, false, 1);
        }
    }
}
