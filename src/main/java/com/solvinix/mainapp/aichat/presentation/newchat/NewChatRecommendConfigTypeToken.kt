/*
 * Captures the ConfigData type so the new chat screen can read "common_config" when loading
 * recommendations.
 */
package com.solvinix.mainapp.aichat.presentation.newchat

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class NewChatRecommendConfigTypeToken : CacheTypeToken<ConfigData>()
