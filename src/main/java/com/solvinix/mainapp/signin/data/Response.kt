package com.solvinix.mainapp.signin.data

/**
 * Shared status value and ad task type strings for the sign-in feature.
 */
const val SIGN_IN_TRUE = 1 // 签到判断条件 (已签到)

const val TASK_AD_TYPE_SIGN_DOUBLE = "sign_double" // 签到双倍领励

const val TASK_AD_TYPE_WATCH = "watch_video" // 广告任务 看视频领励

const val TASK_AD_TYPE_CHAT = "chat_ad" // 广告任务 观看chat广告
