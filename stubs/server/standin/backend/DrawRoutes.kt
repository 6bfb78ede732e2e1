/*
 * Stands in for the app's backend: AI drawing — draw, describe and blend tasks and the buttons on
 * a result (upscale, variation, reroll), sessions, works and favorites, the draw settings and
 * prompt lists. A task's progress and result go to its user over the WebSocket (service "draw",
 * push_create_status). No model runs: a picture is made from the prompt at the size the ratio asks
 * for, over the pictures it is given (image to image, blend, the picture a button acts on; a redraw
 * only where the mask is painted), and a description tells what the given picture shows.
 */
@file:Suppress("UNCHECKED_CAST")

package standin.backend

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

private const val SIZE = 512

/** What a draw task is made from: its pictures' size (and the ratio asked), the pictures it was given, the painted mask of a redraw. */
private class DrawInput(val width: Int, val height: Int, val sources: List<Picture> = emptyList(), val mask: Picture? = null, val enlarge: Boolean = false, val ratio: String = "")

/** What each waiting draw (by message id) is made from, until it runs. */
private val waiting = ConcurrentHashMap<String, DrawInput>()

/** The pictures at [urls], or 2013 when one is no picture of this server. */
private fun BackendServer.pictures(urls: List<String>): List<Picture> = urls.map { picture(it) ?: throw ApiError(2013, "图片无法读取") }

/** The size a draw asks for: its "ar" setting, else its dimensions (blend), else its first picture's shape, else square. */
private fun drawInput(c: Call, sources: List<Picture>): DrawInput {
    val ar = c.body.get("check_params_v2")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { it.asJsonObject }?.firstOrNull { it.str("param_key") == "ar" }?.str("param_value")
    val ratio = ar ?: c.str("dimensions").ifEmpty { sources.firstOrNull()?.let { "${it.width}:${it.height}" } ?: "1:1" }
    val (w, h) = sizeOf(ratio, SIZE)
    return DrawInput(w, h, sources, ratio = ratio)
}

/** A picture of a draw: the [seed]'s own picture, laid over the given pictures (only where the mask is painted), or the given picture enlarged. */
private fun drawPicture(input: DrawInput, seed: String): Picture {
    val (w, h) = input.width to input.height
    val own = Picture(w, h, Media.pixels(w, h, seed))
    if (input.sources.isEmpty()) return own
    val base = Media.blend(input.sources, w, h)
    if (input.enlarge) return base
    val mask = input.mask?.scaled(w, h) ?: return Media.mix(base, own) { _, _ -> 0.35 }
    // The mask is the picture with white strokes painted over it: where it differs, the picture is drawn anew.
    return Media.mix(base, own) { x, y -> if ((0..2).sumOf { k -> abs(mask.channelAt(x, y, k) - base.channelAt(x, y, k)) } > 90) 1.0 else 0.0 }
}

/** The draw model [id] as the draw-models list gives it (name, group key, draw_ui_type), else the default one (a request may name none: model_id 0). */
private fun BackendServer.drawModel(id: Int): Json = (models()["draw"] as List<Json>).let { all -> all.firstOrNull { it["model_id"] == id } ?: all.first { it["is_default"] == true } }

fun BackendServer.drawMessage(session: String, user: Boolean, drawType: String, text: String, extra: Json = obj()): Json = obj(
    "message_id" to newId("dmsg"), "parent_message_id" to "", "session_id" to session, "draw_type" to drawType,
    "is_user_message" to user, "message_type" to if (user) "user" else "robot", "message_subtype" to if (user) "user" else "robot_draft",
    "task_id" to "", "status" to if (user) 3 else 1, "fail_reason" to "", "progress" to "", "create_at" to now() / 1000,
    "content" to obj("sync_square" to false, "urls" to emptyList<Any>(), "buttons" to emptyList<Any>(), "text" to text, "descs" to emptyList<Any>()),
    "title" to "", "remain" to 0, "favorite" to false, "fast_mode" to false, "waiting" to false, "speed" to false,
).also { it.putAll(extra) }

private fun buttons(big: Boolean): List<Json> {
    fun button(key: String, name: String) = obj("button_key" to key, "button_value" to key, "button_name" to name, "button_icon" to "", "clicked" to false, "btnState" to 1)
    return if (big) listOf(
        obj("line_show_count" to 4, "list" to listOf(button("variation_subtle", "微变"), button("variation_strong", "强变"), button("inpaint", "局部重绘"), button("favorite", "收藏"))),
        obj("line_show_count" to 2, "list" to listOf(button("share", "分享"), button("create_video", "生成视频"))),
    )
    else listOf(
        obj("line_show_count" to 4, "list" to (1..4).map { button("u$it", "U$it") }),
        obj("line_show_count" to 5, "list" to (1..4).map { button("v$it", "V$it") } + button("reroll", "重绘")),
    )
}

/** Runs the draw task of [robot]: queued, drawing 25..75%, then done with pictures, each step pushed. */
private fun BackendServer.runDraw(user: UserRec, robot: Json, prompt: String, images: Int, input: DrawInput) {
    val session = robot["session_id"].toString()
    steps(4) { i ->
        if (store.find("drawmsg", "message_id", robot["message_id"].toString()) == null) return@steps
        if (i < 4) {
            robot["status"] = 2
            robot["progress"] = "${i * 25}%"
        } else {
            val content = robot["content"] as Json
            if (robot["draw_type"] == "ImgToText") {
                content["descs"] = Media.describe(input.sources.first()).mapIndexed { n, (cn, en) -> obj("desc_en" to "${n + 1}. $en", "desc_cn" to "${n + 1}. $cn") }
                content["text"] = "已为图片生成 4 条描述"
            } else {
                val urls = (1..images).map { n ->
                    val u = image(drawPicture(input, "$prompt#$n#${robot["message_id"]}"))
                    obj("url" to u, "thumb_url" to u, "width" to input.width, "height" to input.height)
                }
                content["urls"] = urls
                content["buttons"] = buttons(robot["message_subtype"] == "robot_bigimg")
                content["intermediate_result"] = obj("seed" to prompt.hashCode().toString())
                urls.forEach { u ->
                    store.add("work", Rec(user.mid, obj(
                        "id" to store.all("work").size + 1, "message_id" to robot["message_id"], "create_time" to now(),
                        "img_url" to u["url"], "thumb_img_url" to u["thumb_url"], "favorite" to false, "model_id" to robot["model_id"],
                        "model_name" to drawModel((robot["model_id"] as Number).toInt())["model_name"], "session_id" to session, "input_text" to prompt, "prompt" to prompt,
                        "seed" to prompt.hashCode().toString(), "img_width" to input.width, "img_heigth" to input.height, "draw_type" to robot["draw_type"],
                        "params" to emptyList<Any>(), "share_url" to "$url/h5/share?img=${u["url"]}", "sync_square" to false,
                    ).also { w -> (robot["asked"] as Json?)?.let { a -> w["prompt_img_urls"] = a["img_urls"]; w["sref_img_urls"] = a["sref_img_urls"]; w["cref_img_urls"] = a["cref_img_urls"] } }))
                }
                store.find("draw", "session_id", session)?.let { it["img_urls"] = urls.map { u -> u["url"] }; it["chat_time"] = now() }
            }
            robot["status"] = 3
            robot["progress"] = "100%"
        }
        push(user.mid, "draw", "push_create_status", robot)
    }
}

/** Starts a draw in [session] (a new one when empty) for the request and answers both messages. */
private fun BackendServer.startDraw(c: Call, drawType: String, prompt: String, input: DrawInput, parent: Json? = null, subtype: String = "robot_draft"): Json {
    val me = c.me()
    if (prompt.isBlank() && c.strs("img_urls").isEmpty() && parent == null) throw ApiError(2013, "请输入画面描述")
    // While the service is busy each user holds one place in the queue; fast mode does not queue.
    val queued = store.drawQueueFull && parent == null && !c.bool("fast_model")
    if (queued && store.mine("drawmsg", me.mid).any { it["waiting"] == true }) throw ApiError(10033, "排队已满，请稍后再试")
    store.spend(me, DRAW_COST, "绘画")
    val modelId = parent?.get("model_id") as Int? ?: c.int("model_id", DRAW_MODEL)
    val model = drawModel(modelId)
    val sid = parent?.get("session_id")?.toString() ?: c.str("session_id")
    val session = if (sid.isEmpty()) {
        val title = titleOf(prompt.ifEmpty { "图片" })
        store.add("draw", Rec(me.mid, obj(
            "category" to "draw", "chat_time" to now(), "content" to prompt, "model_id" to modelId, "model_name" to model["model_name"],
            "session_id" to newId("draw"), "title" to title, "img_urls" to emptyList<String>(), "is_stick" to false,
            "model_group_name" to model["model_key"], "model_group_id" to modelId, "draw_ui_type" to model["draw_ui_type"],
        ))).also { s -> later(stepMillis / 2) { push(me.mid, "draw", "push_session_tile_change", obj("session_id" to s.text("session_id"), "session_title" to title)) } }
    } else store.find("draw", "session_id", sid)?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "会话不存在")
    val s = session.text("session_id")
    // What the draw was asked with, kept on its messages for message/param; a button's draw keeps its parent's.
    val asked = parent?.get("asked") ?: obj("dimensions" to input.ratio, "img_urls" to c.strs("img_urls"), "sref_img_urls" to c.strs("sref_img_urls"),
        "cref_img_urls" to c.strs("cref_img_urls"), "check_prompt_ids" to c.strs("check_prompt_ids").mapNotNull { it.toIntOrNull() })
    val list = ArrayList<Json>()
    if (parent == null) {
        list += drawMessage(s, true, drawType, prompt, obj("model_id" to modelId, "asked" to asked)).also {
            (it["content"] as Json)["urls"] = c.strs("img_urls").zip(input.sources) { u, p -> obj("url" to u, "thumb_url" to u, "width" to p.width, "height" to p.height) }
        }
    }
    val robot = drawMessage(s, false, drawType, prompt, obj(
        "parent_message_id" to (parent?.get("message_id") ?: list.first()["message_id"]), "message_subtype" to subtype,
        "task_id" to newId("task"), "model_id" to modelId, "fast_mode" to c.bool("fast_model"), "remain" to me.lingli, "progress" to "0%", "asked" to asked,
    ))
    list += robot
    list.forEach { store.add("drawmsg", Rec(me.mid, it)) }
    if (queued) {
        robot["waiting"] = true
        waiting[robot["message_id"].toString()] = input
    } else runDraw(me, robot, prompt, if (subtype == "robot_bigimg") 1 else 4, input)
    // The app shows the user's message itself as it sends: the answer lists the robot's.
    return LinkedHashMap(robot).also { it["message_list"] = list.filter { m -> m["is_user_message"] == false } }
}

fun BackendServer.drawRoutes() {
    routes["aimoss/draw/create"] = { c -> startDraw(c, c.str("draw_type").ifEmpty { "TextToImg" }, c.str("input_text"), drawInput(c, pictures(c.strs("img_urls")))) }
    routes["aimoss/draw/describe"] = { c ->
        val given = pictures(c.strs("img_urls")).ifEmpty { throw ApiError(2013, "请上传图片") }
        startDraw(c, "ImgToText", c.str("input_text").ifEmpty { "上传的图片" }, drawInput(c, given))
    }
    routes["aimoss/draw/blend"] = { c ->
        startDraw(c, "BlendImg", c.str("input_text").ifEmpty { "融合 ${c.strs("img_urls").size} 张图片" }, drawInput(c, pictures(c.strs("img_urls"))))
    }
    routes["aimoss/draw/message/button/click"] = { c ->
        val me = c.me()
        val parent = store.find("drawmsg", "message_id", c.str("message_id"))?.takeIf { it.mid == me.mid }?.json
            ?: throw ApiError(2013, "消息不存在")
        val key = c.str("button_key")
        if (parent["status"] != 3) throw ApiError(2013, "图片还没画好")
        if (key == "inpaint" && c.obj("inpaint").str("mask").isEmpty()) throw ApiError(2013, "请先涂抹要重绘的区域")
        val prompt = (parent["content"] as Json)["text"].toString()
        // A button acts on the picture it names (U2: the second), at that picture's size; a redraw anew keeps only the size.
        val urls = (parent["content"] as Json)["urls"] as List<Json>
        val url = urls.getOrNull((key.drop(1).toIntOrNull() ?: 1) - 1) ?: urls.first()
        val source = pictures(listOf(url["url"].toString())).first()
        val mask = if (key == "inpaint") pictures(listOf(c.obj("inpaint").str("mask"))).first() else null
        val upscale = key.matches(Regex("u[1-4]"))
        val input = DrawInput(source.width, source.height, if (key == "reroll") emptyList() else listOf(source), mask, upscale)
        startDraw(c, parent["draw_type"].toString(), prompt, input, parent, if (upscale) "robot_bigimg" else "robot_draft")
    }
    // Speeding up a waiting draw takes it out of the queue and runs it in fast mode.
    routes["aimoss/draw/speed"] = { c ->
        val me = c.me()
        val robot = store.find("drawmsg", "message_id", c.str("message_id"))?.takeIf { it.mid == me.mid }?.json
            ?: throw ApiError(2013, "消息不存在")
        if (robot["waiting"] == true) {
            store.spend(me, DRAW_COST, "加速")
            robot["waiting"] = false
            robot["speed"] = true
            robot["fast_mode"] = true
            runDraw(me, robot, (robot["content"] as Json)["text"].toString(), 4, waiting.remove(c.str("message_id"))!!)
        }
        ok()
    }
    // Newest first, as the app reads each page (it reverses a page and puts it before the older ones).
    val page = { c: Call ->
        val me = c.me()
        val sid = c.str("session_id")
        if (c.str("example_type").isNotEmpty() && sid.isEmpty()) {
            // An example opens a session that already holds one finished drawing of the example's title.
            val prompt = c.str("title").ifEmpty { c.str("example_type") }
            val model = drawModel(c.int("model_id", DRAW_MODEL))
            val s = store.add("draw", Rec(me.mid, obj("category" to "draw", "chat_time" to now(), "content" to prompt, "model_id" to c.int("model_id", DRAW_MODEL),
                "model_name" to model["model_name"], "session_id" to newId("draw"), "title" to titleOf(prompt), "img_urls" to emptyList<String>(), "is_stick" to false,
                "model_group_name" to model["model_key"], "model_group_id" to model["model_id"], "draw_ui_type" to model["draw_ui_type"])))
            val u = image(prompt, SIZE, SIZE)
            val q = drawMessage(s.text("session_id"), true, "TextToImg", prompt)
            val a = drawMessage(s.text("session_id"), false, "TextToImg", prompt, obj("status" to 3, "progress" to "100%", "parent_message_id" to q["message_id"], "model_id" to model["model_id"]))
            (a["content"] as Json)["urls"] = listOf(obj("url" to u, "thumb_url" to u, "width" to SIZE, "height" to SIZE))
            (a["content"] as Json)["buttons"] = buttons(false)
            listOf(q, a).forEach { store.add("drawmsg", Rec(me.mid, it)) }
            c.page(listOf(a, q), "session_id" to s.text("session_id"))
        } else {
            store.find("draw", "session_id", sid)?.let { if (it.mid != me.mid) throw ApiError(2013, "会话不存在") }
            c.page(store.all("drawmsg").filter { it.text("session_id") == sid }.map { it.json }.reversed(), "session_id" to sid)
        }
    }
    routes["aimoss/draw/message/page"] = page
    routes["aimoss/draw/create/by/example"] = page
    routes["aimoss/draw/message/param"] = { c ->
        val m = store.find("drawmsg", "message_id", c.str("message_id"))?.json ?: throw ApiError(2013, "消息不存在")
        obj("draw_type" to m["draw_type"], "input_text" to (m["content"] as Json)["text"]).also { it.putAll(m["asked"] as Json? ?: obj()) }
    }
    routes["aimoss/draw/session/page"] = { c -> c.page(sessions(c, "draw")) }
    sessionRoutes("draw", "aimoss/draw/session/stick", "aimoss/draw/session/delete", "aimoss/draw/session/title/update")
    routes["aimoss/draw/painting/page"] = { c ->
        val me = c.me()
        val q = c.obj("query")
        val key = c.str("keyword")
        c.page(store.mine("work", me.mid).map { it.json }.filter {
            (!q.bool("favorite") || it["favorite"] == true) &&
                (q.str("message_id").isEmpty() || it["message_id"] == q.str("message_id")) &&
                (key.isEmpty() || it["prompt"].toString().contains(key))
        })
    }
    routes["aimoss/draw/painting/del"] = { c ->
        if (!store.remove("work", c.me().mid, "id", c.str("id"))) throw ApiError(2013, "作品不存在")
        ok()
    }
    routes["aimoss/draw/painting/favorite"] = { c ->
        val me = c.me()
        val works = store.mine("work", me.mid).filter { it.text("id") == c.str("id") || (c.str("id").let { i -> i.isEmpty() || i == "0" } && it.text("message_id") == c.str("message_id")) }
        if (works.isEmpty()) throw ApiError(2013, "作品不存在")
        works.forEach { it["favorite"] = c.bool("favorite") }
        store.find("drawmsg", "message_id", c.str("message_id"))?.let { it["favorite"] = c.bool("favorite") }
        ok()
    }
    routes["square/switch/draw"] = { c ->
        val me = c.me()
        val works = store.mine("work", me.mid).filter { it.text("message_id") == c.str("message_id") }
        if (works.isEmpty()) throw ApiError(2013, "作品不存在")
        works.forEach { it["sync_square"] = c.bool("sync_square") }
        ok()
    }
    // The MJ settings sheet, four groups in the order the params card reads them: image size (ratio groups, each
    // with its sizes, wide to tall around 1:1), aesthetics (five sliders), model + version, more (input/number/select/slider).
    routes["aimoss/draw/config/params/new"] = {
        fun item(key: String, value: String, name: String, def: Boolean = false) =
            obj("is_default" to def, "param_key" to key, "param_value" to value, "param_name" to name, "param_desc" to "")
        fun slider(key: String, name: String, min: Int, max: Int, seg: Int, def: Int) = obj("param_key" to key, "param_name" to name,
            "param_desc" to "$name（$min-$max）", "show_style" to "slider", "min_param_value" to min, "max_param_value" to max,
            "segment" to seg, "default_param_value" to def, "param_value" to "$def")
        val ratio = listOf(Triple("横图", "4:3", listOf("16:9", "3:2", "4:3")), Triple("方图", "1:1", listOf("1:1")), Triple("竖图", "3:4", listOf("3:4", "2:3", "9:16")))
        obj("MJ" to listOf(
            obj("group_name" to "图片尺寸", "params" to listOf(obj("param_key" to "ar", "param_name" to "图片比例", "param_desc" to "宽:高", "show_style" to "ratio",
                "buttons" to ratio.map { (name, value, sizes) -> obj("is_default" to (value == "1:1"), "param_key" to "ar", "param_value" to value, "param_name" to name,
                    "items" to sizes.map { item("ar", it, it, it == "1:1") }) }))),
            obj("group_name" to "美学参数", "params" to listOf(slider("stylize", "风格化", 0, 1000, 10, 100), slider("chaos", "混乱", 0, 100, 10, 0),
                slider("weird", "怪异", 0, 3000, 30, 0), slider("quality", "质量", 0, 2, 4, 1), slider("iw", "图片权重", 0, 3, 6, 1))),
            obj("group_name" to "模型", "params" to listOf(
                obj("param_key" to "model", "param_name" to "模型", "param_desc" to "绘画模型", "show_style" to "select",
                    "items" to listOf(item("model", "mj", "MJ", true), item("model", "mj_fast", "MJ 快速"))),
                obj("param_key" to "version", "param_name" to "版本", "param_desc" to "模型版本", "show_style" to "select",
                    "items" to listOf(item("v", "6.1", "V 6.1", true), item("niji", "6", "Niji 6"))))),
            obj("group_name" to "更多参数", "params" to listOf(
                obj("param_key" to "no", "param_name" to "排除内容", "param_desc" to "不希望出现的内容", "show_style" to "input", "input_placeholder" to "例如：文字、水印"),
                obj("param_key" to "seed", "param_name" to "种子", "param_desc" to "相同种子得到相近的图", "show_style" to "input_num", "input_placeholder" to "0-4294967295"),
                obj("param_key" to "tile", "param_name" to "平铺", "param_desc" to "生成可平铺的图案", "show_style" to "select",
                    "items" to listOf(item("tile", "off", "关", true), item("tile", "on", "开"))),
                slider("stop", "完成度", 10, 100, 9, 100))),
        ))
    }
    // The prompt library in the two levels the app reads: categories, their sub-categories, and each one's prompts.
    routes["aimoss/draw/config/prompt"] = {
        val library = listOf(
            "风格" to listOf("画风" to listOf("水彩", "油画", "像素风"), "质感" to listOf("胶片", "素描")),
            "光线" to listOf("时段" to listOf("黄昏", "清晨"), "光效" to listOf("逆光", "霓虹")),
        )
        var id = 0
        obj("items" to library.mapIndexed { i, (name, subs) ->
            obj("category_id" to "c${i + 1}", "category_name" to name, "prompts" to emptyList<Any>(), "sub_categorys" to subs.mapIndexed { j, (sub, ps) ->
                obj("category_id" to "c${i + 1}_${j + 1}", "category_name" to sub, "sub_categorys" to emptyList<Any>(),
                    "prompts" to ps.map { p -> id++; obj("id" to id, "prompt_id" to id, "name" to p, "prompt" to p, "prompt_en" to p) })
            })
        })
    }
    routes["aimoss/draw/config/prompt/example"] = {
        obj("list" to listOf("月光下的小猫" to "月光下的小猫蜷在窗台上，蓝色月光，柔焦", "雨后的城市街道" to "雨后的城市街道，霓虹倒影，电影感", "森林里的小木屋" to "森林里的小木屋，清晨薄雾，暖色灯光", "海边的灯塔" to "海边的灯塔，黄昏，海浪拍岸")
            .map { (title, content) -> obj("title" to title, "content" to content, "imagine_thum" to "$url/files/example_${title.hashCode()}.png") })
    }
}
