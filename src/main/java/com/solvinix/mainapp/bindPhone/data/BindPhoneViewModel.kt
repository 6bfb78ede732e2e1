package com.solvinix.mainapp.bindPhone.data

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.MainRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The phone binding of the signed-in account, shared by BindAccountActivity and its two pages
 * (one-key and manual). Requests run on io; their outcomes land on the LiveData below on the main
 * thread.
 */
class BindPhoneViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {

    /** Failed requests (the pages close their loading and show the API error). */
    val resource = MutableLiveData<Resource<Any>>()

    /** The outcome of a bind: true once the phone is bound to the account. */
    val bindSuccess = MutableLiveData<Boolean>()

    /** The number a one-key bind bound. */
    val bindInfo = MutableLiveData<BindInfo?>()

    /** A one-key bind request has ended: the carrier page may drop its loading. */
    val oneKeyFinished = MutableLiveData<Boolean>()

    /** An SMS code was sent. */
    val codeSent = MutableLiveData<Boolean>()

    /** The manual page goes back to the one-key page. */
    val restart = MutableLiveData<Boolean>()

    /** The user leaves the binding. */
    val skip = MutableLiveData<Boolean>()

    /** Set by the one-key page once the carrier can verify this phone's number. */
    var oneKeyAvailable = false

    private val bindPhoneApi by lazy { RetrofitHelp().create(BindPhoneApi::class.java) }

    /**
     * Asks the server whether the account has a phone; [resp] runs on a background thread. A
     * failed request answers nothing. [context] is the caller's application context.
     */
    fun isBindPhoneNum(@Suppress("UNUSED_PARAMETER") context: Context, resp: (IsPhoneBind) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = runCatching { mainRepository.getUser().blockingFirst().let { if (it.isPresent()) it.get() else null } }.getOrNull()
                ?: return@launch
            resp(IsPhoneBind(user.phone.isNotEmpty()))
        }
    }

    fun sendCode(phone: String, countryCode: Int) {
        autoDispose(
            mainRepository.sendPhoneCode(mapOf("phone_number" to phone, "country_code" to countryCode, "type" to 3))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ codeSent.value = true }, { resource.value = Resource.error(it) })
    }

    /** Binds [phone] with its SMS [code]: the server signs the account in with the number bound. */
    fun bindPhone(phone: String, code: String) {
        val params = mapOf<String, Any>(
            "phone" to phone,
            "verification_code" to code,
            "gravity_traceid" to GravityEngineSDKUtil.getClientId(),
            "invitation_code" to "",
            "platform" to 5
        )
        autoDispose(
            mainRepository.phoneLogin(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe({
            val data = if (it.isPresent()) it.get() else null
            val user = data?.user
            if (data == null || data.token.isEmpty() || user == null) {
                resource.value = Resource.error(IllegalStateException("no token"))
                bindSuccess.value = false
                return@subscribe
            }
            // Saved as after a login: the stored sk kept, the token in its bearer form.
            user.sk = AppContext.appDataSource().user().sk
            user.token = "Bearer ${data.token}"
            AppContext.appDataSource().saveUser(user)
            bindSuccess.value = true
        }, {
            resource.value = Resource.error(it)
            bindSuccess.value = false
        })
    }

    /** Binds the number the carrier's one-key [token] stands for. */
    fun oneKeyBind(token: String) {
        autoDispose(
            bindPhoneApi.oneKeyBind(mapOf("token" to token, "platform" to 5)).optionalExtractor()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe({
            oneKeyFinished.value = true
            bindInfo.value = if (it.isPresent()) it.get() else null
            bindSuccess.value = true
        }, {
            oneKeyFinished.value = true
            resource.value = Resource.error(it)
            bindSuccess.value = false
        })
    }
}
