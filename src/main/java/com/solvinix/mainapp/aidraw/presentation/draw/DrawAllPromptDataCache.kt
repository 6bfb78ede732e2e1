/*
 * Type token that lets the cache library store DrawAllPromptData.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aidraw.data.DrawAllPromptData

class DrawAllPromptDataCache : CacheTypeToken<DrawAllPromptData>()
