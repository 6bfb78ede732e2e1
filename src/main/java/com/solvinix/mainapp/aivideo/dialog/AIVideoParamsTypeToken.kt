/*
 * Type token that binds cached entries to the AIVideoParamsData type.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData

internal class AIVideoParamsTypeToken : CacheTypeToken<AIVideoParamsData>()
