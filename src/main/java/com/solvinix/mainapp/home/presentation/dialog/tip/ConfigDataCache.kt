/*
 * Subclass that fixes the CacheTypeToken type argument to ConfigData.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
