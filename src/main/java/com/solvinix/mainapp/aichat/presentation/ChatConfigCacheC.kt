/*
 * Empty CacheTypeToken subclass whose only content is the ConfigData type argument.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheC: CacheTypeToken<ConfigData>() {

}
