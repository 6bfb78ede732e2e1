/*
 * Supplies the type token used to read cached ConfigData entities from stable storage.
 */
package com.solvinix.mainapp.signin

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache : CacheTypeToken<ConfigData>()
