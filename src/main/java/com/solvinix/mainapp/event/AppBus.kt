package com.solvinix.mainapp.event

/**
 * Other names of AppEventBus that callers use.
 */
typealias AppBus = AppEventBus
typealias EventBus = AppEventBus
