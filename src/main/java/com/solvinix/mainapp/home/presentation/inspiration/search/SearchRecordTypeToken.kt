/*
 * Carries SearchBtnData as the generic type for cache access through CacheTypeToken.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.presentation.card.SearchBtnData

class SearchRecordTypeToken : CacheTypeToken<SearchBtnData>()
