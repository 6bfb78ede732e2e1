/*
 * Fixes the type argument of CacheTypeToken to ConfigData and adds no members.
 */
package com.solvinix.mainapp.utils

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>()
