/*
 * Captures the generic type ConfigData for the cache.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class VersionPopupConfigType : CacheTypeToken<ConfigData>() {
}
