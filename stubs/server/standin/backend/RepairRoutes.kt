/*
 * Stands in for the app's backend: AI photo editing ("repair") — categories and templates, edit
 * tasks whose status goes to the user over the WebSocket (service "repair", push_create_status:
 * wait, processing, complete), history sessions and their pin/rename/delete.
 */
package standin.backend

const val REPAIR_MODEL = 51

private val REPAIR_TEMPLATES = listOf(
    Triple("portrait", "人像", listOf("证件照", "老照片修复")),
    Triple("style", "风格", listOf("动漫风", "油画风")),
    Triple("edit", "编辑", listOf("去除杂物", "换背景")),
)

fun BackendServer.repairCategories(cate: String = ""): List<Json> = REPAIR_TEMPLATES.filter { cate.isEmpty() || it.first == cate }
    .flatMap { (key, _, names) ->
        names.map { n ->
            obj("name" to n, "tag" to "${key}_${n.hashCode().toUInt()}", "icon" to "$url/files/repair_${n.hashCode().toUInt()}.png",
                "example_new" to "$url/files/repair_ex_${n.hashCode().toUInt()}.png", "background" to "", "top_tip" to "上传一张照片",
                "input_tip" to "说说想怎么改", "input_with_img_tip" to "说说想怎么改这张图", "input_prompt" to n,
                "model_group_name" to "修图", "model_group_id" to REPAIR_MODEL)
        }
    }

fun BackendServer.repairRoutes() {
    routes["aimoss/repair/category"] = { obj("items" to REPAIR_TEMPLATES.map { obj("cate_key" to it.first, "cate_name" to it.second) }, "error" to "") }
    routes["aimoss/repair/home_v2"] = { c -> c.page(repairCategories(c.str("cate_key"))) }
    routes["aimoss/repair/history"] = { c -> c.page(sessions(c, "repair")) }
    sessionRoutes("repair", "aimoss/repair/stick", "aimoss/repair/delete", "aimoss/repair/title")
    routes["aimoss/repair/async/speed"] = { c -> c.me(); ok() }
    routes["aimoss/repair/params"] = {
        obj("repair_params" to listOf(obj("model_key" to "repair", "prompt_limit" to 2000, "model_params" to obj("modelKey" to "repair", "base" to listOf(
            obj("param_key" to "aspect_ratio", "param_name" to "比例", "param_desc" to "输出图片比例", "show_style" to "tag",
                "items" to listOf("1:1", "3:4", "4:3").map { obj("default" to (it == "1:1"), "param_name" to it, "param_key" to "aspect_ratio", "param_value" to it) }),
            obj("param_key" to "image_size", "param_name" to "分辨率", "param_desc" to "输出图片分辨率", "show_style" to "tag",
                "items" to listOf("1K", "2K").map { obj("default" to (it == "1K"), "param_name" to it, "param_key" to "image_size", "param_value" to it) }),
        )))), "error" to "")
    }
    routes["aimoss/repair/async/create"] = { c ->
        val me = c.me()
        val urls = c.strs("urls")
        val prompt = c.str("prompt")
        if (urls.isEmpty() && prompt.isBlank()) throw ApiError(2013, "请上传图片或输入要求")
        store.spend(me, REPAIR_COST, "修图")
        val session = chatSession(me, c.str("session_id"), "repair", prompt.ifEmpty { "修图" }, c.int("model_id", REPAIR_MODEL))
        val sid = session.text("session_id")
        fun msg(user: Boolean, content: String) = obj(
            "msg_id" to newId("msg"), "ty" to 0, "content" to content, "ct" to now(), "fuid" to if (user) me.mid.toString() else ROBOT,
            "tuid" to if (user) ROBOT else me.mid.toString(), "seq" to 0, "session_id" to sid,
            // The photos go as pictures (image_url); the answer is a drawing (the app draws a row's picture for inner_content_type draw).
            "content_type" to if (!user) "draw" else if (urls.isEmpty()) "common" else "image_url", "inner_content_type" to if (user) "" else "draw",
            "urls" to if (user) urls else emptyList(), "status" to if (user) "complete" else "wait", "model_id" to c.int("model_id", REPAIR_MODEL),
            "capacities" to c.strs("capacities"),
        )
        val q = msg(true, prompt)
        val a = msg(false, "正在按「${prompt.take(30)}」修图")
        store.add("chatmsg", Rec(me.mid, q))
        store.add("chatmsg", Rec(me.mid, a))
        val msgId = a["msg_id"].toString()
        steps(3) { i ->
            val status = when (i) { 1 -> "wait"; 2 -> "processing"; else -> "complete" }
            a["status"] = status
            val out = if (i == 3) {
                // The asked ratio, its long side 512 px per K of the asked resolution.
                val (w, h) = sizeOf(c.str("aspect_ratio"), 512 * (c.str("image_size").removeSuffix("K").toIntOrNull() ?: 1))
                val u = image(prompt + urls.joinToString(), w, h)
                val pic = obj("url" to u, "thumb_url" to u, "width" to w, "height" to h)
                a["urls"] = listOf(u)
                a["draw_content"] = pic
                session["img_urls"] = listOf(u)
                session["chat_time"] = now()
                listOf(pic)
            } else emptyList()
            push(me.mid, "repair", "push_create_status", obj("session_id_str" to sid, "message_id" to msgId, "status" to status, "urls" to out))
        }
        obj("session_id" to sid, "message_q" to q, "message_a" to a, "req" to c.body.plain(), "errorCode" to 0, "errorMsg" to "")
    }
}
