package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeDataNew

/**
 * Description : 首页数据缓存类型标识
 */
class HomeDataTypeToken : CacheTypeToken<HomeDataNew>()
