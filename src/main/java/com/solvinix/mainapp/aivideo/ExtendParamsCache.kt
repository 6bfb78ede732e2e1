/*
 * Empty subclass that fixes CacheTypeToken's type argument to AIVideoParamsData.
 */
package com.solvinix.mainapp.aivideo

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData

class ExtendParamsCache : CacheTypeToken<AIVideoParamsData>()
