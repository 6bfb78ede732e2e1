/*
 * Empty CacheTypeToken subclass that fixes ConfigData as its type argument.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCacheF : CacheTypeToken<ConfigData>()
