package com.solvinix.mainapp.aivideo.presentation.detail

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

// CacheTypeToken for ConfigData
class ConfigCache : CacheTypeToken<ConfigData>()
