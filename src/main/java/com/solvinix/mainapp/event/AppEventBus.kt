/*
 * Names the app-wide event channels on top of LiveBus. Each accessor returns the LiveData
 * registered under one fixed string key, and each post helper pushes a value into the mutable
 * LiveData under its own key. Producers and consumers meet only through these key strings, so two
 * accessors with the same key share one stream. The websocket dispatcher also posts to
 * AppEventBus.mutableLiveData directly, under a key with no accessor here.
 */
package com.solvinix.mainapp.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.LiveBus
import com.solvinix.mainapp.data.model.CardData

/**
 * @des: AppEventBus
 */
object AppEventBus : LiveBus() {
    @JvmField
    val instance: AppEventBus = this

    fun getInstance(): AppEventBus = this

    /**
     * Generic access to any key through channel, for keys without a named accessor; T is not
     * checked against what producers post under the same key.
     */
    fun <T> get(key: String): MutableLiveData<T> = channel(key)

    /**
     * Posted under the same key as userLoginEvent, after a login.
     */
    fun loginEvent(): LiveData<Any> {
        return liveData("receive_user_login")
    }

    fun userInfoEvent(): LiveData<Any> {
        return liveData("receive_user_info")
    }

    fun refreshAllEvent(): LiveData<Any> {
        return liveData("receive_refresh_all")
    }

    fun flagEvent(): LiveData<Any> {
        return liveData("receive_flag")
    }

    fun tipDismissEvent(): LiveData<Any> {
        return liveData("receive_tip_dismiss")
    }

    fun tipCloseEvent(): LiveData<Any> {
        return liveData("receive_tip_close")
    }

    fun todaySignInEvent(): LiveData<Boolean> {
        return liveData("receive_today_sign_in")
    }

    fun userLoginEvent(): LiveData<Any> {
        return liveData("receive_user_login")
    }

    fun wxBindSuccessEvent(): LiveData<Any> {
        return liveData("receive_bind_wx_suc")

    }

    fun paySuccessEvent(): LiveData<Int> {
        return liveData("receive_pay_success")
    }

    fun addAssistantEvent(): LiveData<CardData> {
        return liveData("add_assistant")
    }

    fun lingliPaySuccessEvent(): LiveData<Int> {
        return liveData("receive_lingli_pay_success")
    }

    fun logoutEvent(): LiveData<Boolean> {
        return liveData("receive_logout")
    }

    /**
     * Uses the same key as paySuccessEvent, so observers of either one receive the same Int posts.
     */
    fun payResultEvent():LiveData<Int>{
        return liveData("receive_pay_success")
    }

    fun payPageAfterEvent():LiveData<Boolean>{
        return liveData("receive_pay_page_after")
    }

    /**
     * postValue may be called from any thread and is delivered on the main thread; if several
     * positions are posted before dispatch, observers see only the last one.
     */
    fun postItemClick(position: Int) {
        mutableLiveData<Int>("receive_item_click").postValue(position)
    }

    /** The fast-music switch was changed elsewhere: the music create page follows it. */
    fun fastMusicEvent(): LiveData<Boolean> {
        return channel("receive_fast_music")
    }

    /** Asks the music create page to open its creation card ("AI 写词"). */
    fun musicCardEvent(): LiveData<Any> {
        return channel("receive_music_card")
    }

    fun refreshLingliEvent(): LiveData<Boolean> {
        return liveData("receive_refresh_lingli")
    }

    fun postShowMiddle(showMiddle: Int) {
        mutableLiveData<Int>("receive_show_middle").postValue(showMiddle)
    }

    fun postRemoveTab(item: String) {
        mutableLiveData<String>("receive_remove_tab").postValue(item)
    }
}
