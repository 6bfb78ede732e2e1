/*
 * Defines navigation routes and argument keys as compile-time string and int constants, grouped
 * into nested classes by feature; nothing here navigates. Values that begin with a slash are route
 * paths whose first segment names a group, such as /app_main or /app_player, while the others are
 * bare keys and integer codes. Both sides of a jump must use the same value, and because Java
 * inlines static final constants into the classes that use them, a changed value reaches other
 * code only after that code is recompiled.
 */
package com.app.base.router;

/**
 * 路由的地址
 */
public class RouterPath {

    /**
     * Main's routes sit under /app_main, except PATH_PREVIEW, which uses /base/gallery. Several
     * PATH_ names hold bare keys, not routes. PATH_LOGIN_FROM_POSITION and
     * PATH_SUBSCRIBE_FROM_POSITION share the value from_position, and
     * INTENT_KEY_DATA_AI_P_IMG_FROM_TY and INTENT_KEY_DATA_AI_DRAW_FROM_TY share
     * ai_draw_data_from_ty, so a value stored under one name of a pair is read under the other.
     */
    public static final class Main {

        /**
         * 应用启动界面
         */
        public static final String PATH_LAUNCHER = "/app_main/launcher";

        /**
         * 首页
         */
        public static final String PATH_HOME = "/app_main/home";

        /**
         * 首页-新版
         */
        public static final String PATH_NEW_HOME = "/app_main/new_home";

        /**
         * 登录
         */
        public static final String PATH_LOGIN = "/app_main/login";

        /**
         * 登录界面跳转入口名称
         */
        public static final String PATH_LOGIN_FROM_POSITION = "from_position";

        /**
         * 设置
         */
        public static final String PATH_SETTING = "/app_main/setting";

        /**
         * 绑定
         */
        public static final String PATH_BIND_WX = "/app_main/bindwx";

        /**
         * 会员订阅
         */
        public static final String PATH_SUBSCRIBE = "/app_main/subscribe";

        /**
         * 是否时首次启动APP触发的会员订阅
         */
        public static final String PATH_SUBSCRIBE_FIRST_START = "subscribe_first_start";

        /**
         * 会员订阅-会员订阅界面跳转入口名称
         */
        public static final String PATH_SUBSCRIBE_FROM_POSITION = "from_position";

        /**
         * 会员订阅-拓展VIP
         */
        public static final String PATH_SUBSCRIBE_EXTEND_VIP = "subscribe_extend_vip";

        /**
         * 推送跳转APP
         */
        public static final String PATH_TRIGGER_PAGE = "trigger_page";

        /**
         * AI 更换 img的来源url
         */
        public static final String SOURCE_URL = "source_url";

        /**
         * 单次充值界面
         */
        public static final String PATH_PAY_ONCE = "/app_main/pay_once";

        /**
         * 单次充值界面标题
         */
        public static final String PATH_PAY_ONCE_TEXTS = "pay_once_texts";

        /**
         * 单次充值：单次充值次数
         */
        public static final String PATH_PAY_ONCE_COUNT = "pay_once_count";

        /**
         * 单次充值：单次充值价格
         */
        public static final String PATH_PAY_ONCE_PRICE = "pay_once_price";

        /**
         * 单次充值：单次充值来源
         */
        public static final String PATH_PAY_CATEGORY_NAME = "pay_category_name";

        /**
         * 计划支付：计划id与价格
         */
        public static final String PATH_PAY_PLAN_ID = "pay_plan_id";
        /**
         * Like PATH_PAY_PLAN_ID, this is an argument key rather than a route despite the PATH_
         * prefix; neither has a leading slash.
         */
        public static final String PATH_PAY_PLAN_PRICE = "pay_plan_price";

        /**
         * 客服反馈界面
         */
        public static final String PATH_SETTING_CUSTOMER_SERVICE = "/app_main/setting/customer_service";

        /**
         * 签到
         */
        public static final String PATH_SIGN_IN = "/app_main/sign_in";

        /**
         * AI文字
         */
        public static final String PATH_AI_CHAT = "/app_main/ai_chat";

        /**
         * AI助手
         */
        public static final String PATH_AGENT = "/app_main/agent";

        /**
         * AI P图
         */
        public static final String PATH_AI_P_IMG = "/app_main/ai_pimg";

        /**
         * AI 视频
         */
        public static final String PATH_AI_VIDEO = "/app_main/ai_video";

        /**
         * AI 视频创作页
         */
        public static final String PATH_AI_VIDEO_CREATE = "/app_main/ai_video_create";

        /**
         * AI 视频创意官
         */
        public static final String PATH_AI_VIDEO_CREATIVITY = "/app_main/ai_video_creativity";

        /**
         * AI 视频播放页
         */
        public static final String PATH_AI_VIDEO_PLAYER = "/app_main/ai_video_player";

        /**
         * AI 视频弹窗播放页
         */
        public static final String PATH_AI_VIDEO_PLAYER_DIALOG = "/app_main/ai_video_player_dialog";

        /**
         * AI MUSIC
         */
        public static final String PATH_AI_MUSIC = "/app_main/ai_music";

        /**
         * AI MUSIC 音乐生成
         */
        public static final String PATH_AI_MUSIC_CREATE = "/app_main/ai_music_create";

        /**
         * AI MUSIC 新的音乐生成
         */
        public static final String PATH_AI_MUSIC_NEW = "/app_main/ai_music_new";

        /**
         * AI AI 绘画
         */
        public static final String PATH_AI_DRAW = "/app_main/ai_draw";

        /**
         * AI DRAW 图片预览
         */
        public static final String PATH_AI_DRAW_DETAIL = "/app_main/ai_draw_detail";

        /**
         * 本地图片更换与消除
         */
        public static final String PATH_AI_DRAW_LOCAL_REDRAW = "/app_main/ai_draw_local_redraw";

        /**
         * 文章 - 编辑与创作
         */
        public static final String PATH_CREATOR_AI_PAINTING = "/app_main/creator/ai_painting";

        /**
         * 文章 - 我的文章
         */
        public static final String PATH_CREATOR_MY_ARTICLE = "/app_main/creator/my_article";

        /**
         * 文章 - 我的文章详情
         */
        public static final String PATH_CREATOR_ARTICLE_DETAIL = "/app_main/creator/article_detail";

        /**
         * 文章 - 绘画记录
         */
        public static final String PATH_CREATOR_PAINTING_RECORD = "/app_main/creator/painting_record";

        /**
         * 文章 - 配置入口 key
         */
        public static final String PATH_CREATOR_CONFIG_KEY = "creator_config_key";

        /**
         * Pairs with PATH_CREATOR_CONFIG_KEY; it is a bare key, not a route, despite the PATH_
         * prefix.
         */
        public static final String PATH_CREATOR_CONFIG_FROM = "creator_config_from";

        /**
         * AI对话自动发送的消息
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_AUTO_SEND_MSG = "ai_chat_data_auto_send_msg";

        /**
         * AI Agent 数据
         */
        public static final String INTENT_KEY_DATA_AGENT_DATA = "ai_agent_data";

        /**
         * AI对话数据
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_DATA = "ai_chat_data";
        /**
         * From here to the chat-type key, every value except the two prompt keys starts with
         * ai_chat_data_, which is the value of INTENT_KEY_DATA_AI_CHAT_DATA, so a new key must use
         * a suffix not already taken to stay distinct.
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_SESSION_ID = "ai_chat_data_session_id";
        public static final String INTENT_KEY_DATA_AI_CHAT_MODEL_ID = "ai_chat_data_model_id";
        public static final String INTENT_KEY_DATA_AI_CHAT_MODEL_NAME = "ai_chat_data_model_name";
        public static final String INTENT_KEY_DATA_AI_CHAT_PUBLIC_STATE = "ai_chat_data_public_state";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_TOP_TIP = "ai_chat_data_from_top_tip";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_TOP_TIP_ICON = "ai_chat_data_from_top_tip_icon";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_TOP_TIP_GIF = "ai_chat_data_from_top_tip_gif";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_INPUT_TIP = "ai_chat_data_from_input_tip";
        /**
         * The value orders its words as from_with_img_input_tip, unlike the constant name, so
         * search by the string when tracing where this extra is used.
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_INPUT_WITH_IMG_TIP = "ai_chat_data_from_with_img_input_tip";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_INPUT_PROMPT = "ai_chat_data_from_input_prompt";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_TY = "ai_chat_data_from_ty";
        public static final String INTENT_KEY_DATA_AI_CHAT_TEMPERATURE = "ai_chat_data_temperature";
        public static final String INTENT_KEY_DATA_AI_CHAT_FROM_MODIFY_IMG = "ai_chat_data_from_modify_img";
        /**
         * These two keys drop the ai_chat_data_ prefix used around them; ai_chat_prompt_img is
         * ai_chat_prompt with _img appended.
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_PROMPT = "ai_chat_prompt";
        public static final String INTENT_KEY_DATA_AI_CHAT_PROMPT_IMG = "ai_chat_prompt_img";
        public static final String INTENT_KEY_DATA_AI_CHAT_CHAT_TYPE = "ai_chat_data_chat_type";

        /**
         * AI图片
         */
        public static final String INTENT_KEY_DATA_AI_P_IMG_FROM_TY = "ai_draw_data_from_ty";

        /**
         * AI EDIT 图片
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_FROM_TY = "ai_draw_data_from_ty";

        /**
         * AI 作品列表
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_WORKS = "ai_draw_data_workd";

        /**
         * AI 绘画数据
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_DATA = "ai_draw_data";

        /**
         * AI EDIT 图片类型
         */
        public static final String INTENT_KEY_DATA_AI_GALLERY_TYPE = "ai_draw_data_gallery_type";

        /**
         * AI EDIT 图片是否需要刷新
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_NEED_RELOAD = "ai_draw_data_need_load";

        /**
         * AI EDIT 图片选中图片顺序
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_HISTORY_SELECT_INDEX = "ai_draw_data_history_select_index";

        /**
         * 本地重绘的图片地址
         */
        public static final String INTENT_KEY_DATA_AI_DRAW_LOCAL_REDRAW_IMG_URL = "ai_draw_data_local_redraw_img_url";

        /**
         * AI视频数据
         */
        public static final String INTENT_KEY_DATA_AI_VIDEO_DATA = "ai_video_data";

        /**
         * AI视频详情数据数据
         */
        public static final String INTENT_KEY_DATA_AI_VIDEO_DETAIL_DATA = "ai_video_detail_data";

        /**
         * 视频播放页数据数据
         */
        public static final String INTENT_KEY_DATA_AI_VIDEO_PLAYER_DATA = "ai_video_player_data";
        /**
         * Distinct from INTENT_KEY_DATA_AI_VIDEO_PLAYER_DATA, so data put under one key is not
         * found under the other.
         */
        public static final String INTENT_KEY_DATA_AI_VIDEO_PLAYER_DIALOG_DATA = "ai_video_player_dialog_data";

        /**
         * AI音乐数据
         */
        public static final String INTENT_KEY_DATA_AI_MUSIC_DATA = "ai_music_data";
        /**
         * AI助手配置消息数据
         */
        public static final String INTENT_KEY_DATA_AI_CHAT_ASSISTANT_CONFIG_MSG = "ai_chat_data_assistant_config_msg";

        /**
         * NOTIFICATION
         */
        public static final String FROM_PUSH = "from_push";
        /**
         * FIRST_START and ACTION_KEY are bare keys kept with FROM_PUSH under the notification
         * group.
         */
        public static final String FIRST_START = "first_start";
        public static final String ACTION_KEY = "action_key";
        /**
         * The notify codes run 0 through 4 with no gaps, one per target named (main, chat, draw,
         * web, subscribe); a new target needs an unused number such as 5 to avoid a clash.
         */
        public static final int ACTION_NOTIFY_MAIN = 0;
        public static final int ACTION_NOTIFY_AI_CHAT = 1;
        public static final int ACTION_NOTIFY_AI_DRAW = 2;
        public static final int ACTION_NOTIFY_WEB = 3;
        public static final int ACTION_NOTIFY_SUBSCRIBE = 4;
        /**
         * This lies outside the 0 to 4 notify range, so a switch over these codes can tell it
         * apart from every notify action.
         */
        public static final int ACTION_RE_LOGIN = -100;

        /**
         * 预览图集
         */
        public static final String PATH_PREVIEW = "/base/gallery";

        /**
         * 新手指引六界面
         */
        public static final String PATH_GUIDE_NEW6 = "/app_main/guide_new6";
        /**
         * A bare key for subscription data; despite where it is placed, it has no link to
         * PATH_GUIDE_NEW6 above.
         */
        public static final String INTENT_KEY_DATA_SUBSCRIBE = "subscribe_data";
    }

    /**
     * Bind holds one route under its own /app_bind group, plus BIND_TYPE, whose int values are
     * TYPE_ONE_KEY (0) and TYPE_MANUAL (1).
     */
    public static final class Bind {

        public static final String PATH = "/app_bind/bind";

        public static final String BIND_TYPE = "account_bind_type";

        /**
         * Zero is a real choice here, so a receiver that treats a missing BIND_TYPE as 0 gets the
         * one-key type rather than an error.
         */
        public static final int TYPE_ONE_KEY = 0;

        public static final int TYPE_MANUAL = 1;
    }

    /**
     * Browser holds one route under /app_browser and the keys that go with it; values such as
     * web_title and fragment_class_key differ from their constant names, so search by the string
     * when tracing uses.
     */
    public static final class Browser {

        public static final String PATH = "/app_browser/browser";

        public static final String ARGUMENTS_KEY = "arguments_key";

        public static final String URL_KEY = "url_key";

        public static final String PAGE_TITLE = "web_title";

        public static final String FRAGMENT_KEY = "fragment_class_key";

        public static final String SHOW_HEADER_KEY = "show_header";

        /**
         * 是否启用缓存
         */
        public static final String CACHE_ENABLE = "cache_enable";

        /**
         * js方法调用拦截器的类
         */
        public static final String JS_CALL_INTERCEPTOR_CLASS_KEY = "js_call_interceptor_class_key";
    }

    /**
     * Ad defines no route, only one key whose value, url_from, does not echo its constant name.
     */
    public static final class Ad {
        public static final String INTENT_KEY_DATA_FROM = "url_from";
    }

    /**
     * Player pairs the /app_player route with three keys that all start with player_video_, for
     * the title, the thumbnail URL and the video URL.
     */
    public static final class Player {
        public static final String INTENT_KEY_VIDEO_TITLE = "player_video_title";
        public static final String INTENT_KEY_THUMB_URL = "player_video_thumb_url";
        public static final String INTENT_KEY_VIDEO_URL = "player_video_url";
        public static final String PATH = "/app_player/player";
    }

}
