/*
 * Stands in for the app's backend: the configuration the app boots from (ConfigData, models,
 * guide, lingli rules), the home page, assistant cards and tags, and the log/report calls.
 */
package standin.backend

/** The models the stand-in offers, by kind (ConfigData.models / ModelsData.models). */
fun BackendServer.models(): Json {
    fun model(id: Int, name: String, type: String, key: String, price: Int, vararg caps: String, core: List<String> = caps.toList(), extra: Json = obj()) = obj(
        "model_id" to id, "model_name" to name, "model_type" to type, "model_key" to key, "model_pic" to "$url/files/icon_$key.png",
        "has_voice" to (type == "text"), "model_desc" to "$name（本地替身）", "price" to price.toString(),
        "is_default" to (id == CHAT_MODEL || id == DRAW_MODEL || id == MUSIC_MODEL || id == VIDEO_MODEL),
        "is_draw_default" to (id == DRAW_MODEL || id == REPAIR_MODEL), "capacities" to caps.toList(), "core_capacities" to core,
        "pic" to ("pic" in caps), "file" to ("file" in caps), "net" to ("net" in caps), "think" to ("think" in caps),
        "code" to ("code" in caps), "draw" to ("draw" in caps), "oss" to "aws", "use_integral" to (price > 0),
        "force_fast_model" to false, "is_enable" to true,
    ).also { it.putAll(extra) }
    return obj(
        "text" to listOf(
            // core_capacities: what a chat starts with switched on (AndroidUiUtils.isDefaultCapacity); drawing is asked for, not default.
            model(CHAT_MODEL, "Calnovio 3", "text", "calnovio-3", 0, "net", "pic", "file", "code", "draw", core = emptyList()),
            model(CHAT_MODEL + 1, "Calnovio 4", "text", "calnovio-4", 2, "net", "pic", "file", "code", "think", "draw", core = listOf("think")),
            // The photo-edit chats' model: drawing is all it does, and it is the text list's draw default.
            model(REPAIR_MODEL, "修图", "text", "repair", REPAIR_COST, "draw", "pic", core = listOf("draw")),
        ),
        "draw" to listOf(
            model(DRAW_MODEL, "MJ-T", "draw", "mj", DRAW_COST, "draw", extra = obj("draw_ui_type" to "mj_draw")),
            model(DRAW_MODEL + 1, "Flux", "draw", "flux", DRAW_COST, "draw", extra = obj("draw_ui_type" to "mj_draw")),
            // The photo-edit chat looks its model's key up among the drawing models (AIChatViewModel.getModelKeyByModelId);
            // draw_ui_type is what the studio's model picker acts on (ModelSelectAction): mj_draw draws in the studio, chat_draw opens a chat.
            model(REPAIR_MODEL, "修图", "draw", "repair", REPAIR_COST, "draw", extra = obj("draw_ui_type" to "chat_draw")),
        ),
        // Named as the app looks the music rules up (the create page's rule card reads "音乐模型").
        "music" to listOf(model(MUSIC_MODEL, "音乐模型", "music", "chirp-v4-5", MUSIC_COST)),
        "video" to listOf(
            model(VIDEO_MODEL, "Luma", "video", "luma", VIDEO_COST, "extend"),
            model(VIDEO_MODEL + 1, "MJ Video", "video", "mj_video", VIDEO_COST, "extend"),
        ),
        "voice" to listOf(model(VOICE_MODEL, "Azure", "voice", "azure", 0)),
    )
}

const val CHAT_MODEL = 1
const val DRAW_MODEL = 11
const val MUSIC_MODEL = 26
const val VIDEO_MODEL = 31
const val VOICE_MODEL = 41
/*
 * Card numbers (CardData.ty) in the ranges the app tells chats apart by (MainNavigator.addAIChatFragment):
 * assistants 2000-89999 open the assistant chat, creation templates 90000-899999 the creation chat.
 */
const val ASSISTANT_TY = 2000
/** The assistants users add: inside the assistant range, after the public ones. */
const val MY_ASSISTANT_TY = 50000
const val CREATION_TY = 90000
const val DRAW_COST = 10
const val REPAIR_COST = 10
const val MUSIC_COST = 20
const val VIDEO_COST = 30

/** The assistant cards everyone sees (CardData), by tag. */
private val ASSISTANTS = listOf(
    Triple("writing", "写作助手", "帮你写文章、改文案"),
    Triple("writing", "诗词助手", "陪你作诗、讲诗"),
    Triple("study", "英语老师", "陪你练口语、讲语法"),
    Triple("study", "解题助手", "一步步讲清数学题"),
    Triple("life", "菜谱推荐", "用家里的食材做菜"),
    Triple("life", "健身教练", "按你的情况排训练"),
)

/** The creation templates (writing forms) everyone sees, by tag. */
private val CREATIONS = listOf(
    Triple("writing", "文章写作", "按主题写一篇文章"),
    Triple("writing", "周报生成", "把要点整理成周报"),
    Triple("study", "读书笔记", "整理一本书的要点"),
    Triple("study", "学习计划", "按目标排好学习计划"),
    Triple("life", "旅行攻略", "按天排好行程"),
    Triple("life", "朋友圈文案", "为你的照片配一段文字"),
)

/** One row of a creation form: a text box ("text"), a number box ("num") or choices ("tag", the first chosen by default). */
private class FormRow(val label: String, val kind: String, val required: Boolean, val hint: String = "", val tags: List<String> = emptyList(), val multi: Boolean = false)

/** Each creation template's form (ArticleConfigData), in the order of CREATIONS and then the music card's, with the "try it" value of each text row. */
private val FORMS = listOf(
    listOf(FormRow("主题", "text", true, "例如：春天的早晨") to "春天的早晨", FormRow("文体", "tag", false, tags = listOf("散文", "诗歌", "记叙文")) to ""),
    listOf(FormRow("本周工作", "text", true, "例如：完成了登录页改版") to "完成了登录页改版，修复了三个问题", FormRow("下周计划", "text", false, "例如：上线新版本") to "上线新版本",
        FormRow("风格", "tag", false, tags = listOf("简洁", "详细")) to ""),
    listOf(FormRow("书名", "text", true, "例如：《活着》") to "《活着》", FormRow("侧重", "tag", false, tags = listOf("人物", "情节", "感悟"), multi = true) to ""),
    listOf(FormRow("目标", "text", true, "例如：三个月通过英语六级") to "三个月通过英语六级", FormRow("每天小时数", "num", true, "例如：2") to "2"),
    listOf(FormRow("目的地", "text", true, "例如：杭州") to "杭州", FormRow("天数", "num", true, "例如：3") to "3", FormRow("节奏", "tag", false, tags = listOf("轻松", "紧凑")) to ""),
    listOf(FormRow("照片内容", "text", true, "例如：海边的日落") to "海边的日落", FormRow("语气", "tag", false, tags = listOf("文艺", "幽默", "简短")) to ""),
    listOf(FormRow("主题", "text", true, "例如：夏天的海边") to "夏天的海边", FormRow("情绪", "tag", false, tags = listOf("欢快", "抒情", "伤感")) to ""),
)

/** The music page's lyric card (musiccfg's music_card): a creation template after the listed ones, listed with none; the lyric is written from its form's answers. */
fun BackendServer.musicCard(): Json = card(CREATION_TY + CREATIONS.size + 1, "music", "AI 写歌", "一句话生成一首歌")

/** The creation card numbered [ty], or null. */
fun BackendServer.creationCard(ty: Int): Json? = (creationCards() + musicCard()).firstOrNull { it["ty"] == ty }

/** The assistant numbered [ty]: a public one or one a user added. */
fun BackendServer.assistantCard(ty: Int): Json? =
    assistantCards().firstOrNull { it["ty"] == ty } ?: store.all("assistant").firstOrNull { it["ty"] == ty }?.json

/** The form of the creation card numbered [ty] (aimoss/cfg/get_creation), shaped as the app's ArticleConfigData. */
fun BackendServer.creationForm(ty: Int): Json? {
    val card = creationCard(ty) ?: return null
    val rows = FORMS[ty - CREATION_TY - 1]
    return obj("key" to ty.toString(), "title" to card["title"], "lines" to rows.mapIndexed { i, (r, _) ->
        obj("view_type" to if (r.kind == "tag") "tag" else "text", "is_num" to (r.kind == "num"), "is_tag" to (r.kind == "tag"), "tag_data" to obj(
            "label" to r.label, "row_key" to i + 1, "required" to r.required, "word_limit" to 200, "limit" to 200, "placeholder" to r.hint,
            "tags" to r.tags.takeIf { it.isNotEmpty() }, "default" to r.tags.firstOrNull().orEmpty(), "multi" to r.multi))
    }, "tips" to obj("name" to "不知道写什么？", "label" to "一键体验",
        "values" to rows.mapIndexedNotNull { i, (_, v) -> if (v.isEmpty()) null else obj("row_key" to i + 1, "value" to v) }))
}

fun BackendServer.configData(user: UserRec?): Json {
    val h5 = "$url/h5"
    return obj(
        "user" to user?.json(),
        "app_upgrade" to obj("update_log" to "", "d_url" to "", "force_update" to false, "is_update" to false, "version" to "", "min_version" to "", "l_switch" to false, "hidden_home_draw" to false, "login_type" to listOf(1, 2)),
        "sk" to obj("sk" to "local"),
        "tags" to TAGS, "assistant_tags" to TAGS,
        // The apply screen's search box: hints it rotates and the hot searches, per tab (create / assistant; the assistant tab has no hint).
        "search" to obj(
            "carousel" to obj("create" to listOf("周报生成", "文章写作"), "assistant" to emptyList<String>()),
            "hot" to obj("create" to listOf("周报", "旅行"), "assistant" to listOf("英语")),
        ),
        "chat_switch" to "on",
        "chat_stream" to obj("first_show_time_per_word" to 30, "other_show_time_per_word" to 15),
        "customer_service" to obj("cropId" to "", "url" to "$h5/service"),
        "models" to models(),
        "ui_models_config" to obj(
            "buttons" to listOf(obj("button_key" to "net", "conflict" to listOf("draw")), obj("button_key" to "draw", "conflict" to listOf("net", "think"))),
            "model_categories" to obj("text" to listOf(obj("category_name" to "全部", "default_model_key" to "$CHAT_MODEL", "filter_tag" to "all"))),
            "mulit_categories_default_models" to emptyList<Any>(),
        ),
        "channel_config" to obj("music_entry" to true, "video_entry" to true, "right_image" to true, "force_login" to false),
        "chat" to obj("share_url" to "$h5/share?", // the share dialog appends "chat_id=..." straight to it
            "guide" to obj("title" to "你好，有什么可以帮你？", "sub_title" to "问我任何问题，或从下面的话题开始", "tpl_desc" to ""),
            "modify_img_guide" to obj("title" to "AI 修图", "sub_title" to "上传一张照片，说说想怎么改", "tpl_desc" to ""),
            "ai_draw_repair_exam_url" to "$h5/repair_example", "chat_recommend" to obj("is_open" to true, "limit" to 4), "show_search" to true),
        "draw" to obj("guide" to obj("title" to "AI 绘画", "sub_title" to "描述你想画的画面，或点下面的示例", "tpl_desc" to ""),
            "mj" to obj("show_draw_types_entry" to true, "draw_types" to listOf("TextToImg" to "文生图", "ImgToImg" to "图生图", "BlendImg" to "合成图", "ImgToText" to "图生文")
            .map { (k, n) -> obj("button_key" to k, "button_value" to k, "button_name" to n, "button_icon" to "") }), "draw_open_language" to false, "input_tip" to "描述你想画的画面", "max_img_size" to 4, "max_img_long_slide" to 4096, "waiting_show_time" to 3, "show_plaza_open_btn" to true, "draw_word_guide_url" to "$h5/draw_guide", "show_search" to true),
        "music" to obj("upload_open" to true, "upload_format" to listOf("mp3", "wav", "m4a"), "music_version_default" to "v4.5", "music_version_config_list" to listOf(obj("ver_name" to "v4.5", "ver_key" to "chirp-v4-5"), obj("ver_name" to "v4", "ver_key" to "chirp-v4"))),
        // A free user makes one song at a time (MusicRoutes answers 10033 past it); the queue prompts say so.
        "task_config" to obj("music" to obj("limit" to 1)),
        "video" to obj("waiting_show_time" to 3, "prompt_guide_url" to "$h5/video_guide", "show_search" to true),
        "home" to obj("home_show_aler_stop_server" to false, "home_show_aler_stop_server_imageUrl" to "$url/files/stop_server.png", "plaza_home_url" to "$h5/plaza",
            // The legacy home's typed tip: a title per content line, top pictures read at index % 4.
            "anim_content_new" to obj("anim_title" to List(4) { "和 AI" }, "anim_content" to listOf("一起创造", "一起探索", "一起设计", "一起聊天"),
                "anim_top_img" to List(4) { "$url/files/home_top_$it.png" }, "anim_top_img_theme" to List(4) { "$url/files/home_top_$it.png" })),
        "setting" to obj("lingli_new_switch" to true, "show_plaza_open_btn" to true, "teacher_url" to "$h5/add_teacher", // The rules page appends "token=..." straight to these: they carry the "?".
            "app_psychic_rule_url" to "$h5/lingli_rule?", "app_psychic_rule_new_url" to "$h5/lingli_rule?",
            // The Me page's add-teacher card and its API / OEM / enterprise cards (each opens its picture).
            "service_add_open" to true, "user_center_teacher_url_content_img" to "$url/files/teacher_card.png",
            "user_center_api_show" to true, "user_center_oem_show" to true, "user_center_company_show" to true,
            "user_center_api_url" to "$url/files/api_service.png", "user_center_oem_url" to "$url/files/oem.png", "user_center_company_url" to "$url/files/enterprise.png"),
        "profile" to obj("buy_linhgli_url" to "$h5/lingli_buy", "linhgli_history_url" to "$h5/lingli_history", "buy_vip_code_url" to "$h5/vip_code",
            "retail_0_url" to "$h5/retail", "retail_0_strategy_url" to "$h5/retail_strategy", "retail_url_new" to "$h5/retail", "proxy_url_new" to "$h5/proxy",
            "community_invite" to "$h5/community", "distribution_introduce_img" to "$url/files/distribution.png"),
        "cooperation" to obj("cardUl" to "$url/files/cooperation.png"),
        "subscribe_entry" to obj("vip_service_qrcode2" to "$url/files/vip_service_qrcode.png", "vip_service_dialog_url" to "$url/files/vip_service_dialog.png", "vip_all_rights_comparison_url_theme" to "$url/files/vip_rights.png",
            "vip_all_rights_comparison_title_new_url" to "$url/files/vip_rights_title.png",
            // The plans page shows its "all rights" link and its reduce-code row, with the row's tip texts.
            "vip_rights_show" to true, "vip_reduce_code_show" to true, "vip_reduce_code_tip1" to "直减券说明", "vip_reduce_code_bottom_tip" to "填写直减券码，下单时立减券面金额",
            // The price-comparison prompt after a non-member leaves the plans page: its top picture and its banner's pictures (show_all_view picks the plain list).
            "vip_price_comparison_alert_top" to "$url/files/vip_compare_top.png", "vip_price_comparison_alert" to List(3) { "$url/files/vip_compare_$it.png" },
            "vip_price_comparison_alert_theme" to List(3) { "$url/files/vip_compare_theme_$it.png" },
            // The rights picture a plain config (show_all_view) shows on the rights page, the one-task prompt's and the members-only prompt's rights pictures.
            "vip_all_rights_comparison_url" to "$url/files/vip_rights.png", "vip_new_rights_small" to "$url/files/vip_rights_small.png",
            "vip_new_rights_big" to "$url/files/vip_rights_big.png",
            // The auto-renew terms a renewing plan shows on the plans page.
            "vip_automatic_renewal_url" to "$h5/auto_renew"),
        "oss" to obj("chat_oss" to "aws", "draw_oss" to "aws", "music_oss" to "aws", "video_oss" to "aws"),
        "gromore" to obj("switch" to false, "app" to "", "open" to ""),
        "ad_config" to obj("placeholder" to false),
        "speech" to obj("azuresdk_speech_key" to "", "azuresdk_service_region" to "local"),
    )
}

// "custom" (我的) is the user's own assistants: the app gives that tag's page edit mode (Util.isCustomType).
private val TAGS = listOf(
    obj("tag" to "custom", "name" to "我的"), obj("tag" to "writing", "name" to "写作"), obj("tag" to "study", "name" to "学习"), obj("tag" to "life", "name" to "生活"),
)

fun BackendServer.card(ty: Int, tag: String, title: String, desc: String, hot: Int = 0): Json = obj(
    "ty" to ty, "tag" to tag, "title" to title, "desc" to desc, "prompt" to "你是$title，$desc。",
    "thumb_url" to "$url/files/card_$ty.png", "hot_count" to hot, "card_ver" to 1,
)

private fun BackendServer.cards(from: Int, list: List<Triple<String, String, String>>): List<Json> = list.mapIndexed { i, (tag, title, desc) ->
    card(from + i + 1, tag, title, desc, store.all("click").count { it.text("ty") == "${from + i + 1}" })
}

fun BackendServer.assistantCards(): List<Json> = cards(ASSISTANT_TY, ASSISTANTS)

fun BackendServer.creationCards(): List<Json> = cards(CREATION_TY, CREATIONS)

fun BackendServer.configRoutes() {
    routes["aimoss/cfg/list"] = { c -> configData(c.user).also { it["app_upgrade"] = appUpgrade(c.headers["version"] ?: "") } }
    routes["aimoss/cfg/check"] = { obj("check_result" to true, "check_params" to "none", "check_local" to true) }
    routes["aimoss/cfg/models"] = { obj("models" to models()) }
    routes["aimoss/cfg/guide"] = {
        obj("items" to listOf(
            obj("title" to "和 AI 对话", "desc" to "问什么都可以", "img" to "$url/files/guide_1.png"),
            obj("title" to "AI 绘画", "desc" to "一句话生成图片", "img" to "$url/files/guide_2.png"),
        ))
    }
    routes["aimoss/cfg/class"] = {
        listOf(obj("name" to "AI 入门", "overviewImg" to "$url/files/class_1.png", "outline" to listOf("$url/files/outline_1.png", "$url/files/outline_2.png")))
    }
    // What one use costs, per model and capacity: the rule cards (LingliRuleUtils) read the models of the group whose
    // category is "" by model_name (chat "text" or each capacity switched on, the voice call "voice", drawing "create", music "create_<version>" or "extend_<version>")
    // and add up the capacities' costs. new_free / new_vip: a non-member's / a member's cost (members get no discount here);
    // a reply here costs its model's price once, whichever capacities are on. The video page's fast mode reads its model by
    // group_key and one rule key (LingliRuleUtils.buildRuleKey): "<model>_user__<duration>__<resolution>", each "P" when
    // not chosen; video/params offers 5 and 10 seconds and no resolution.
    routes["integral/rule/query"] = {
        val kinds = models()
        fun rules(kind: String, vararg keys: String) = (kinds[kind] as List<*>).map { m ->
            m as Json
            val cost = m["price"].toString().toInt()
            obj("group_key" to m["model_key"], "model_name" to m["model_name"], "items" to (keys.map { it.replace("<model>", m["model_key"].toString()) } + (m["capacities"] as List<*>)).map { key ->
                obj("capacity_name" to key, "capacity_key" to key, "vip" to cost, "free" to cost, "new_vip" to cost, "new_free" to cost,
                    "new_vip_rule" to obj("free_infinite" to cost, "high_month" to cost, "high_year" to cost, "standard_month" to cost, "standard_year" to cost, "ultimate_infinite" to cost))
            })
        }
        obj("items" to listOf(obj("category" to "", "models" to rules("text", "text", "voice") + rules("draw", "create", "text") + rules("music", "create_v4.5", "create_v4", "extend_v4.5", "extend_v4") +
            rules("video", *listOf("P", "5s", "10s").map { "<model>_user__${it}__P" }.toTypedArray()))))
    }
    // What one use costs (LingliCountData): the price of the model asked for (its key or id), else of the kind the
    // content type names; charged now, before any discount and for members alike (members get no discount here).
    routes["integral/getpolicy"] = { c ->
        val model = models().values.flatMap { it as List<*> }.map { it as Json }
            .firstOrNull { it["model_key"] == c.str("group_key") || it["model_id"] == c.int("model_id") }
        val cost = model?.get("price")?.toString()?.toInt() ?: costOf(c.str("content_type").ifEmpty { c.str("group_key") })
        obj("new_policy" to obj("name" to (model?.get("model_name") ?: c.str("group_key")),
            "change_num_result" to obj("change_num_sum" to cost, "original_change_num_sum" to cost, "vip_change_num_sum" to cost)))
    }
    routes["integral/balance/query"] = { c -> obj("integral_balance" to c.me().lingli) }
    // Entry types are the ones the home tabs branch on (Chat, ChatApp, TextToImg, TextToVideo, melody).
    routes["aimoss/home/infov3"] = {
        fun entry(type: String, text: String, id: Int, key: String) =
            obj("type" to type, "img_url" to "$url/files/entry_$type.png", "text" to text, "desc" to text, "model_id" to id, "model_key" to key, "model_name" to text)
        obj(
            "chat_entries" to obj("show" to true, "icon" to "", "items" to listOf(entry("Chat", "AI 对话", CHAT_MODEL, "calnovio-3"), entry("ChatApp", "AI 应用", CHAT_MODEL, "apps"))),
            "draw_entries" to obj("show" to true, "icon" to "", "items" to listOf(entry("TextToImg", "AI 绘画", DRAW_MODEL, "mj"))),
            "repair_entries" to obj("show" to true, "icon" to "", "items" to listOf(entry("repair", "AI 修图", REPAIR_MODEL, "repair"))),
            "video_entries" to obj("show" to true, "icon" to "", "items" to listOf(entry("TextToVideo", "AI 视频", VIDEO_MODEL, "luma"))),
            "music_entries" to obj("show" to true, "icon" to "", "items" to listOf(entry("melody", "AI 音乐", MUSIC_MODEL, "chirp-v4-5"))),
            "banner_entries" to obj("show" to false, "items" to emptyList<Any>()),
            "carousel_entries" to obj("show" to false, "items" to emptyList<Any>()),
            "pimg_ex_entries" to repairCategories(),
            "video_ex_entries" to videoIdeas(),
            "models" to obj("show" to false, "items" to emptyList<Any>()),
            "apps" to obj("show" to true, "items" to creationCards().take(4)),
        )
    }
    routes["aimoss/card/tags"] = { obj("items" to TAGS, "tags" to TAGS) }
    // model: 1 the creation templates, 0 the assistants (a signed-in user's own among them), another value both.
    routes["aimoss/card/search"] = { c ->
        val key = c.str("keyword")
        val mine = c.user?.let { u -> store.mine("assistant", u.mid).map { it.json } }.orEmpty()
        val cards = when (c.int("model", 2)) {
            1 -> creationCards()
            0 -> mine + assistantCards()
            else -> creationCards() + mine + assistantCards()
        }
        c.page(cards.filter { key.isEmpty() || it["title"].toString().contains(key) || it["desc"].toString().contains(key) })
    }
    routes["aimoss/card/click"] = { c -> store.add("click", Rec(c.user?.mid ?: 0, obj("ty" to c.str("ty")))); obj() }
    routes["aimoss/card/cards/new/chat"] = { obj("items" to assistantCards().take(3)) }
    routes["aimoss/card/list_assistant_by_tag"] = { c ->
        val tag = c.str("tag")
        val mine = c.user?.let { u -> store.mine("assistant", u.mid).map { it.json } }.orEmpty()
        c.page(if (tag == "custom") mine else mine.filter { tag.isEmpty() } + assistantCards().filter { tag.isEmpty() || it["tag"] == tag })
    }
    routes["aimoss/card/assistant/add"] = { c ->
        val me = c.me()
        if (c.str("title").isBlank()) throw ApiError(2013, "请填写助手名称")
        val ty = MY_ASSISTANT_TY + numId(newId("assistant"))
        store.add("assistant", Rec(me.mid, card(ty, "custom", c.str("title"), c.str("desc")).also { it["prompt"] = c.str("assistant") })).json
    }
    routes["aimoss/card/assistant/del"] = { c ->
        if (!store.remove("assistant", c.me().mid, "ty", c.str("ty"))) throw ApiError(2013, "助手不存在")
        obj()
    }
    for (p in listOf("aimoss/action/log", "app/log", "report/event")) routes[p] = { ok() }
}

fun costOf(kind: String): Int = when {
    kind.contains("draw") -> DRAW_COST
    kind.contains("repair") -> REPAIR_COST
    kind.contains("music") -> MUSIC_COST
    kind.contains("video") -> VIDEO_COST
    else -> 0
}

/** Whether version [a] ("1.2.10") comes after [b] ("1.2.9"). */
private fun newer(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } - y.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it > 0 } ?: false
}

/** The config's upgrade part: an app older than the published release ([appVersion], its "version" header) is offered it. */
private fun BackendServer.appUpgrade(appVersion: String): Json {
    val release = store.release?.takeIf { newer(it.first, appVersion) }
    return obj("update_log" to (release?.second ?: ""), "d_url" to (release?.let { "$url/files/app-${it.first}.apk" } ?: ""), "force_update" to false,
        "is_update" to (release != null), "version" to (release?.first ?: ""), "min_version" to "", "l_switch" to false, "hidden_home_draw" to false, "login_type" to listOf(1, 2))
}
