/*
 * Checks that VideoCacheProxy returns the original address for a video it has not cached and a
 * file in the app's video cache directory once it has. After the cache is cleared, the original
 * address comes back. A MockWebServer serves the bytes.
 */
package com.app.base.player.catch_

import androidx.test.core.app.ApplicationProvider
import com.app.base.utils.VideoCacheUtil
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoCacheProxyTest {

    @Test
    fun cachedVideoPlaysFromTheFileUntilTheCacheIsCleared() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("AVI-bytes"))
        server.start()
        val url = server.url("/files/v1.avi").toString()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the proxy is a process-wide singleton; each Robolectric test has a new app and cache dir
        VideoCacheProxy::class.java.getDeclaredField("proxy").apply { isAccessible = true }.set(null, null)
        // A new proxy after the reset, bound to this test's application and cache directory.
        val proxy = VideoCacheProxy.get(context)
        assertEquals(url, proxy.getProxyUrl(url))

        // cache downloads the video from the server; getProxyUrl then returns a local file path,
        // which the next line opens.
        proxy.cache(url)
        val local = File(proxy.getProxyUrl(url)!!)
        assertEquals("AVI-bytes", local.readText())
        // The file lies directly in the cache directory that VideoCacheUtil names.
        assertEquals(File(context.cacheDir, VideoCacheUtil.CACHE_DIR), local.parentFile)

        VideoCacheUtil.clearCache(context)
        // After clearCache, the proxy no longer finds the file and hands back the network address.
        assertEquals(url, proxy.getProxyUrl(url))
        server.shutdown()
    }
}
