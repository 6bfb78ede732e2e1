/*
 * Parcelable model of one skill item with its content type, cover, title, video link and image
 * links; every field defaults to empty.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkillItemData (
    val content_type: String = "",            // 内容类型
    val cover_url: String = "",               // 封面链接
    val content_urls: List<String> = listOf(),// 内容图片链接
    val video_url: String = "",               // 视频链接
    val title: String = "",                   // 标题
): Parcelable
