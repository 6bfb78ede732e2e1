/*
 * Stands in for the app's backend: the state of one run, kept in memory — accounts and tokens,
 * lingli balances, sign-in days, and each user's chats, draws, photo edits, songs, videos, works,
 * feedback, assistants, articles and orders, plus the files it stores or makes.
 */
package standin.backend

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class StoredFile(val bytes: ByteArray, val type: String)

class UserRec(val mid: Int) {
    var phone = ""
    var openId = ""
    var nick = "用户$mid"
    /** The avatar picture the stand-in serves under /files/ (made on first request). */
    var hurl = ""
    var token = ""
    val created = now()
    /** Lingli ("integral") balance: spent by generation, earned by sign-in, tasks and the gift. */
    var lingli = Store.START_LINGLI
    var giftTaken = false
    /** Free chat replies left today. */
    var freeChats = Store.FREE_CHATS
    var freeDay = Store.today()
    var isNew = true
    val signDays = sortedSetOf<Int>()
    val taskTimes = HashMap<String, Int>()
    val square = linkedMapOf("text" to false, "draw" to false, "music" to false, "video" to false)
    var talent = false
    /** Usage judged too high (an operator's flag; tests set it): chat replies answer 2012, "contact customer service". */
    var overUsed = false
    /** A paid membership (standard, monthly): test code sets it, or exchanging a membership code (which only test code stores); the stand-in sells none. */
    var subscribed = false
    /** The push device token the app bound to this user (push/bind). */
    var deviceToken = ""
    /** A distributor's sale level (an operator's grant; tests set it): 0 is no distributor. */
    var saleLevel = 0

    /** When the membership ends (seconds): a month from the account's start; each membership code exchanged adds a month. */
    var expires = created / 1000 + 30 * 86400
    private val expiryDate get() = java.time.Instant.ofEpochSecond(expires).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()

    fun json(): Json = obj(
        "sk" to "sk_$mid", "nick" to nick, "hurl" to hurl, "platform" to "5", "ct" to created / 1000,
        "mid" to mid, "id" to mid.toString(), "open_id" to openId, "union_id" to openId, "phone" to phone,
        "token" to token, "r_txt_count" to freeChats, "r_img_count" to 0,
        // Subscribed only through test code (directly or by a code it stored): this stand-in sells nothing (payment stays unpaid).
        // vip_type 3 is the monthly plan (the Me page's badges: 2 week ... 7 lifetime).
        "subscriptions" to obj(
            "subscription_status" to if (subscribed) 3 else 0, "vip_type" to if (subscribed) 3 else 0, "active_plans" to if (subscribed) 1 else 0,
            "expired_time" to if (subscribed) expires else 0,
            "models_remain" to emptyList<Any>(), "desc" to if (subscribed) "会员有效期至 $expiryDate" else "", "has_vaservice" to false,
        ),
        "integral" to obj("balance" to lingli),
        "user_source" to 0, "retail" to obj("is_talent" to talent, "retail_level" to saleLevel, "retail_white_list" to false, "u_user" to obj("user_id" to mid)),
        "reach_cost" to false, "bought_integral" to false, "chat_voice" to true, "networking" to true,
        "is_new" to isNew, "multi_models" to true, "is_new_vip" to false,
        "vip_item" to if (subscribed) obj("vip_key" to "standard_month", "vip_name" to "标准月卡", "vip_level" to "standard", "vip_level_name" to "标准会员", "vip_expire" to expiryDate, "vip_expire_name" to "$expiryDate 到期")
            else obj("vip_key" to "", "vip_name" to "", "vip_level" to "", "vip_level_name" to "", "vip_expire" to "", "vip_expire_name" to ""),
    )
}

/** A record owned by one user: [json] is what the API answers for it. */
class Rec(val mid: Int, val json: Json) {
    operator fun get(key: String): Any? = json[key]
    operator fun set(key: String, value: Any?) { json[key] = value }
    fun text(key: String) = json[key]?.toString() ?: ""
}

class Store(private val server: BackendServer) {
    /** The drawing service is busy: a new draw not in fast mode waits in the queue (status 1, waiting) until sped up; one place per user (10033 after). */
    @Volatile var drawQueueFull = false
    private val nextMid = AtomicInteger(10001)
    val users = ConcurrentHashMap<Int, UserRec>()
    private val tokens = ConcurrentHashMap<String, Int>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val files = ConcurrentHashMap<String, StoredFile>()

    /** Records by kind ("chat", "draw", "repair", "song", "video", "work", ...), newest last. */
    private val kinds = ConcurrentHashMap<String, MutableList<Rec>>()

    fun all(kind: String): MutableList<Rec> = kinds.computeIfAbsent(kind) { CopyOnWriteArrayList() }
    fun add(kind: String, rec: Rec): Rec = rec.also { all(kind).add(it) }
    fun mine(kind: String, mid: Int): List<Rec> = all(kind).filter { it.mid == mid }.reversed()
    fun find(kind: String, key: String, value: String): Rec? = all(kind).firstOrNull { it.text(key) == value }
    fun remove(kind: String, mid: Int, key: String, value: String): Boolean =
        all(kind).removeIf { it.mid == mid && it.text(key) == value }

    fun userByToken(token: String?): UserRec? =
        token?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }?.let { users[it] }

    /** Finds the user by [match] or creates one, then hands out a fresh token. */
    fun login(match: (UserRec) -> Boolean, init: (UserRec) -> Unit): UserRec {
        val user = synchronized(this) {
            users.values.firstOrNull(match) ?: UserRec(nextMid.getAndIncrement()).also {
                it.hurl = "${server.url}/files/avatar_${it.mid}.png"
                init(it)
                users[it.mid] = it
                server.log("new user ${it.mid} (phone '${it.phone}', wechat '${it.openId}')")
            }
        }
        if (user.token.isNotEmpty()) user.isNew = false
        user.token = TOKEN_PREFIX + newId("${user.mid}") + Random.nextInt(100000, 999999)
        tokens[user.token] = user.mid
        return user
    }

    fun logout(user: UserRec) {
        tokens.remove(user.token)
        user.token = ""
    }

    /** Issues a 6-digit SMS code for [phone]; the only place it shows is the log. */
    fun issueSms(phone: String): String {
        val code = Random.nextInt(100000, 999999).toString()
        smsCodes[phone] = code
        server.log("SMS code for $phone: $code")
        return code
    }

    fun smsCode(phone: String): String? = smsCodes[phone]
    fun takeSms(phone: String, code: String): Boolean = smsCodes[phone] == code && smsCodes.remove(phone) != null

    fun putFile(name: String, bytes: ByteArray, type: String): String {
        files[name] = StoredFile(bytes, type)
        return "${server.url}/${if (name.startsWith("oss/")) name else "files/$name"}"
    }

    fun file(name: String): StoredFile? = files[name]

    /** The newest release (version, update log) an operator published (tests do); its package is under /files/. */
    @Volatile var release: Pair<String, String>? = null
        private set

    fun publish(version: String, log: String) {
        putFile("app-$version.apk", "stand-in package $version".toByteArray(), "application/vnd.android.package-archive")
        release = version to log
    }

    /** Takes [cost] lingli or answers 2017 (not enough lingli). */
    fun spend(user: UserRec, cost: Int, what: String) {
        synchronized(user) {
            if (user.lingli < cost) throw ApiError(2017, "灵力不足，$what 需要 $cost 灵力", obj("pay_count" to cost, "model_price" to cost))
            user.lingli -= cost
        }
    }

    fun earn(user: UserRec, amount: Int) = synchronized(user) { user.lingli += amount }

    companion object {
        const val START_LINGLI = 100
        const val FREE_CHATS = 20
        fun today(): Int = LocalDate.now().let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
    }
}
