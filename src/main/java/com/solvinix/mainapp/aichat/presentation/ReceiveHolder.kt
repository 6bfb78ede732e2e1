package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

//ConfigData 的缓存类型标记
class ReceiveHolder : CacheTypeToken<ConfigData>()
