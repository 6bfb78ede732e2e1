/*
 * Click handler that builds a SettingDialog, runs the cooperation hook on it, wraps it in a
 * BusinessCooperationDialog and shows it.
 */
package com.solvinix.mainapp.setting

import android.view.View

/** 商务合作 */
internal class BusinessCooperationClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val context = fragment.requireContext()
        val builder = SettingDialog(context)
        BusinessCooperationDialogHook(builder)
        val dialog = BusinessCooperationDialog(builder)
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
