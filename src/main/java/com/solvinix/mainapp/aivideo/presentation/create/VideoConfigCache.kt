/*
 * Type token for caching a ConfigData value; it declares no members.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class VideoConfigCache : CacheTypeToken<ConfigData>()
