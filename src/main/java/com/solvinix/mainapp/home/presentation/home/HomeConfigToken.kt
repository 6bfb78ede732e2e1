package com.solvinix.mainapp.home.presentation.home

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/** 类型令牌，用于缓存读取时的泛型反序列化 */
class HomeConfigToken : CacheTypeToken<ConfigData>()
