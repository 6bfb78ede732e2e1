/*
 * Supplies the ConfigData type that initTaskConfig passes to the cache's getEntity lookup.
 */
package com.solvinix.mainapp.aipimg

import com.android.sdk.cache.TypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataTypeToken : TypeToken<ConfigData>()
