/*
 * Empty subclass that fixes CacheTypeToken's type argument to ConfigData.
 */
package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

internal class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
