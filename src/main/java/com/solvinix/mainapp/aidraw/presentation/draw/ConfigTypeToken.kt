/*
 * Type token that lets the cache deserialize stored ConfigData.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigType : CacheTypeToken<ConfigData>() {
}
