package com.solvinix.mainapp.subscription

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.data.DataContext
import com.app.base.data.models.OrderInfo
import com.blankj.utilcode.util.Utils
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.MainApi
import com.solvinix.mainapp.data.MainRepository
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.PlanDataBean
import com.solvinix.mainapp.data.model.WxPayInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** J1 subscribe: plans, the order for the chosen plan, the pay app answers unpaid, the order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeUnpaidTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun initUtils() {
        Utils.init(ApplicationProvider.getApplicationContext<android.app.Application>())
    }

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var answer: T? = null
        call { answer = it }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            answer?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun payingForAPlanLeavesTheOrderUnpaid() {
        val mainApi = RetrofitHelp(DataContext.baseApiUrl()).create(MainApi::class.java)
        mainApi.sendPhoneCode(mapOf("phone_number" to "13800000061", "country_code" to 86, "type" to 3)).blockingFirst()
        val login = mainApi.phoneLogin(mapOf("phone" to "13800000061", "verification_code" to backend.smsCode("13800000061")!!, "platform" to 5))
            .optionalExtractor().blockingFirst().get()
        NetLibary.setUserToken("Bearer " + login.token)
        val viewModel = MainViewModel(MainRepository(mainApi))

        val plan = await<PlanDataBean> { viewModel.planList(it) }.showPlans.single { it.isRecommend }.plans.first()
        // as PayBaseFragment.submitOrder asks (WeChat pay)
        val wx = await<WxPayInfo> { viewModel.pay("SubscriptionFragment", type = 1, payType = 4, orderPrice = plan.realPrice * 100, coverKey = plan.vip_key, resp = it) }
        assertEquals(-1, wx.errorCode)
        val pay = await<PayResult> { done ->
            WeChatManager.getInstance().wxPayResultData.observeForever { done(it) }
            WeChatManager.getInstance().pay(PayInfo(wx.appId, wx.partnerId, wx.prepayId, wx.packageVal, wx.noncestr, wx.timestamp, wx.sign, wx.outTradeNo))
        }
        assertFalse(pay.isSuccess())
        val order = await<OrderInfo> { viewModel.queryOrder("SubscriptionFragment", wx.outTradeNo, it) }
        assertEquals("NOTPAY", order.tradeState)
    }
}
