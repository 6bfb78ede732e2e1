/*
 * Declares a CacheTypeToken for ConfigData and adds no members of its own.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataKeeper : CacheTypeToken<ConfigData>()
