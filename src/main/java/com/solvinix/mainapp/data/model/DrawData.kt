/*
 * Holds drawing-feature settings parsed by Gson, including nested guide and MJ data and a list of
 * waiting tips.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only showPublic and showSearch map to differently named JSON keys; other fields use their
 * property names.
 */
data class DrawData(
  val draw_open_language: Boolean = false,
  val input_tip: String = "",
  val empty_tip: String = "",
  val max_img_size: Int = 0,
  val max_img_long_slide: Int = 0,
  val guide: DefaultGuideData = DefaultGuideData(),
  val mj: MJData = MJData(),
  val wait_tip: List<String> = emptyList(),
  val sync_square: Boolean = false,
  val waiting_show_time: Int = 0,
  val draw_word_guide_url: String = "https://docs.example/docx/draw-word-guide",
  @SerializedName("show_plaza_open_btn")
  val showPublic: Boolean = true,
  @SerializedName("show_search")
  val showSearch: Boolean = false
)
