/*
 * Type token carrying ConfigData as its generic type for cache lookups.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigCache : CacheTypeToken<ConfigData>() {
}
