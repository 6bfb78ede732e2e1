package com.app.base.debug

import com.app.base.AppContext

/** After the server was switched: starts the app over from its launcher, closing the screens open now. */
class ToolViewsPostAction(
    @Suppress("unused") private val listener: ToolViewsConfirmListener
) : Runnable {

    override fun run() {
        val activity = AppContext.getAppActivity() ?: return
        AppContext.get().navigateToLauncher(activity)
        activity.finishAffinity()
    }
}
