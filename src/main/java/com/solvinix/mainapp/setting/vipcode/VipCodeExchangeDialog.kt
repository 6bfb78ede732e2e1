/*
 * Shows a bottom sheet where the user types a code and confirms or closes it, with every button
 * hiding the soft keyboard first. Confirming trims the input, rejects an empty code with a toast,
 * and passes the code to the builder's onConfirm only after the login check passes, then
 * dismisses.
 */
package com.solvinix.mainapp.setting.vipcode

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class VipCodeExchangeDialog(builder: VipCodeExchangeBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_vip_code_exchange)

        // Taps outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tvVipCodeExchangeClose)!!.run {
            ViewUtils.onClick(this) {
                SoftKeyboardUtils.hideSoftInput(this@VipCodeExchangeDialog.findViewById<EditText>(R.id.etVipCodeExchangeInput))
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvVipCodeExchangeOK)!!.run {
            ViewUtils.onClick(this) {
                // Trimming turns " AB12 " into "AB12", and input of only spaces becomes empty and
                // hits the toast below.
                val code = this@VipCodeExchangeDialog.findViewById<EditText>(R.id.etVipCodeExchangeInput)!!.text.toString().trim()
                if (code.isEmpty()) {
                    ToastUtils2.show("会员码不可为空")
                    return@onClick
                }

                SoftKeyboardUtils.hideSoftInput(this@VipCodeExchangeDialog.findViewById<EditText>(R.id.etVipCodeExchangeInput))

                // When checkLogin(true) returns false, the dialog stays open and onConfirm is not
                // called. A null onConfirm still dismisses.
                if (AppContext.loginService().checkLogin(true)) {
                    builder.onConfirm?.invoke(code)
                    dismiss()
                }
            }
        }
        // Tapping the main container hides the keyboard without dismissing the sheet.
        findViewById<ConstraintLayout>(R.id.containerVipCodeExchangeMain)!!.run {
            ViewUtils.onClick(this) {
                SoftKeyboardUtils.hideSoftInput(this@VipCodeExchangeDialog.findViewById<EditText>(R.id.etVipCodeExchangeInput))
            }
        }
    }
}
