/*
 * Restores the tab manager's state from the bundle, but only while the activity's state has not
 * yet been saved.
 */
package com.solvinix.mainapp.home

import android.os.Bundle

internal fun HomeActivity.restoreTabState(savedInstanceState: Bundle?) {
    if (!stateSaved) {
        mMainTabManager.restoreState(savedInstanceState)
    }
}
