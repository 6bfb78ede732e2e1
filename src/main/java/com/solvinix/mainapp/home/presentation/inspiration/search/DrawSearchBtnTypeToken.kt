/*
 * Supplies SearchBtnData as the type when performSearch reads the draw history.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.presentation.card.SearchBtnData

class DrawSearchBtnTypeToken : CacheTypeToken<SearchBtnData>()
