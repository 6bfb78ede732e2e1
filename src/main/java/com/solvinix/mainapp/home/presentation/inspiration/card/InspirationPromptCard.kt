/*
 * Shows an inspiration detail's author avatar, name, publish time and prompt text, and lets the
 * copy icon put the prompt on the clipboard. Binding acts only on InspirationDetailData and
 * ignores any other data, and views are found through an id cache that is built on first use.
 */
package com.solvinix.mainapp.home.presentation.inspiration.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.ClipboardUtils
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 灵感工坊：详情提示词card
 */
class InspirationPromptCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.card_inspiration_prompt, this)
    }

    override fun bindListeners(data: Any) {
        if (data is InspirationDetailData) {
            val ivCopyPrompt = findCachedViewById(R.id.ivCopyPrompt) as ImageView?
            if (ivCopyPrompt != null) {
                // A missing copy icon is tolerated here, unlike the non-null casts in bindData,
                // which throw if a view is absent.
                ivCopyPrompt.onClick { _: View ->
                    ClipboardUtils.copyText(data.prompt_word)
                    ToastUtils2.show("复制成功")
                }
            }
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is InspirationDetailData) {
            ImageLoader2.get().loadImage(
                findCachedViewById(R.id.ivPhoto) as CircleImageView,
                data.user?.user_img ?: ""
            )
            (findCachedViewById(R.id.tvName) as TextView).text = data.user?.user_name ?: ""
            // Keeps only the first 10 characters, so a 19-character timestamp shows just its
            // leading 10, while shorter strings pass through unchanged.
            val time = if (data.create_time.length > 10) {
                data.create_time.subSequence(0, 10)
            } else {
                data.create_time
            }
            (findCachedViewById(R.id.tvTime) as TextView).text = "发布于$time"
            (findCachedViewById(R.id.tvPrompt) as TextView).text = data.prompt_word
        }
    }
    /**
     * Maps view ids to found views and stays null until the first lookup creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 使用缓存的控件
     * @param viewId Int
     * @return View
     */
    fun findCachedViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A null entry counts as a miss, so an id with no matching view is searched again on every
        // call.
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
