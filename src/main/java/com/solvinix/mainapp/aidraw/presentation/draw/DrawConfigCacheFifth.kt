/*
 * Pins CacheTypeToken's type argument to ConfigData and adds no members.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class DrawConfigCacheFifth : CacheTypeToken<ConfigData>()
