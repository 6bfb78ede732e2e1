/*
 * String constants for the service and interface_type fields of HeadData; the file-level JvmName
 * lets Java callers reach them as static fields of WSBaseDataKt. Each constant has to match the
 * incoming header string exactly, character for character.
 */
@file:JvmName("WSBaseDataKt")

package com.solvinix.mainapp.websocket.data

/**
 * @Description:    HeadData里使用的字段常量
 */
const val WS_MSG_SERVICE_AI_SPEECH = "speech"
const val WS_MSG_SERVICE_AI_CHAT = "chat"
const val WS_MSG_SERVICE_AI_P_IMG = "repair"//AI相片修复业务
const val WS_MSG_SERVICE_AI_VIDEO = "video"
const val WS_MSG_SERVICE_AI_DRAW = "draw"
const val WS_MSG_SERVICE_AI_MUSIC = "music"
const val WS_MSG_SERVICE_SYSTEM = "sys"
const val WS_MSG_SERVICE_CONFIG = "config"


const val WS_MSG_INTERFACE_TYPE_AUDIO_PLAY = "text_to_audio_result"
const val WS_MSG_INTERFACE_TYPE_TEXT_MODEL_CHANGE = "text_model_change"
const val WS_MSG_INTERFACE_TYPE_AUDIO_RESULT = "audio_result"
const val WS_MSG_INTERFACE_TYPE_TITLE = "push_session_tile_change"
const val WS_MSG_INTERFACE_TYPE_TITLE2 = "push_session_title_change"
/**
 * This has the same value as WS_MSG_INTERFACE_TYPE_TITLE2, so either name matches the same header.
 */
const val WS_MSG_INTERFACE_TYPE_AI_CHAT_TITLE = "push_session_title_change"
const val WS_MSG_INTERFACE_TYPE_CREATE_STATUS = "push_create_status"//更新图片处理/视频生成任务状态
const val WS_MSG_INTERFACE_TYPE_AI_VIDEO_CREATE_STATUS = "push_create_video_status"
const val WS_MSG_INTERFACE_TYPE_AI_MUSIC_CREATE_STATUS = "push_create_music_status"
