/*
 * Fixes CacheTypeToken to HomeDataNew so refreshData can read cached home data.
 */
package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeDataNew

internal class HomeDataTypeToken : CacheTypeToken<HomeDataNew>()
