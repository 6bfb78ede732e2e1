/*
 * Shared string values that the learning code compares against type fields: entry types, class
 * types, class groups and skill content kinds.
 */
package com.solvinix.mainapp.home.presentation.learning.data

/**
 * Entry type values; the group entry uses the string club rather than group.
 */
const val LEARNING_ENTRY_TYPE_AIGC = "aigc"
const val LEARNING_ENTRY_TYPE_MJ = "mj"
const val LEARNING_ENTRY_TYPE_SD = "sd"
const val LEARNING_ENTRY_TYPE_GPT = "gpt"
const val LEARNING_ENTRY_TYPE_BOOK = "book"
const val LEARNING_ENTRY_TYPE_GROUP = "club"


const val CLASS_TYPE_WX = "wx"
const val CLASS_TYPE_LIVE = "live"
const val CLASS_TYPE_RECORD = "record"
const val CLASS_TYPE_PLAY = "play"
const val CLASS_GROUP_VISION = "vision"
const val CLASS_GROUP_CASH = "cash"
const val CLASS_GROUP_CERTIFICATE = "certificate"
const val CLASS_GROUP_SELF_STUDY = "self_study"

const val SKILL_CONTENT_TYPE_VIDEO = "video" // 视频
const val SKILL_CONTENT_TYPE_ARTICLE = "article" // 文章
