package com.solvinix.mainapp.home.presentation.learning.list.imglist

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 * 用于从缓存读取 [ConfigData] 的类型令牌。
 */
class LearningConfigCache : CacheTypeToken<ConfigData>()
