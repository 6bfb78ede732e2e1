/*
 * A CacheTypeToken subclass that keeps the ConfigData type argument readable by the cache.
 */
package com.solvinix.mainapp.widget.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataRepository : CacheTypeToken<ConfigData>()
