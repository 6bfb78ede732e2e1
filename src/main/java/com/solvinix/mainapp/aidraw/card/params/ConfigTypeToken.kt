/*
 * Type token that lets the stable storage deserialize the stored ConfigData.
 */
package com.solvinix.mainapp.aidraw.card.params

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigTypeToken : CacheTypeToken<ConfigData>()
