/*
 * Stands in for the app's backend: the content pages — the inspiration square (what users made
 * public: chats, drawings, photo edits), the learning centre (a small fixed catalogue; courses
 * are never bought), and the creator's articles and image resources.
 */
package standin.backend

// (course_id, name, group tag, course_type, price in fen): the types are the ones the learning pages branch on (live opens the course
// detail, play the player, record the tutorial list named by its course_id: AI_chat, AI_draw_sd, AI_draw_mj).
private val COURSES = listOf(
    listOf("c1", "AI 入门课", "basic", "live", "4900"), listOf("c2", "提示词写作", "basic", "live", "9900"), listOf("c3", "AI 绘画进阶", "draw", "play", "19900"),
    listOf("AI_chat", "AI 对话教程", "record", "record", "4900"),
)

/** The price (fen) of the course [id], or null when there is no such course. */
fun coursePrice(id: String): Int? = COURSES.firstOrNull { it[0] == id }?.get(4)?.toInt()

private val ids = java.util.concurrent.ConcurrentHashMap<String, Int>()

/** A stable number for a string id (the square answers numbers). */
fun numId(id: String): Int = ids.computeIfAbsent(id) { ids.size + 1 }

private fun idOf(n: Int): String? = ids.entries.firstOrNull { it.value == n }?.key

fun BackendServer.course(id: String, name: String, tag: String, type: String = tag, amount: Int = 4900) = obj(
    "id" to numId(id), "course_id" to id, "course_name" to name, "course_cover" to "$url/files/course_$id.png",
    "course_detail" to listOf("$url/files/course_${id}_1.png"), "course_type" to type, "course_tag" to tag, "original_amount" to amount * 2,
    "amount" to amount, "watch_times" to "${name.length * 37}人已学", "class_cover" to "$url/files/class_$id.png", "course_square_cover" to "$url/files/sq_$id.png",
    "class_url" to "$url/files/class_$id.avi", "class_duration" to 60, "company_wx" to "", "company_wxs" to obj(),
    // Nobody has paid for a course here.
    "is_buy" to false, "only_buy_button" to false, "error" to "",
)

/** A time (epoch milliseconds) as the app shows it: "yyyy-MM-dd HH:mm:ss" (it keeps the first 10 characters, the date). */
fun timeText(ms: Any?): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date((ms as? Number)?.toLong() ?: 0L))

/** The square's sorts (InspirationFragment's keys): newest first when none. */
private val SORTS = listOf("random" to "随机", "hot" to "热门", "today_hot" to "今日最热", "week_hot" to "本周最热", "month_hot" to "本月最热")

/**
 * [items] (newest first) in the order the sort [filter] asks: "hot" by use, the "*_hot" ones by use among those made in the last
 * day, week or month, "random" shuffled the same way all day (so the pages of one list do not overlap).
 */
private fun sorted(filter: String, items: List<Rec>, time: (Rec) -> Long): List<Rec> {
    val uses = { r: Rec -> (r["use_num"] as? Int) ?: 0 }
    val since = { days: Long -> items.filter { time(it) >= now() - days * 86_400_000 }.sortedByDescending(uses) }
    return when (filter) {
        "hot" -> items.sortedByDescending(uses)
        "today_hot" -> since(1)
        "week_hot" -> since(7)
        "month_hot" -> since(30)
        "random" -> items.shuffled(kotlin.random.Random(Store.today()))
        else -> items
    }
}

fun BackendServer.contentRoutes() {
    // Inspiration square.
    routes["square/categories"] = {
        val sorts = SORTS.map { (k, n) -> obj("category_key" to k, "category_name" to n) }
        obj("dialog" to sorts, "draw" to sorts, "error" to "")
    }
    routes["square/dialog/page"] = { c ->
        val key = c.str("keyword")
        val shared = store.all("chat").reversed().filter { it["sync_square"] == true && (key.isEmpty() || it.text("title").contains(key)) }
        c.page(sorted(c.str("filter"), shared) { it["chat_time"] as Long }.map { s ->
            obj("dialog_id" to numId(s.text("session_id")), "title" to s.text("title"), "use_num" to (s["use_num"] ?: 0), "like_num" to 0, "collect_num" to 0,
                "page_views_num" to (s["use_num"] ?: 0), "source" to 1, "create_time" to timeText(s["chat_time"]), "status" to "1", "user_id" to s.mid,
                "user_name" to (store.users[s.mid]?.nick ?: ""), "user_img" to (store.users[s.mid]?.hurl ?: ""), "class_id" to 0, "parent_id" to 0, "source_id" to s.text("session_id"))
        }, "error" to "")
    }
    val publicSession = { c: Call ->
        val sid = c.str("session_id").ifEmpty { idOf(c.int("id")) ?: "" }
        store.find("chat", "session_id", sid)?.takeIf { it["sync_square"] == true } ?: throw ApiError(2013, "内容不存在")
    }
    routes["square/dialog/old/list_msg"] = { c ->
        val s = publicSession(c)
        // Newest first, as the app reads message pages (it reverses them).
        obj("items" to store.all("chatmsg").filter { it.text("session_id") == s.text("session_id") }.map { it.json }.reversed(), "error" to "")
    }
    routes["square/dialog/click"] = { c -> publicSession(c).let { it["use_num"] = ((it["use_num"] as? Int) ?: 0) + 1 }; ok() }
    val publicWorks = { store.all("work").reversed().filter { it["sync_square"] == true } }
    val drawItem = { w: Rec ->
        obj("draw_id" to numId("work_${w.text("id")}"), "repair_id" to 0, "result_img" to w.text("img_url"), "title" to titleOf(w.text("prompt")),
            "prompt_word" to w.text("prompt"), "head_pic" to w.text("img_url"), "page_views_num" to 0, "use_num" to (w["use_num"] ?: 0), "like_num" to 0,
            "collect_num" to 0, "source" to 1, "create_time" to timeText(w["create_time"]), "status" to "1", "user_id" to w.mid,
            "user_name" to (store.users[w.mid]?.nick ?: ""), "class_id" to 0, "parent_id" to 0, "width" to w["img_width"], "height" to w["img_heigth"])
    }
    routes["square/draw/page"] = { c ->
        val key = c.str("keyword")
        c.page(sorted(c.str("filter"), publicWorks().filter { key.isEmpty() || it.text("prompt").contains(key) }) { (it["create_time"] as? Number)?.toLong() ?: 0L }.map(drawItem), "error" to "")
    }
    val publicRepairs = { store.all("repair").reversed().filter { store.users[it.mid]?.square?.get("draw") == true && (it["img_urls"] as List<*>).isNotEmpty() } }
    routes["square/repair/page"] = { c ->
        c.page(sorted(c.str("filter"), publicRepairs()) { it["chat_time"] as Long }.map { s ->
            obj("draw_id" to 0, "repair_id" to numId(s.text("session_id")), "result_img" to (s["img_urls"] as List<*>).first(), "title" to s.text("title"),
                "prompt_word" to s.text("title"), "head_pic" to (s["img_urls"] as List<*>).first(), "user_id" to s.mid, "user_name" to (store.users[s.mid]?.nick ?: ""), "width" to 512, "height" to 512,
                "create_time" to timeText(s["chat_time"]), "status" to "1")
        }, "error" to "")
    }
    val work = { c: Call -> publicWorks().firstOrNull { numId("work_${it.text("id")}") == c.int("id") } ?: throw ApiError(2013, "内容不存在") }
    routes["square/draw/click"] = { c -> work(c).let { it["use_num"] = ((it["use_num"] as? Int) ?: 0) + 1 }; ok() }
    routes["square/draw/info"] = { c ->
        val w = work(c)
        val u = store.users[w.mid]
        obj("class_id" to "0", "dialog_id" to 0, "draw_id" to c.int("id"), "repair_id" to 0, "result_img" to w.text("img_url"), "model_group_key" to "mj",
            "source_id" to w.text("message_id"), "title" to titleOf(w.text("prompt")), "describe" to w.text("prompt"), "head_pic" to w.text("img_url"),
            "create_time" to timeText(w["create_time"]), "user" to obj("user_id" to w.mid.toString(), "user_name" to (u?.nick ?: ""), "user_img" to (u?.hurl ?: "")),
            "prompt_word" to w.text("prompt"), "prompt_orig" to w.text("prompt"), "error" to "",
            // The drawing's own parameters (the work's params) come back as the request's check_params_v2.
            "req" to obj("model_id" to DRAW_MODEL, "draw_type" to "TextToImg", "input_text" to w.text("prompt"), "prompt_language" to "cn", "check_params_v2" to (w["params"] ?: emptyList<Any>())))
    }
    routes["square/repair/info"] = { c ->
        val s = publicRepairs().firstOrNull { numId(it.text("session_id")) == c.int("id") } ?: throw ApiError(2013, "内容不存在")
        obj("repair_id" to c.int("id"), "result_img" to (s["img_urls"] as List<*>).first(), "head_pic" to (s["img_urls"] as List<*>).first(),
            "create_time" to timeText(s["chat_time"]), "source_id" to s.text("session_id"), "title" to s.text("title"),
            "describe" to s.text("title"), "prompt_word" to s.text("title"), "user" to obj("user_id" to s.mid.toString(), "user_name" to (store.users[s.mid]?.nick ?: ""), "user_img" to (store.users[s.mid]?.hurl ?: "")), "error" to "")
    }

    // Learning centre.
    val courses = { COURSES.map { (id, name, tag, type, price) -> course(id, name, tag, type, price.toInt()) } }
    // Made per answer, as the courses are: the server's address is known only once it listens.
    val group = { obj("group_key" to "basic", "group_name" to "基础课程", "group_desc" to "从零开始学 AI", "group_icon2" to "$url/files/group_basic.png") }
    routes["study/home"] = { obj("groups" to listOf(group()), "study_course" to courses(), "error" to "") }
    routes["study/banners"] = { obj("items" to listOf(obj("banner_url" to "$url/files/study_banner.png", "banner_name" to "AI 学习营", "banner_tag" to "basic")), "error" to "") }
    // Only bought courses count as "mine", and nothing is ever bought here.
    routes["study/list/mine"] = { c -> c.me(); obj("study_course" to emptyList<Any>(), "group" to group(), "error" to "") }
    routes["study/list/group"] = { c -> obj("study_course" to courses().filter { it["course_tag"] == c.str("group_key") }, "group" to group(), "error" to "") }
    routes["study/coures/page"] = { c -> c.page(courses().filter { c.str("course_type").isEmpty() || it["course_type"] == c.str("course_type") }, "error" to "") }
    val courseOf = { c: Call -> courses().firstOrNull { it["course_id"] == c.str("course_id") } ?: throw ApiError(2013, "课程不存在") }
    routes["study/course/info"] = courseOf
    routes["study/courses"] = { c ->
        val co = courseOf(c)
        obj("class_list" to (1..3).map { n -> obj("class_id" to n, "class_name" to "${co["course_name"]} 第 $n 课", "chapter_name" to "第 ${(n + 1) / 2} 章", "video_url" to "$url/files/class_${co["course_id"]}_$n.avi", "cover_url" to co["class_cover"], "duration" to 600, "is_unlock" to (n == 1)) }, "error" to "")
    }
    routes["study/qywx/query/show"] = { obj("show" to false, "url" to "") }
    routes["study/knowloedge/category"] = { obj("items" to listOf(obj("category_key" to "prompt", "category_name" to "提示词"), obj("category_key" to "tools", "category_name" to "工具")), "error" to "") }
    routes["study/knowloedge/page"] = { c ->
        val key = c.str("category_key").ifEmpty { "prompt" }
        c.page((1..3).map { n -> obj("content_type" to "article", "cover_url" to "$url/files/skill_${key}_$n.png", "content_urls" to listOf("$url/files/skill_${key}_${n}_1.png"), "video_url" to "", "title" to "$key 技巧 $n") }, "error" to "")
    }
    routes["study/student/cases/page"] = { c -> c.page((1..2).map { n -> obj("cover_url" to "$url/files/case_$n.png", "qywx_url" to "", "content_urls" to listOf("$url/files/case_${n}_1.png")) }, "error" to "") }
    routes["news/page"] = { c ->
        // One item a day, newest first; date is a yyyyMMdd number (AINewsAdapter splits it into year, month and day).
        c.page((1..3).map { n ->
            val at = now() - (n - 1) * 86_400_000L
            val day = java.time.LocalDate.now().minusDays(n - 1L)
            obj("id" to n, "created_at" to timeText(at), "updated_at" to timeText(at), "date" to day.year * 10000 + day.monthValue * 100 + day.dayOfMonth,
                "title" to "AI 资讯 $n", "content" to "第 $n 条资讯（本地替身）", "jump_url" to "$url/h5/news?id=$n")
        }, "error" to "")
    }

    // Creator: writing templates, articles and image resources.
    // The key is the creation card's number: each template has its own form.
    routes["aimoss/cfg/get_creation"] = { c -> creationForm(c.int("key")) ?: throw ApiError(2013, "创作模板不存在") }
    routes["aimoss/card/list_creation_by_tag"] = { c -> c.page(creationCards().filter { c.str("tag").isEmpty() || it["tag"] == c.str("tag") }) }
    routes["aimoss/chat/list_article"] = { c -> c.page(store.mine("article", c.me().mid).map { it.json }) }
    routes["aimoss/chat/del_article"] = { c ->
        val me = c.me()
        c.strs("ids").forEach { store.remove("article", me.mid, "id", it) }
        obj()
    }
    routes["aimoss/resource/draw_img"] = { c ->
        val me = c.me()
        val prompt = c.str("prompt").ifEmpty { c.str("input_text") }
        if (prompt.isBlank()) throw ApiError(2013, "请输入画面描述")
        store.spend(me, DRAW_COST, "绘画")
        val u = image(prompt)
        store.add("resource", Rec(me.mid, obj("id" to newId("res"), "prompt_id" to newId("prompt"), "prompt" to prompt, "status" to 3,
            "res_rel" to listOf(obj("url" to u, "thumb_url" to u, "width" to 512, "height" to 512)), "img_urls" to listOf(u), "created_at" to now() / 1000))).json
    }
    routes["aimoss/resource/list_drawing_img"] = { c ->
        val me = c.me()
        store.mine("resource", me.mid).firstOrNull { it.text("prompt_id") == c.str("prompt_id") || it.text("id") == c.str("prompt_id") }?.json
            ?: throw ApiError(2013, "图片不存在")
    }
    routes["aimoss/resource/list"] = { c -> c.page(store.mine("resource", c.me().mid).map { it.json }) }
    routes["aimoss/resource/del"] = { c ->
        val me = c.me()
        c.strs("ids").forEach { store.remove("resource", me.mid, "id", it) }
        obj()
    }
}
