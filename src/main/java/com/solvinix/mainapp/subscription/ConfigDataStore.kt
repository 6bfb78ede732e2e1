/*
 * Declares another empty CacheTypeToken subclass over ConfigData with no members.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataStore : CacheTypeToken<ConfigData>()
