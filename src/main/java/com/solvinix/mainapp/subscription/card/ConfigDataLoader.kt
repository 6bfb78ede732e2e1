package com.solvinix.mainapp.subscription.card

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 * ConfigData 类型令牌实现
 */
class ConfigDataLoader : CacheTypeToken<ConfigData>()
