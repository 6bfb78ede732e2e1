/*
 * Carries one inspiration drawing entry between screens as a Parcelable. Every field has a
 * default, with width and height starting at 512, and both size methods read only those two
 * dimensions.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

//灵感页面数据
@Parcelize
data class InspirationDrawItemData(
    val draw_id: Int = 0,
    val repair_id: Int = 0,
    val result_img: String = "",
    val title: String = "",
    val prompt_word: String = "",
    val head_pic: String = "",
    val page_views_num: Int = 0, //查看次数
    val use_num: Int = 0,
    val like_num: Int = 0,
    val collect_num: Int = 0,
    val source: Int = 0,
    val create_time: String = "",
    val status: String = "",
    val user_id: Int = 0,
    val user_name: String = "",
    val class_id: Int = 0,
    val parent_id: Int = 0,
    val width: Int = DEFAULT_WIDTH,
    val height: Int = DEFAULT_HEIGHT
) : Parcelable {
    //是否有效
    fun isImgValid(): Boolean {
        return height > 0 && width > 0
    }

    fun whRate(): Float {
        // Height divided by width as a float, so an image 512 wide and 768 high gives 1.5; a zero
        // width gives infinity or NaN.
        return height * 1.0f / width
    }

    companion object {
        private const val DEFAULT_HEIGHT = 512
        private const val DEFAULT_WIDTH = 512
    }

}
