/*
 * Cache type token through which the intercept dialog reads ConfigData from stable storage.
 */
package com.solvinix.mainapp.subscription.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class InterceptDialogConfigTypeToken : CacheTypeToken<ConfigData>()
