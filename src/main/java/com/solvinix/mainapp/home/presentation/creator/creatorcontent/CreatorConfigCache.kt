/*
 * Typed cache token whose stored value is a nullable ConfigData.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class CreatorConfigCache : CacheTypeToken<ConfigData?>()
