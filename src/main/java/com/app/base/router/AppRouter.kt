package com.app.base.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

/** Opens screens by their [RouterPath] paths: build(path) gives the ARouter postcard to fill and navigate. */
class AppRouter @Inject constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
