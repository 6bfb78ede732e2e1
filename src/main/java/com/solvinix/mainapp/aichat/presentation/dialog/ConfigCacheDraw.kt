/*
 * Type-token subclass whose getType() supplies the ConfigData type for cached config reads.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCacheDraw: CacheTypeToken<ConfigData>()
