/*
 * Supplies the generic ConfigData type that getEntity needs to read the cached "common_config"
 * entry.
 */
package com.solvinix.mainapp.launcher

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>()
