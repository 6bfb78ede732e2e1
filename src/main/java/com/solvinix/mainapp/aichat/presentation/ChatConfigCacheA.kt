/*
 * Subclass fixing CacheTypeToken's type argument to ConfigData; it adds no members.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheA: CacheTypeToken<ConfigData>(){

}
