package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @describe AI绘画模块—消息内容类
 */
@Parcelize
data class DrawMessage(
    var message_list: List<DrawMessage>? = null,
    var message_id: String = "",// 标识：消息 id
    var parent_message_id: String = "",// 标识：父消息 id
    var session_id: String = "",// 标识：会话 id
    var draw_type: String = "TextToImg",// 绘画类型
    var is_user_message: Boolean = true,// 标识：是否用户的消息
    var message_type: String = "",// 标识：消息类型
    var message_subtype: String = "",// 标识：消息子类型
    var task_id: String = "",// 标识：绘画任务 id
    var status: Int = 1,// 绘图任务状态
    var fail_reason: String? = "",// 绘图失败原因
    var progress: String = "",// 绘图进度
    var create_at: Long = 0,// 创建时间
    var content: ContentData? = null,
    var contentPrompt: ContentData? = null,
    var title: String? = "",
    var remain: Int = 0,// 剩余量
    var favorite: Boolean = false,// 是否收藏，true：已收藏，false：未收藏
    var errorCode:Int = 0,// 标记：错误码
    var errorMsg:String = "",
    val pay_count:Int = 0,// 操作消费额度
    val model_price:Int = 0,// 一次性的额度
    var fast_mode:Boolean = false,//是否是 快速模式
    var bottomWaitTipList: List<String> = emptyList(),// 底部等待提示列表
    val pay_texts:String ="订阅的会员已过期/针对本次使用付费或订阅会员解锁无限使用",
    var waiting: Boolean = false,
    var speed:Boolean? = false,
    var showSpeed:Boolean = false,
    var share_url:String="",//分享链接
) : Parcelable
