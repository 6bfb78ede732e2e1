/*
 * Runs the delete: shows loading, then asks the view model to delete fromData.video_id, and
 * DeleteVideoResultCallback hides the loading afterwards.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

internal class DeleteVideoAction(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        AIVideoDetailFragment.getViewModelOf(fragment).delVideo(fragment.fromData.video_id, DeleteVideoResultCallback(fragment))
    }
}
