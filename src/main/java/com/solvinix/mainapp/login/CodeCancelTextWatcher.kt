/*
 * Shows the clear icon ivCodeCancelIv while the verification code field has text and hides it once
 * the field is empty. On every change it looks the icon up again through the owning
 * PhoneLoginFragment's view.
 */
package com.solvinix.mainapp.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

/**
 * 登录验证码输入框监听器。
 *
 * @param fragment 手机号登录Fragment。
 */
class CodeCancelTextWatcher internal constructor(private val fragment: PhoneLoginFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on each edit, and requireView throws if the fragment's view no longer exists.
        if (s.isNotEmpty()) {
            ViewUtils.show(fragment.requireView().findViewById<ImageView>(R.id.ivCodeCancelIv))
        } else {
            ViewUtils.hide(fragment.requireView().findViewById<ImageView>(R.id.ivCodeCancelIv))
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
