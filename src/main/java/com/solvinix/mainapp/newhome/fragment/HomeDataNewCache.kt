package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeDataNew

// 首页数据缓存类
class HomeDataNewCache : CacheTypeToken<HomeDataNew>()
