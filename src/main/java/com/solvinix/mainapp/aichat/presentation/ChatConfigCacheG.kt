/*
 * Fixes the token type to ConfigData by extending CacheTypeToken with no members.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheG: CacheTypeToken<ConfigData>() {

}
