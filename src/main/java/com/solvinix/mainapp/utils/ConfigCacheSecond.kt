/*
 * A second subclass that fixes CacheTypeToken's type argument to ConfigData, with no members.
 */
package com.solvinix.mainapp.utils

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCacheSecond : CacheTypeToken<ConfigData>()
