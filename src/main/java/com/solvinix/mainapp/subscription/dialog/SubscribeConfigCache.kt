/*
 * Empty CacheTypeToken subclass for ConfigData with no members of its own.
 */
package com.solvinix.mainapp.subscription.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class SubscribeConfigCache : CacheTypeToken<ConfigData>()
