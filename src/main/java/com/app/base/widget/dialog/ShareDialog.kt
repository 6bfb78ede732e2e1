package com.app.base.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** An image to share, given by its URL; [type] is the WeChat share type (3 = image). */
data class Share3Native(val image: String = "", val type: Int = SHARE_TYPE_IMAGE)

/** The same for the screens that name the image an icon. */
data class ShareParams(val iconUrl: String = "", val shareType: Int = SHARE_TYPE_IMAGE)

/** Where a share goes in WeChat: 1 a chat, 2 the moments. */
enum class ShareScene(val scene: Int) { SESSION(1), TIMELINE(2) }

fun Int.shareType(): ShareScene = if (this == ShareScene.TIMELINE.scene) ShareScene.TIMELINE else ShareScene.SESSION

const val SHARE_TYPE_IMAGE = 3

/**
 * A bottom dialog offering the WeChat targets; a tap loads the image and hands it to WeChat with
 * that target's scene, then closes the dialog.
 */
class ShareDialog(context: Context, scenes: List<ShareScene>) : BaseDialog(context, false, 0) {

    private var content = Share3Native()

    init {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        for (scene in scenes) {
            val item = TextView(context).apply {
                text = if (scene == ShareScene.SESSION) "微信好友" else "朋友圈"
                textSize = 15f
                setTextColor(Color.DKGRAY)
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { share(scene) }
            }
            root.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        setWidthPercent(1f)
    }

    fun setContent(content: Share3Native) {
        this.content = content
    }

    private fun share(scene: ShareScene) {
        val type = content.type
        Glide.with(context).asBitmap().load(content.image).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                WeChatManager.getInstance().share(WeChatShareInfo.Image().apply {
                    setBitmap(resource)
                    setScene(scene.scene)
                    setShareType(type)
                })
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ToastUtils2.show("图片加载失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        dismiss()
    }
}

/** Shows the share dialog with both WeChat targets; [setup] gives it the content. */
fun showShareDialog(context: Context, setup: ShareDialog.() -> Unit): ShareDialog =
    ShareDialog(context, ShareScene.values().toList()).apply(setup).apply { show() }

/** Shows the share dialog for [params] with only the [scene] target. */
fun showShareDialog(context: Context, params: ShareParams, scene: ShareScene): ShareDialog =
    ShareDialog(context, listOf(scene)).apply {
        setContent(Share3Native(params.iconUrl, params.shareType))
        show()
    }
