/*
 * Another CacheTypeToken subclass for ConfigData. Its type argument stays readable at runtime.
 */
package com.solvinix.mainapp.widget.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataHolder : CacheTypeToken<ConfigData>()
