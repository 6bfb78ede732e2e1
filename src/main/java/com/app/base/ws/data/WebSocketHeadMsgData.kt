package com.app.base.ws.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用于表示 服务端返回数据的最基本结构
 *
 */
@Parcelize
data class WebSocketHeadMsgData(
        var version: Int = 1,//版本 默认为1
        var service: String = "",//服务名
        var interface_type: String = "",//服务请求方法
        var seq_id: String = ""//消息序号
) : Parcelable
