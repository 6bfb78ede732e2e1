/*
 * Empty CacheTypeToken subclass that fixes ConfigData as the token's type.
 */
package com.solvinix.mainapp.aimusic.card

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class MusicCardConfigCacheFifth : CacheTypeToken<ConfigData>()
