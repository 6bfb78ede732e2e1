/*
 * A CacheTypeToken subclass with an empty body, typed to ConfigData like ConfigCache.
 */
package com.solvinix.mainapp.aimusic

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class SpeedConfigCache : CacheTypeToken<ConfigData>()
