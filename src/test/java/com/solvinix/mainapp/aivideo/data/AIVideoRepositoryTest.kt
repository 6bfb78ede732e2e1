package com.solvinix.mainapp.aivideo.data

import com.app.base.data.DataContext
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.exception.ApiErrorException
import com.google.gson.JsonParser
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

@RunWith(RobolectricTestRunner::class)
class AIVideoRepositoryTest {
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

    private fun repository() = AIVideoRepository(RetrofitHelp(DataContext.baseApiUrl()).create(AIVideoApi::class.java))

    @Test
    fun createdVideoIsListedAmongMyVideos() {
        signIn("13800000031")
        val repo = repository()
        val created = repo.createVideo(mapOf("prompt" to "海边日落", "model_group_key" to "luma")).blockingFirst().get()
        assertEquals(0, created.status)

        val mine = repo.listVideo(mapOf("page_no" to 1, "page_size" to 30)).blockingFirst().get()
        assertTrue(mine.items.any { it.video_id == created.video_id && it.prompt == "海边日落" })
    }

    @Test
    fun videoWithoutPromptOrImageIsRefused() {
        signIn("13800000032")
        val error = runCatching { repository().createVideo(mapOf("prompt" to "")).blockingFirst() }.exceptionOrNull()
        assertTrue(error is ApiErrorException)
        assertEquals(2013, (error as ApiErrorException).code)
    }
}
