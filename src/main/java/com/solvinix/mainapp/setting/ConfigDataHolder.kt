/*
 * An empty CacheTypeToken subclass whose only content is the ConfigData type argument.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataHolder : CacheTypeToken<ConfigData>()
