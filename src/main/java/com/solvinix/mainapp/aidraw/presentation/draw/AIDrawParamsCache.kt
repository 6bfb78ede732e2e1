/*
 * Fixes AIDrawParamsNewData as the type argument of CacheTypeToken in a named subclass.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData

class AIDrawParamsCache : CacheTypeToken<AIDrawParamsNewData>()
