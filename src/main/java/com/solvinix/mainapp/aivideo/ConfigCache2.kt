/*
 * Second distinct token class whose type argument is also ConfigData.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache2 : CacheTypeToken<ConfigData>()
