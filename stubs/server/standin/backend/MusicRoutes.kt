/*
 * Stands in for the app's backend: AI music — song tasks (create, cover, extend, split, full song,
 * upload) whose result goes to the user over the WebSocket (service "music",
 * push_create_music_status), the lists (mine, liked, public), likes, plays, titles, public
 * switches, the settings lists, and the streamed lyric/title replies of music/lyricrandom,
 * lyricfromcard and titleai. A song is a short WAV made from its words, served over https. Its
 * create_type is the one the app reads: 1 made from words (an extension too, with
 * req.base_music_id), 2 uploaded audio, 3 full song, 4 cover, 5 split; req keeps the request.
 */
package standin.backend

private val STYLES = listOf(
    "流行" to listOf("抒情" to listOf("温柔", "治愈"), "舞曲" to listOf("电子", "律动")),
    "民谣" to listOf("校园" to listOf("吉他", "清新"), "古风" to listOf("笛子", "国风")),
)

/** Lyrics written to a card's prompt ("请按「卡」的要求来写。主题：…；情绪：…"): each answer a line of the verse, the first one the chorus. */
fun lyricOfTheme(prompt: String): String {
    val lines = prompt.substringAfter("。").split(Regex("[，。,.!?！？；;、\\s]+")).map { it.substringAfter("：") }.filter { it.isNotBlank() }.ifEmpty { listOf("今天") }
    return "[Verse]\n" + lines.joinToString("\n") + "\n[Chorus]\n${lines.first()} 啊\n陪我走到天明"
}

/** Lyrics the stand-in writes from [words]: four lines that reuse them. */
fun lyricOf(words: String): String {
    val w = words.trim().ifEmpty { "今天" }.take(16)
    return "[Verse]\n$w 在风里\n轻轻唱给你听\n[Chorus]\n$w 啊 $w\n陪我走到天明"
}

fun BackendServer.songJson(user: UserRec, title: String, lyric: String, tags: String, extra: Json = obj()): Json = obj(
    "user_id" to user.mid, "source" to "standin", "music_id" to newId("music"), "title" to title, "duration" to 0f,
    "tags" to tags.split(Regex("[,，\\s]+")).filter { it.isNotBlank() }, "cover_url" to "", "mp3_url" to "", "mp4_url" to "",
    "lyric" to lyric, "share_url" to "", "status" to 0, "created_at" to now() / 1000, "play" to 0, "like" to 0, "is_like" to false,
    "instrumental" to false, "can_download" to true, "failure_reason" to "", "part_label" to "", "create_type" to 1,
    "sys_task_id" to newId("task"), "waiting" to false, "sync_square" to user.square["music"], "v_tag" to "v4.5",
).also { it.putAll(extra) }

/** Makes the songs of one request and finishes them after a few steps, pushing each. */
private fun BackendServer.startSongs(c: Call, title: String, lyric: String, tags: String, count: Int, extra: Json = obj()): Json {
    val me = c.me()
    // A non-member makes one song at a time (the app's one-task prompt offers membership for more).
    if (!me.subscribed && store.mine("song", me.mid).any { it["status"] == 0 }) throw ApiError(10033, "免费用户同时只能生成一个任务")
    store.spend(me, MUSIC_COST, "音乐创作")
    val req = obj("desc" to c.str("desc"), "mode" to c.str("mode"), "make_instrumental" to c.bool("make_instrumental"), "audio_url" to c.str("audio_url"),
        "fast_model" to c.bool("fast_model"), "mv" to c.str("mv"), "base_music_id" to c.str("base_music_id"))
    val songs = (1..count).map { n ->
        songJson(me, if (count > 1) "$title ($n)" else title, lyric, tags, obj("req" to req).also { it.putAll(extra) }).also {
            store.add("song", Rec(me.mid, it))
            push(me.mid, "music", "push_create_music_status", it)
        }
    }
    steps(3) { i ->
        if (i < 3) return@steps
        songs.forEachIndexed { n, s ->
            val seed = "${s["lyric"]}#$n"
            s["mp3_url"] = musicSong(seed, 8)
            s["cover_url"] = image(seed, 256, 256)
            s["duration"] = 8f
            s["share_url"] = "$url/h5/share?music=${s["music_id"]}"
            s["status"] = 1
            push(me.mid, "music", "push_create_music_status", s)
        }
    }
    return obj("items" to songs, "sys_task_id" to songs.first()["sys_task_id"], "error" to "", "errorCode" to 0)
}

private fun BackendServer.mySong(c: Call): Rec {
    val me = c.me()
    return store.find("song", "music_id", c.str("music_id").ifEmpty { c.str("base_music_id") })?.takeIf { it.mid == me.mid }
        ?: throw ApiError(2013, "歌曲不存在")
}

private fun BackendServer.anySong(c: Call): Rec =
    store.find("song", "music_id", c.str("music_id"))?.takeIf { it.mid == c.me().mid || it["sync_square"] == true }
        ?: throw ApiError(2013, "歌曲不存在")

/** The frames of a lyric or title stream, in pieces and then the stop frame. */
private fun BackendServer.textFrames(c: Call, text: String, title: String): List<Any> {
    c.me()
    val base = { obj("ret" to 1, "msg" to "", "ct" to now(), "content_type" to "common", "session_id" to "", "title" to title, "remain_count" to -1) }
    return pieces(text).map { p -> base().also { it["content"] = p } } +
        base().also { it["content"] = ""; it["finish_reason"] = "stop"; it["qa_result"] = obj("a" to obj("content" to text)) }
}

fun BackendServer.musicRoutes() {
    streams["music/lyricrandom"] = { c ->
        val words = c.str("lyric").ifEmpty { c.obj("aiLyric").str("prompt") }.ifEmpty { listOf("星空", "海风", "晚霞", "远方").random() }
        textFrames(c, lyricOf(words), titleOf(words))
    }
    streams["music/lyricfromcard"] = { c -> c.str("prompt").let { textFrames(c, lyricOfTheme(it), titleOf(it)) } }
    streams["music/titleai"] = { c ->
        val lyric = c.str("lyric").ifEmpty { c.obj("aiLyric").str("prompt") }
        val title = lyric.lines().firstOrNull { it.isNotBlank() && !it.startsWith("[") }?.let { titleOf(it) } ?: "无题"
        textFrames(c, title, title)
    }
    routes["music/v2/create"] = { c ->
        val title = c.str("title").ifEmpty { titleOf(c.str("gpt_description_prompt").ifEmpty { c.str("prompt").ifEmpty { c.str("desc") } }) }
        val lyric = c.str("prompt").ifEmpty { c.str("lyric") }.ifEmpty { lyricOf(c.str("gpt_description_prompt").ifEmpty { c.str("desc") }) }
        val base = c.str("base_music_id")
        if (base.isNotEmpty()) mySong(c)
        startSongs(c, title, lyric, c.str("tags").ifEmpty { c.str("style") }, 2,
            obj("instrumental" to c.bool("make_instrumental"), "mv" to c.str("mv"), "base_music_id" to base, "part_label" to if (base.isNotEmpty()) "extend" else "", "create_type" to 1))
    }
    routes["music/v2/cover"] = { c ->
        val base = mySong(c)
        startSongs(c, c.str("title").ifEmpty { "${base.text("title")} 翻唱" }, c.str("prompt").ifEmpty { base.text("lyric") }, c.str("tags"), 2, obj("base_music_id" to base.text("music_id"), "part_label" to "cover", "create_type" to 4))
    }
    routes["music/v2/split"] = { c ->
        val base = mySong(c)
        startSongs(c, c.str("title").ifEmpty { "${base.text("title")} 分轨" }, base.text("lyric"), c.str("stem_type_group_name"), 2, obj("base_music_id" to base.text("music_id"), "part_label" to "split", "create_type" to 5))
    }
    routes["music/fullsong"] = { c ->
        val base = mySong(c)
        startSongs(c, "${base.text("title")} 完整版", base.text("lyric"), "", 1, obj("base_music_id" to base.text("music_id"), "part_label" to "full", "create_type" to 3))
    }
    routes["music/audioupload"] = { c ->
        val audio = c.str("audio_url")
        if (audio.isEmpty()) throw ApiError(2013, "请上传音频")
        // Named after the song it is (one of the stand-in's own), else after the uploaded file ("<mid>_name.mp3").
        val known = store.all("song").firstOrNull { it.text("mp3_url") == audio }
        val title = known?.text("title") ?: audio.substringAfterLast('/').substringBeforeLast('.').replace(Regex("^\\d+_"), "").ifEmpty { "上传的音乐" }
        startSongs(c, title, known?.text("lyric") ?: "", known?.let { (it["tags"] as List<*>).joinToString(",") } ?: "", 1, obj("create_type" to 2, "audio_url" to audio))
    }
    routes["music/speed"] = { c ->
        val me = c.me()
        store.mine("song", me.mid).filter { it.text("sys_task_id") == c.str("sys_task_id") }.forEach { it["speed"] = true }
        ok()
    }
    routes["music/page"] = { c ->
        val me = c.me()
        val mine = store.mine("song", me.mid)
        val list = when (val filter = c.str("filter")) {
            "like" -> store.all("song").filter { me.mid in likers(it) }
            // The hot charts: public finished songs made in the last day, week or month, most played first.
            "now", "weekly", "monthly" -> {
                val since = now() / 1000 - 86400L * mapOf("now" to 1, "weekly" to 7, "monthly" to 30).getValue(filter)
                store.all("song").filter { it["sync_square"] == true && it["status"] == 1 && (it["created_at"] as Number).toLong() >= since }
                    .sortedByDescending { it["play"] as Int }
            }
            "mine", "" -> mine
            else -> (mine + store.all("song").filter { it["sync_square"] == true && it.mid != me.mid }).sortedByDescending { it["created_at"] as Long }
        }
        c.page(list.map { withLike(it, me.mid) }, "error" to "")
    }
    routes["music/suno/page"] = routes["music/page"]!!
    routes["square/music/page"] = { c ->
        val key = c.str("keyword")
        c.page(store.all("song").reversed().filter { it["sync_square"] == true && it["status"] == 1 && (key.isEmpty() || it.text("title").contains(key)) }
            .map { withLike(it, c.user?.mid ?: 0) }, "error" to "")
    }
    routes["music/pageparent"] = { c ->
        val s = anySong(c)
        val mid = c.me().mid
        c.page((listOf(s) + store.all("song").filter { it.text("base_music_id") == s.text("music_id") }).map { withLike(it, mid) }, "error" to "")
    }
    routes["music/like"] = { c ->
        val s = anySong(c)
        val me = c.me()
        store.remove("like", me.mid, "music_id", s.text("music_id"))
        if (c.bool("like")) store.add("like", Rec(me.mid, obj("music_id" to s.text("music_id"))))
        s["like"] = likers(s).size
        ok()
    }
    routes["music/play"] = { c -> anySong(c).let { it["play"] = (it["play"] as Int) + 1 }; ok() }
    routes["music/delete"] = { c -> store.all("song").remove(mySong(c)); ok() }
    routes["music/update/title"] = { c ->
        if (c.str("title").isBlank()) throw ApiError(2013, "标题不能为空")
        mySong(c)["title"] = c.str("title")
        ok()
    }
    routes["square/switch/music"] = { c -> mySong(c)["sync_square"] = c.bool("sync_square"); ok() }
    routes["music/categories"] = {
        obj("music" to listOf("mine" to "我的", "new" to "最新", "like" to "喜欢").map { (k, n) -> obj("category_key" to k, "category_name" to n, "is_new_api" to false) })
    }
    routes["music/v2/params"] = {
        obj("params" to listOf("audio_weight" to 0.5, "style_weight" to 0.5, "weirdness_constraint" to 0.5).map { (k, v) ->
            obj("param_key" to k, "param_name" to k, "default_param_value" to v, "min_param_value" to 0, "max_param_value" to 1, "segment" to 10)
        })
    }
    routes["music/musiccfg"] = {
        obj("style_list" to styleList(), "music_card" to musicCard())
    }
    routes["music/stylerandom"] = {
        val (_, subs) = STYLES.random()
        subs.flatMap { it.second }.random().let { obj("cn" to it, "en" to it) }
    }
    routes["music/home"] = { c ->
        val hot = store.all("song").filter { it["sync_square"] == true && it["status"] == 1 }.sortedByDescending { it["play"] as Int }.take(10)
        val mid = c.user?.mid ?: 0
        val public = store.all("song").filter { it["sync_square"] == true && it["status"] == 1 }.reversed().map { withLike(it, mid) }
        val section = { items: List<Any> -> obj("show" to items.isNotEmpty(), "items" to items) }
        obj("choice" to section(public.take(6)), "recommend" to section(public.take(6)), "hottest" to section(hot.map { withLike(it, mid) }), "newest" to section(public.take(6)))
    }
    routes["music/getdesclist"] = {
        obj("list" to listOf("一首关于夏天海边的轻快流行歌", "写给远方朋友的民谣", "雨夜里的安静钢琴曲").map { obj("title" to it, "content" to it, "imagine_thum" to "") })
    }
}

private fun styleList() = obj("items" to STYLES.map { (name, subs) ->
    obj("category_name" to name, "sub_categorys" to subs.map { (sub, styles) -> obj("category_name" to sub, "styles" to styles.map { obj("cn" to it, "en" to it) }) })
})

private fun BackendServer.likers(s: Rec): Set<Int> = store.all("like").filter { it.text("music_id") == s.text("music_id") }.map { it.mid }.toSet()

private fun BackendServer.withLike(s: Rec, mid: Int): Json = LinkedHashMap(s.json).also { it["is_like"] = mid in likers(s) }
