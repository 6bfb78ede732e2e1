package com.solvinix.mainapp.home.data

/**
 * 首页主数据
 */
const val DATA_HOME = "data_home"

/**
 * 跳转来源
 * 跳转来源(1 点击用户页agent 2 点击聊天历史记录agent tab, 3 点击绘图历史记录agent tab, 4.出行专区首页运营位 5.超级广场页 6.跳转红包专区 7.跳转灵犀tab  8.点击灵犀历史记录agent tab 9.跳转会员权益页面 10.灵犀规则页面 11. h5链接直接跳转 12: agent视频详情 13: 意见反馈 14: 视频历史记录 15: 聊天历史记录 16: mj历史记录)
 */
const val AGENT_FROM_TYPE_USER_PAGE = 1 // 1 点击用户页agent
/**
 * Values run 1 to 16 without gaps and match the numbered list above; a new source needs a new
 * number.
 */
const val AGENT_FROM_TYPE_CHAT_SEARCH = 2 // 2 点击聊天历史记录
const val AGENT_FROM_TYPE_DRAW_SEARCH = 3 // 3 点击绘图历史记录
const val AGENT_FROM_TYPE_PROMOTION = 4 // 4.出行专区首页运营位
const val AGENT_FROM_TYPE_PLAZA = 5 // 5.超级广场页
const val AGENT_FROM_TYPE_RED_PACKET = 6 // 6.跳转红包专区
const val AGENT_FROM_TYPE_LINGLI = 7 // 7.跳转灵犀tab
const val AGENT_FROM_TYPE_LINGLI_HISTORY = 8 // 8.点击灵犀历史记录
const val AGENT_FROM_TYPE_VIP_RIGHTS = 9 // 9.跳转会员权益页面
const val AGENT_FROM_TYPE_LINGLI_RULE = 10 // 10.灵犀规则页面
const val AGENT_FROM_TYPE_H5 = 11 // 11. h5链接直接跳转
const val AGENT_FROM_TYPE_VIDEO_DETAIL = 12 // 12: agent视频详情
const val AGENT_FROM_TYPE_COMPLAIN = 13 // 13: 意见反馈
const val AGENT_FROM_TYPE_VIDEO_HISTORY = 14 // 14: 视频历史记录
/**
 * Kept separate from AGENT_FROM_TYPE_CHAT_SEARCH (2), though both relate to chat history.
 */
const val AGENT_FROM_TYPE_CHAT_HISTORY = 15 // 15: 聊天历史记录
const val AGENT_FROM_TYPE_MJ_HISTORY = 16 // 16: mj历史记录


/**
 * 文本类型
 *
 * Chat [CHAT_TYPE_NOR]  正常文本
 * ChatImg [CHAT_TYPE_IMG] 图片
 * ChatVoice [CHAT_TYPE_VOICE] 语音
 * ChatFile [CHAT_TYPE_FILE] 文件
 * ChatApp [CHAT_TYPE_APPLY] 应用
 * AIChatDraw [CHAT_TYPE_DRAW] 绘图
 * ChatNet [CHAT_TYPE_NET] 联网搜索
 * ChatCode [CHAT_TYPE_CODE] 代码助手
 * ChatThink [CHAT_TYPE_THINK] 深度思考
 */

const val CHAT_TYPE_NOR = "Chat"
/**
 * Not in the list above; "ChatNor" differs from CHAT_TYPE_NOR's "Chat", so the two never compare
 * equal.
 */
const val CHAT_TYPE_NOR_CHAT = "ChatNor"
const val CHAT_TYPE_IMG = "ChatImg"
const val CHAT_TYPE_VOICE = "ChatVoice"
const val CHAT_TYPE_FILE = "ChatFile"
const val CHAT_TYPE_APPLY = "ChatApp"
const val CHAT_TYPE_DRAW = "AIChatDraw"
const val CHAT_TYPE_NET = "ChatNet"
const val CHAT_TYPE_CODE = "ChatCode"
const val CHAT_TYPE_THINK = "ChatThink"
