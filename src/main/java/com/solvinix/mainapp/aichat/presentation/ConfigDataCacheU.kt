/*
 * Subclass fixing the CacheTypeToken type argument to nullable ConfigData.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheU : CacheTypeToken<ConfigData?>() {
}
