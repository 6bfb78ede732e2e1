package com.solvinix.mainapp.aidraw

import com.app.base.data.DataContext
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.google.gson.JsonParser
import com.solvinix.mainapp.aidraw.data.AIDrawApi
import com.solvinix.mainapp.aidraw.data.AIDrawDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawHistoryPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawRepository
import com.solvinix.mainapp.aidraw.data.AIDrawStickPostRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The draw session history (F5, which nothing in the app opens) through the app's draw repository. */
@RunWith(RobolectricTestRunner::class)
class AIDrawRepositoryTest {
    @get:Rule
    val backend = BackendRule()

    private fun signIn(phone: String) {
        val http = OkHttpClient()
        fun post(path: String, body: String) = http.newCall(Request.Builder().url("${backend.url}/api/v1/$path")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        post("account/binding/send_sms_v2", """{"phone_number":"$phone","country_code":86,"type":3}""")
        val login = post("account/phone_login", """{"phone":"$phone","verification_code":"${backend.smsCode(phone)}","platform":5}""")
        NetLibary.setUserToken("Bearer " + login.getAsJsonObject("data").get("token").asString)
    }

    private fun repository() = AIDrawRepository(RetrofitHelp(DataContext.baseApiUrl()).create(AIDrawApi::class.java))

    @Test
    fun drawSessionIsListedRenamedPinnedAndDeleted() {
        signIn("13800000061")
        val repo = repository()
        val session = repo.drawImg(AIDrawImgPostRequest(input_text = "月光下的小猫")).blockingFirst().get().session_id
        fun history() = repo.loadHistoryDraw(AIDrawHistoryPostRequest("", "", 20)).blockingFirst().get().items
        assertTrue(history().any { it.session_id == session })

        repo.drawModifyName(AIDrawModifyNamePostRequest(session, "小猫")).blockingFirst()
        repo.drawStick(AIDrawStickPostRequest(session, true)).blockingFirst()
        val renamed = history().first { it.session_id == session }
        assertEquals("小猫", renamed.title)
        assertTrue(renamed.is_stick)

        repo.drawDel(AIDrawDelPostRequest(session)).blockingFirst()
        assertTrue(history().none { it.session_id == session })
    }
}
