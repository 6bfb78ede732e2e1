/*
 * Empty subclass of CacheTypeToken that fixes its type argument to ConfigData.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ConfigTypeTokenH : CacheTypeToken<ConfigData>()
