/*
 * Supplies the generic type that lets storage read common_config back as ConfigData.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
