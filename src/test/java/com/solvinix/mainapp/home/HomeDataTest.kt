package com.solvinix.mainapp.home

import android.os.Looper
import com.app.base.data.app.AppDataSource
import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.data.HomeApi
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.data.HomeRepository
import com.solvinix.mainapp.home.presentation.home.HomeViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** The home tabs' data (aimoss/home/infov3) through the app's view model, repository and Retrofit client. */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    @get:Rule
    val backend = BackendRule()

    /** loadHomeInfo reads nothing of the account; it only needs one to be built. */
    private val noAccount = Proxy.newProxyInstance(
        AppDataSource::class.java.classLoader, arrayOf(AppDataSource::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as AppDataSource

    @Test
    fun homeTabsGetTheirEntriesFromTheServer() {
        val viewModel = HomeViewModel(noAccount, HomeRepository(RetrofitHelp().create(HomeApi::class.java)))
        var home: HomeDataNew? = null
        viewModel.loadHomeInfo { home = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (home == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val chat = home!!.chat_entries!!.items
        assertTrue(chat.isNotEmpty())
        assertTrue(chat.first().model_id > 0)
        assertTrue(home!!.draw_entries!!.items.isNotEmpty())
    }
}
