/*
 * Binds CacheTypeToken to ConfigData through subclassing, with an empty class body.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheB: CacheTypeToken<ConfigData>() {

}
