/*
 * Handles LiveData emissions for the one-key phone binding screen; the constructor's mode picks
 * the stream, and target is cast to OneKeyBindFragment. Mode 0 takes a Resource, mode 1 the bind
 * outcome, mode 2 the server's phone number, and mode 3 a flag that only hides the login loading.
 * Casts are unchecked, and a mode outside 0 to 3 throws on the first emission.
 */
package com.solvinix.mainapp.bindPhone

import androidx.lifecycle.Observer
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.bindPhone.data.BindInfo
import com.solvinix.mainapp.bindPhone.tracking.BindTracker
import com.solvinix.mainapp.bindPhone.util.Util
import timber.log.Timber

class OneKeyBindObserver<T>(private val mode:Int,private val target:Any) : Observer<T> {
    override fun onChanged(t: T) {
        when(mode){
            0->{
                val resource = t as Resource<*>
                target as OneKeyBindFragment
                target.dismissLoading()
                // Runs for every Resource, whatever its state: the fragment's loading is dismissed
                // first and the decorator's login loading is hidden last.
                Util.handleResource(resource)
                target.onekeyBindDecorator?.run {
                    hideLoginLoading()
                }
            }
            1->{
                val success = t as Boolean
                target as OneKeyBindFragment
                // Both the emitted flag and the fragment's own request-success flag must be true;
                // a true emission while the fragment flag is false does nothing here, not even
                // hide the loading.
                if (success && target.isOnekeyBindRequestSuccess) {
                    ToastUtils2.show(target.getString(R.string.bind_phone_bind_success))
                    BindTracker.reporter.reportBindSuccess("quickBindingPage",target.reportType)
                    target.onekeyBindDecorator?.run {
                        quitLoginPage()
                    }
                    target.onekeyBindConfig?.run {
                        release()
                    }

                    AppContext.storageManager().stableStorage().putBoolean("is_phone_bind", true)
                    val user = AppContext.appDataSource().user()
                    // An empty stored phone takes the first-bind reporting path and keeps the
                    // activity open; otherwise bindNext runs and the host activity is finished.
                    if (user.phone.isEmpty()){
                        target.reportFirstBindSuccess()
                    }else{
                        target.bindNext()
                        target.requireActivity().finish()
                    }
                }
                if (!success) {
                    target.onekeyBindDecorator?.run {
                        hideLoginLoading()
                    }
                }
            }
            2->{

                val info : BindInfo? = t as BindInfo?
                if (info != null && info.phone_num.isNotEmpty()){
                    try {
                        // A phone_num of exactly "0" counts as no number and leaves the stored
                        // user unchanged.
                        if ("0" == info.phone_num){
                            return
                        }
                        target as OneKeyBindFragment
                        target.appDataSource().user().phone = info.phone_num
                        target.appDataSource().saveUser(target.appDataSource().user().copy(phone = info.phone_num))
                    }catch (e: Exception){
                        Timber.e("error: $e")
                    }
                }
            }
            3->{
                val success = t as Boolean
                target as OneKeyBindFragment
                if (success) {
                    target.onekeyBindDecorator?.run {
                        hideLoginLoading()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
