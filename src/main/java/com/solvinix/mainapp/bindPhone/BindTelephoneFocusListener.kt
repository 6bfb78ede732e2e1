/*
 * Focus listener for the manual phone-binding form, with mode selecting the behaviour: modes 0 and
 * 1 only report a click event when the phone or verification-code field gains focus, while modes 2
 * and 3 toggle each field's clear icon. Those icons are looked up through requireView on every
 * change, so the listener must only fire while the fragment's view exists.
 */
package com.solvinix.mainapp.bindPhone

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.bindPhone.tracking.BindTracker

class BindTelephoneFocusListener(private val mode:Int,private val target:Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(mode){
            0->{
                if (hasFocus) {
                    BindTracker.reporter.trackClick("inputBindingPage", "phone_no")
                }
            }
            1->{
                if (hasFocus) {
                    BindTracker.reporter.trackClick("inputBindingPage", "verfication_code")
                }
            }
            2->{
                if (hasFocus) {
                    val mPhoneEt :EditText? = (target as BindTelephoneFragment).requireView().findViewById(R.id.phoneNumberET)
                    val content = mPhoneEt!!.text.toString()
                    val mPhoneCleanIv :ImageView = (target as BindTelephoneFragment).requireView().findViewById(R.id.phoneNumberCleanIv)
                    // The clear icon is visible only while the field is focused and holds text;
                    // losing focus always hides it, even when text remains.
                    if (content.isNotEmpty()) {
                        ViewUtils.show(mPhoneCleanIv)
                    } else {
                        ViewUtils.hide(mPhoneCleanIv)
                    }
                } else {
                    val mPhoneCleanIv : ImageView = (target as BindTelephoneFragment).requireView().findViewById(R.id.phoneNumberCleanIv)
                    ViewUtils.hide(mPhoneCleanIv)
                }
            }
            3->{
                if (hasFocus) {
                    val mVerifyCodeEt : EditText = (target as BindTelephoneFragment).requireView().findViewById(R.id.verificationCodeEt)
                    val content = mVerifyCodeEt.text.toString()
                    val mVerifyCancelIv = (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv)
                    // Same rule as the phone field: text plus focus shows the cancel icon, while
                    // empty text or lost focus hides it.
                    if (!content.isEmpty()) {
                        ViewUtils.show(mVerifyCancelIv)
                    } else {
                        val mVerifyCancelIv = (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv)
                        ViewUtils.hide(mVerifyCancelIv)
                    }
                } else {
                    val mVerifyCancelIv = (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv)
                    ViewUtils.hide(mVerifyCancelIv)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
