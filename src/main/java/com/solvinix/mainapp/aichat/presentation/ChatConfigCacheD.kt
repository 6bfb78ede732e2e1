/*
 * Captures ConfigData as CacheTypeToken's type argument; no members are added here.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheD: CacheTypeToken<ConfigData>() {

}
