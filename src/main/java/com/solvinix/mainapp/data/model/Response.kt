/*
 * Declares shared constants: numeric codes for payment channels and sales levels, and string keys
 * for guide steps, home dialog jumps, home entries, membership levels, model types, model tags and
 * model rule segments. Several strings repeat across groups, such as chat, draw, link, vx,
 * appstore, video, music, voice and user. A value alone therefore does not show which group it
 * came from, and each comparison has to know its group.
 */
package com.solvinix.mainapp.data.model

/**
 * 支付 渠道参数：[1-支付宝]、[2-微信]、[3-全部]
 * */
const val PAY_DEFAULT_PAYMENT_ALI = 1
/**
 * The default channel codes reuse 1 and 2 from the show codes below, so a stored channel number
 * compares directly against either group.
 */
const val PAY_DEFAULT_PAYMENT_WX = 2

const val PAY_SHOW_PAYMENT_ALI = 1
const val PAY_SHOW_PAYMENT_WX = 2
/**
 * Per the channel comment above, 3 stands for offering both channels, a value the default group
 * has no counterpart for.
 */
const val PAY_SHOW_PAYMENT_ALL = 3


//图片引导 step 类型　聊天 | 绘图
const val GUIDE_TYPE_CHAT = "chat"                  //聊天
/**
 * Equal to HOME_ENTRY_TYPE_DRAW and MODEL_TYPE_DRAW, just as GUIDE_TYPE_CHAT equals
 * HOME_ENTRY_TYPE_CHAT.
 */
const val GUIDE_TYPE_DRAW = "draw"

//跳转类型
const val HOME_DIALOG_JUMP_TYPE_LINK = "link"       //链接
const val HOME_DIALOG_JUMP_TYPE_VX = "vx"           //微信号复制
const val HOME_DIALOG_JUMP_TYPE_STORE = "appstore"  //跳转应用市场

//首页入口
const val HOME_ENTRY_TYPE_ASSISTANT = "assistant"       //AI帮手
const val HOME_ENTRY_TYPE_CLASS= "class"            //AI课程
const val HOME_ENTRY_TYPE_CHAT = "chat"             //Ai聊天
const val HOME_ENTRY_TYPE_PACKET_COVER = "packet_cover"
const val HOME_ENTRY_TYPE_DRAW = "draw"             //AI绘图
const val HOME_ENTRY_TYPE_DRAW_NIJI = "draw_niji"
const val HOME_ENTRY_TYPE_LINK = "link"             //自定义链接模式

const val HOME_ENTRY_TYPE_VIDEO = "video"
const val HOME_ENTRY_TYPE_MUSIC = "music"

/**
 * Same strings as HOME_DIALOG_JUMP_TYPE_VX and HOME_DIALOG_JUMP_TYPE_LINK, and
 * HOME_ENTRY_TYPE_APPSTORE matches HOME_DIALOG_JUMP_TYPE_STORE, so one check covers both dialog
 * and entry values.
 */
const val HOME_ENTRY_TYPE_WX = "vx"                 //微信号复制
const val HOME_ENTRY_TYPE_DISTRIBUTION = "distribution"     //分销中心
const val HOME_ENTRY_TYPE_COURSE_INFO = "course"             //Ai轨迹
const val HOME_ENTRY_TYPE_CREATION = "creation"             //用户作品
const val HOME_ENTRY_TYPE_APPSTORE = "appstore"             //跳转应用市场

//会员类型
const val PLAN_VIP_LEVEL_FREE = "free"             //免费体验用户
const val PLAN_VIP_LEVEL_STANDARD = "standard"     //标准模式
const val PLAN_VIP_LEVEL_HIGH = "high"             //至尊模式
const val PLAN_VIP_LEVEL_LIFE = "ultimate"         //终身会员


const val CHECK_USER_ALL = "whole"                  //全部
const val CHECK_USER_NO_VIP = "half"                //未开通


//销链等级
const val SALE_LEVEL_NO = 0
/**
 * Levels rise from 0, meaning none, through 1 to 4, with founder highest.
 */
const val SALE_LEVEL_NOR = 1            //普通
const val SALE_LEVEL_GOLD = 2           //金牌
const val SALE_LEVEL_MARKET = 3         //渠道
const val SALE_LEVEL_FOUNDER = 4        //创始人


const val MODEL_NAME_LUMA = "Luma"
const val MODEL_NAME_SUNO = "音乐模型"


//模型类型
const val MODEL_TYPE_TEXT = "text"                  //文本模型
const val MODEL_TYPE_VIDEO = "video"                //视频
const val MODEL_TYPE_MUSIC = "music"                //音乐
const val MODEL_TYPE_VOICE = "voice"                //语音


//解析规则：[模型key]_[用户类型]_[时长]_[尺寸]_[分辨率]

const val MODEL_RULE_CREATE = "user"                //创建视频

/**
 * Same value as MODEL_RULE_CREATE, so both names produce an identical rule segment.
 */
const val MODEL_RULE_VIDEO_CREATE = "user"         //视频创建
const val MODEL_RULE_VIDEO_EXTEND = "extend"             //视频扩充

//绘画模型
const val MODEL_DRAW_MODEL_KEY_BACKUP = "tywx"      //备用模型关键词

const val MODEL_TYPE_DRAW = "draw"                  //绘画
const val MODEL_DRAW_UI_TYPE_CHAT = "chat_draw"     //绘画
const val MODEL_DRAW_UI_TYPE_MJ = "mj_draw"         //AI绘画

/**
 * Fills the template on the template lines below: modelKey luma, rule user, then P in the type,
 * duration, size and resolution slots. Splitting on underscores gives six parts.
 */
const val MODEL_RULE_CREATE_DEFAULT = "luma_user_P_P_P_P"

/**
 * The NO_KEY forms drop the leading modelKey slot and keep the other five underscore-joined slots.
 */
const val MODEL_RULE_CREATE_ALL_NO_KEY = "user_type_duration_size_resolution"
const val MODEL_RULE_EXTEND_ALL_NO_KEY = "extend_type_duration_size_resolution"

/**
 * The create and extend templates differ only in the second slot, user versus extend.
 */
const val MODEL_RULE_CREATE_ALL = "modelKey_user_type_duration_size_resolution"
const val MODEL_RULE_EXTEND_ALL = "modelKey_extend_type_duration_size_resolution"

//模型标签
const val MODEL_TAG_ALL = "all"     //收费模型全部
const val MODEL_TAG_FILE = "file"   //数据文件类型
const val MODEL_TAG_PIC = "pic"     //图片类型
const val MODEL_TAG_VOICE = "voice" //声音文件
const val MODEL_TAG_CODE = "code"   //代码文件
const val MODEL_TAG_THINK = "think" //思考类型
const val MODEL_TAG_PLUS = "plus"   //高级模型
const val MODEL_TAG_NET = "net"     //联网搜索类型
const val MODEL_TAG_DRAW = "draw"   //画画

const val MODEL_RULE_MJ_SELECT = "select"   //选择
const val MODEL_RULE_MJ_CREATE = "create"   //创建


const val MODEL_RULE_SUNO_SPLIT = "split_v4.5"                  //分割
const val MODEL_RULE_SUNO_UPLOAD = "upload"                     //上传
const val MODEL_RULE_SUNO_FULL = "full"                         //全部
/**
 * Ends with an underscore, so appending text forms one joined key, for example create_ plus x
 * gives create_x.
 */
const val MODEL_RULE_SUNO_EXTEND_ = "extend_"                    //扩展
const val MODEL_RULE_SUNO_CREATE_ = "create_"                    //创建
