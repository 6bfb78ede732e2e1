package com.app.base.router

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnovio.sysapp.web.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    @get:Rule
    val backend = BackendRule()

    /** A route opened by its path reaches its activity, and the @Autowired extra is filled before the page reads it. */
    @Test
    fun routeByPathFillsAutowiredExtra() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RouteTables.register()
        ARouter.init(app)
        ARouter.getInstance().build("/app_browser/browser").withString("url_key", "lingli_rule").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).create().get()
        assertEquals("lingli_rule", activity.url)
    }
}
