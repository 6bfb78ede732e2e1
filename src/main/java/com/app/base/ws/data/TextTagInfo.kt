package com.app.base.ws.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 主要用于解析处理当前服务端文字 标签消息的数据结构
 */
@Parcelize
data class TextTagInfo(
        var Tag: String = "",//文字中tag标签
        var Prefix: String = "",//文字中前缀标签
        var Text: String = "",//文字内容
        var Id: String = "",//文字中事件内容
        var Url: String = "",//跳转链接
        var Invalid: Boolean = false//是否为无效 标签
) : Parcelable
