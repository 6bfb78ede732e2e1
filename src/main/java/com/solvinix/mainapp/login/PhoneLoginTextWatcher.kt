/*
 * Keeps the phone login controls in step with the phone number field. While the field has text,
 * the clean icon ivPhoneLoginClean is shown and tvGetCode is fully opaque. When the field is
 * emptied, the icon hides and tvGetCode dims to 0.3 alpha.
 */
package com.solvinix.mainapp.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

/**
 * 登录手机号输入监听器。
 *
 * @param fragment 手机号登录Fragment。
 */
class PhoneLoginTextWatcher internal constructor(private val fragment: PhoneLoginFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Only emptiness is checked, not length or format, so a single typed digit already
        // restores full opacity. Only the alpha is changed here.
        if (s.isNotEmpty()) {
            ViewUtils.show(fragment.requireView().findViewById<ImageView>(R.id.ivPhoneLoginClean))
            fragment.requireView().findViewById<TextView>(R.id.tvGetCode).alpha = 1.0f
        } else {
            ViewUtils.hide(fragment.requireView().findViewById<ImageView>(R.id.ivPhoneLoginClean))
            fragment.requireView().findViewById<TextView>(R.id.tvGetCode).alpha = 0.3f
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
