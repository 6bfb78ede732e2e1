/*
 * Launches the app, reads every ARouter route from the generated root and group classes, and opens
 * each activity route in path order. Each route must start its declared class, and every @Inject
 * field in its class chain must be set. Failures are collected, so one run lists them all.
 */
package com.app.base.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.solvinix.mainapp.AppRun
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    @get:Rule
    val backend = BackendRule()

    /** After the start, each activity route opens its activity by its path, with Hilt's fields injected. */
    @Test
    fun everyActivityRouteOpensInjected() {
        AppRun.launch()
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").getConstructor().newInstance() as IRouteRoot).loadInto(groups)
        // Each group class adds its routes to one map keyed by path.
        val routes = HashMap<String, RouteMeta>().also { m -> groups.values.forEach { it.getConstructor().newInstance().loadInto(m) } }
        val failed = ArrayList<String>()
        for (meta in routes.values.filter { it.type == RouteType.ACTIVITY }.sortedBy { it.path }) {
            try {
                // Navigating from the application leaves the started intent with Robolectric,
                // which the next line takes.
                ARouter.getInstance().build(meta.path).navigation(AppRun.app)
                val intent = shadowOf(AppRun.app).nextStartedActivity
                // The route path is the assertion message, so a mismatch names the route.
                assertEquals(meta.path, meta.destination.name, intent.component!!.className)
                val opened = AppRun.start(intent)
                // Walks from the activity's class through each superclass, so injected fields
                // declared in base classes are checked too.
                generateSequence<Class<*>>(opened.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { it.isAnnotationPresent(Inject::class.java) }
                    .forEach { assertNotNull("${meta.path} ${it.name}", it.apply { isAccessible = true }.get(opened)) }
            } catch (e: Throwable) {
                failed += "${meta.path}: $e"
            }
        }
        // Prints each failure on its own prefixed line before the list is compared with an empty
        // one.
        println("ROUTES " + failed.joinToString("\nROUTES "))
        assertEquals(emptyList<String>(), failed)
    }
}
