/*
 * Stands in for the app's backend: AI video — create and extend tasks whose result goes to the
 * user over the WebSocket (service "video", push_create_video_status), the user's videos, the
 * public square, templates, camera moves and model settings. A video is a tiny AVI made from the
 * prompt, at the scale asked for, running from its first frame to its last when they are given
 * (else over its reference pictures), with a PNG cover.
 */
package standin.backend

private val VIDEO_KEYS = listOf("luma", "mj_video")

/** A video's time as the app shows it (its detail page shows the date, the first 10 characters). */
private fun stamp(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

fun BackendServer.videoIdeas(): List<Json> = listOf("海浪拍打礁石", "城市夜景延时", "小猫追蝴蝶").mapIndexed { i, p ->
    obj("title" to p, "content" to p, "prompt" to p, "video_url" to "$url/files/idea_$i.avi", "thumbnail" to "$url/files/idea_$i.png",
        "model_group_key" to VIDEO_KEYS[i % 2], "width" to 160, "height" to 90)
}

private fun BackendServer.startVideo(c: Call, base: Rec?): Json {
    val me = c.me()
    val prompt = c.str("prompt")
    val images = c.strs("video_multiple_image")
    if (prompt.isBlank() && c.str("image_url").isEmpty() && images.isEmpty() && base == null) throw ApiError(2013, "请输入视频描述")
    val key = c.str("model_group_key").ifEmpty { VIDEO_KEYS.first() }
    if (key !in VIDEO_KEYS) throw ApiError(2013, "不支持的模型 $key")
    // What it starts and ends on: the given first / last frames, else its reference pictures blended, else the
    // extended video's last frame. Its size: the scale asked for, else its frames' shape (AVI rows: whole multiples of 4).
    val given = { u: String -> u.takeIf { it.isNotEmpty() }?.let { picture(it) ?: throw ApiError(2013, "图片无法读取") } }
    val references = (images + c.str("video_single_image")).mapNotNull(given)
    val first = given(c.str("image_url")) ?: references.takeIf { it.isNotEmpty() }?.let { Media.blend(it, it[0].width, it[0].height) }
        ?: base?.let { picture(it.text("last_frame_url")) }
    val last = given(c.str("image_end_url"))
    val shape = (first ?: last)?.let { "${it.width}x${it.height}" } ?: base?.let { "${it["width"]}x${it["height"]}" } ?: "16:9"
    val (w, h) = sizeOf(c.str("video_scale").ifEmpty { shape }, 160).let { (a, b) -> a / 4 * 4 to b / 4 * 4 }
    store.spend(me, VIDEO_COST, "视频生成")
    val v = store.add("video", Rec(me.mid, obj(
        "video_id" to newId("video"), "video_url" to "", "updated_at" to stamp(), "prompt" to prompt.ifEmpty { base?.text("prompt") ?: "" },
        "title" to titleOf(prompt.ifEmpty { base?.text("title") ?: "视频" }), "model_group_key" to key, "image_url" to c.str("image_url"),
        "image_end_url" to c.str("image_end_url"), "status" to 0, "thumbnail_url" to "", "last_frame_url" to "",
        "video_single_image" to c.str("video_single_image"), "video_multiple_image" to images, "failure_reason" to "", "share_url" to "",
        "loop" to false, "width" to w, "height" to h, "sync_square" to (c.bool("sync_square") || me.square["video"] == true),
        "base_video_id" to (base?.text("video_id") ?: ""), "req" to c.body.plain(), "created_at" to now() / 1000,
    ))).json
    push(me.mid, "video", "push_create_video_status", v)
    steps(4) { i ->
        if (i < 4) return@steps
        val seed = "${v["prompt"]}#${v["video_id"]}"
        v["video_url"] = video(seed, w, h, first, last)
        v["thumbnail_url"] = image(videoFrame(seed, w, h, first, last, 0))
        v["last_frame_url"] = image(videoFrame(seed, w, h, first, last, 7))
        v["share_url"] = "$url/h5/share?video=${v["video_id"]}"
        v["status"] = 1
        v["updated_at"] = stamp()
        push(me.mid, "video", "push_create_video_status", v)
    }
    return v
}

private fun BackendServer.myVideo(c: Call, key: String = "video_id"): Rec {
    val me = c.me()
    return store.find("video", "video_id", c.str(key))?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "视频不存在")
}

fun BackendServer.videoRoutes() {
    routes["video/create"] = { c -> startVideo(c, null) }
    routes["video/extend"] = { c ->
        val base = myVideo(c, "base_video_id")
        if (base["status"] != 1) throw ApiError(2013, "视频还没生成好")
        startVideo(c, base)
    }
    routes["video/speed"] = { c -> myVideo(c); ok() }
    routes["video/page"] = { c -> c.page(store.mine("video", c.me().mid).map { it.json }, "error" to "") }
    routes["video/delete"] = { c -> store.all("video").remove(myVideo(c)); ok() }
    routes["square/switch/video"] = { c -> myVideo(c)["sync_square"] = c.bool("sync_square"); ok() }
    routes["square/video/page"] = { c ->
        val key = c.str("keyword")
        c.page(store.all("video").reversed().filter { it["sync_square"] == true && it["status"] == 1 && (key.isEmpty() || it.text("prompt").contains(key)) }.map { v ->
            val u = store.users[v.mid]
            obj("id" to v.text("video_id"), "created_at" to v.text("updated_at"), "video_id" to v.text("video_id"), "user_id" to v.mid.toString(),
                "share_url" to v.text("share_url"), "user" to obj("id" to v.mid.toString(), "hurl" to (u?.hurl ?: ""), "nick" to (u?.nick ?: "")), "req" to v["req"],
                "video" to obj("id" to v.text("video_id"), "video_id" to v.text("video_id"), "prompt" to v.text("prompt"), "created_at" to v.text("updated_at"),
                    "url" to v.text("video_url"), "width" to v["width"], "height" to v["height"], "thumbnail" to v.text("thumbnail_url"),
                    "last_frame" to v.text("last_frame_url"), "download_url" to v.text("video_url")))
        }, "error" to "")
    }
    routes["video/tmps/page"] = { c -> c.page(videoIdeas(), "error" to "") }
    routes["video/getdesclist"] = { c -> obj("list" to videoIdeas().take(c.int("count", 30))) }
    routes["video/params"] = {
        fun base(key: String, name: String, vararg values: String) = obj("param_key" to key, "param_name" to name, "param_desc" to name, "show_style" to "tag",
            "items" to values.mapIndexed { i, v -> obj("default" to (i == 0), "param_name" to v, "param_key" to key, "param_value" to v) })
        // A scale is named by its ratio and sent as its size (WxH), as the app reads them.
        val scale = obj("param_key" to "video_scale", "param_name" to "比例", "param_desc" to "比例", "show_style" to "tag",
            "items" to listOf("16:9" to "1280x720", "9:16" to "720x1280", "1:1" to "960x960").mapIndexed { i, (name, size) ->
                obj("default" to (i == 0), "param_name" to name, "param_key" to "video_scale", "param_value" to size) })
        obj("video_params" to VIDEO_KEYS.map { key ->
            obj("camera" to (key == "luma"), "model_key" to key, "extend_duration" to 5,
                "create_mode" to obj("image_to_video" to obj("enable" to true, "begin_image" to true, "end_image" to (key == "luma"), "single_image" to true,
                    "multiple_image" to (key == "mj_video"), "video_image_max" to 3, "upload_img_tip" to "上传首帧图片"), "text_to_video" to obj("enable" to true)),
                "model_params" to obj("showVideoScale" to true, "modelKey" to key, "base" to listOf(
                    scale, base("duration", "时长", "5", "10")),
                    // Luma offers 循环 (loop) and 提示词优化 (enhance) in its params sheet.
                    "luma_extend" to (if (key == "luma") obj("enhance" to obj("enable" to true), "loop" to obj("enable" to true)) else null),
                    // MJ Video offers its motion (运动幅度) and 循环 (loop) in its extend sheet, its motion in its params sheet.
                    "mj_video_extend" to (if (key == "mj_video") obj("loop" to obj("enable" to true), "motion" to obj("enable" to true, "param_key" to "motion", "param_name" to "运动幅度",
                        "items" to listOf("低运动" to "low", "高运动" to "high").mapIndexed { i, (name, v) -> obj("default" to (i == 0), "param_name" to name, "param_key" to "motion", "param_value" to v) })) else null)))
        }, "error" to "")
    }
    routes["video/movement/params/app"] = {
        val moves = listOf("推近", "拉远", "左移", "右移")
        obj("items" to listOf(obj("category_id" to 1, "category_name" to "运镜", "items" to moves.chunked(2).mapIndexed { r, pair ->
            obj("items" to pair.mapIndexed { i, m -> obj("id" to r * 2 + i + 1, "category" to "move", "category_name" to "运镜", "prompt_cn" to m, "prompt_en" to m,
                "video_url" to "$url/files/move_${r * 2 + i}.avi", "gif_url" to "$url/files/move_${r * 2 + i}.png") })
        })), "error" to "")
    }
}
