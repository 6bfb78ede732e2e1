/*
 * Type token that tells the cache layer values are ConfigData.
 */
package com.solvinix.mainapp.aimusic.card

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class CommonConfigTypeToken : CacheTypeToken<ConfigData>()
