/*
 * Click handler that forwards a view click to the fragment's static download entry point.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View

internal class DownloadClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AIVideoDetailFragment.download(fragment)
    }
}
