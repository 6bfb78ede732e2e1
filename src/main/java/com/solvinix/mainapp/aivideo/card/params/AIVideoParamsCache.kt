package com.solvinix.mainapp.aivideo.card.params

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData

/**
 * AiVideo参数缓存
 */
class AIVideoParamsCache : CacheTypeToken<AIVideoParamsData>() {}
