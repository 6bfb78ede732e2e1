package com.android.base.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Loads images into views. A source is a url String, a Uri, a drawable resource id or an
 * [ImageResource]. The other method names callers use all point at [display].
 */
interface ImageLoader {

    fun display(imageView: ImageView, source: Any?, config: DisplayConfig? = null)

    fun display(imageView: ImageView, source: Any?, listener: LoadListener<Drawable>)

    /** Plays animated sources (GIF, animated WebP) in the view. */
    fun loadImageAnim(imageView: ImageView, source: Any?)

    fun loadRoundedCorners(imageView: ImageView, source: Any?)

    /** Fetches the image into the cache so that a later display is quick. */
    fun preload(context: Context, source: Any?)

    fun load(imageView: ImageView, source: Any?, config: DisplayConfig? = null) = display(imageView, source, config)
    fun loadImage(imageView: ImageView, source: Any?, config: DisplayConfig? = null) = display(imageView, source, config)
    fun displayImage(imageView: ImageView, source: Any?) = display(imageView, source)
    fun displayUrl(imageView: ImageView, source: Any?) = display(imageView, source)
    fun loadUrl(imageView: ImageView, source: Any?) = display(imageView, source)
    fun loadSource(imageView: ImageView, source: Any?) = display(imageView, source)
    fun displayResource(imageView: ImageView, source: Any?) = display(imageView, source)
    fun loadResource(imageView: ImageView, source: Any?) = display(imageView, source)
    fun displayWithConfig(imageView: ImageView, source: Any?, config: DisplayConfig?) = display(imageView, source, config)
    fun displayWithOptions(imageView: ImageView, source: Any?, config: DisplayConfig?) = display(imageView, source, config)
    fun displayWithPlaceholder(imageView: ImageView, source: Any?, config: DisplayConfig?) = display(imageView, source, config)
    fun loadWithPlaceholder(imageView: ImageView, source: Any?, placeholder: Drawable?) =
        display(imageView, source, DisplayConfig.create().setLoadingDrawable(placeholder))

    companion object {
        @JvmStatic fun getInstance(): ImageLoader = ImageLoaderFactory.getImageLoader()
    }
}

/** The app's one image loader (Glide). */
object ImageLoaderFactory {
    private val glide: ImageLoader by lazy { GlideImageLoader() }

    @JvmStatic fun getImageLoader(): ImageLoader = glide
    @JvmStatic fun get(): ImageLoader = glide
    @JvmStatic fun getLoader(): ImageLoader = glide
}

/** The same loader under the other entry names callers use. */
object ImageLoader2 {
    @get:JvmName("instanceProperty")
    val instance: ImageLoader get() = ImageLoaderFactory.getImageLoader()

    @JvmStatic fun getInstance(): ImageLoader = ImageLoaderFactory.getImageLoader()
    @JvmStatic fun instance(): ImageLoader = getInstance()
    @JvmStatic fun get(): ImageLoader = getInstance()
    @JvmStatic fun getImageLoader(): ImageLoader = getInstance()
    @JvmStatic fun getLoader(): ImageLoader = getInstance()
    @JvmStatic fun of(): ImageLoader = getInstance()
    @JvmStatic fun with(): ImageLoader = getInstance()
}

object ImageLoaderProvider {
    @JvmStatic fun getInstance(): ImageLoader = ImageLoaderFactory.getImageLoader()
}

fun getImageLoader(): ImageLoader = ImageLoaderFactory.getImageLoader()
