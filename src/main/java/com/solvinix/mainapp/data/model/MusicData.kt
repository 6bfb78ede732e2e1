/*
 * Holds music-creation settings as an immutable value, filled from JSON by Gson: most properties
 * match their JSON keys by name, while showPublic and showSearch are read from show_plaza_open_btn
 * and show_search through @SerializedName.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments; then input limits
 * are 0, the version is "v4.5", recording spans 3 to 300, and all lists are empty.
 */
data class MusicData(
    val use_tip: String="",
    val simple_desc_input_hint: String="",
    val simple_desc_input_num: Int=0,
    val custom_lyric_input_hint: String="",
    val custom_lyric_auto_input_hint: String="",
    val custom_lyric_input_num: Int=0,
    val custom_lyric_auto_input_num: Int=0,
    val custom_style_input_hint: String="",
    val custom_style_input_num: Int=0,
    val custom_name_input_hint: String="",
    val custom_name_input_num: Int=0,
    val music_unvip_can_use_version: List<String> = emptyList(),
    val custom_lyric_extend_input_hint: String="添加加长部分的歌词",
    val custom_lyric_extend_auto_input_hint: String="用一句话来描述加长部分的歌词",
    val music_version_default: String="v4.5",
    val music_record_min_time: Int=3,
    val music_record_max_time: Int=300,
    val music_version_config_list: List<MusicVersionConfigData> = emptyList(),
    val upload_format: List<String> = emptyList(),
    val fullsong_open: Boolean=false,
    val upload_open: Boolean=false,
    val wait_tip:List<String> = emptyList(),
    val waiting_show_time:Int=0,
    @SerializedName("show_plaza_open_btn")
    val showPublic:Boolean=true,
    @SerializedName("show_search")
    val showSearch:Boolean=false,
    val add_vocie_tip: String="（对上传的声音/歌曲进行加长、翻唱、生成同款操作）",
)
