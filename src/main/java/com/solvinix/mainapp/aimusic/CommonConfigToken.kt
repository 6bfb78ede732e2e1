/*
 * A CacheTypeToken subclass with no members, typed to ConfigData.
 */
package com.solvinix.mainapp.aimusic

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class CommonConfigToken : CacheTypeToken<ConfigData>()
