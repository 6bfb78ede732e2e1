/*
 * Fixes CacheTypeToken to ConfigData as a concrete, reusable subclass.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>()
