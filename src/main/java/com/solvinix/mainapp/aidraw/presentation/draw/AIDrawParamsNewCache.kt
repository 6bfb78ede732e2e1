/*
 * Type token that lets the cache library store AIDrawParamsNewData.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData

class AIDrawParamsNewCache : CacheTypeToken<AIDrawParamsNewData>()
