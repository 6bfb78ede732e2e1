/*
 * An empty CacheTypeToken subclass that fixes its type argument to ConfigData.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataRecord : CacheTypeToken<ConfigData>()
