/*
 * Stands in for the backend's in-app customer-service chat: the user's messages are kept per user,
 * and each one the user sends gets an automatic reply from the service.
 */
package standin.backend

fun BackendServer.customerServiceRoutes() {
    // u = 2: sent by the user; u = 1: sent by the service. type 1 = text.
    fun message(mid: Int, txt: String, ct: Long, u: Int) = store.add("cs_msg", Rec(mid, obj("type" to 1, "txt" to txt, "ct" to ct, "u" to u)))

    routes["account/customer_service/msg/send"] = { c ->
        val me = c.me()
        val content = c.str("content")
        if (content.isBlank()) throw ApiError(2013, "消息不能为空")
        val now = System.currentTimeMillis()
        message(me.mid, content, now, 2)
        message(me.mid, "您好，客服已收到您的消息：$content", now + 1, 1)
        ok()
    }
    routes["account/customer_service/msg/list"] = { c ->
        val all = store.mine("cs_msg", c.me().mid) // newest first
        if (c.int("comparsion") > 0) {
            val since = c.long("latest_msg_ct")
            obj("items" to all.filter { (it["ct"] as Long) > since }.reversed().map { it.json }, "next_cursor" to "", "has_next" to false)
        } else {
            // a page of history counted back from the newest, each page oldest first
            val page = c.page(all.map { it.json })
            @Suppress("UNCHECKED_CAST")
            page["items"] = (page["items"] as List<Any?>).reversed()
            page
        }
    }
}
