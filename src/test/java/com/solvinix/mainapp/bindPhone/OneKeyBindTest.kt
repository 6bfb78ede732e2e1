package com.solvinix.mainapp.bindPhone

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.base.data.Resource
import com.app.base.data.DataContext
import com.blankj.utilcode.util.Utils
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.exception.ApiErrorException
import com.google.gson.JsonParser
import com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel
import com.solvinix.mainapp.data.MainApi
import com.solvinix.mainapp.data.MainRepository
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** B4 one-key bind (the bind itself runs from the start in login/LoginTest): a number another account holds is refused. */
@RunWith(RobolectricTestRunner::class)
class OneKeyBindTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun initUtils() {
        // utilcode initialises itself through a provider in its own manifest, which is not merged here.
        Utils.init(ApplicationProvider.getApplicationContext<android.app.Application>())
    }

    @After
    fun clearCarrier() {
        System.clearProperty("mainapp.carrier.phone")
    }

    private fun post(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url("${backend.url}/api/v1/$path")
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** A WeChat account (no phone yet) is signed in. */
    private fun signInWithWeChat(openId: String) {
        val login = post("account/wx_login", """{"code":"$openId:n1","platform":5}""")
        NetLibary.setUserToken("Bearer " + login.getAsJsonObject("data").get("token").asString)
    }

    /** The page's flow: environment check, then the token, then the bind request. */
    private fun oneKeyBind(viewModel: BindPhoneViewModel) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        lateinit var helper: UMVerifyHelper
        helper = UMVerifyHelper.getInstance(context, object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                val result = UMTokenRet.fromJson(ret)
                if (result.code == "600024") helper.getLoginToken(context, 5000)
                if (result.code == "600000") viewModel.oneKeyBind(result.token)
            }

            override fun onTokenFailed(ret: String?) {}
        })
        helper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.oneKeyFinished.value == true) return
            Thread.sleep(10)
        }
    }

    private fun viewModel() = BindPhoneViewModel(MainRepository(RetrofitHelp(DataContext.baseApiUrl()).create(MainApi::class.java)))

    @Test
    fun numberHeldByAnotherAccountIsRefused() {
        post("account/binding/send_sms_v2", """{"phone_number":"13800000042","country_code":86,"type":3}""")
        post("account/phone_login", """{"phone":"13800000042","verification_code":"${backend.smsCode("13800000042")}","platform":5}""")
        signInWithWeChat("wx-onekey-2")
        System.setProperty("mainapp.carrier.phone", "13800000042")
        val viewModel = viewModel()
        oneKeyBind(viewModel)
        assertEquals(false, viewModel.bindSuccess.value)
        val error = (viewModel.resource.value as Resource<*>).error()
        assertEquals(2013, (error as ApiErrorException).code)
    }
}
