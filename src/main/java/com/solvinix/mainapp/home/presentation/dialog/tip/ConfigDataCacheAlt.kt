/*
 * Another CacheTypeToken subclass bound to ConfigData, declared like ConfigDataCache.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheAlt : CacheTypeToken<ConfigData>()
