package com.solvinix.mainapp.home.presentation.card

/**
 * Paging callbacks; neither method takes arguments nor returns a value.
 */
interface HomeCardCallback2 {
    fun onLoadMore()
    fun onRetry()
}
