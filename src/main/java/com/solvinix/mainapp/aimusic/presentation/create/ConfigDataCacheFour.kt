/*
 * Named CacheTypeToken subclass that fixes ConfigData as its type argument.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheFour : CacheTypeToken<ConfigData>()
