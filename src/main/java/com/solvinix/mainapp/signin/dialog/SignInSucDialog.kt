/*
 * Builds a full-screen dialog from a SignInSucDialogBuilder that shows lingliCount and a
 * consecutive-day label, with a close icon and a double-get action.
 */
package com.solvinix.mainapp.signin.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class SignInSucDialog(builder: SignInSucDialogBuilder) : BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_sign_in_suc)
        setHeightScale(1f)
        setWidthScale(1f)
        val closeButton = findViewById<ImageView>(R.id.btnSignInSucClose)
        closeButton.onClick {
            dismiss()
        }
        val doubleGetLayout = findViewById<LinearLayout>(R.id.tvDoubleGet)
        // Invokes onDoubleGet before dismissing; because the builder's default callback does
        // nothing, a tap only dismisses unless a caller sets one.
        doubleGetLayout.onClick {
            builder.onDoubleGet.invoke()
            dismiss()
        }
        val lingliCountView = findViewById<TextView>(R.id.tvSignInLingliCount)
        lingliCountView.text = builder.lingliCount.toString()
        val curDayView = findViewById<TextView>(R.id.tvSignInCurDay)
        // Embeds curDay in a fixed Chinese label; for curDay 3 the text reads 连续签到第3天.
        curDayView.text = "连续签到第${builder.curDay}天"
    }
}
