package com.solvinix.mainapp.signin

import android.Manifest
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.dialog.SignInSucDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.BaseCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import java.time.LocalDate

/**
 * Me -> the task entry -> the task prompt -> the sign-in page, on the third day of a streak: the page
 * offers that day's lingli, signing pays it and says the day; then "remind me tomorrow" puts the reminder into the
 * device's first visible calendar.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun taskPromptLeadsToSignInWhichPaysTheStreaksLingli() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val device = shadowOf(app.contentResolver)
        // The device has one visible calendar, id 7.
        device.setCursor(CalendarContract.Calendars.CONTENT_URI, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getLong(columnIndex: Int) = 7L
            override fun close() = Unit
        })
        val me = AppRun.openMe(backend, "13800000401")
        val user = backend.server.store.users.values.single()
        // Signed in yesterday and the day before: today is day 3, which pays 10.
        (1L..2L).map { LocalDate.now().minusDays(it) }.forEach { user.signDays.add(it.year * 10000 + it.monthValue * 100 + it.dayOfMonth) }
        val before = user.lingli
        AppRun.waitFor { me.findViewById<View>(R.id.ivUserCenterTaskEntry) }!!.tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnTaskAdTipOK) != null } }!!
            .findViewById<View>(R.id.btnTaskAdTipOK).tap()
        val page = AppRun.follow(me) as SignInHomeActivity
        val signIn = AppRun.waitFor { page.findViewById<TextView>(R.id.tvSignIn).takeIf { it.text.isNotEmpty() } }!!
        assertEquals("今日签到赚10灵力", signIn.text.toString())
        signIn.tap()
        val done = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is SignInSucDialog && it.isShowing } }!!
        assertEquals("连续签到第3天", done.findViewById<TextView>(R.id.tvSignInCurDay).text.toString())
        assertEquals("10", done.findViewById<TextView>(R.id.tvSignInLingliCount).text.toString())
        assertEquals(before + 10, user.lingli)
        AppRun.waitFor { page.findViewById<TextView>(R.id.tvSignInLingli).takeIf { it.text == "${before + 10}" } }!!
        done.findViewById<View>(R.id.btnSignInSucClose).tap()

        // Signed today -> "remind me tomorrow" -> with the calendar permission the reminder goes into the calendar.
        AppRun.waitFor { page.findViewById<View>(R.id.tvSignInTomorrow).takeIf { it.isShown } }!!.tap()
        val event = device.insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        assertEquals(7L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("别忘了打开示例助手签到赚灵力", event.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals("添加成功！记得明日签到哦~", ShadowToast.getTextOfLatestToast())
    }
}
