package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import cn.gravity.android.AndroidUiUtils

/**
 * Holds the fragment only to pass it to AndroidUiUtils.popBackStack on every click.
 */
internal class AIMusicCreateBaseFragmentOnClick1(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
