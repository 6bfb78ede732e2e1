package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 跳转绘图需要携带的参数数据
 */
@Parcelize
data class AIDrawBundleData(

    //标题
    var fromTitle:String = "AI绘画",

    //快捷跳转二创参数对象
    var autoSendData: AIDrawImgInfoData?=null,

    //提示词
    var prompt:String = "",

    //会话ID
    var fromSessionId:String? = "",

    //跳转会话的模型
    var fromModelName:String = "MJ画板",
    var fromModelID:Int = 5,

    //绘图类型
    var drawType:String = "TextToImg",
    var drawTypeName:String = "文生图",

    //示例类型
    var exampleType:String = "",

    //是否默认使用Niji版本
    var isDefaultVersionNiji :Boolean = false,

    //引用图片链接
    var fromQuoteImg:String ="",

    //快捷二创请求数据同款
    var fromSameCreateData: AIDrawImgPostRequest? = null,

    ):Parcelable
