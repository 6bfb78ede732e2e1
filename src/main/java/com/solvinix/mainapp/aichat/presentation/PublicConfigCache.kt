/*
 * Declares a CacheTypeToken bound to ConfigData, a type separate from ChatConfigCache.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class PublicConfigCache : CacheTypeToken<ConfigData>()
