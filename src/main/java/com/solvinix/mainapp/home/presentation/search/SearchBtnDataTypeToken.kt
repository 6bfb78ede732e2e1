/*
 * Type token the cache uses to read stored SearchBtnData lists.
 */
package com.solvinix.mainapp.home.presentation.search

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.home.presentation.card.SearchBtnData

class SearchBtnDataTypeToken : CacheTypeToken<SearchBtnData>()
