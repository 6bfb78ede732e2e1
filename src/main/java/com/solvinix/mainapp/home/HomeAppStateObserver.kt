/*
 * Handles an app-state flag from an Rx stream. The flag sets whether the home tab can be selected.
 * When the flag is true, it is posted on the event bus and the socket dispatcher connects. When it
 * is false, the shared singleton is created if absent and then released.
 */
package com.solvinix.mainapp.home

import com.app.base.manager.SharedSingleton
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.socket.WsMessageDispatcher
import io.reactivex.functions.Consumer
import logging.core.Logger

internal class HomeAppStateObserver<T>(val activity: HomeActivity) : Consumer<T> {
    override fun accept(t: T) {
        // Any value that is not a Boolean throws ClassCastException here.
        val appStateCheck = t as Boolean
        Logger.log("appStateCheck$appStateCheck")
        activity.setHomeTabSelectable(appStateCheck)
        if (appStateCheck) {
            AppEventBus.instance.of<Boolean>("receive_app_state_check")
                .postValue(appStateCheck)
            WsMessageDispatcher.connect(activity)
        } else {
            if (SharedSingleton.instance == null) {
                synchronized(SharedSingleton::class.java) {
                    SharedSingleton.instance = SharedSingleton()
                }
            }
            SharedSingleton.instance!!.release()
        }
    }
}
