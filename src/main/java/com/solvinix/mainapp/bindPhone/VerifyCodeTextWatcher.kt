/*
 * Watches the verification-code field, showing its cancel icon while it holds text and deciding
 * when the confirm button may be refreshed. Views are looked up through requireView on each
 * change, so the fragment's view must exist.
 */
package com.solvinix.mainapp.bindPhone

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils

class VerifyCodeTextWatcher(private val fragment:BindTelephoneFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty()) {
            val mVerifyCancelIv :ImageView= fragment.requireView().findViewById(R.id.verifyCodeCancelIv)
            ViewUtils.show(mVerifyCancelIv)
            val mPhoneEt : EditText = fragment.requireView().findViewById(R.id.phoneNumberET)
            val phone = mPhoneEt.text.toString()
            // The button is refreshed only when the phone field is non-empty too; with an empty
            // phone, the button keeps whatever background it had.
            if (!TextUtils.isEmpty(phone)){
                fragment.updateConfirmButton()
            }
        } else {
            val mVerifyCancelIv : ImageView = fragment.requireView().findViewById(R.id.verifyCodeCancelIv)
            ViewUtils.hide(mVerifyCancelIv)
            // Clearing the code sets the unconfirmed background directly rather than going through
            // updateConfirmButton.
            val mConfirmTv : TextView = fragment.requireView().findViewById(R.id.bindPhoneConfirmTv)
            mConfirmTv.background = fragment.resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
        }
    }
}
