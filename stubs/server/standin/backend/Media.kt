/*
 * Stands in for the app's backend: the "generated" media. No model runs here: each request gets a
 * small placeholder made from its text — a PNG drawn pixel by pixel, a WAV of tones, and an
 * uncompressed AVI of a few frames — written with plain Java (no AWT). Pictures the app sends
 * (its JPEG uploads) are read with the JDK's ImageIO, so a result can be made from them.
 */
package standin.backend

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sin

object Media {
    /** Two colours picked from the text, so each prompt gets its own picture. */
    private fun colours(seed: String): Pair<IntArray, IntArray> {
        val h = seed.hashCode()
        val a = intArrayOf(64 + (h and 0x7f), 64 + (h shr 7 and 0x7f), 64 + (h shr 14 and 0x7f))
        val b = intArrayOf(255 - a[2], 255 - a[0], 255 - a[1])
        return a to b
    }

    /** RGB pixels: a diagonal blend of the two colours with rings around a point the text picks. */
    fun pixels(width: Int, height: Int, seed: String, frame: Int = 0): ByteArray {
        val (a, b) = colours(seed)
        val cx = width * (abs(seed.hashCode() % 5) + 2) / 8 + frame * 4
        val cy = height / 2
        val out = ByteArray(width * height * 3)
        var i = 0
        for (y in 0 until height) for (x in 0 until width) {
            val t = (x + y).toDouble() / (width + height)
            val d = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / (width / 6 + 1)
            val ring = if (d % 8 < 4) 1.0 else 0.8
            for (k in 0..2) out[i++] = ((a[k] * (1 - t) + b[k] * t) * ring).toInt().coerceIn(0, 255).toByte()
        }
        return out
    }

    fun png(width: Int, height: Int, seed: String): ByteArray = png(Picture(width, height, pixels(width, height, seed)))

    fun png(picture: Picture): ByteArray {
        val (width, height, rgb) = picture
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            for (y in 0 until height) {
                z.write(0)
                z.write(rgb, y * width * 3, width * 3)
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val d = DataOutputStream(out)
            d.writeInt(data.size)
            val body = type.toByteArray() + data
            d.write(body)
            d.writeInt(CRC32().apply { update(body) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** A mono 16-bit WAV: one short tone per character of the text (a "song" of [seconds]). */
    fun wav(seconds: Int, seed: String): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val notes = seed.ifEmpty { "song" }.map { 220.0 * Math.pow(2.0, (it.code % 24) / 12.0) }
        val perNote = rate / 4
        val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (n in 0 until samples) {
            val f = notes[(n / perNote) % notes.size]
            val fade = 1.0 - (n % perNote).toDouble() / perNote
            data.putShort((sin(2 * PI * f * n / rate) * 8000 * fade).toInt().toShort())
        }
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        h.put("data".toByteArray()).putInt(samples * 2)
        return h.array() + data.array()
    }

    /** The picture in [bytes] (PNG or JPEG), or null when they hold none. */
    fun decode(bytes: ByteArray): Picture? {
        val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: return null
        val rgb = ByteArray(image.width * image.height * 3)
        var i = 0
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val p = image.getRGB(x, y)
            rgb[i++] = (p shr 16).toByte(); rgb[i++] = (p shr 8).toByte(); rgb[i++] = p.toByte()
        }
        return Picture(image.width, image.height, rgb)
    }

    /** [a] with [b] laid over it (at a's size), [share] of b at each pixel (0: only a, 1: only b). */
    fun mix(a: Picture, b: Picture, share: (x: Int, y: Int) -> Double): Picture {
        val top = b.scaled(a.width, a.height)
        val out = ByteArray(a.rgb.size)
        for (y in 0 until a.height) for (x in 0 until a.width) {
            val s = share(x, y)
            for (k in 0..2) out[(y * a.width + x) * 3 + k] = (a.channelAt(x, y, k) * (1 - s) + top.channelAt(x, y, k) * s).toInt().toByte()
        }
        return Picture(a.width, a.height, out)
    }

    /** The even mix of [pictures] at [width] x [height]. */
    fun blend(pictures: List<Picture>, width: Int, height: Int): Picture =
        pictures.drop(1).foldIndexed(pictures.first().scaled(width, height)) { i, acc, p -> mix(acc, p) { _, _ -> 1.0 / (i + 2) } }

    /** Four descriptions (Chinese, English) of what [p] shows: its shape, colours, light and where they lie. */
    fun describe(p: Picture): List<Pair<String, String>> {
        fun colour(x0: Int, y0: Int, x1: Int, y1: Int): IntArray {
            val sum = IntArray(3)
            for (y in y0 until y1) for (x in x0 until x1) for (k in 0..2) sum[k] += p.channelAt(x, y, k)
            val n = max(1, (x1 - x0) * (y1 - y0))
            return IntArray(3) { sum[it] / n }
        }
        fun name(c: IntArray): Pair<String, String> {
            val hi = c.max()
            val d = hi - c.min()
            if (d < 30) return if (hi > 200) "白色" to "white" else if (hi < 60) "黑色" to "black" else "灰色" to "grey"
            val hue = when (hi) {
                c[0] -> 60.0 * (((c[1] - c[2]).toDouble() / d + 6) % 6)
                c[1] -> 60.0 * ((c[2] - c[0]).toDouble() / d + 2)
                else -> 60.0 * ((c[0] - c[1]).toDouble() / d + 4)
            }
            return listOf(15 to ("红色" to "red"), 45 to ("橙色" to "orange"), 70 to ("黄色" to "yellow"), 160 to ("绿色" to "green"),
                200 to ("青色" to "cyan"), 260 to ("蓝色" to "blue"), 320 to ("紫色" to "purple"), 361 to ("红色" to "red")).first { hue < it.first }.second
        }
        val (w, h) = p.width to p.height
        val all = name(colour(0, 0, w, h))
        val light = colour(0, 0, w, h).average()
        val (shapeCn, shapeEn) = if (w > h) "横图" to "landscape" else if (w < h) "竖图" to "portrait" else "方图" to "square"
        val (lightCn, lightEn) = if (light > 170) "明亮" to "bright" else if (light < 85) "昏暗" to "dark" else "柔和" to "soft"
        val (top, bottom) = name(colour(0, 0, w, h / 2)) to name(colour(0, h / 2, w, h))
        val (left, right) = name(colour(0, 0, w / 2, h)) to name(colour(w / 2, 0, w, h))
        return listOf(
            "一张 ${w}×$h 的$shapeCn，以${all.first}为主" to "a ${w}x$h $shapeEn picture, mostly ${all.second}",
            "画面$lightCn，上方偏${top.first}，下方偏${bottom.first}" to "a $lightEn scene, ${top.second} above and ${bottom.second} below",
            "左边偏${left.first}、右边偏${right.first}的构图" to "${left.second} on the left, ${right.second} on the right",
            "${lightCn}的${all.first}色调" to "$lightEn ${all.second} tones",
        )
    }

    /** An uncompressed AVI (RGB frames, 4 per second) whose rings move across the picture. */
    fun avi(width: Int, height: Int, frames: Int, seed: String): ByteArray =
        avi(width, height, frames) { f -> pixels(width, height, seed, f) }

    /** An uncompressed AVI of [frames] frames, 4 per second; [frame] gives each one's RGB pixels. */
    fun avi(width: Int, height: Int, frames: Int, frame: (Int) -> ByteArray): ByteArray {
        val frameSize = width * height * 3
        fun littleEndian(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        fun chunk(id: String, data: ByteArray) = littleEndian(8).put(id.toByteArray()).putInt(data.size).array() + data +
            (if (data.size % 2 == 1) byteArrayOf(0) else ByteArray(0))
        fun list(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(type.toByteArray()) { acc, p -> acc + p }
            return littleEndian(8).put("LIST".toByteArray()).putInt(body.size).array() + body
        }
        val avih = littleEndian(56).putInt(250000).putInt(frameSize * 4).putInt(0).putInt(0x10).putInt(frames).putInt(0).putInt(1)
            .putInt(frameSize).putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0).array()
        val strh = littleEndian(56).put("vids".toByteArray()).put("DIB ".toByteArray()).putInt(0).putShort(0).putShort(0).putInt(0)
            .putInt(1).putInt(4).putInt(0).putInt(frames).putInt(frameSize).putInt(-1).putInt(0)
            .putShort(0).putShort(0).putShort(width.toShort()).putShort(height.toShort()).array()
        val strf = littleEndian(40).putInt(40).putInt(width).putInt(height).putShort(1).putShort(24).putInt(0).putInt(frameSize)
            .putInt(0).putInt(0).putInt(0).putInt(0).array()
        val frameChunks = (0 until frames).map { f ->
            // DIB rows run bottom-up in BGR order.
            val rgb = frame(f)
            val bgr = ByteArray(frameSize)
            for (y in 0 until height) for (x in 0 until width) {
                val s = (y * width + x) * 3
                val d = ((height - 1 - y) * width + x) * 3
                bgr[d] = rgb[s + 2]; bgr[d + 1] = rgb[s + 1]; bgr[d + 2] = rgb[s]
            }
            chunk("00db", bgr)
        }
        val movi = list("movi", *frameChunks.toTypedArray())
        val idx = littleEndian(16 * frames)
        var offset = 4
        frameChunks.forEach { idx.put("00db".toByteArray()).putInt(0x10).putInt(offset).putInt(frameSize); offset += it.size }
        val body = "AVI ".toByteArray() + list("hdrl", chunk("avih", avih), list("strl", chunk("strh", strh), chunk("strf", strf))) +
            movi + chunk("idx1", idx.array())
        return littleEndian(8).put("RIFF".toByteArray()).putInt(body.size).array() + body
    }
}

/** A picture: 3 bytes (R, G, B) a pixel, row by row. */
data class Picture(val width: Int, val height: Int, val rgb: ByteArray) {
    fun channelAt(x: Int, y: Int, k: Int): Int = rgb[(y * width + x) * 3 + k].toInt() and 0xff

    /** This picture at [w] x [h] (nearest pixel). */
    fun scaled(w: Int, h: Int): Picture = if (w == width && h == height) this else Picture(w, h, ByteArray(w * h * 3).also { out ->
        var i = 0
        for (y in 0 until h) for (x in 0 until w) for (k in 0..2) out[i++] = rgb[((y * height / h) * width + x * width / w) * 3 + k]
    })
}

/** The width and height of a picture of [ratio] ("16:9", "1280x720", SQUARE / PORTRAIT / LANDSCAPE) whose long side is [long]. */
fun sizeOf(ratio: String, long: Int): Pair<Int, Int> {
    val parts = when (ratio) {
        "PORTRAIT" -> listOf(2, 3)
        "LANDSCAPE" -> listOf(3, 2)
        else -> ratio.split(':', 'x').mapNotNull { it.trim().toIntOrNull() }.takeIf { it.size == 2 && it.all { n -> n > 0 } } ?: listOf(1, 1)
    }
    val (w, h) = parts
    return if (w >= h) long to long * h / w else long * w / h to long
}

/** The picture a URL of this server holds (an upload under /oss/, a made one under /files/), or null. */
fun BackendServer.picture(url: String): Picture? {
    val name = when {
        "/oss/" in url -> "oss/" + url.substringAfter("/oss/")
        "/files/" in url -> url.substringAfter("/files/")
        else -> return null
    }
    return store.file(name)?.let { Media.decode(it.bytes) }
}

/** Stores [p] as a PNG and returns its URL. */
fun BackendServer.image(p: Picture): String = store.putFile("${newId("img")}.png", Media.png(p), "image/png")

/** Makes a picture for [seed], stores it and returns its URL. */
fun BackendServer.image(seed: String, width: Int = 512, height: Int = 512): String =
    store.putFile("${newId("img")}.png", Media.png(width, height, seed), "image/png")

fun BackendServer.song(seed: String, seconds: Int = 8): String =
    store.putFile("${newId("song")}.wav", Media.wav(seconds, seed), "audio/wav")

/** A song of the music service: served over https, where the app expects a server's songs. */
fun BackendServer.musicSong(seed: String, seconds: Int = 8): String = song(seed, seconds).replaceFirst(url, secureUrl)

/** Frame [f] (of 8) of a video of [seed]: with a [first] and/or [last] frame given, its pictures run from the first to the last, the seed's rings moving over them. */
fun videoFrame(seed: String, width: Int, height: Int, first: Picture?, last: Picture?, f: Int): Picture {
    val own = Picture(width, height, Media.pixels(width, height, seed, f))
    val base = when {
        first != null && last != null -> Media.mix(first.scaled(width, height), last) { _, _ -> f / 7.0 }
        else -> (first ?: last)?.scaled(width, height)
    }
    return if (base == null) own else Media.mix(base, own) { _, _ -> 0.3 }
}

/** Makes a video of [seed] (8 frames of [videoFrame]) at [width] x [height], stores it and returns its URL. */
fun BackendServer.video(seed: String, width: Int = 160, height: Int = 90, first: Picture? = null, last: Picture? = null): String =
    store.putFile("${newId("video")}.avi", Media.avi(width, height, 8) { f -> videoFrame(seed, width, height, first, last, f).rgb }, "video/x-msvideo")
