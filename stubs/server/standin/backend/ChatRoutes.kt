/*
 * Stands in for the app's backend: AI chat — sessions (list, rename, pin, delete), messages, the
 * streamed reply of aimoss/chat/v2/create, v2/modify, v2/retry and aimoss/repair/create (sent
 * piece by piece; aimoss/chat/cancel cuts it where it stands), the voice calls (text to speech,
 * spoken question) and the title push over the WebSocket. The reply is no model's: it is built
 * from the question.
 */
@file:Suppress("UNCHECKED_CAST")

package standin.backend

/** The stand-in's answer to [question]: it restates the question and what it is made of. */
fun replyTo(question: String): String {
    val q = question.trim().ifEmpty { "（空消息）" }
    val words = q.split(Regex("[\\s，。！？,.!?、；;：:]+")).filter { it.isNotBlank() }
    val keys = words.sortedByDescending { it.length }.take(3)
    return buildString {
        append("关于「").append(q.take(60)).append("」：\n\n")
        append("1. 你的问题有 ").append(q.length).append(" 个字").append("，分成 ").append(words.size).append(" 段。\n")
        if (keys.isNotEmpty()) append("2. 其中的要点：").append(keys.joinToString("、")).append("。\n")
        append("3. 这是本地替身服务的回答，不含真实模型的推理。")
    }
}

/** The reply in a card's chat (the request's ty): an assistant answers as itself, a creation template writes to its form. */
fun BackendServer.replyFor(ty: Int, question: String): String {
    assistantCard(ty)?.let { a -> return "我是${a["title"]}。按设定「${a["prompt"]}」回答：\n\n" + replyTo(question) }
    creationCard(ty)?.let { t -> return "按「${t["title"]}」写成：\n\n" + replyTo(question) }
    return replyTo(question)
}

fun titleOf(question: String) = question.trim().replace(Regex("\\s+"), " ").take(12).ifEmpty { "新对话" }

/** Splits [text] into the pieces a stream sends. */
fun pieces(text: String, size: Int = 6): List<String> = text.chunked(size)

fun BackendServer.modelName(id: Int): String =
    models().values.flatMap { it as List<Json> }.firstOrNull { it["model_id"] == id }?.get("model_name")?.toString() ?: "model $id"

/** The robot's user id in a message's fuid/tuid: the one the app's chat list tells from a user's (AIChatAdapter.isSentByMe). */
const val ROBOT = "aimolica"

fun BackendServer.message(mid: Int, session: String, fromUser: Boolean, content: String, modelId: Int, extra: Json = obj()): Json {
    val seq = store.all("chatmsg").count { it.text("session_id") == session } + 1
    return obj(
        "msg_id" to newId("msg"), "ty" to 0, "content" to content, "think_content" to "", "think_time" to 0,
        "ct" to now(), "fuid" to if (fromUser) mid.toString() else ROBOT, "tuid" to if (fromUser) ROBOT else mid.toString(),
        "seq" to seq, "session_id" to session, "audio" to obj("res_url" to "", "seq_id" to "", "voice_id" to 0),
        "s_status" to "", "content_type" to "common", "inner_content_type" to "", "urls" to emptyList<String>(),
        "status" to "complete", "model_id" to modelId, "capacities" to emptyList<String>(), "model" to modelName(modelId), "ref_id" to "",
    ).also { it.putAll(extra) }
}

/** The chat session [id] of [user], or a new one when [id] is empty. */
fun BackendServer.chatSession(user: UserRec, id: String, kind: String, firstQuestion: String, modelId: Int): Rec {
    if (id.isNotEmpty()) {
        val s = store.find(kind, "session_id", id) ?: throw ApiError(2013, "会话不存在")
        if (s.mid != user.mid) throw ApiError(2013, "会话不存在")
        return s
    }
    val title = titleOf(firstQuestion)
    val rec = store.add(kind, Rec(user.mid, obj(
        "category" to kind, "chat_time" to now(), "content" to "", "model_id" to modelId, "model_name" to modelName(modelId),
        "session_id" to newId(kind), "sync_square" to user.square["text"], "title" to title, "temperature" to 0.5, "is_stick" to false,
        "img_urls" to emptyList<String>(), "model_group_name" to "", "model_group_id" to modelId, "draw_ui_type" to "",
    )))
    // The title arrives as the server names the session.
    later(stepMillis) {
        push(user.mid, if (kind == "repair") "repair" else "chat", "push_session_title_change", obj("session_id" to rec.text("session_id"), "session_title" to title))
    }
    return rec
}

private fun BackendServer.messagesOf(session: String) = store.all("chatmsg").filter { it.text("session_id") == session }

/**
 * Charges one reply: a paid model takes lingli; a free one is unlimited for a member (the 2018 tip row:
 * 升级会员，点击解锁无限使用次数), else uses the day's free replies and, once they are gone, answers
 * 2018 unless the request says a reward ad was watched for it.
 */
private fun BackendServer.chargeReply(user: UserRec, modelId: Int, watchedAd: Boolean) {
    if (user.overUsed) throw ApiError(2012, "使用量过大，请联系客服")
    if (modelId == CHAT_MODEL + 1) {
        store.spend(user, 2, "对话")
    } else if (!user.subscribed) synchronized(user) {
        if (user.freeDay != Store.today()) {
            user.freeDay = Store.today()
            user.freeChats = Store.FREE_CHATS
        }
        if (user.freeChats > 0) user.freeChats-- else if (!watchedAd) throw ApiError(2018, "今日免费次数已用完")
    }
}

/** Runs one question through a session: stores the question and the answer and returns both. */
fun BackendServer.answer(c: Call, kind: String = "chat"): Triple<Rec, Json, Json> {
    val me = c.me()
    val data = c.obj("data")
    val sendType = c.int("sendType")
    val modelId = c.int("model_id", CHAT_MODEL)
    var prompt = data.str("prompt")
    // A blank first question makes no session.
    if (c.str("session_id").isEmpty() && prompt.isBlank() && data.strs("urls").isEmpty()) throw ApiError(2013, "请输入内容")
    val session = chatSession(me, c.str("session_id"), kind, prompt, modelId)
    val sid = session.text("session_id")
    val history = messagesOf(sid)
    var asked: Json? = null
    if (sendType == 2 || sendType == 3) {
        // Retry: the question last_msg_id names (an answer's ref_id), or else the last one, is asked again; its answers go.
        val mine = { m: Rec -> m.text("fuid") == me.mid.toString() }
        val question = history.lastOrNull { mine(it) && it.text("msg_id") == c.str("last_msg_id") } ?: history.lastOrNull(mine)
        question?.let { q -> store.all("chatmsg").removeAll(history.drop(history.indexOf(q) + 1).takeWhile { !mine(it) }.toSet()) }
        asked = question?.json
        if (prompt.isEmpty()) prompt = question?.text("content").orEmpty()
    } else if (sendType == 1) {
        // Modify: the edited question replaces the last question and its answer.
        val lastQ = history.lastOrNull { it.text("fuid") == me.mid.toString() }
        if (lastQ != null) store.all("chatmsg").removeAll(history.drop(history.indexOf(lastQ)).toSet())
    }
    if (prompt.isBlank() && data.strs("urls").isEmpty()) throw ApiError(2013, "请输入内容")
    chargeReply(me, modelId, c.bool("watch_ad"))
    val caps = c.strs("capacities")
    val urls = data.strs("urls")
    val ty = c.int("ty")
    val q = message(me.mid, sid, true, prompt, modelId, obj("ty" to ty, "urls" to urls, "capacities" to caps, "content_type" to data.str("content_type").ifEmpty { "common" }))
    if (asked == null) store.add("chatmsg", Rec(me.mid, q))
    // An answer refers to its question (ref_id), which is what a retry of it sends back as last_msg_id.
    val ref = (asked ?: q)["msg_id"]
    val drawing = kind == "repair" || "draw" in caps
    val a = if (drawing) {
        val img = image(prompt + urls.joinToString())
        message(me.mid, sid, false, "已按「${prompt.take(30)}」生成图片", modelId, obj(
            "ty" to ty, "content_type" to "draw", "inner_content_type" to "draw", "capacities" to caps, "ref_id" to ref,
            "draw_content" to obj("url" to img, "thumb_url" to img, "width" to 512, "height" to 512), "urls" to listOf(img),
        ))
    } else {
        message(me.mid, sid, false, replyFor(ty, prompt), modelId, obj("ty" to ty, "capacities" to caps, "ref_id" to ref))
    }
    if ("think" in caps) a.putAll(obj("think_content" to "先理清问题：${prompt.take(20)}…", "think_time" to 1))
    store.add("chatmsg", Rec(me.mid, a))
    creationCard(ty)?.let { card ->
        // A creation template's chat writes one of the user's articles, titled and tagged from the form that made the prompt.
        val form = store.mine("prompt", me.mid).firstOrNull { it.text("prompt") == prompt }
        store.add("article", Rec(me.mid, obj("id" to newId("article"), "title" to "${card["title"]}·${form?.text("first") ?: titleOf(prompt)}",
            "content" to a["content"], "tags" to (form?.text("tags") ?: ""), "session_id" to sid, "ct" to now())))
    }
    session["content"] = a["content"]
    session["chat_time"] = now()
    if (drawing) session["img_urls"] = listOf((a["draw_content"] as Json)["url"])
    return Triple(session, if (asked == null) q else obj(), a)
}

/** Sessions whose answer is to stop where it stands (aimoss/chat/cancel). */
private val cancelled: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

/**
 * The frames of one streamed reply, made as they go out: the answer in pieces, then the stop frame with both messages
 * (a retry's with the answer alone: its question is not new). The stored answer holds what has gone out; a cancel of
 * the session ends the stream early with a "cancel" frame carrying the answer so far.
 */
fun BackendServer.replyFrames(c: Call, kind: String = "chat"): Sequence<Any> {
    val (session, q, a) = answer(c, kind)
    val me = c.me()
    val sid = session.text("session_id")
    cancelled.remove(sid)
    val base = { obj("ret" to 1, "msg" to "", "ct" to now(), "session_id" to sid, "seq_id" to (q["msg_id"] ?: a["ref_id"]),
        "title" to session.text("title"), "model_id" to a["model_id"], "remain_count" to -1, "s_status" to "", "waiting" to false) }
    val caps = c.strs("capacities")
    return sequence {
        if ("net" in caps) yield(base().also { it["s_status"] = "SEARCH_FINISH"; it["content"] = "已搜索到 3 个网页。"; it["content_type"] = "common" })
        if ("think" in caps) yield(base().also { it["content"] = a["think_content"]; it["content_type"] = "think" })
        var finish = "stop"
        if (a["content_type"] == "draw") {
            yield(base().also { it["content"] = "正在生成图片"; it["content_type"] = "draw" })
        } else {
            val full = a["content"].toString()
            a["content"] = ""
            for (p in pieces(full)) {
                if (sid in cancelled) { finish = "cancel"; break }
                yield(base().also { it["content"] = p; it["content_type"] = "common" })
                a["content"] = a["content"].toString() + p
            }
            session["content"] = a["content"]
        }
        cancelled.remove(sid)
        val stop = base().also {
            it["content"] = ""
            it["content_type"] = a["content_type"]
            a["draw_content"]?.let { d -> it["draw_content"] = d }
            it["finish_reason"] = finish
            it["remain_count"] = me.freeChats
            it["qa_result"] = obj("q" to q.takeIf { q.isNotEmpty() }, "a" to a)
        }
        // A retry's question is not new: its q goes out as null.
        yield(if (q.isEmpty()) NullsKept(stop) else stop)
    }
}

fun BackendServer.chatRoutes() {
    for (p in listOf("aimoss/chat/v2/create", "aimoss/chat/v2/modify", "aimoss/chat/v2/retry", "aimoss/chat/create_chat_stream")) {
        liveStreams[p] = { c -> replyFrames(c) }
    }
    liveStreams["aimoss/repair/create"] = { c -> replyFrames(c, "repair") }
    routes["aimoss/chat/send_msg"] = { c ->
        val (_, q, a) = answer(c)
        obj("last_msg_id" to a["msg_id"], "latest_seq" to a["seq"], "items" to listOf(q, a))
    }
    val listMsg = { kind: String ->
        { c: Call ->
            val me = c.me()
            val sid = c.str("session_id")
            val s = store.find(kind, "session_id", sid)
            if (s != null && s.mid != me.mid) throw ApiError(2013, "会话不存在")
            val items = store.all("chatmsg").filter { it.text("session_id") == sid }.map { it.json }
            // Newest first, as the app reads each page (it reverses a page and puts it before the older ones).
            c.page(items.reversed(), "last_msg_id" to (items.lastOrNull()?.get("msg_id") ?: ""), "latest_seq" to (items.lastOrNull()?.get("seq") ?: 0))
        }
    }
    routes["aimoss/chat/list_msg"] = listMsg("chat")
    routes["aimoss/repair/app/list_msg"] = listMsg("repair")
    routes["aimoss/chat/history"] = { c -> c.page(sessions(c, "chat")) }
    sessionRoutes("chat", "aimoss/chat/stick", "aimoss/chat/delete", "aimoss/chat/title")
    routes["aimoss/chat/cancel"] = { c -> cancelled += mySession(c, "chat").text("session_id"); ok() }
    routes["aimoss/chat/speed"] = { c -> c.me(); ok() }
    routes["aimoss/conversations/delete"] = { c ->
        val me = c.me()
        // The messages of one card's conversations (the request's ty is the card's).
        store.all("chatmsg").removeIf { it.mid == me.mid && it["ty"] == c.int("ty") }
        obj()
    }
    routes["square/switch/text"] = { c -> mySession(c, "chat")["sync_square"] = c.bool("sync_square"); ok() }
    // Where a user's next pick of topics starts, per chat type (ty): asked again (the topic row's 刷新), the next `limit` follow.
    val topicsFrom = java.util.concurrent.ConcurrentHashMap<String, Int>()
    routes["aimoss/chat/recommend"] = { c ->
        val topics = listOf("怎样写好一份周报" to "写作", "帮我规划三天的旅行" to "生活", "解释一下什么是人工智能" to "学习",
            "给我讲个睡前故事" to "娱乐", "今天晚饭吃什么" to "生活", "写一封请假邮件" to "写作", "推荐几本入门好书" to "学习", "周末适合做什么运动" to "生活")
        val limit = c.int("limit", 4)
        val from = topicsFrom.merge("${c.user?.mid}_${c.int("ty")}", limit, Int::plus)!! - limit
        List(minOf(limit, topics.size)) { topics[(from + it) % topics.size] }.map { (q, t) -> obj("title" to t, "content" to q) }
    }
    // A creation form's rows (label, value) become the prompt its chat sends; the stand-in keeps it to tag the article it writes.
    routes["aimoss/chat/prompt"] = { c ->
        val rows = c.body.getAsJsonArray("items")?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
        val tags = rows.filter { it.str("value").isNotEmpty() }.joinToString("；") { "${it.str("label")}：${it.str("value")}" }
        val title = creationCard(c.int("ty"))?.get("title") ?: "写作"
        val prompt = "请按「$title」的要求来写。$tags"
        c.user?.let { store.add("prompt", Rec(it.mid, obj("prompt" to prompt, "tags" to tags, "first" to rows.firstOrNull()?.str("value").orEmpty()))) }
        obj("prompt" to prompt)
    }
    routes["voice/list"] = {
        // Field names as the app's VoiceRoleData reads them.
        listOf(obj("voice_id" to 1, "name" to "温柔女声", "gender" to "female", "locale" to "普通话", "mp3_url" to song("女声", 2), "default" to true),
            obj("voice_id" to 2, "name" to "沉稳男声", "gender" to "male", "locale" to "普通话", "mp3_url" to song("男声", 2), "default" to false))
    }
    routes["aimoss/chat/v2/msg_to_voice"] = { c ->
        val me = c.me()
        val msgId = c.str("msg_id")
        val msg = store.find("chatmsg", "msg_id", msgId)?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "消息不存在")
        later(stepMillis) { push(me.mid, "speech", "text_to_audio_result", obj("msg_id" to msgId, "audio_url" to song(msg.text("content"), 3))) }
        ok()
    }
    routes["aimoss/speech/submit"] = { c ->
        val me = c.me()
        val seq = c.str("seq_id").ifEmpty { newId("seq") }
        val frames = replyFrames(c)
        val last = frames.last() as Json
        val a = (last["qa_result"] as Json)["a"] as Json
        a["audio"] = obj("res_url" to song(a["content"].toString(), 3), "seq_id" to seq, "voice_id" to c.int("voice_id"))
        later(stepMillis) { push(me.mid, "speech", "audio_result", last, seq) }
        obj("ret" to 1, "msg" to "", "seq_id" to seq)
    }
    routes["aimoss/speech/cancel"] = { c -> c.me(); ok() }
    routes["aimoss/speech/speed"] = { c -> c.me(); ok() }
}

/** The user's sessions of [kind], pinned first, newest first, filtered by the request's keyword. */
fun BackendServer.sessions(c: Call, kind: String): List<Json> {
    val key = c.str("keyword")
    return store.mine(kind, c.me().mid)
        .filter { key.isEmpty() || it.text("title").contains(key) || it.text("content").contains(key) }
        .sortedWith(compareByDescending<Rec> { it["is_stick"] == true }.thenByDescending { it["chat_time"] as Long })
        .map { LinkedHashMap(it.json).apply { this["category"] = timeGroup(it["chat_time"] as Long) } }
}

/** The group a session's list row heads (category): by the day of its last chat. */
fun timeGroup(millis: Long): String {
    val days = java.time.temporal.ChronoUnit.DAYS.between(
        java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate(), java.time.LocalDate.now())
    return when {
        days <= 0 -> "今天"
        days < 7 -> "7天内"
        else -> "更早"
    }
}

fun BackendServer.mySession(c: Call, kind: String, key: String = "session_id"): Rec {
    val me = c.me()
    return store.find(kind, key, c.str(key))?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "会话不存在")
}

/** Pin, delete and rename for one kind of session. */
fun BackendServer.sessionRoutes(kind: String, stick: String, delete: String, title: String) {
    routes[stick] = { c -> mySession(c, kind)["is_stick"] = c.bool("stick"); ok() }
    routes[delete] = { c ->
        val s = mySession(c, kind)
        store.all(kind).remove(s)
        store.all("chatmsg").removeIf { it.text("session_id") == s.text("session_id") }
        store.all("drawmsg").removeIf { it.text("session_id") == s.text("session_id") }
        ok()
    }
    routes[title] = { c ->
        if (c.str("title").isBlank()) throw ApiError(2013, "标题不能为空")
        mySession(c, kind)["title"] = c.str("title")
        ok()
    }
}
