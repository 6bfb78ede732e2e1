package com.solvinix.mainapp.data.model

/**
 * Per-channel switches, stored as flags when the config loads (show_music_entry ...).
 */
data class ChannelConfigData(
    val music_entry: Boolean = false,
    val video_entry: Boolean = false,
    val right_image: Boolean = false,
    val force_login: Boolean = false,
    val guide_login: Boolean = false
)
