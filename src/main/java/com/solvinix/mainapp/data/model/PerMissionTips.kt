/*
 * Parcelable set of permission explanation texts that defaults to built-in Chinese prompts;
 * picture and camera share identical default wording.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PerMissionTips(
    val title: String = "提醒",
    val voice: String = "将开启您的麦克风权限用于录音",
    val storage: String = "当您下载或者保存图片时，我们会申请访问您的SD卡存储权限",
    val picture: String = "为上传图片我们需要开启您拍照和访问本地图片权限",
    val camera: String = "为上传图片我们需要开启您拍照和访问本地图片权限"
):Parcelable
