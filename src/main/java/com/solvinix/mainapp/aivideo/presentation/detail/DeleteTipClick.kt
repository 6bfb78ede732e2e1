package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import cn.gravity.android.l

internal class DeleteTipClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Shows the delete tip with a callback bound to this fragment.
        l.T0(fragment.requireContext(), ShowDelTipCallback(fragment))
    }
}
