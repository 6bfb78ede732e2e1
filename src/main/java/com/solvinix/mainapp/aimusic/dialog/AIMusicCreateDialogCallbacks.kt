/*
 * Holds the context, an optional item, the view model and the navigator that a create dialog
 * needs, plus nullable hooks that its owner assigns. CreateDialogCardListener forwards card events
 * into these hooks, so an event whose hook is left null does nothing.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

class AIMusicCreateDialogCallbacks(
    val context: Context,
    val item: AIMusicItemData?,
    val viewModel: AIMusicViewModel,
    val mainNavigator: MainNavigator
) {

    var createParamsCallback: ((AIMusicCreateParamsData) -> Unit)? = null

    var randomParamsCallback: ((AIMusicRandomParamsData) -> Unit)? = null

    var loadingCallback: ((Boolean) -> Unit)? = null

    var resetCallback: (() -> Unit)? = null

    var dismissCallback: (() -> Unit)? = null
}
