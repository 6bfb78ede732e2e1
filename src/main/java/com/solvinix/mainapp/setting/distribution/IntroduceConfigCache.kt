/*
 * Type token that gives ConfigData as its generic type for the introduction config lookup.
 */
package com.solvinix.mainapp.setting.distribution

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class IntroduceConfigCache : CacheTypeToken<ConfigData>()
