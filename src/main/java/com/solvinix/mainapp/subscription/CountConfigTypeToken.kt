/*
 * A CacheTypeToken for ConfigData; its type is COUNT_TYPE, used by startCount.
 */
package com.solvinix.mainapp.subscription

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class CountConfigTypeToken : CacheTypeToken<ConfigData>()
