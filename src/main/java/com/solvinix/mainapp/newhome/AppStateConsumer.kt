/*
 * Handles the result of an app-state check and stores it in the activity's refreshOnResume flag,
 * which NetworkStateConsumer also reads. A true result posts the value on the
 * receive_app_state_check channel and connects WsMessageDispatcher. A false result refreshes
 * SharedSingleton, creating it first if it is absent.
 */
package com.solvinix.mainapp.newhome

import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.socket.WsMessageDispatcher
import com.app.base.common.SharedSingleton
import app.log.Logger
import io.reactivex.functions.Consumer

/**
 * App 状态检查结果消费者
 */
internal class AppStateConsumer(private val activity: NewHomeActivity) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(o: Any) {
        // Any value that is not a Boolean throws ClassCastException here.
        val appState = o as Boolean
        Logger.log("appStateCheck$appState")

        activity.refreshOnResume = appState

        if (appState) {

            // 发送事件
            AppEventBus.getMutableLiveData<Boolean>("receive_app_state_check").postValue(appState)

            WsMessageDispatcher.connect(activity)
        } else {
            // 实例不存在时先创建
            if (SharedSingleton.getInstance() == null) {
                synchronized(SharedSingleton::class.java) {
                    SharedSingleton.setInstance(SharedSingleton())
                }
            }
            SharedSingleton.getInstance()!!.refresh()
        }
    }
}
