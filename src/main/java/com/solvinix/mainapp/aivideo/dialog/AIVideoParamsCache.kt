/*
 * Type token carrying AIVideoParamsData as its generic type for cache lookups.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData

class AIVideoParamsCache : CacheTypeToken<AIVideoParamsData>() {
}
