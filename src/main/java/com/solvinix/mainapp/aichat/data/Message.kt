/*
 * Defines one chat message as a Room entity stored in the ai_chat_message table, with msg_id saved
 * under the primary-key column "id". Each record carries the message text, its thinking content
 * and timing, sender and receiver ids, sequence, session, audio and drawing data, and model
 * details, alongside UI flags for selection, loading, playback and voice-dialog state. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and a
 * bare Message() starts with empty strings, true for sendState and showThink, and model_id 1.
 */
package com.solvinix.mainapp.aichat.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 消息
 */
@Entity(tableName = "ai_chat_message")
data class Message(
    @PrimaryKey @ColumnInfo(name = "id") var msg_id: String = "",
    var ty: Int = 0,
    var content: String = "",
    var think_content: String? = "",//思考内容
    var think_time: Int? = 0,//思考的时间
    var showThink: Boolean? = true,//是否展开思考过程(默认展开)
    var ct: Long = 0L,
    var fuid: String = "",
    var tuid: String = "",
    var seq: Int = 0,
    var session_id: String? = "",
    var audio: AudioInfo? = AudioInfo(),//音频信息
    var draw_content: DrawContentData? = DrawContentData(),//绘图信息
    var s_status: String? = "",//系统消息类型
    var sendState: Boolean = true,//发送状态
    var isSelectState: Boolean = false,//是不是在多选状态
    var isSelected: Boolean = false,//当前多选选择的数据
    var isLoadingMsg: Boolean = false,//是不是正在等待数据加载
    var isPlayVoiceIng: Boolean = false,//是不是正在播放语音
    var isPauseVoice: Boolean = false,//是不是暂停播放语音
    var isLoadingUrl: Boolean = false,//是不是正在处理URL数据
    var content_type: String? = "",//内容类型
    var inner_content_type: String = "",//内部细分类型
    var urls: List<String>? = emptyList(),//文件列表
    var fileIndex: Int? = 0,//文件的顺序
    var status: String? = "",//内容格式
    var speed: Boolean? = false,//当前对话状态
    var waiting: Boolean? = false,//正在等待回复
    var showSpeed: Boolean? = false,//显示语音对话的UI
    var speeding: Boolean? = false,//显示语音对话，是不是正在语音对话
    var model_id: Int? = 1,//模型ID
    var capacities: List<String>? = emptyList(),//能力列表
    var model: String? = "calnovio-4",//模型标识
    var ref_id: String? = "",//引用数据的id
) {
    // Lists every constructor property in declaration order, in the same "Message(name=value,
    // ...)" shape a data class produces by default. The nested audio and draw_content values are
    // rendered through their own toString, and content and think_content are printed in full.
    override fun toString(): String {
        return "Message(msg_id=$msg_id, ty=$ty, content=$content, think_content=$think_content, think_time=$think_time, showThink=$showThink, ct=$ct, fuid=$fuid, tuid=$tuid, seq=$seq, session_id=$session_id, audio=$audio, draw_content=$draw_content, s_status=$s_status, sendState=$sendState, isSelectState=$isSelectState, isSelected=$isSelected, isLoadingMsg=$isLoadingMsg, isPlayVoiceIng=$isPlayVoiceIng, isPauseVoice=$isPauseVoice, isLoadingUrl=$isLoadingUrl, content_type=$content_type, inner_content_type=$inner_content_type, urls=$urls, fileIndex=$fileIndex, status=$status, speed=$speed, waiting=$waiting, showSpeed=$showSpeed, speeding=$speeding, model_id=$model_id, capacities=$capacities, model=$model, ref_id=$ref_id)"
    }


}
