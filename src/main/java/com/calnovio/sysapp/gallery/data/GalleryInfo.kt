/*
 * Holds a list of MixMedia items, a start position and display flags, made Parcelable by
 * @Parcelize so it can be carried in a Bundle or Intent.
 */
package com.calnovio.sysapp.gallery.data

import android.os.Parcelable
import com.app.base.data.api.MixMedia
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryInfo(
    val title: String = "",
    val position: Int,
    val useTransition: Boolean = false, //是否启用共享展示模式
    val deletable: Boolean = false, //是否可删除
    val canDownload: Boolean = false, //是否可下载
    val mixMedias: MutableList<MixMedia> = ArrayList(),
    val transOffsetY: Int = 0,
    val appName: String = "Nimbus"
) : Parcelable
