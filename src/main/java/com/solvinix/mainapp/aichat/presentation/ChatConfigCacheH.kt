/*
 * Another empty CacheTypeToken subclass, typed to ConfigData, adding no fields or methods.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheH: CacheTypeToken<ConfigData>(){

}
