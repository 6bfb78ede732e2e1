package com.solvinix.mainapp.aichat

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

/**
 * ConfigData token for reading the chat creativity (temperature) default.
 */
class AIChatCreativeConfigCache : CacheTypeToken<ConfigData>()
