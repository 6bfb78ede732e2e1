/*
 * Turns a source and an optional DisplayConfig into a Glide request for an ImageView. request
 * unwraps the source through model and applies each set config field; every display method starts
 * from it and ends with into(imageView), which binds the load to that view. preload builds its own
 * request from a Context and only fills the cache.
 */
package com.android.base.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** [ImageLoader] on Glide. */
internal class GlideImageLoader : ImageLoader {

    /**
     * Any other source, including null, goes to Glide unchanged.
     */
    private fun model(source: Any?): Any? = if (source is ImageResource) source.model else source

    private fun request(imageView: ImageView, source: Any?, config: DisplayConfig?): RequestBuilder<Drawable> {
        var request = Glide.with(imageView).load(model(source))
        if (config == null) return request
        // A set loadingDrawable wins; a loadingPlaceholder of 0 means no resource.
        if (config.loadingDrawable != null) request = request.placeholder(config.loadingDrawable)
        else if (config.loadingPlaceholder != 0) request = request.placeholder(config.loadingPlaceholder)
        if (config.errorPlaceholder != 0) request = request.error(config.errorPlaceholder)
        // Other values, such as 0, add no transform here.
        when (config.scaleType) {
            1 -> request = request.centerCrop()
            2 -> request = request.fitCenter()
        }
        // Both sides must be positive: 300 by 0 adds no override, so the image loads at the view's
        // own size.
        if (config.width > 0 && config.height > 0) request = request.override(config.width, config.height)
        if (config.useRGB565) request = request.format(DecodeFormat.PREFER_RGB_565)
        // A multiplier of 0.25 first shows a quarter-size copy of the same image.
        if (config.thumbnail > 0f) {
            @Suppress("DEPRECATION")
            request = request.thumbnail(config.thumbnail)
        }
        return request
    }

    override fun display(imageView: ImageView, source: Any?, config: DisplayConfig?) {
        request(imageView, source, config).into(imageView)
    }

    override fun display(imageView: ImageView, source: Any?, listener: LoadListener<Drawable>) {
        // No DisplayConfig is applied on this path.
        request(imageView, source, null).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener.onLoadFailed()
                // Returning false lets Glide still put the result or error on the view after the
                // listener runs.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener.onLoadSuccess(resource)
                return false
            }
        }).into(imageView)
    }

    override fun loadImageAnim(imageView: ImageView, source: Any?) {
        // Glide plays animated GIF and WebP drawables it decodes as soon as they are shown.
        request(imageView, source, null).into(imageView)
    }

    override fun loadRoundedCorners(imageView: ImageView, source: Any?) {
        // 8 dp in pixels, truncated: density 2.75 gives 22, density 1.33 gives 10.
        val radius = (8 * imageView.resources.displayMetrics.density).toInt()
        request(imageView, source, null).transform(RoundedCorners(radius)).into(imageView)
    }

    override fun preload(context: Context, source: Any?) {
        Glide.with(context).load(model(source)).preload()
    }
}
