/*
 * Type token that gives ConfigData as its generic type for the strategy config lookup.
 */
package com.solvinix.mainapp.setting.distribution

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class StrategyConfigCache : CacheTypeToken<ConfigData>()
