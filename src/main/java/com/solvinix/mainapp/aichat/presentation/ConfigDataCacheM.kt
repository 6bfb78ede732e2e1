/*
 * Empty subclass binding CacheTypeToken to the nullable ConfigData type.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheM : CacheTypeToken<ConfigData?>() {
}
