/*
 * Observes the manual bind flow on BindTelephoneFragment, with mode choosing the stream. Mode 0
 * dismisses loading and passes the Resource to Util.handleResource. On true, mode 1 reports
 * success, shows a toast and closes the activity. Mode 2 acknowledges a sent verification code,
 * and modes outside 0 to 2 throw.
 */
package com.solvinix.mainapp.bindPhone

import androidx.lifecycle.Observer
import com.android.base.data.Resource
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.bindPhone.tracking.BindTracker
import com.solvinix.mainapp.bindPhone.util.Util

class BindTelephoneObserver<T>(private val mode:Int,private val target:Any) : Observer<T> {
    override fun onChanged(t: T) {
        when(mode){
            0->{
                val resource = t as Resource<*>
                target as BindTelephoneFragment

                target.dismissLoading()
                Util.handleResource(resource)
            }
            1->{
                val success = t as Boolean
                if (success) {
                    target as BindTelephoneFragment
                    BindTracker.reporter.reportBindSuccess("inputBindingPage",target.reportType)
                    ToastUtils2.show(target.getString(R.string.bind_phone_bind_success))
                    target.requireActivity().finish()
                 }
            }
            2->{
                val success = t as Boolean
                target as BindTelephoneFragment
                // The Boolean is cast but not tested, so every emission shows the toast, logs the
                // localized message as the event name and starts the countdown.
                val verifyCodeSendSuccess = target.getString(R.string.bind_phone_send_success)
                ToastUtils2.show(verifyCodeSendSuccess)
                BindTracker.reporter.trackEvent("inputBindingPage",verifyCodeSendSuccess)
                target.startCountDown()
            }
            else -> throw NullPointerException()
        }
    }
}
