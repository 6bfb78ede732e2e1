/*
 * Routes a load result: with data, local messages load; without data, the loading indicator shows.
 */
package com.solvinix.mainapp.aichat.presentation

internal fun applyLoadResult(callback: LoadDataCallback, hasData: Boolean) {
    if (hasData) {
        callback.fragment.loadLocalMessages()
    } else {
        callback.fragment.setLoadingVisible()
    }
}
