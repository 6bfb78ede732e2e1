/*
 * Captures the ConfigData type so the assistant screen can read its cached "common_config" entry.
 */
package com.solvinix.mainapp.aichat.presentation.assistant

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AssistantConfigTypeToken : CacheTypeToken<ConfigData>()
