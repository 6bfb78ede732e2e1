/*
 * Empty subclass binding CacheTypeToken to HomeDataNew, keeping the type argument in its
 * signature.
 */
package com.solvinix.mainapp.home.presentation.home

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeDataNew

class HomeDataCache : CacheTypeToken<HomeDataNew>()
