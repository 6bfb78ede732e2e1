/*
 * String constants used as request type values for drawing, video and music generation; a request
 * uses one value from a group.
 */
package com.solvinix.mainapp.aidraw.data

const val DRAW_TYPE_TEXT_TO_IMG = "TextToImg"
const val DRAW_TYPE_IMG_TO_IMG = "ImgToImg"
const val DRAW_TYPE_IMG_TO_TEXT = "ImgToText"
const val DRAW_TYPE_BLEND_IMG = "BlendImg"

/**
 * Blend aspect values: the constant name gives the ratio, and the value gives the orientation
 * word.
 */
const val DRAW_BLEND_IMG_1_1 = "SQUARE"
const val DRAW_BLEND_IMG_3_2 = "LANDSCAPE"
const val DRAW_BLEND_IMG_2_3 = "PORTRAIT"

const val VIDEO_TYPE_TEXT_TO_VIDEO = "TextToVideo"
const val VIDEO_TYPE_IMG_TO_VIDEO = "ImgToVideo"

const val MUSIC_TYPE_CONCISE = "concise"
const val MUSIC_TYPE_CUSTOMIZE = "customize"
const val MUSIC_TYPE_MELODY = "melody"
const val MUSIC_TYPE_INSTRUMENTAL = "instrumental"
