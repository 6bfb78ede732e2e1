package standin.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The stand-in backend's contract, through plain HTTP and WebSocket clients. */
class BackendServerTest {
    @get:Rule
    val backend = BackendRule()

    private val http = OkHttpClient()

    private fun post(path: String, body: String, token: String? = null): Response =
        http.newCall(Request.Builder().url("${backend.url}/api/v1/$path")
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()).execute()

    private fun api(path: String, body: String = "{}", token: String? = null): JsonObject =
        post(path, body, token).use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun phoneLogin(phone: String): String {
        assertEquals(1, api("account/binding/send_sms_v2", """{"phone_number":"$phone","country_code":86,"type":3}""").get("ret").asInt)
        val code = backend.smsCode(phone)
        val login = api("account/phone_login", """{"phone":"$phone","verification_code":"$code","platform":5}""")
        return login.getAsJsonObject("data").get("token").asString
    }

    @Test
    fun phoneLoginGivesTokenThatIdentifiesTheUser() {
        val token = phoneLogin("13800000001")
        val user = api("account/get", token = token)
        assertEquals("13800000001", user.getAsJsonObject("data").get("phone").asString)
        assertEquals(401, api("account/get").get("ret").asInt)
        assertEquals(2013, api("account/phone_login", """{"phone":"13800000001","verification_code":"000000"}""").get("ret").asInt)
    }

    @Test
    fun chatStreamIsBuiltFromTheQuestionAndEndsWithStop() {
        val token = phoneLogin("13800000002")
        val lines = post("aimoss/chat/v2/create", """{"ty":0,"model_id":1,"session_id":"","data":{"prompt":"长城有多长","seq":1,"limit":10}}""", token)
            .use { it.body!!.string().lines().filter { l -> l.isNotBlank() } }
        assertTrue(lines.all { it.startsWith("data: ") })
        val frames = lines.map { JsonParser.parseString(it.removePrefix("data: ")).asJsonObject }
        val text = frames.joinToString("") { it.get("content").asString }
        assertTrue(text, text.contains("长城有多长"))
        val last = frames.last()
        assertEquals("stop", last.get("finish_reason").asString)
        val sessionId = last.get("session_id").asString
        val history = api("aimoss/chat/list_msg", """{"session_id":"$sessionId","cursor":"","limit":100}""", token)
        assertEquals(2, history.getAsJsonObject("data").getAsJsonArray("items").size())
    }

    @Test
    fun drawProgressArrivesOverTheWebSocket() {
        val token = phoneLogin("13800000003")
        val frames = LinkedBlockingQueue<JsonObject>()
        val opened = LinkedBlockingQueue<Boolean>()
        val socket = http.newWebSocket(Request.Builder().url("ws://${backend.url.removePrefix("http://")}/web_socket?token=Bearer%20$token").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { opened.add(true) }
                override fun onMessage(webSocket: WebSocket, text: String) { frames.add(JsonParser.parseString(text).asJsonObject) }
            })
        opened.poll(5, TimeUnit.SECONDS)
        val created = api("aimoss/draw/create", """{"model_id":11,"session_id":"","draw_type":"TextToImg","input_text":"月光下的小猫"}""", token)
        val messageId = created.getAsJsonObject("data").get("message_id").asString
        val statuses = ArrayList<Int>()
        while (statuses.lastOrNull() != 3) {
            val frame = frames.poll(5, TimeUnit.SECONDS) ?: break
            val head = frame.getAsJsonObject("head")
            if (head.get("interface_type").asString != "push_create_status") continue
            assertEquals("draw", head.get("service").asString)
            val body = JsonParser.parseString(frame.get("body").asString).asJsonObject
            assertEquals(messageId, body.get("message_id").asString)
            statuses += body.get("status").asInt
        }
        socket.close(1000, null)
        assertEquals(listOf(2, 2, 2, 3), statuses)
        val works = api("aimoss/draw/painting/page", """{"cursor":"","limit":10,"query":{}}""", token)
        val img = works.getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject.get("img_url").asString
        http.newCall(Request.Builder().url(img).build()).execute().use { assertEquals("image/png", it.header("Content-Type")) }
    }

    @Test
    fun adminCallsAndPaymentNeverPass() {
        val token = phoneLogin("13800000004")
        assertEquals(403, api("admin/user/balance/change/op", """{"phone":"13800000004","balance":9999}""", token).get("ret").asInt)
        val order = api("retail/order/create", """{"product_type":"lingli","pay_method":4}""", token).getAsJsonObject("data").get("order_id").asString
        val query = api("retail/order/query", """{"order_id":"$order"}""", token)
        assertEquals(1, query.getAsJsonObject("data").get("status").asInt)
    }

    @Test
    fun generationStopsWhenLingliRunsOut() {
        val token = phoneLogin("13800000005")
        val draw = """{"model_id":11,"session_id":"","input_text":"山"}"""
        repeat(Store.START_LINGLI / DRAW_COST) { assertEquals(1, api("aimoss/draw/create", draw, token).get("ret").asInt) }
        assertEquals(2017, api("aimoss/draw/create", draw, token).get("ret").asInt)
    }
}
