/*
 * Back-button handler for the add-teacher fragment held in target: it steps the X5WebView back
 * through its history when it can, and otherwise pops the fragment off the back stack.
 */
package com.solvinix.mainapp.setting;

import android.view.View;

import com.solvinix.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

public final class AddTeacherBackClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 tries web history before popping, and 1 pops straight away.
     */
    public final int clickAction;
    /**
     * Must be an AddTeacherFragment, because both branches cast it and any other type fails on
     * click.
     */
    public final Object target;

    public AddTeacherBackClickListener(int clickAction, Object target) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.clickAction;
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            cn.gravity.android.AndroidUiUtils.popBackStack((AddTeacherFragment) this.target, false, 1);
        } else if (((X5WebView) ((AddTeacherFragment) this.target).requireView().findViewById(R.id.mWebViewAddTeacher)).canGoBack()) {
            ((X5WebView) ((AddTeacherFragment) this.target).requireView().findViewById(R.id.mWebViewAddTeacher)).goBack();
        } else {
            cn.gravity.android.AndroidUiUtils.popBackStack((AddTeacherFragment) this.target, false, 1);
        }
    }
}
