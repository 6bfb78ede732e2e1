package com.app.base.livedata.base

/** LiveDataBus under its other name. */
typealias LiveEventBus = LiveDataBus
