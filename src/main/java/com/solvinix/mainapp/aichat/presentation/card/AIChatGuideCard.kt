/*
 * Shows an AI chat guide card whose texts come from a ConfigData entry cached under the key
 * "common_config" in stable storage. bindData fills the main guide title, subtitle and template
 * description from that entry's chat.guide. showTopTip swaps the normal top tip for the image top
 * tip and fills it either from chat.modify_img_guide or from the caller's arguments. In both paths
 * only non-empty strings overwrite the texts, so empty fields keep whatever the inflated layout
 * already shows.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.fVisible
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onViewClick
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.HomeData
import com.solvinix.mainapp.main.R

class AIChatGuideCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,) : BaseCard(context, attrs, 0) {


    companion object  {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.card_ai_chat_guide, this)
    }

    override fun bindClickListeners(data: Any) {
        findViewById<TextView>(R.id.tvGuideRefresh).onViewClick {
            // No refresh action is performed
        }
    }

    /**
     * If the cached entry is absent or not a ConfigData, the safe cast yields null and no text is
     * changed; otherwise each of the three views is set only when its config string is non-empty.
     */
    override fun bindData(data: Any) {
        super.bindData(data)
        (AppContext.storageManager().stableStorage().getEntity(
            "common_config",
            ConfigCacheType().type
        ) as ConfigData?)?.let { configData ->
            AndroidUiUtils.ifNotNull(configData.chat.guide) {
                if (it.title.isNotEmpty()) findViewById<TextView>(R.id.tvGuideTitle).text = it.title
                if (it.subTitle.isNotEmpty()) findViewById<TextView>(R.id.tvGuideSubTitle).text = it.subTitle
                if (it.tplDesc.isNotEmpty()) findViewById<TextView>(R.id.tvGuideTplDesc).text = it.tplDesc
            }
        }
        if (data is HomeData) {

        }
    }

    /**
     * An empty gifUrl selects the config texts and ignores titleStr and desc; a non-empty one uses
     * the arguments and loads the GIF.
     */
    fun showTopTip(iconUrl: String, gifUrl: String, titleStr: String, desc: String) {
        findViewById<ConstraintLayout>(R.id.containerChatNorTopTip).gone()
        findViewById<ConstraintLayout>(R.id.containerChatPImgTopTip).fVisible()
        if (gifUrl.isEmpty()) {
            (AppContext.storageManager().stableStorage().getEntity(
                "common_config",
                ConfigCacheType().type
            ) as ConfigData?)?.let { configData ->
                AndroidUiUtils.ifNotNull(configData.chat.modify_img_guide) {
                    if (it.title.isNotEmpty()) findViewById<TextView>(R.id.tvPImgGuideTitle).text = it.title
                    if (it.subTitle.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvPImgGuideSubTitle).text = it.subTitle
                        // A subtitle under 50 characters gets 3 dp of extra line spacing. For
                        // example, 40 characters gets the spacing, while 80 keeps the layout's
                        // spacing.
                        if (it.subTitle.length < 50) {
                            findViewById<TextView>(R.id.tvPImgGuideSubTitle).setLineSpacing(AndroidUiUtils.dp2px(3.0f).toFloat(), 1f)
                        }
                    }
                }
            }

        } else {
            findViewById<TextView>(R.id.tvPImgGuideTitle).text = titleStr
            findViewById<TextView>(R.id.tvPImgGuideSubTitle).text = desc
            // The caller's description uses a threshold of 60 characters rather than 50, so a
            // 55-character desc still gets the 3 dp spacing.
            if (desc.length < 60) {
                findViewById<TextView>(R.id.tvPImgGuideSubTitle).setLineSpacing(AndroidUiUtils.dp2px(3.0f).toFloat(), 1f)
            }
            ImageLoader2.getInstance().display(findViewById<ShapeableImageView>(R.id.ivPImgGif), gifUrl)
        }
    }

    /**
     * A type token that tells the storage lookup to deserialize the entry as ConfigData; a new
     * instance is made for each lookup.
     */
    class ConfigCacheType : CacheTypeToken<ConfigData>()
}
