package com.app.base.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * ARouter.init finds the route tables that arouter-compiler generates (ARouter$$Root$$<module>) by
 * scanning the installed dex files, or through the arouter-register build plugin. Where neither
 * finds them (no plugin in this build, no dex files on a plain JVM), register() loads each group
 * of the root tables into ARouter's route store itself. Call it right BEFORE ARouter.init: init
 * looks up ARouter's own interceptor service by its route, so the library's table ("arouterapi")
 * must be known by then. A group that init loads again stays the same.
 */
object RouteTables {

    private const val ROOT_TABLE = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$"

    /** ARouter's own services, then the module the app's routes are generated under (AROUTER_MODULE_NAME). */
    private val MODULES = arrayOf("arouterapi", "app")

    @JvmStatic
    fun register() {
        for (module in MODULES) {
            // Like the dex scan, take the tables that exist: a module without routes has none.
            val table = try {
                Class.forName(ROOT_TABLE + module)
            } catch (e: ClassNotFoundException) {
                continue
            }
            val root = table.getConstructor().newInstance() as IRouteRoot
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            for ((name, group) in groups) {
                LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
            }
        }
    }
}
