/*
 * Builds a home-screen card of six entry tiles. Each tile is sized to half of the screen width
 * minus a fixed margin and is wired to a different HomeCardCallback method. showView reads stored
 * flags and the stored common_config entity to decide which tiles show and which icon one tile
 * uses. Touches anywhere on the card toggle the callback's loading state before the children
 * receive them.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_main_entry.view.*

/**
 * 功能入口
 *
 * @param context Context
 * @param attrs AttributeSet?
 */
class HomeMainEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_home_main_entry, this)
    }

    // Runs before super, so setLoading(true) goes out on press and setLoading(false) on release or
    // cancel even when a child tile consumes the event. Other actions pass straight through, and
    // the result is whatever normal dispatch returns.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                clickListener?.setLoading(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clickListener?.setLoading(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun showView(data: Any) {
        super.showView(data)

        val stopConfig = AppContext.dataSource().stableStorage().getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        containerHomeAIChatEntry.apply {
            // Each tile's width is half of the screen width left after subtracting dp2px(26). For
            // example, with a 1080-px screen and dp2px(26) returning 78, each tile is (1080 - 78)
            // / 2 = 501 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
            // The lambda reads clickListener only when the tile is tapped, so setClickListener
            // works whether it runs before or after showView.
            onClick {
                clickListener?.onHide()
            }
        }

        val startConfig = AppContext.dataSource().stableStorage().getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        startConfig.let {
            containerHomeAIDrawEntry.apply {
                // Shown only when the upgrade config exists and does not hide it
                visibleOrGone(it?.appUpgrade?.hiddenHomeDraw == false)

                layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
                onClick {
                    clickListener?.onStart()
                }
            }
        }

        // A missing key reads as false, which hides the music tile.
        val showMusicEntry = AppContext.dataSource().stableStorage().getBoolean("show_music_entry", false)

        containerHomeAIMusicEntry.apply {
            visibleOrGone(showMusicEntry)

            layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
            onClick {
                clickListener?.onStop()
            }
        }

        val pauseConfig = AppContext.dataSource().stableStorage().getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        containerHomeAIVideoEntry.apply {
            layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
            onClick {
                clickListener?.onPause()
            }
        }

        val showConfig = AppContext.dataSource().stableStorage().getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?

        containerHomeAIModifyImgEntry.apply {
            layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
            onClick {
                clickListener?.onShow()
            }
        }
        // Only a true flag swaps the icon; on false the icon is left as it was.
        val showAccount = AppContext.dataSource().stableStorage().getBoolean("show_account_login", false)
        if (showAccount) {
            ivHomeAIModifyImgEntry.setImageResource(R.drawable.icon_home_entry_pimg_appreview)
        }

        containerHomeAIVideoCreativityEntry.apply {
            layoutParams.width = (ScreenUtils.getScreenWidth() - cn.gravity.android.AndroidUiUtils.dp2px(26)) / 2
            onClick {
                clickListener?.onRetry()
            }
        }
    }

    // Null until setClickListener is called; while null, touches and taps trigger no callback.
    private var clickListener: HomeCardCallback? = null

    // Returns this so the call can be chained after construction.
    fun setClickListener(clickListener: HomeCardCallback?): HomeMainEntryCard {
        this.clickListener = clickListener
        return this
    }
}
