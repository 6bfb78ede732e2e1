/*
 * Type token that binds cached entries to the ConfigData type.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataListTypeToken : CacheTypeToken<ConfigData>()
