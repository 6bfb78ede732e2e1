/*
 * A selectable voice, with its display text derived on each read. isPlaying is a transient field,
 * so JSON serialization skips it.
 */
package com.solvinix.mainapp.aichat.data

/**
 * 语音对话可选的声音角色（voice/list）
 */
data class VoiceRoleData(
    var voice_id: Int? = 0,
    var name: String = "",
    var gender: String = "",//female / male
    var locale: String = "",//口音、语种
    var mp3_url: String = "",//试听音频
    var default: Boolean = false,//默认声音
) {
    /** 试听是否正在播放（界面状态） */
    @Transient
    var isPlaying: Boolean = false

    /**
     * Compared case-insensitively, so "Female" gets the female label; any other value is shown as
     * it is.
     */
    val genderText: String
        get() = when (gender.lowercase()) {
            "female" -> "女"
            "male" -> "男"
            else -> gender
        }

    val localeText: String
        get() = if (locale.isEmpty()) "" else " · $locale"
}
