/*
 * A second ConfigData type token, declared as a separate class from AIMusicConfigCache.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class AIMusicDialogConfigCache : CacheTypeToken<ConfigData>()
