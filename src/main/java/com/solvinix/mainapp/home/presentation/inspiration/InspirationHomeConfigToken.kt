/*
 * Supplies the ConfigData type token used to read the cached common config.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class InspirationHomeConfigToken : CacheTypeToken<ConfigData>()
