/*
 * Click handler that swaps the first-frame and end-frame URIs held by the view model, then rebinds
 * both slots in the fragment's view from the swapped values. For each slot, a non-null URI is
 * loaded into its image view through ImageLoader, while a null one clears the image view's
 * drawable. The slot's image view, its delete icon and its bottom upload container are then shown
 * only when that slot now holds a URI. No view is touched before the swap, so the UI is always
 * derived from the view model state after it.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.app.base.widget.dialog.ToastUtils
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

internal class SwapFramesAction(private val receiver: AIVideoFrameImgFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    // While an upload is in progress, only a toast is shown and both URIs and all views stay as
    // they were.
    if (receiver.videoViewModel.isUploading()) {
      ToastUtils.show("图片上传中...")
      return
    }
    // Swap the first and end frame images
    var startUri = receiver.videoViewModel.firstFrameLocalImg
    // startUri keeps the old first URI across this overwrite. For example, first=A and end=null
    // becomes first=null and end=A.
    receiver.videoViewModel.firstFrameLocalImg = receiver.videoViewModel.endFrameLocalImg
    receiver.videoViewModel.endFrameLocalImg = startUri
    // Clearing the drawable on null keeps an emptied slot from still showing the image that has
    // moved to the other slot.
    if (receiver.videoViewModel.firstFrameLocalImg != null) {
      ImageLoader.getInstance()
          .display(
              receiver.requireView().findViewById<View>(R.id.ivFirstFrame) as ShapeableImageView,
              ImageResource.ofUri(receiver.videoViewModel.firstFrameLocalImg),
          )
    } else {
      (receiver.requireView().findViewById<View>(R.id.ivFirstFrame) as ShapeableImageView)
          .setImageDrawable(null)
    }
    // Visibility follows the swapped URI, so in the example above the first slot's image, delete
    // icon and bottom container are all gone.
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.ivFirstFrame) as ShapeableImageView),
        receiver.videoViewModel.firstFrameLocalImg != null,
    )
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.ivFirstFrameDel) as ImageView),
        receiver.videoViewModel.firstFrameLocalImg != null,
    )
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.containerUploadFirstFrameBottom) as
            FrameLayout),
        receiver.videoViewModel.firstFrameLocalImg != null,
    )
    // The end slot repeats the same load-or-clear and visibility steps, with the delete icon
    // updated before the image view.
    if (receiver.videoViewModel.endFrameLocalImg != null) {
      ImageLoader.getInstance()
          .display(
              receiver.requireView().findViewById<View>(R.id.ivEndFrame) as ShapeableImageView,
              ImageResource.ofUri(receiver.videoViewModel.endFrameLocalImg),
          )
    } else {
      (receiver.requireView().findViewById<View>(R.id.ivEndFrame) as ShapeableImageView)
          .setImageDrawable(null)
    }
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.ivEndFrameDel) as ImageView),
        receiver.videoViewModel.endFrameLocalImg != null,
    )
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.ivEndFrame) as ShapeableImageView),
        receiver.videoViewModel.endFrameLocalImg != null,
    )
    ViewUtils.visibleOrGone(
        (receiver.requireView().findViewById<View>(R.id.containerUploadEndFrameBottom) as
            FrameLayout),
        receiver.videoViewModel.endFrameLocalImg != null,
    )
  }
}
