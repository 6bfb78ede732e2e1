/*
 * Supplies the ConfigData type that resolveTargetUrl passes to getEntity when it reads
 * common_config.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class RecordedConfigDataTypeToken : CacheTypeToken<ConfigData>()
