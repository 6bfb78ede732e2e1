/*
 * Supplies SearchBtnData as the type when onViewPrepared loads the saved draw history.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.presentation.card.SearchBtnData

class DrawSearchBtnInitTypeToken : CacheTypeToken<SearchBtnData>()
