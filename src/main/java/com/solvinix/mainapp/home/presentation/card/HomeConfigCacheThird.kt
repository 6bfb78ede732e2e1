/*
 * Empty CacheTypeToken subclass fixed to ConfigData, distinct by its own class.
 */
package com.solvinix.mainapp.home.presentation.card

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class HomeConfigCacheThird : CacheTypeToken<ConfigData>()
