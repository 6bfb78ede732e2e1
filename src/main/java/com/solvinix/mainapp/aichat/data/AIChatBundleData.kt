/*
 * Parcelable set of launch options for the chat screen, so it can travel inside a Bundle. Each
 * field is a mutable var with a default, so callers set only what differs.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AIChatBundleData(
    var fromTy: Int = 1,
    var fromTitle: String = "AI对话",
    var chatType: String = "Chat",
    var assistant: AssistantData? = null,
    var autoSendMsg: String? = "",
    var prompt: String = "",
    var promptImg: String = "",
    var fromSessionId: String? = "",
    var fromPublic: Boolean = false,
    var fromAIDraw: Boolean = false,
    var fromModelName: String = "全亮4.5",
    var fromModelID: Int = 1,
    var fromTemperature: Float = 0f,
    var fromModifyImg: Boolean = false,
    var fromInputTip: String = "",
    var fromInputWithImgTip: String = "",
    var fromInputTopTip: String = "",
    var fromInputTopTipGif: String = "",
    var fromInputTopTipIcon: String = ""
) : Parcelable
