/*
 * Binds k to ConfigData as a named type with no members of its own.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache (): CacheTypeToken<ConfigData>()
