/*
 * Stands in for the app's backend: plans, orders and payment (orders are made but never paid:
 * every query answers unpaid), coupons, plan checks, and the sign-in days and ad tasks that earn
 * lingli.
 */
package standin.backend

private val SIGN_REWARDS = listOf(5, 5, 10, 10, 15, 15, 30)

private val TASKS = listOf(Triple("watch_ad", "看视频领灵力", 5), Triple("share", "分享给好友", 2))

/** A plan; one that [gift]s a class shows the AI class card (ui_info.extend_service) when picked; ui_info.right_desc is the line under the plans
 *  (its default and its line once a pay method is picked). A plan that [renew]s each term has a renewing pay item per pay method
 *  (PayData.pay_method 1 WeChat, 2 Alipay), which shows the auto-renew terms on the plans page. */
private fun plan(id: Int, key: String, name: String, level: String, amount: Int, term: String, gift: Boolean = false, renew: Boolean = false) = obj(
    "id" to id, "is_default" to (id == 1), "vip_key" to key, "vip_name" to name, "vip_level" to level, "vip_level_name" to name,
    "vip_expire" to term, "vip_expire_name" to term, "right_img" to "", "is_gift_class" to gift, "gift_integral_num" to 0, "is_auto_renew" to renew,
    "ui_info" to obj("extend_service" to gift, "right_desc" to "$name ¥${amount / 100}/$term，${if (renew) "每${term}自动续费，可随时取消" else "到期不自动续费"}".let { obj("default" to it, "auto_renew" to it) }),
    "pay_items" to if (renew) listOf(1, 2).map { method -> obj("pay_method" to method, "is_default" to (method == 1), "is_auto_renew" to true, "android_discount_amount" to 0,
        "amount" to amount, "original_amount" to amount * 2, "plan_desc_list" to emptyList<Any>()) }
    else listOf(obj("pay_method" to 4, "is_default" to true, "is_auto_renew" to false, "android_discount_amount" to amount, "amount" to amount,
        "original_amount" to amount * 2, "plan_desc_list" to emptyList<Any>())),
)

/** The retention offer (DisCountPlan) made from a stored plan: its default price a tenth off, in whole yuan (amounts in fen). */
private fun discount(plan: Json): Json {
    val item = (plan["pay_items"] as List<*>).map { it as Json }.first { it["is_default"] == true }
    val amount = item["amount"] as Int
    val off = amount / 10 / 100 * 100
    return obj("id" to 100 + plan["id"] as Int, "vip_key" to plan["vip_key"], "retail_times" to 1, "retail_amount" to amount - off, "amount" to amount - off,
        "original_amount" to item["original_amount"], "discount_amount" to off, "pay_label" to "限时优惠")
}

/** Signed days in a row up to [day] (a yyyyMMdd number). */
private fun streak(user: UserRec, day: Int): Int {
    var d = java.time.LocalDate.of(day / 10000, day / 100 % 100, day % 100)
    var n = 0
    while (user.signDays.contains(d.year * 10000 + d.monthValue * 100 + d.dayOfMonth)) { n++; d = d.minusDays(1) }
    return n
}

private fun yesterday(day: Int): Int =
    java.time.LocalDate.of(day / 10000, day / 100 % 100, day % 100).minusDays(1).let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }

private fun Call.day(): Int = int("today_date_number").takeIf { it > 19000000 } ?: Store.today()

fun BackendServer.payRoutes() {
    val plans = listOf(plan(1, "standard_month", "标准月卡", "standard", 3000, "月", renew = true), plan(2, "high_year", "高级年卡", "high", 19800, "年", gift = true))
    // The year plan is offered at a discount to a user leaving the plans page.
    routes["vip/items"] = {
        obj("displayed_plans" to listOf(obj("schedule_name" to "会员", "vip_level" to "standard", "is_default" to true, "plans" to plans)),
            "discount_plans" to plans.filter { it["vip_expire"] == "年" }.map(::discount))
    }
    routes["plan/user_list"] = { c -> c.me(); obj("active_plans" to emptyList<Any>(), "expired_plans" to emptyList<Any>()) }
    routes["plan/check"] = { c ->
        val me = c.me()
        val type = c.str("model_type")
        obj("paid" to false, "expire" to false, "model_type" to type, "present_count" to 0, "toast_msg" to "",
            "today_remain" to if (type == "text" || type.isEmpty()) me.freeChats else me.lingli / costOf(type).coerceAtLeast(1),
            "tomorrow_remain" to Store.FREE_CHATS, "free_vip_last_day" to false)
    }
    val newOrder = { c: Call, kind: String, amount: Int ->
        store.add("order", Rec(c.me().mid, obj("order_id" to newId("order"), "kind" to kind, "amount" to amount, "status" to 1, "body" to c.body.plain())))
    }
    val payInfo = { order: Rec, payType: Int ->
        obj("prepay_id" to "prepay_${order.text("order_id")}", "nonce_str" to if (payType == 4) newId("nonce") else "order_string=${order.text("order_id")}",
            "out_trade_no" to order.text("order_id"), "app_Id" to "standin", "partner_id" to "standin", "package_val" to "Sign=WXPay",
            "product_id" to order.text("kind"), "sandbox" to true, "timestamp" to (now() / 1000).toString(), "sign" to "unsigned", "errorCode" to -1, "errorMsg" to "")
    }
    routes["aimoss/order/pay"] = { c ->
        val amount = c.int("order_price").takeIf { it > 0 } ?: plans.firstOrNull { it["vip_key"] == c.str("vip_type") }?.let { 3000 } ?: 3000
        payInfo(newOrder(c, "vip", amount), c.int("pay_type", 4))
    }
    // Never paid: the stand-in takes no money, so no order ever completes.
    routes["aimoss/order/query"] = { c ->
        val me = c.me()
        store.find("order", "order_id", c.str("out_trade_no"))?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "订单不存在")
        obj("trade_state" to "NOTPAY", "subscriptions" to me.json()["subscriptions"])
    }
    routes["retail/order/create"] = { c ->
        // product_type 5 is a course (LearningCenterDetailFragment): it costs that course's price.
        val amount = if (c.int("product_type") == 5) coursePrice(c.str("product_id")) ?: throw ApiError(2013, "课程不存在") else 100
        val o = newOrder(c, c.str("product_type").ifEmpty { "lingli" }, amount)
        obj("order_id" to o.text("order_id"), "out_trade_no" to o.text("order_id"), "amount" to amount, "status" to 1)
    }
    routes["retail/order/pay"] = { c ->
        val me = c.me()
        val o = store.find("order", "order_id", c.str("order_id"))?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "订单ID异常")
        payInfo(o, c.int("pay_type", 4).coerceAtLeast(3))
    }
    routes["retail/order/query"] = { c ->
        val me = c.me()
        val o = store.find("order", "order_id", c.str("order_id"))?.takeIf { it.mid == me.mid } ?: throw ApiError(2013, "订单不存在")
        obj("status" to o["status"], "subscriptions" to me.json()["subscriptions"])
    }
    // Reduce codes ("coupon" records: coupon_code, amount in fen, status 1 usable, 2 used, 4 expired) are handed out by
    // an operator, so only test code stores one, as with membership codes; a code not stored is refused.
    routes["retail/promotion/query/coupon/detail"] = { c ->
        c.me()
        val coupon = store.find("coupon", "coupon_code", c.str("coupon_code")) ?: throw ApiError(2013, "优惠码 ${c.str("coupon_code")} 无效")
        obj("config" to obj("amount" to coupon["amount"]), "detail" to obj("id" to store.all("coupon").indexOf(coupon) + 1, "coupon_code" to coupon["coupon_code"], "status" to coupon["status"]))
    }

    routes["aimoss/task/sign"] = { c ->
        val me = c.me()
        val day = c.day()
        synchronized(me) {
            if (day in me.signDays) throw ApiError(2013, "今天已签到")
            me.signDays.add(day)
        }
        val n = streak(me, day)
        val reward = SIGN_REWARDS[(n - 1) % SIGN_REWARDS.size]
        store.earn(me, reward)
        obj("sign_day" to n, "integral_num" to reward)
    }
    routes["aimoss/task/status"] = { c ->
        val me = c.me()
        val day = c.day()
        val signed = day in me.signDays
        // Days in a row up to today, or up to yesterday while today is not signed yet.
        val n = streak(me, if (signed) day else yesterday(day))
        // Where today falls in the 7-day cycle.
        val done = if (signed) (n - 1) % 7 + 1 else n % 7
        val todayIndex = if (signed) done else done + 1
        obj("sign_record" to (1..7).map { d ->
            obj("sign_day" to d, "integral_num" to SIGN_REWARDS[d - 1], "status" to if (d <= done) 1 else 0, "is_today" to (d == todayIndex))
        }, "today_integral_num" to SIGN_REWARDS[todayIndex - 1], "tomorrow_integral_num" to SIGN_REWARDS[todayIndex % 7],
            "today_sign_status" to if (signed) 1 else 0)
    }
    routes["aimoss/task/today/sign/status"] = { c ->
        val me = c.me()
        val day = c.day()
        val signed = day in me.signDays
        // Days in a row up to today, or up to yesterday while today is not signed yet.
        val n = streak(me, if (signed) day else yesterday(day))
        obj("sign_day" to n, "integral_num" to SIGN_REWARDS[if (signed) (n - 1) % 7 else n % 7], "status" to if (signed) 1 else 0)
    }
    routes["aimoss/task/list"] = { c ->
        val me = c.me()
        val list = TASKS.mapIndexed { i, (type, name, reward) ->
            val times = me.taskTimes[type + Store.today()] ?: 0
            obj("id" to i + 1, "task_index" to i, "task_type" to type, "task_name" to name, "max_finish_times" to 3, "max_integral" to reward * 3,
                "deduct_ratio" to 0, "status" to 1, "finish_times" to times, "finish_status" to if (times >= 3) 1 else 0)
        }
        obj("task_list" to list, "all_task_max_integral" to TASKS.sumOf { it.third * 3 }, "all_task_finish_status" to if (list.all { it["finish_status"] == 1 }) 1 else 0,
            "is_show_task" to list.any { it["finish_status"] != 1 })
    }
    routes["aimoss/max/integral"] = { obj("max_integral" to TASKS.sumOf { it.third * 3 }) }
    routes["aimoss/task/finish"] = { c ->
        val me = c.me()
        val type = c.str("task_type")
        val task = TASKS.firstOrNull { it.first == type } ?: throw ApiError(2013, "任务不存在")
        val key = type + Store.today()
        val times = synchronized(me) {
            val t = me.taskTimes[key] ?: 0
            if (t >= 3) throw ApiError(2013, "今日次数已用完")
            me.taskTimes[key] = t + 1
            t + 1
        }
        store.earn(me, task.third)
        obj("integral_num" to task.third, "finish_times" to times, "finish_status" to if (times >= 3) 1 else 0)
    }
}
