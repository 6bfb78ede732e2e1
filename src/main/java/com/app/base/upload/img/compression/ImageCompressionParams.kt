package com.app.base.upload.img.compression

/** Bounds for an image before upload: the longer side in pixels and the file size in bytes. */
data class ImageCompressionParams(val maxLongSide: Int, val maxFileSize: Long)
