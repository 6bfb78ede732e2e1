/*
 * Second ConfigData cache type token, separate from HomeConfigCache but identical in shape.
 */
package com.solvinix.mainapp.newhome

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class HomeDataCache : CacheTypeToken<ConfigData>()
