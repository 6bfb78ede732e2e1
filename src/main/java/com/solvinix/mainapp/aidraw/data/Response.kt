/*
 * Shared constants for reading draw responses: parameter item types, display styles, message
 * subtypes, statuses and button keys. The two helper functions check a button key against fixed
 * lists, so callers can tell operation buttons apart from the u1 to u4 group.
 */
package com.solvinix.mainapp.aidraw.data

const val AI_DRAW_MODEL_ID_MJ = 5

const val PARAMS_ITEM_TYPE_NO_REGULAR = 100    //常规类型
const val PARAMS_ITEM_TYPE_INPUT_TEXT = 200    //文本输入
const val PARAMS_ITEM_TYPE_INPUT_NUM = 300     //数字输入


const val PARAMS_MODE_ID = 1

const val SHOW_STYLE_INPUT = "input"
const val SHOW_STYLE_SELECT = "select"
const val SHOW_STYLE_INPUT_NUM = "input_num"
const val SHOW_STYLE_SLIDER = "slider"
const val PARAMS_TYPE_ADVANCED = 1

const val FROM_INPUT_MANUAL_REMOVE = 1

const val DRAW_MESSAGE_SUBTYPE_DRAFT = "robot_draft"
const val DRAW_MESSAGE_SUBTYPE_BIG_IMG = "robot_bigimg"


/**
 * Message status codes 1 to 4 stand for queued, in progress, done and failed.
 */
const val DRAW_MESSAGE_STATUS_QUEUE = 1
const val DRAW_MESSAGE_STATUS_ING = 2
const val DRAW_MESSAGE_STATUS_DONE = 3
const val DRAW_MESSAGE_STATUS_FAIL = 4

/**
 * Keys treated as operation buttons. The constants are inlined at compile time, so listing them
 * before their declarations works.
 */
val operationBtnList = arrayListOf(
    DRAW_MESSAGE_BTN_FAVORITE,
    DRAW_MESSAGE_BTN_SHARE,
    DRAW_MESSAGE_BTN_REF,
    DRAW_MESSAGE_BTN_CREATE_VIDEO
)

val operationUBtnList = arrayListOf("u1","u2","u3","u4")
val changeList = arrayOf("v1","v2","v3","v4")

/**
 * Exact, case-sensitive match: for example, "share" returns true and "reroll" returns false.
 */
fun isOperationBtn(btnKey:String):Boolean{
    return operationBtnList.contains(btnKey)
}
fun isOperationUBtn(btnKey:String):Boolean{
    return operationUBtnList.contains(btnKey)
}

const val DRAW_MESSAGE_BTN_LOCAL_REDRAW = "inpaint"
const val DRAW_MESSAGE_BTN_REFRESH = "reroll"
const val DRAW_MESSAGE_BTN_REFRESH_DESC = "descReroll"
const val DRAW_MESSAGE_BTN_CREATE_VIDEO = "create_video"
const val DRAW_MESSAGE_BTN_FAVORITE = "favorite"
const val DRAW_MESSAGE_BTN_SHARE = "share"
const val DRAW_MESSAGE_BTN_REF = "ref"


const val DATA_DRAW_MJ_PROMPT = "data_draw_mj_prompt"
const val DATA_DRAW_MJ_PARAMS_NEW = "data_draw_mj_params_new"

const val AI_DRAW_IMG_QUOTE_CONTENT_ALL = "all"
const val AI_DRAW_IMG_QUOTE_CONTENT_STYLE = "style"
const val AI_DRAW_IMG_QUOTE_CONTENT_ROLE = "role"
