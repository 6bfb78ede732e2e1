/*
 * Blurs a Glide image: transform scales the bitmap down by SAMPLING, runs boxBlur across rows and
 * then down columns on its ARGB pixels, and returns a mutable copy holding the blurred pixels at
 * the reduced size. The cache key, equals and hashCode depend only on radius, so Glide treats
 * transformations of equal radius as the same.
 */
package com.android.base.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** A Glide transformation that blurs the image with a box blur of [radius] pixels (on a quarter-size copy). */
class BlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = maxOf(1, toTransform.width / SAMPLING)
        val height = maxOf(1, toTransform.height / SAMPLING)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        // The radius shrinks with the image but stays at least 1: radius 10 gives 10 / 4 = 2
        // pixels.
        val r = maxOf(1, radius / SAMPLING)
        boxBlur(pixels, width, height, r, horizontal = true)
        boxBlur(pixels, width, height, r, horizontal = false)
        val out = small.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(pixels, 0, width, 0, 0, width, height)
        return out
    }

    /**
     * Each line is copied into line first, so the averages read unblurred values while pixels is
     * overwritten in place.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                // Near the edges the window is clipped and n counts only the pixels inside it:
                // with r = 2 at i = 0, pixels 0..2 give n = 3.
                val to = minOf(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = ID.hashCode() + radius

    private companion object {
        const val ID = "com.android.base.imageloader.BlurTransformation"
        const val SAMPLING = 4
    }
}
