package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/** 文生视频配置缓存 */
class AIVideoConfigCache : CacheTypeToken<ConfigData>()
