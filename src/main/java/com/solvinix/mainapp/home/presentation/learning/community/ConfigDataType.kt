package com.solvinix.mainapp.home.presentation.learning.community

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

// Type token used to read the cached ConfigData
class ConfigDataType : CacheTypeToken<ConfigData?>()
