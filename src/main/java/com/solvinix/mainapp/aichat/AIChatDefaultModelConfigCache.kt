/*
 * Empty subclass serving as the ConfigData cache token for default model settings.
 */
package com.solvinix.mainapp.aichat

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIChatDefaultModelConfigCache : CacheTypeToken<ConfigData>()
