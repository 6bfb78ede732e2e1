/*
 * No-argument callback that runs the same download entry point as DownloadClick.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

internal class SetUpHeaderDownloadClick(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        AIVideoDetailFragment.download(fragment)
    }
}
