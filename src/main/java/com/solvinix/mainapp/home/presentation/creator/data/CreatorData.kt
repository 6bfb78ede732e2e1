/*
 * The creator feature's request bodies and reply models (AICreatorAPi): drawn images, writing
 * templates, articles, and the values the template form views hand back. Fields are the names the
 * screens read; list replies carry the server's paging cursor.
 */
package com.solvinix.mainapp.home.presentation.creator.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvinix.mainapp.aichat.data.ItemsData
import kotlinx.parcelize.Parcelize

/** One drawing job and its images; a failed call carries errorCode/errorMsg (and, for 2011, the price). */
@Parcelize
data class AIDrawImageData(
    val id: String = "",
    val prompt_id: String = "",
    val prompt: String = "",
    val size: String = "",
    val status: Int = 0,
    val res_rel: List<ImageData>? = null,
    val errorCode: Int = 0,
    val errorMsg: String = "",
    val pay_count: Int = 0,
    val model_price: Int = 0,
    val pay_texts: String = ""
) : Parcelable

/** One image of a drawing job; state 5 = still drawing, 9 = failed. */
@Parcelize
data class ImageData(
    val url: String = "",
    val thumb_url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    val state: Int = 0,
    /** Checked for deletion in the drawing list (AIDrawImageListView). */
    var selected: Boolean = false
) : Parcelable

data class AIDrawImageListData(
    val items: List<AIDrawImageData>? = null,
    val next_cursor: String = "",
    val has_next: Boolean = false
)

/** A generated article of the user's. ct = creation time in milliseconds. */
@Parcelize
data class ArticleData(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val tags: String = "",
    val ct: Long = 0L,
    /** Checked in the list's select mode (not sent by the server). */
    var selected: Boolean = false
) : Parcelable

data class ArticleListData(
    val items: List<ArticleData>? = null,
    val next_cursor: String = "",
    val has_next: Boolean = false
)

data class AIRecordListRequest(val cursor: String, val limit: Int)

data class AIDrawImageRequest(
    val limit: Int,
    val prompt: String,
    val size: String,
    val ty: Int,
    val model_id: Int
)

data class DelAIDrawRequest(val ids: List<String>)

data class DelArticleRequest(val ids: List<String>)

/** A writing template: one form row per line, and an optional one-tap example (tips). */
data class ArticleConfigData(
    val key: String = "",
    val title: String = "",
    val lines: List<TagData>? = null,
    val tips: TipData? = null
)

/** The example: its title (name), the button text (label) and the value for each row. */
data class TipData(
    val name: String = "",
    val label: String = "",
    val values: List<TipValue>? = null
)

data class TipValue(
    @SerializedName("row_key") val rowKey: Int = 0,
    val value: String = ""
)

/** One form row: viewType "tag" shows choices, otherwise a text box (numbers only when isNum). */
data class TagData(
    @SerializedName("tag_data") val tagData: TagContent? = null,
    @SerializedName("view_type") val viewType: String = "",
    @SerializedName("is_num") val isNum: Boolean = false,
    @SerializedName("is_tag") val isTag: Boolean = false
)

data class TagContent(
    val label: String = "",
    @SerializedName("row_key") val rowKey: Int = 0,
    val required: Boolean = false,
    val tags: List<String>? = null,
    val default: String = "",
    val limit: Int = 0,
    @SerializedName("word_limit") val wordLimit: Int = 0,
    val placeholder: String = "",
    val multi: Boolean = false
)

/** A choice chip of a tag row. */
data class Tag(val tag: String = "", var selected: Boolean = false)

data class KeyWord(val word: String)

/** A text row's answer: verified with the text, or not verified with the row's title. */
data class CreatorContentResult(val verified: Boolean = false, val result: String = "")

/** A template row's answer: verified with (rowKey, label, value), or not with the missing label. */
data class TagContentResult(
    val verified: Boolean = false,
    val rowKey: Int = 0,
    val label: String = "",
    val result: String = ""
)

/** What ArticleResultFragment generates from: the template's type, title and filled rows. */
@Parcelize
data class ArticlePromptInfo(
    val ty: Int = 0,
    val title: String = "",
    val template: List<ItemsData> = emptyList()
) : Parcelable
