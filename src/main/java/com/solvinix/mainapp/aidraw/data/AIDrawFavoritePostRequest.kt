package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 收藏请求对象
 */
@Parcelize
data class AIDrawFavoritePostRequest(

    val id:Int, // 标识符
    val favorite:Boolean = true, // 添加还是移除
    val message_id:String, // 消息ID

): Parcelable
