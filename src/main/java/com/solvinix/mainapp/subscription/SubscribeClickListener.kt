/*
 * Handles a subscribe click: unless LoginState reports a block, it finds the selected plan, then
 * either reports the click and submits, or shows a toast asking the user to pick a plan.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import com.app.base.app.LoginState
import com.app.base.widget.dialog.ToastUtils2

/** Click listener: `{ if(!LoginState.isBlocked()) { findSelectedPlan(); if(selectedPlanId>0) { report; resetPromiseAndSubmit() } else Toast } }`. Extracted from setUpListener. */
internal class SubscribeClickListener(private val fragment: PayBaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // A blocked login makes the click do nothing, with no toast.
        if (!LoginState.isBlocked()) {
            // This must run first because selectedPlanId is read right after it, and any id of 0
            // or below counts as no plan.
            fragment.findSelectedPlan()
            if (fragment.selectedPlanId > 0) {
                fragment.mainViewModel.reportSubscribeClick(fragment.fromPosition2)
                fragment.resetPromiseAndSubmit()
            } else {
                ToastUtils2.show("请选择一个计划")
            }
        }
    }
}
