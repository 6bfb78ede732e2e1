/*
 * Shared constants: numeric codes for feed post and mixed-media types, preference key names, image
 * size limits and thumbnail query suffixes.
 */
package com.app.base.data

const val FEED_POST_TYPE_MUSIC = 1
const val FEED_POST_TYPE_PHOTO = 0
const val FEED_POST_TYPE_VIDEO = 6
const val IS_PHONE_BIND = "is_phone_bind"
const val IS_READ_ARGEMENT = "is_read_argement"
/**
 * 4 MiB, i.e. 4,194,304 bytes.
 */
const val MAX_IMAGE_FILE_SIZE = 4 * 1024 * 1024L
const val MAX_IMAGE_LONG_SIDE_LENGTH = 4096
const val MIXMEDIA_TYPE_PHOTO = 1
const val MIXMEDIA_TYPE_VIDEO = 0
const val PERMISSION_TIPS_CONFIG = "permission_tips_config"
const val QS_360X = "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg"
const val QS_512X = "imageMogr2/auto-orient/0/thumbnail/512x/format/jpg"
const val SHOW_BIND_NOTICE_TIME = "show_bind_notice_time"
