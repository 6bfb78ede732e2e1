/*
 * Stands in for the app's backend: the "generated" media. No model runs here: each request gets a
 * small placeholder made from its text — a PNG drawn pixel by pixel, a WAV of tones, and an
 * uncompressed AVI of a few frames — written with plain Java (no AWT).
 */
package standin.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.abs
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

    fun png(width: Int, height: Int, seed: String): ByteArray {
        val rgb = pixels(width, height, seed)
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

    /** An uncompressed AVI (RGB frames, 4 per second) whose rings move across the picture. */
    fun avi(width: Int, height: Int, frames: Int, seed: String): ByteArray {
        val frameSize = width * height * 3
        fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        fun chunk(id: String, data: ByteArray) = le(8).put(id.toByteArray()).putInt(data.size).array() + data +
            (if (data.size % 2 == 1) byteArrayOf(0) else ByteArray(0))
        fun list(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(type.toByteArray()) { acc, p -> acc + p }
            return le(8).put("LIST".toByteArray()).putInt(body.size).array() + body
        }
        val avih = le(56).putInt(250000).putInt(frameSize * 4).putInt(0).putInt(0x10).putInt(frames).putInt(0).putInt(1)
            .putInt(frameSize).putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0).array()
        val strh = le(56).put("vids".toByteArray()).put("DIB ".toByteArray()).putInt(0).putShort(0).putShort(0).putInt(0)
            .putInt(1).putInt(4).putInt(0).putInt(frames).putInt(frameSize).putInt(-1).putInt(0)
            .putShort(0).putShort(0).putShort(width.toShort()).putShort(height.toShort()).array()
        val strf = le(40).putInt(40).putInt(width).putInt(height).putShort(1).putShort(24).putInt(0).putInt(frameSize)
            .putInt(0).putInt(0).putInt(0).putInt(0).array()
        val frameChunks = (0 until frames).map { f ->
            // DIB rows run bottom-up in BGR order.
            val rgb = pixels(width, height, seed, f)
            val bgr = ByteArray(frameSize)
            for (y in 0 until height) for (x in 0 until width) {
                val s = (y * width + x) * 3
                val d = ((height - 1 - y) * width + x) * 3
                bgr[d] = rgb[s + 2]; bgr[d + 1] = rgb[s + 1]; bgr[d + 2] = rgb[s]
            }
            chunk("00db", bgr)
        }
        val movi = list("movi", *frameChunks.toTypedArray())
        val idx = le(16 * frames)
        var offset = 4
        frameChunks.forEach { idx.put("00db".toByteArray()).putInt(0x10).putInt(offset).putInt(frameSize); offset += it.size }
        val body = "AVI ".toByteArray() + list("hdrl", chunk("avih", avih), list("strl", chunk("strh", strh), chunk("strf", strf))) +
            movi + chunk("idx1", idx.array())
        return le(8).put("RIFF".toByteArray()).putInt(body.size).array() + body
    }
}

/** Makes a picture for [seed], stores it and returns its URL. */
fun BackendServer.image(seed: String, width: Int = 512, height: Int = 512): String =
    store.putFile("${newId("img")}.png", Media.png(width, height, seed), "image/png")

fun BackendServer.song(seed: String, seconds: Int = 8): String =
    store.putFile("${newId("song")}.wav", Media.wav(seconds, seed), "audio/wav")

/** A song of the music service: served over https, where the app expects a server's songs. */
fun BackendServer.musicSong(seed: String, seconds: Int = 8): String = song(seed, seconds).replaceFirst(url, secureUrl)

fun BackendServer.video(seed: String, width: Int = 160, height: Int = 90): String =
    store.putFile("${newId("video")}.avi", Media.avi(width, height, 8, seed), "video/x-msvideo")
