/*
 * Empty subclass that fixes CacheTypeToken's type argument to AIVideoCameraData.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData

class CameraDataCache : CacheTypeToken<AIVideoCameraData>()
