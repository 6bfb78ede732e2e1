package com.solvinix.mainapp.aipimg.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

// 缓存的对象
class AIPImgConfigCache : CacheTypeToken<ConfigData>() {}
