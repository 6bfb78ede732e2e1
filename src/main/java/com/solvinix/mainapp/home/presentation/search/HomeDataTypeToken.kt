/*
 * Type token the cache uses to read stored HomeData entities.
 */
package com.solvinix.mainapp.home.presentation.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeData

class HomeDataTypeToken : CacheTypeToken<HomeData>()
