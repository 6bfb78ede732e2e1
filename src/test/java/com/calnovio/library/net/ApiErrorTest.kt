/*
 * Checks a response whose ret is an error code, passed through optionalExtractor. It must reach a
 * FeedbackErrorConsumer as a SimpleResponse with that code and message. The token set on NetLibary
 * must be sent as the Authorization header.
 */
package com.calnovio.library.net

import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppApi
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.FeedbackErrorConsumer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {

    @Test
    fun apiErrorCodeReachesErrorConsumerAsApiErrorException() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"ret":2013,"msg":"too often","data":null}"""))
        server.start()
        NetLibary.setUserToken("Bearer t1")
        // Retrofit is pointed at the mock server's /api/v1/ path, so AppApi's calls are served by
        // the queued response.
        val api = RetrofitHelp(server.url("/api/v1/").toString()).create(AppApi::class.java)

        var answer: SimpleResponse? = null
        // The success callback does nothing; only the error path is checked.
        api.uploadPushDeviceToken(mapOf("device_token" to "d1")).optionalExtractor()
            .subscribe({}, FeedbackErrorConsumer { answer = it })

        assertEquals(SimpleResponse(false, 2013, "too often"), answer)
        // takeRequest reads back the request the upload made, so its headers can be checked.
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))
        server.shutdown()
    }
}
