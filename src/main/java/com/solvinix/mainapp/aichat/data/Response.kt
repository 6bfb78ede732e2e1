/*
 * Fixed strings for stream content types, finish and search states, image statuses and voice
 * options.
 */
package com.solvinix.mainapp.aichat.data

/**
 * MsgStreamData.content_type defaults to the common value.
 */
const val MSG_STREAM_CONTENT_TYPE_COMMON = "common"
const val MSG_STREAM_CONTENT_TYPE_DRAW = "draw"
const val MSG_STREAM_CONTENT_TYPE_IMG = "image_url"
const val MSG_STREAM_CONTENT_TYPE_THINK = "think"


/**
 * Stop and cancel are lower case but the search states are upper case, so exact comparisons must
 * keep that case.
 */
const val CHAT_STREAM_FINISH = "stop"
const val CHAT_STREAM_SEARCH_FINISH = "SEARCH_FINISH"
const val CHAT_STREAM_SEARCHING = "SEARCHING"
const val CHAT_STREAM_SEARCH_VISITING = "SEARCH_VISITING"
const val CHAT_STREAM_CANCEL = "cancel"

const val P_IMG_STATUS_WAIT = "wait"
const val P_IMG_STATUS_PROCESSING = "processing"
const val P_IMG_STATUS_COMPLETE = "complete"
const val P_IMG_STATUS_FAILURE = "failure"

const val VOICE_MAN = "Male"
const val VOICE_CN = "zh-CN"
const val VOICE_WOMAN = "Female"
const val VOICE_US = "en-US"
