/*
 * A CacheTypeToken subclass with no members, bound to the ConfigData type.
 */
package com.solvinix.mainapp.setting

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataSnapshot : CacheTypeToken<ConfigData>()
