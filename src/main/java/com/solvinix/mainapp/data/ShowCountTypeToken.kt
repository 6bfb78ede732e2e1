/*
 * Cache type token describing a nullable ShowCount value for CacheTypeToken.
 */
package com.solvinix.mainapp.data

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ShowCount

class ShowCountTypeToken : CacheTypeToken<ShowCount?>()
