package com.solvinix.mainapp.signin

import android.view.View
import android.widget.TextView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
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
}
