/*
 * Empty subclass binding CacheTypeToken to ConfigData, keeping the type argument in its signature.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class TipConfigCacheCopy : CacheTypeToken<ConfigData>()
