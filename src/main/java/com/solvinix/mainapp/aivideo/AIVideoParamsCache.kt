package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData

/** 文生视频参数缓存 */
class AIVideoParamsCache : CacheTypeToken<AIVideoParamsData>()
