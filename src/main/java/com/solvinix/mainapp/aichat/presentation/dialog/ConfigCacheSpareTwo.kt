/*
 * Type-token subclass of CacheTypeToken whose getType() describes ConfigData, like its sibling
 * tokens.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCacheSpareTwo : CacheTypeToken<ConfigData>()
