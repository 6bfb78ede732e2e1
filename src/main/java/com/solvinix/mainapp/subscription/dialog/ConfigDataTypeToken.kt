/*
 * Cache type token that lets stable storage read a value back as ConfigData.
 */
package com.solvinix.mainapp.subscription.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
