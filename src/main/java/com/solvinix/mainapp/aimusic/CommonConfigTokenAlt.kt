/*
 * A further empty CacheTypeToken subclass whose type argument is ConfigData.
 */
package com.solvinix.mainapp.aimusic

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class CommonConfigTokenAlt : CacheTypeToken<ConfigData>()
