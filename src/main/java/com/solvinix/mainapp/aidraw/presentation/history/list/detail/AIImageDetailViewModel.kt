/*
 * View model of the image detail screen: shares the shown picture to WeChat (scene 1 chat, 2
 * moments) once Glide has it as a bitmap, and builds the target that puts the full-size picture
 * into the zoomable view. The screen's "分享中" loading is closed through the receiver_dismiss_dialog
 * channel whether the share could start or not.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.dialog.ToastUtils2
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class AIImageDetailViewModel : ViewModel() {

    fun doWxShare(scene: Int, imgUrl: String, context: Context) {
        Glide.with(context).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                LiveDataBus.get("receiver_dismiss_dialog").postValue(true)
                WeChatManager.getInstance().share(WeChatShareInfo.Image().apply {
                    setBitmap(resource)
                    setScene(scene)
                })
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                LiveDataBus.get("receiver_dismiss_dialog").postValue(true)
                ToastUtils2.show("图片加载失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** The target of the detail picture: each loaded image (thumbnail, then full) is shown, then [onLoaded] runs. The bitmaps are
     *  Glide's (both loads share one URL): the view must not recycle them. */
    fun loadTarget(view: SubsamplingScaleImageView, onLoaded: () -> Unit): CustomTarget<Drawable> =
        object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImage(ImageSource.cachedBitmap(resource.toBitmap()))
                onLoaded()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoaded()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
}
