package com.solvinix.mainapp.signin

import android.Manifest
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.main.R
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

/** Issue 15, K2 + K1: Me -> the task entry -> the task dialog -> the sign-in page; signing in marks today and pays its lingli. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun taskDialogLeadsToSignInWhichPaysTodaysLingli() {
        val me = AppRun.openMe(backend, "13800000401")
        val user = backend.server.store.users.values.single()
        val before = user.lingli
        AppRun.waitFor { me.findViewById<View>(R.id.ivUserCenterTaskEntry) }!!.performClick()
        val dialog = AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        dialog.findViewById<View>(R.id.btnTaskAdTipOK).performClick()
        val page = AppRun.follow(me) as SignInHomeActivity
        AppRun.waitFor { page.findViewById<TextView>(R.id.tvSignIn).takeIf { it.text.isNotEmpty() } }!!.performClick()
        AppRun.waitFor { user.signDays.takeIf { it.isNotEmpty() } }
        assertEquals(1, user.signDays.size)
        AppRun.waitFor { user.lingli.takeIf { it != before } }
        assertEquals(true, user.lingli > before)
    }

    /** K3: signed in today -> "sign in tomorrow" -> with the calendar permission the reminder goes into the device's first visible calendar. */
    @Test
    fun tomorrowReminderGoesIntoTheCalendar() {
        AppRun.startAtHome()
        AppRun.signIn(backend, "13800000402")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val device = shadowOf(app.contentResolver)
        // The device has one visible calendar, id 7.
        device.setCursor(CalendarContract.Calendars.CONTENT_URI, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getLong(columnIndex: Int) = 7L
            override fun close() = Unit
        })
        val page = AppRun.open("/app_main/sign_in") as SignInHomeActivity
        AppRun.waitFor { page.findViewById<TextView>(R.id.tvSignIn).takeIf { it.text.isNotEmpty() } }!!.performClick()
        val tomorrow = AppRun.waitFor { page.findViewById<View>(R.id.tvSignInTomorrow).takeIf { it.isShown } }!!
        AppRun.idle(500)
        tomorrow.performClick()
        val event = device.insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        assertEquals(7L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("别忘了打开示例助手签到赚灵力", event.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals("添加成功！记得明日签到哦~", ShadowToast.getTextOfLatestToast())
    }
}
