package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/** 视频提示词配置 */
class TipConfigCache: CacheTypeToken<ConfigData>()
