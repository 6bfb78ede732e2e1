/*
 * Top-level constants: status codes 0, 1 and 4, and two string keys.
 */
package com.solvinix.mainapp.aivideo.data

const val AI_VIDEO_CREATE_STATUS_ING = 0
const val AI_VIDEO_CREATE_STATUS_SUC = 1
const val AI_VIDEO_CREATE_STATUS_FAIL = 4

const val DATA_VIDEO_PARAMS = "data_video_params"
const val DATA_VIDEO_CAMERA = "data_video_camera"
