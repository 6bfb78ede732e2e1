/*
 * Subclasses CacheTypeToken so the cache can read the ConfigData type at runtime.
 */
package com.solvinix.mainapp.widget.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataStore : CacheTypeToken<ConfigData>()
