/*
 * Gives stable storage a type token for reading a nullable ConfigData entry.
 */
package com.solvinix.mainapp.signin.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataType : CacheTypeToken<ConfigData?>()
