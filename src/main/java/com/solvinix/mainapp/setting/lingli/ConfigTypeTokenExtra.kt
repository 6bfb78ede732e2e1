/*
 * Captures the ConfigData type as a token for typed cache reads.
 */
package com.solvinix.mainapp.setting.lingli

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigTypeTokenExtra : CacheTypeToken<ConfigData>()
