package com.solvinix.mainapp.home.presentation.card

/**
 * Paging callbacks; neither method takes arguments nor returns a value.
 */
interface LingliRuleCardListener {
    fun onLoadMore()
    fun onRetry()
}
