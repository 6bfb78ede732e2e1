package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import cn.gravity.android.l

/**
 * Holds the fragment only to pass it to l.d0 on every click.
 */
internal class AIMusicCreateBaseFragmentOnClick1(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        l.d0(fragment, false, 1)
    }
}
