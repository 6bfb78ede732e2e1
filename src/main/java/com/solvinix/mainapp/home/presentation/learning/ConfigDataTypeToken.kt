package com.solvinix.mainapp.home.presentation.learning

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 *  提供 ConfigData 的泛型类型，用于从稳定存储读取缓存的配置
 */
class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
