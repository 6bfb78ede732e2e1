package com.app.base.livedata.base.bus

/** The app's LiveDataBus, imported from this package by some screens. */
typealias LiveDataBus = com.app.base.livedata.base.LiveDataBus
