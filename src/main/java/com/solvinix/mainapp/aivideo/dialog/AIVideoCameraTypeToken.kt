/*
 * Type token that binds cached entries to the AIVideoCameraData type.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData

internal class AIVideoCameraTypeToken : CacheTypeToken<AIVideoCameraData>()
