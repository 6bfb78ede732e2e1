package com.app.base.ws.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用于表示 服务端返回数据的最基本结构
 */
@Parcelize
data class WebSocketBaseMsgData(var head: WebSocketHeadMsgData = WebSocketHeadMsgData(),
                                var body: String = "") : Parcelable
