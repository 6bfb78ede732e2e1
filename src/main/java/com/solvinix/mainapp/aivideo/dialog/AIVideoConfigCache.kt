/*
 * Supplies the ConfigData type token used to read cached config with its generic type intact.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIVideoConfigCache : CacheTypeToken<ConfigData>() {
}
