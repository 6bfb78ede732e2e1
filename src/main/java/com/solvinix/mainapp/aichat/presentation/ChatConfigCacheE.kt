/*
 * Declares a CacheTypeToken for ConfigData by subclassing, adding no state or methods.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheE: CacheTypeToken<ConfigData>(){

}
