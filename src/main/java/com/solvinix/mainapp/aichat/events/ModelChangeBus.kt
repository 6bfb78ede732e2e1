/*
 * A LiveBus shared through the companion object. instance and bus both return that companion, and
 * both typealiases name the same class, so every name reaches the same channels.
 */
package com.solvinix.mainapp.aichat.events

import com.android.base.app.aac.LiveBus
import com.solvinix.mainapp.data.model.Model

/**
 * 聊天页面的事件通道（模型切换、对话重置、标题推送、语音结果等）。
 * ModelChangeBus、ChatEventBus、ChatBus 是同一组通道：WebSocket 分发在 ModelChangeBus 上发出，
 * 聊天页面在 ChatEventBus / ChatBus 上监听同一个 key
 */
class ModelChangeBus private constructor() {

    companion object : LiveBus() {

        /** 切换模型（AIChatFragment 监听） */
        const val KEY_MODEL_CHANGE = "receiver_ai_chat_model_change"

        @JvmStatic
        val instance: Companion
            get() = this

        /** ChatBus.bus */
        val bus: Companion
            get() = this

        /**
         * Posts to the model-change channel; postModelChanged makes the same call.
         */
        fun postModelChange(model: Model?) {
            channel<Model?>(KEY_MODEL_CHANGE).postValue(model)
        }

        fun postModelChanged(model: Model?) = postModelChange(model)
    }
}

typealias ChatEventBus = ModelChangeBus

typealias ChatBus = ModelChangeBus
