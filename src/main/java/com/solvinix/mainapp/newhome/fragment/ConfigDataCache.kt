package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

// 配置数据缓存类
class ConfigDataCache : CacheTypeToken<ConfigData>()
