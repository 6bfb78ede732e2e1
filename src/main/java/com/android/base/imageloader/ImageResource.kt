package com.android.base.imageloader

import android.net.Uri
import androidx.annotation.DrawableRes

/** An image to load: a url, a content or file uri, or a drawable resource. */
class ImageResource private constructor(internal val model: Any?) {

    companion object {
        @JvmStatic fun ofUrl(url: String?) = ImageResource(url)
        @JvmStatic fun ofUri(uri: Uri?) = ImageResource(uri)
        @JvmStatic fun ofResource(@DrawableRes res: Int) = ImageResource(res)

        @JvmStatic fun fromUri(uri: Uri?) = ofUri(uri)
        @JvmStatic fun from(@DrawableRes res: Int) = ofResource(res)
        @JvmStatic fun create(@DrawableRes res: Int) = ofResource(res)
        @JvmStatic fun create(url: String?) = ofUrl(url)
        @JvmStatic fun create(uri: Uri?) = ofUri(uri)
    }
}
