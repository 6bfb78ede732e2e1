/*
 * A second empty CacheTypeToken subclass for ConfigData, separate as a class from
 * AIChatConfigCache.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIChatConfigStore : CacheTypeToken<ConfigData>()
