/*
 * Checks AwsUploadManager against a MockWebServer. A local file goes up as one PUT to the host
 * path plus directory and file name, and the success callback gets that address. An address no
 * content provider serves makes the failure callback fire with a message. Latches wait up to ten
 * seconds.
 */
package com.lib.upload

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.lib.upload.aws.AwsUploadManager
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadTest {

    @Test
    fun uploadEndsWithTheStoredFileUrl() {
        val server = MockWebServer()
        // One empty response is queued, enough for the single PUT.
        server.enqueue(MockResponse())
        server.start()
        // Drops the trailing slash so the base joins the /oss paths without doubling it.
        val base = server.url("/").toString().trimEnd('/')
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = File(context.cacheDir, "voice.wav").apply { writeText("RIFF-data") }
        val manager = AwsUploadManager.getInstance()
        // Expiration is one hour ahead, in seconds. Endpoint and host both point at the mock
        // server, and the host includes the bucket.
        manager.init(context, OSSUploadData(type = "aws", endpoint = "$base/oss", bucket = "uploads",
            dir = "u7/", expiration = System.currentTimeMillis() / 1000 + 3600, host = "$base/oss/uploads"))

        val done = CountDownLatch(1)
        var url = ""
        manager.uploadFile(context, Uri.fromFile(file), file.name, object : UploadOSSCallback {
            override fun uploadImgOnSuccess(data: UploadCallbackData) {
                url = data.imgHttpUrl
                done.countDown()
            }
        })
        done.await(10, TimeUnit.SECONDS)

        val put = server.takeRequest()
        // The object key is the configured directory followed by the file name passed to
        // uploadFile.
        assertEquals("PUT /oss/uploads/u7/voice.wav", "${put.method} ${put.path}")
        assertEquals("RIFF-data", put.body.readUtf8())
        // The reported address is the host followed by the same key.
        assertEquals("$base/oss/uploads/u7/voice.wav", url)
        server.shutdown()
    }

    /** A file the upload can't open (here an address no content provider serves) is reported as a failed upload. */
    @Test
    fun aFileThatCannotBeOpenedFails() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = AwsUploadManager.getInstance()
        manager.init(context, OSSUploadData(type = "aws", endpoint = "http://127.0.0.1:9/oss", bucket = "uploads",
            dir = "u7/", expiration = System.currentTimeMillis() / 1000 + 3600, host = "http://127.0.0.1:9/oss/uploads"))
        val failed = CountDownLatch(1)
        var error = ""
        manager.uploadFile(context, Uri.parse("https://127.0.0.1/files/song.wav"), "song.wav", object : UploadOSSCallback {
            override fun uploadImgOnFailure(errorMsg: String) {
                error = errorMsg
                failed.countDown()
            }
        })
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        // Only that a message exists is checked, not its wording.
        assertTrue(error.isNotEmpty())
    }
}
