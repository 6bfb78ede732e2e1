/*
 * CacheTypeToken subclass for ConfigData; the body is empty, so all behavior is inherited.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ChatConfigCacheF: CacheTypeToken<ConfigData>() {

}
