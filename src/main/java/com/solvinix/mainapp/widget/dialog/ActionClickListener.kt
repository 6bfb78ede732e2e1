/*
 * Handles taps on the agreement dialog's two buttons. Action 0 stores the "is_read_agreement"
 * flag, runs the dialog's agree listener if one is set, and dismisses the dialog. Action 1
 * dismisses the dialog and finishes its activity, logging any exception.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View

import app.log.Logger
import com.app.base.AppContext

class ActionClickListener(private val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts target to AppAgreementDialog, and any action other than 0 or 1 throws
        // when clicked.
        when (action) {
            0 -> {
                AppContext.Companion.storageManager().stableStorage().putBoolean("is_read_agreement", true)
                ((target as AppAgreementDialog).getAgreeListener())?.onClick(v)
                (target as AppAgreementDialog).dismiss()
            }
            1 -> {
                (target as AppAgreementDialog).dismiss()
                try {
                    ((target as AppAgreementDialog).requireActivity()).finishAfterTransition()
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
            else -> throw NullPointerException()
        }
    }
}
