package com.solvinix.mainapp.login

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 * 配置信息的缓存类。
 */
class ConfigDataCache : CacheTypeToken<ConfigData>()
