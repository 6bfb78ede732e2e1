/*
 * Type token that ties a cache entry to AIVideoCameraData values.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData

class AIVideoCameraCache : CacheTypeToken<AIVideoCameraData>()
