/*
 * Watches the phone-number field and mirrors whether it is empty onto the get-code link and the
 * erase icon; only onTextChanged does any work.
 */
package com.solvinix.mainapp.bindPhone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PhoneTextWatcher(private val fragment:BindTelephoneFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Any text makes both views VISIBLE and re-evaluates the confirm button; clearing the
        // field sets both to GONE without touching the button, so the button keeps its last state.
        if (charSequence.length > 0) {
            val mTvGetVerifyCode : TextView = fragment.requireView().findViewById(R.id.getVerificationCodeTv)
            val mIvErase : ImageView = fragment.requireView().findViewById(R.id.phoneNumberCleanIv)
            mTvGetVerifyCode.visibility = View.VISIBLE
            mIvErase.visibility = View.VISIBLE
            fragment.updateConfirmButton()
        } else {
            val mTvGetVerifyCode : TextView = fragment.requireView().findViewById(R.id.getVerificationCodeTv)
            val mIvErase : ImageView = fragment.requireView().findViewById(R.id.phoneNumberCleanIv)
            mTvGetVerifyCode.visibility = View.GONE
            mIvErase.visibility = View.GONE
        }
    }
}
