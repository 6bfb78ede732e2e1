/*
 * Stands in for the app's backend: accounts (WeChat, phone and account login, SMS codes, tokens,
 * binding (WeChat, SMS, carrier one-key), log-off), the upload storage grant, feedback, public switches, the new-user lingli gift and the admin calls,
 * which always refuse.
 */
package standin.backend

fun BackendServer.accountRoutes() {
    val login = { u: UserRec -> obj("token" to u.token, "user" to u.json()) }

    routes["account/binding/send_sms_v2"] = { c ->
        val phone = c.str("phone_number")
        if (!phone.matches(Regex("\\d{6,15}"))) throw ApiError(2013, "请输入正确的手机号")
        store.issueSms(phone)
        ok()
    }
    routes["account/phone_login"] = { c ->
        val phone = c.str("phone")
        if (!store.takeSms(phone, c.str("verification_code"))) throw ApiError(2013, "验证码错误")
        val signedIn = c.user
        if (signedIn != null) {
            // A signed-in account binds the number (the bind-phone page logs in this way); a number
            // another account holds is refused, as the one-key binding refuses it.
            if (store.users.values.any { it.phone == phone && it !== signedIn }) throw ApiError(2013, "该手机号已绑定其他账号")
            signedIn.phone = phone
            login(store.login({ it === signedIn }, {}))
        } else {
            login(store.login({ it.phone == phone }, { it.phone = phone }))
        }
    }
    routes["account/wx_login"] = { c ->
        val openId = wechatOpenId(c.str("code"))
        login(store.login({ it.openId == openId }, { it.openId = openId; it.nick = "微信用户" }))
    }
    routes["account/login"] = { c ->
        val phone = c.str("phone")
        val mid = c.int("mid")
        if (phone.isEmpty() && mid == 0) throw ApiError(2013, "请输入账号")
        // The account is the user's number (mid); the app sends the password under "phone": an account's password is its phone number.
        val user = store.users[mid]?.takeIf { it.phone.isNotEmpty() && it.phone == phone } ?: throw ApiError(2013, "账号或密码错误")
        login(store.login({ it === user }, {}))
    }
    routes["account/binding/bind_wechat"] = { c ->
        val me = c.me()
        val openId = wechatOpenId(c.str("code"))
        if (store.users.values.any { it.openId == openId && it !== me }) throw ApiError(2013, "该微信已绑定其他账号")
        me.openId = openId
        ok()
    }
    routes["account/binding/one_key"] = { c ->
        // The carrier stand-in's token is "<phone>:<nonce>": the number the carrier verified.
        val me = c.me()
        val phone = c.str("token").substringBefore(':')
        if (!phone.matches(Regex("\\d{6,15}"))) throw ApiError(2013, "本机号码校验失败")
        if (store.users.values.any { it.phone == phone && it !== me }) throw ApiError(2013, "该手机号已绑定其他账号")
        me.phone = phone
        obj("phone_num" to phone)
    }
    routes["account/refresh"] = { c -> c.me(); ok() }
    routes["account/get"] = { c -> c.me().json() }
    routes["group/v1/user/refreshInfo"] = { c -> login(c.me()) }
    routes["account/log_out"] = { c -> c.user?.let { store.logout(it) }; obj() }
    routes["group/v1/user/auth/logout"] = routes["account/log_out"]!!
    routes["account/log_off"] = { c ->
        val me = c.me()
        store.logout(me)
        store.users.remove(me.mid)
        obj()
    }
    routes["account/gy"] = { obj() }
    routes["push/bind"] = { c -> c.me().deviceToken = c.str("device_token"); ok() }
    routes["group/v1/msg/notification/device/add"] = { obj() }
    routes["group/v1/config/app/audit/check"] = { obj("Check" to false) }
    // Incomes are the user's "income" records (fen): none arise here, as no order is ever paid.
    routes["account/get_talent"] = { c ->
        val me = c.me()
        val income = store.mine("income", me.mid)
        val yuan = { recs: List<Rec> -> "%.2f".format(java.util.Locale.ROOT, recs.sumOf { it.text("amount").toInt() } / 100.0) }
        obj("is_talent" to me.talent, "sale_level" to me.saleLevel, "today_income" to yuan(income.filter { it.text("day") == Store.today().toString() }), "total_income" to yuan(income))
    }
    routes["account/feedback"] = { c ->
        val me = c.me()
        if (c.str("content").isBlank()) throw ApiError(2013, "请填写您要反馈的内容")
        store.add("feedback", Rec(me.mid, obj("content" to c.str("content"), "contact" to c.str("contact"), "attachments" to c.strs("attachments"), "status" to 0)))
        obj()
    }
    routes["account/feedback/list"] = { c -> c.page(store.mine("feedback", c.me().mid).map { it.json - "contact" }) }
    routes["account/square/config/query"] = { c ->
        val me = c.me()
        me.square.mapValues { (type, sync) ->
            obj("id" to me.mid * 10 + me.square.keys.indexOf(type), "created_at" to "", "updated_at" to "", "user_id" to me.mid, "model_type" to type, "sync" to sync)
        }
    }
    routes["account/square/config/update"] = { c ->
        val me = c.me()
        val type = c.str("model_type")
        if (type !in me.square) throw ApiError(2013, "未知类型 $type")
        me.square[type] = c.bool("sync")
        ok()
    }
    routes["account/free/git/check"] = { c ->
        val me = c.me()
        obj("pop_up" to !me.giftTaken, "text" to if (me.giftTaken) "" else "新用户赠送 $GIFT_LINGLI 灵力", "integral" to if (me.giftTaken) 0 else GIFT_LINGLI)
    }
    routes["account/free/git/integral"] = { c ->
        val me = c.me()
        synchronized(me) {
            if (me.giftTaken) throw ApiError(2013, "已领取")
            me.giftTaken = true
            store.earn(me, GIFT_LINGLI)
        }
        ok()
    }
    // Membership codes ("membercode" records: member_code, phone, exchange_status) are bought through payment, an
    // outside service, so only test code stores one. The list answers the codes bound to the phone asked about; an
    // unused code exchanges once and makes the exchanging user a member for a month more (from the end of the membership
    // the user holds, else from now). Pending codes are listed first, as the app offers the first one.
    routes["account/exchangemembercode"] = { c ->
        val me = c.me()
        val code = store.find("membercode", "member_code", c.str("member_code")) ?: throw ApiError(2013, "兑换码无效")
        synchronized(code) {
            if (code["exchange_status"] != 0) throw ApiError(2013, "兑换码已使用")
            code["exchange_status"] = 1
        }
        me.expires = maxOf(if (me.subscribed) me.expires else 0, now() / 1000) + 30 * 86400
        me.subscribed = true
        ok()
    }
    routes["retailsale/promotion/membercode/list"] = { c ->
        c.me()
        obj("items" to store.all("membercode").filter { it.text("phone") == c.str("phone") }.sortedBy { it["exchange_status"] != 0 }.map { obj("member_code" to it["member_code"], "exchange_status" to it["exchange_status"]) })
    }
    // Upload storage: the app PUTs a file to <endpoint>/<bucket>/<dir><name> and later sends <host>/<dir><name>.
    routes["account/oss/authorize/v2"] = { c ->
        val me = c.me()
        obj("type" to c.str("type").ifEmpty { "aws" }, "endpoint" to "$url/oss", "bucket" to "uploads", "region" to "local",
            "dir" to "u${me.mid}/", "host" to "$url/oss/uploads", "access_key_id" to "standin", "access_key_secret" to "standin",
            "security_token" to me.token, "expiration" to now() / 1000 + 3600)
    }
    // The hidden admin calls always refuse.
    routes["admin/add_member/op"] = { throw ApiError(403, "无权限") }
    routes["admin/user/balance/change/op"] = { throw ApiError(403, "无权限") }
}

const val GIFT_LINGLI = 20

/** The WeChat stand-in's auth code is "<open id>:<nonce>"; a code without ':' is the open id itself. */
fun wechatOpenId(code: String): String {
    if (code.isBlank()) throw ApiError(2013, "微信授权失败")
    return code.substringBefore(':')
}
