/*
 * Empty subclass that ties a chat cache token to the ConfigData type.
 */
package com.solvinix.mainapp.aichat

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIChatConfigCache : CacheTypeToken<ConfigData>()
