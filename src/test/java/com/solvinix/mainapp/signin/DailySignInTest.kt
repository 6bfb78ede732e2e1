package com.solvinix.mainapp.signin

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.app.base.data.app.AppRepository
import com.app.base.data.app.StorageManager
import com.app.base.data.DataContext
import com.blankj.utilcode.util.Utils
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.MainApi
import com.solvinix.mainapp.signin.data.SignISucData
import com.solvinix.mainapp.signin.data.SignInHomeApi
import com.solvinix.mainapp.signin.data.SignInHomeData
import com.solvinix.mainapp.signin.data.SignInRepository
import com.solvinix.mainapp.signin.presentation.SignInViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** K1 daily sign-in: the day grid, signing in, and the grid and balance afterwards. */
@RunWith(RobolectricTestRunner::class)
class DailySignInTest {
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
    fun signingInMarksTodayAndPaysItsLingli() {
        val retrofit = RetrofitHelp(DataContext.baseApiUrl())
        val mainApi = retrofit.create(MainApi::class.java)
        mainApi.sendPhoneCode(mapOf("phone_number" to "13800000051", "country_code" to 86, "type" to 3)).blockingFirst()
        val login = mainApi.phoneLogin(mapOf("phone" to "13800000051", "verification_code" to backend.smsCode("13800000051")!!, "platform" to 5))
            .optionalExtractor().blockingFirst().get()
        NetLibary.setUserToken("Bearer " + login.token)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val appData = AppRepository(context, retrofit, StorageManager(context))
        val viewModel = SignInViewModel(appData, SignInRepository(retrofit.create(SignInHomeApi::class.java)))
        val user = backend.server.store.users.values.single { it.phone == "13800000051" }
        val before = user.lingli

        val home = await<SignInHomeData> { viewModel.signInHomeData(it) }
        assertEquals(7, home.sign_record.size)
        val today = home.sign_record.single { it.is_today }
        assertEquals(0, today.status)

        val signed = await<SignISucData> { viewModel.signIn(it) }
        assertEquals(today.integral_num, signed.integral_num)
        assertEquals(before + signed.integral_num, user.lingli)
        val after = await<SignInHomeData> { viewModel.signInHomeData(it) }
        assertEquals(1, after.sign_record.single { it.is_today }.status)

        // a second sign-in the same day is refused: the page gets the empty default
        assertEquals(0, await<SignISucData> { viewModel.signIn(it) }.integral_num)
    }
}
