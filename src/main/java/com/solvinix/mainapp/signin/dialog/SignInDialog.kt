/*
 * Builds a full-screen dialog from a SignInDialogBuilder that shows the builder's lingliCount and
 * wires a confirm button and a close button.
 */
package com.solvinix.mainapp.signin.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class SignInDialog(builder: SignInDialogBuilder) : BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_sign_in)
        setHeightScale(1f)
        setWidthScale(1f)
        val btnOK = findViewById<TextView>(R.id.btnSignInOK)
        // Runs the builder's onConfirm before dismissing, so the caller's action fires first; the
        // close button below only dismisses.
        btnOK.onClick {
            builder.onConfirm.invoke()
            dismiss()
        }
        val btnClose = findViewById<ImageView>(R.id.btnSignInClose)
        btnClose.onClick {
            dismiss()
        }
        val lingliCountView = findViewById<TextView>(R.id.tvSignInLingliCount)
        lingliCountView.text = builder.lingliCount.toString()
        // Clears the show_today_sign_in flag as soon as the dialog is constructed, before it is
        // shown or any button is tapped.
        AppContext.getAppComponent().stableStorage().putBoolean("show_today_sign_in", false)
    }
}
