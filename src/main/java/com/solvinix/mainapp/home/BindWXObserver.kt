/*
 * Binds the account to WeChat using an auth result from the view model. Only a non-null,
 * successful result that carries a value is acted on; anything else is ignored. On success it
 * shows a toast and reloads the user. After 100 ms it posts to the receive_bind_wx_suc channel and
 * finishes. On failure it shows the error message and finishes after 100 ms.
 */
package com.solvinix.mainapp.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.sdk.social.common.PayResult
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.event.AppEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindWXObserver<T>(private val activity: BindWXActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // This cast throws if T is a non-null value of a type other than PayResult.
        val result = t as PayResult?
        if (result != null && result.isSuccess && result.hasResult()) {
            activity.apply {
                showLoading()
                mainViewModel.bindWX(result.result) { response ->
                    dismissLoading()
                    if (response.succeed) {
                        ToastUtils2.show("绑定成功")
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadingDialog?.dismiss()
                        }
                        mainViewModel.getUser {
                            lifecycleScope.launch {
                                delay(100)
                                AppEventBus.instance.getChannel<String>("receive_bind_wx_suc").postValue("")
                                activity.finish()
                            }
                        }
                    } else {
                        ToastUtils2.show(response.errorMsg)
                        lifecycleScope.launch {
                            delay(100)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
