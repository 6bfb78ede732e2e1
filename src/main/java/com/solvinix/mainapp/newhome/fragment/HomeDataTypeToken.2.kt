/*
 * Type token for reading cached HomeDataNew entities back from storage.
 */
package com.solvinix.mainapp.newhome.fragment

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.data.HomeDataNew

class HomeDataTypeToken : CacheTypeToken<HomeDataNew>()
