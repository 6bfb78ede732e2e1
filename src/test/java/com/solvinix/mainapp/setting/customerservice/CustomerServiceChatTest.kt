package com.solvinix.mainapp.setting.customerservice

import com.app.base.data.DataContext
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.MainApi
import com.solvinix.mainapp.setting.customerservice.data.CSChatLoadMsgPostRequest
import com.solvinix.mainapp.setting.customerservice.data.CSChatSendMsgPostRequest
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceApi
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** L6: the customer-service chat sends a message and loads it back with the service's answer. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChatTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun sentMessageComesBackWithTheAnswer() {
        val retrofit = RetrofitHelp(DataContext.baseApiUrl())
        val mainApi = retrofit.create(MainApi::class.java)
        mainApi.sendPhoneCode(mapOf("phone_number" to "13800000021", "country_code" to 86, "type" to 3)).blockingFirst()
        val login = mainApi.phoneLogin(mapOf("phone" to "13800000021", "verification_code" to backend.smsCode("13800000021")!!, "platform" to 5))
            .optionalExtractor().blockingFirst().get()
        NetLibary.setUserToken("Bearer " + login.token)
        val repository = CustomerServiceRepository(retrofit.create(CustomerServiceApi::class.java))

        assertTrue(repository.sendMsg(CSChatSendMsgPostRequest("怎么开通会员", "text")).blockingFirst().get().succeed)
        val page = repository.loadMsg(CSChatLoadMsgPostRequest(0, "", 0, 50)).blockingFirst().get()
        assertEquals(listOf(2, 1), page.items.map { it.u })
        assertEquals("怎么开通会员", page.items[0].txt)

        // only what came after the newest message shown
        val newer = repository.loadMsg(CSChatLoadMsgPostRequest(1, "", page.items[0].ct, 50)).blockingFirst().get()
        assertEquals(listOf(page.items[1].txt), newer.items.map { it.txt })
    }
}
