/*
 * Type token that gives ConfigData as its generic type for cached-entity lookups.
 */
package com.solvinix.mainapp.setting.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class RecommendConfigCache : CacheTypeToken<ConfigData>()
