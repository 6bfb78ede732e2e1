/*
 * Bottom sheet that collects a reduction code. The close button hides the keyboard and dismisses
 * the sheet. The OK button trims the input, rejects an empty result with a toast, and otherwise
 * hides the keyboard. Only if the load-dialog check passes does it hand the trimmed code to
 * builder.textCallback and dismiss; if the check fails, the sheet stays open.
 */
package com.solvinix.mainapp.subscription.dialog

import android.widget.EditText
import android.widget.TextView

import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class AIPayReduceCodeDialog(
    private val builder: ContextTextHolder
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        // The content view must be set before the findViewById calls below; they use !! and would
        // throw without it.
        this.setContentView(R.layout.dialog_ai_pay_reduce_code)

        this.findViewById<TextView>(R.id.tvVipReduceCodeClose)!!.let {
            ViewUtils.onClick(
                view = it,
                listener = {
                    SoftKeyboardUtils.hideSoftInput(findViewById<EditText?>(R.id.etVipCodeExchangeInput))
                    dismiss()
                }
            )
        }

        this.findViewById<TextView>(R.id.tvVipReduceCodeOK)!!.let {
            ViewUtils.onClick(
                view = it,
                listener = {
                    val etCodeInput =
                        (this.findViewById<EditText>(R.id.etVipCodeExchangeInput))!!.text.toString()
                    val etCodeInputTrim = etCodeInput.trim()
                    if (etCodeInputTrim.isEmpty()) {
                        // Whitespace-only input counts as empty here, because it is checked after
                        // trimming.
                        ToastUtils2.show("减券码不可为空")
                    } else {
                        SoftKeyboardUtils.hideSoftInput(findViewById<EditText?>(R.id.etVipCodeExchangeInput))

                        if (AppContext.getLoadDialogUseCase().check(true)) {
                            // A null textCallback drops the code, but the sheet still dismisses.
                            builder.textCallback?.invoke(etCodeInputTrim)
                            dismiss()
                        }
                    }
                }
            )
        }
    }
}
