package com.solvinix.mainapp.aichat.presentation.voice

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 * A CacheTypeToken subclass whose type argument is fixed to ConfigData.
 */
class ConfigDataStore
    : CacheTypeToken<ConfigData>(){}
