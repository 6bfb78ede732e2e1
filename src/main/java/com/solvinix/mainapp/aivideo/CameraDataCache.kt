package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.k
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData

/**
 * Adds no members; all behaviour comes from k bound to AIVideoCameraData.
 */
class CameraDataCache : k<AIVideoCameraData>()
