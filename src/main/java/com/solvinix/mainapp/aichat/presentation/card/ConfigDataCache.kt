/*
 * Binds CacheTypeToken to ConfigData through a concrete subclass with no members.
 */
package com.solvinix.mainapp.aichat.presentation.card

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigDataCache :
    CacheTypeToken<ConfigData>() {

}
