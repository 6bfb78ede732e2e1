/*
 * Supplies the ConfigData type used for adapter storage lookups.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataToken : CacheTypeToken<ConfigData>()
