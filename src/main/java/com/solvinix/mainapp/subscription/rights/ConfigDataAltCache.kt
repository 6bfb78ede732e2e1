/*
 * Subclasses CacheTypeToken with ConfigData, giving a typed token for cached config.
 */
package com.solvinix.mainapp.subscription.rights

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataAltCache : CacheTypeToken<ConfigData>()
