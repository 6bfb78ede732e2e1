/*
 * Stands in for the app's backend: JSON helpers. Answers are plain maps named with the fields of
 * the app's data classes, so the stand-in needs none of those classes in the build.
 */
@file:Suppress("UNCHECKED_CAST")

package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicLong

val GSON: Gson = GsonBuilder().disableHtmlEscaping().create()

const val TOKEN_PREFIX = "tk_"

typealias Json = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Json = linkedMapOf(*pairs)

private val ids = AtomicLong(System.currentTimeMillis() % 100000 * 1000)

/** A fresh id such as `draw_1234567`. */
fun newId(prefix: String): String = "${prefix}_${ids.incrementAndGet()}"

fun now(): Long = System.currentTimeMillis()

fun JsonObject.str(key: String, def: String = ""): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: def

fun JsonObject.int(key: String, def: Int = 0): Int =
    runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asNumber?.toInt() }.getOrNull() ?: str(key).toIntOrNull() ?: def

fun JsonObject.long(key: String, def: Long = 0): Long =
    runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asNumber?.toLong() }.getOrNull() ?: def

fun JsonObject.bool(key: String, def: Boolean = false): Boolean {
    val e = get(key)?.takeIf { it.isJsonPrimitive } ?: return def
    val p = e.asJsonPrimitive
    return when {
        p.isBoolean -> p.asBoolean
        p.isNumber -> p.asInt != 0
        else -> p.asString == "true" || p.asString == "1"
    }
}

fun JsonObject.strs(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e ->
        when {
            e.isJsonPrimitive -> e.asString
            e.isJsonObject -> e.asJsonObject.str("url").ifEmpty { null }
            else -> null
        }
    } ?: emptyList()

fun JsonObject.objAt(key: String): JsonObject = get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/** A JSON tree turned back into plain maps and lists (for echoing request parts). */
fun JsonObject.plain(): Json = GSON.fromJson<Json>(this, Map::class.java as Class<Json>) ?: obj()

/**
 * One page of [all] as the request asks: `page_no`/`page_size` (from 1) or `cursor`/`limit` (the
 * cursor is the offset the previous page handed out as next_cursor). Adds the paging fields.
 */
fun Call.page(all: List<Any?>, vararg extra: Pair<String, Any?>): Json {
    val byPage = body.has("page_no")
    val size = (if (byPage) int("page_size", 20) else int("limit", 20)).coerceIn(1, 500)
    val from = if (byPage) (int("page_no", 1).coerceAtLeast(1) - 1) * size else str("cursor").toIntOrNull() ?: 0
    val items = all.drop(from).take(size)
    val next = from + items.size
    val more = next < all.size
    return obj(
        "items" to items,
        "next_cursor" to if (more) next.toString() else "",
        "has_next" to more,
        "has_more" to more,
        "total" to all.size,
        "page_no" to if (byPage) int("page_no", 1) else from / size + 1,
        "page_size" to size,
        *extra,
    )
}

/** The data of a SimpleResponse answer. */
fun ok(): Json = obj("succeed" to true, "errorCode" to 0, "errorMsg" to "")
