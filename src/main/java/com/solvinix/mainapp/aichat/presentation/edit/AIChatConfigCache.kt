/*
 * A concrete, empty subclass that fixes CacheTypeToken's type argument to ConfigData.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIChatConfigCache : CacheTypeToken<ConfigData>()
