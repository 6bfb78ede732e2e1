/*
 * CacheTypeToken subclass whose type argument is fixed to ConfigData.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
