/*
 * Renders one AI-draw button from a ButtonData. The padding and click listener are set first. f
 * passes a lambda to a, and that lambda forwards presses to the listener. k turns the data's state
 * into a background, a text colour, a loading GIF, a close icon, a label, an icon and a divider.
 * btnState is the shared value: k derives it from the data, and the click lambda reads it so that
 * presses in state 4 are dropped. Child views are fetched through findViewCached, which keeps each
 * findViewById result per id.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.bumptech.glide.Glide
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import kotlin.jvm.JvmOverloads

class AIDrawBtnCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Stays null until setClickListener is called; the click lambda uses a safe call, so with no
     * listener a press does nothing.
     */
    private var clickListener: BtnClickListener? = null
    /**
     * Derived in k from the last ButtonData and starts at 1. In k, state 2 gives the main-button
     * background with white text, 3 an alternate background, 4 a loading GIF with label and icon
     * hidden and clicks ignored, and 5 blue text with the close icon.
     */
    var btnState = 1
        private set
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Zero means the layout's own padding is left alone, because f applies only a non-zero value
     * to rootCard.
     */
    private var padding: Int = 0

    init {
        inflate(context, R.layout.card_operate_btn, this)
    }

    fun setClickListener(clickListener: BtnClickListener): AIDrawBtnCard {
        this.clickListener = clickListener
        return this
    }

    /**
     * Single-argument overload that only stores the value. It must be called before f runs, the
     * only place it is read; the four-argument View.setPadding is still used on rootCard.
     */
    fun setPadding(paddingHorizontal: Int): AIDrawBtnCard {
        padding = paddingHorizontal
        return this
    }

    override fun setUpClicks(data: Any) {
        super.setUpClicks(data)

        if (data is ButtonData) {
            setOnClickListener {
                // btnState is read at press time rather than captured, so a later refresh that moves the
                // button to state 4 also blocks this click.
                if (btnState != 4) {
                    clickListener?.onBtnClick(data, it)
                }
            }
            if (padding != 0) {
                (findViewCached(R.id.rootCard) as LinearLayout).setPadding(padding, 0, padding, 0)
            }
        }
    }

    /**
     * 整体刷新
     */
    override fun refresh(data: Any) {
        super.refresh(data)
        // A clicked button becomes state 2 unless it is loading or its key is favorite. For
        // example, clicked with btnState 3 and key "reroll" gives 2, while key "favorite" keeps 3.
        if (data is ButtonData) {
            // 按钮点击逻辑
            btnState =
                if (data.clicked
                    && data.btnState != 4
                    && data.button_key != "favorite"
                ) {
                    2
                } else {
                    data.btnState
                }

            // These defaults equal state 1, so any state outside 1–5 falls back to the default
            // background and dark text.
            var bg = R.drawable.common_btn_bg_radius_8_b_13
            var txtColor = ContextCompat.getColor(context, R.color.font_f22)

            when (btnState) {
                1 -> {
                    bg = R.drawable.common_btn_bg_radius_8_b_13
                    txtColor = ContextCompat.getColor(context, R.color.font_f22)
                }
                2 -> {
                    bg = R.drawable.common_btn_bg_radius_8_main_btn
                    txtColor = ContextCompat.getColor(context, R.color.white)
                }
                3 -> {
                    bg = R.drawable.common_btn_bg_radius_8_b_19
                    txtColor = ContextCompat.getColor(context, R.color.font_f22)
                }
                // Loading keeps the default background; only the content changes.
                4 -> {
                    txtColor = ContextCompat.getColor(context, R.color.font_f22)
                }
                5 -> {
                    txtColor = ContextCompat.getColor(context, R.color.common_blue)
                }
            }

            (findViewCached(R.id.rootCard) as LinearLayout).setBackgroundResource(bg)
            (findViewCached(R.id.tvContent) as TextView?)?.apply {
                visibleOrGone(btnState != 4)
                setTextColor(txtColor)
            }

            //进行loading
            if (btnState == 4) {
                (findViewCached(R.id.ivLoading) as ImageView).show()
                // The GIF resource is loaded into ivLoading again on every k call made while
                // loading.
                Glide.with(context)
                    .asGif()
                    .load(R.drawable.gif_ai_draw_btn_loading)
                    .into(findViewCached(R.id.ivLoading) as ImageView)
            } else {
                (findViewCached(R.id.ivLoading) as ImageView).gone()
            }

            //状态5时显示关闭图标
            (findViewCached(R.id.ivClose) as ImageView).visibleOrGone(btnState == 5)

            //显示button名称
            (findViewCached(R.id.tvContent) as TextView?)?.apply {
                // data.btnState is 4 exactly when the derived btnState is 4, so this repeats the
                // loading check; the empty-name test is what can hide the label here.
                visibleOrGone(data.button_name.isNotEmpty() && data.btnState != 4)
                text = data.button_name
            }

            //显示button图标
            (findViewCached(R.id.ivIcon) as ImageView?)?.apply {
                when {
                    data.button_icon.isEmpty() || data.btnState == 4 -> gone()
                    else -> {
                        // Favorite, reroll and descReroll swap to fixed highlighted icon URLs when
                        // clicked or in state 2. A clicked favorite keeps its data state, so for
                        // it state 2 comes only from the data.
                        show()

                        // 如果是favorite
                        val icon = if (data.button_key == "favorite"
                            && (data.clicked || btnState == 2)
                        ) {
                            "https://assets.example/app/image/iconFavoriteTrueNew.png.png"
                        } else if ((data.button_key == "reroll"
                                    || data.button_key == "descReroll")
                            && (data.clicked || btnState == 2)
                        ) {
                            "https://assets.example/app/image/iconRerollTrueWhite.png"
                        } else {
                            data.button_icon
                        }

                        // The chosen URL or data icon is loaded into ivIcon through ImageLoader.
                        ImageLoader.getInstance().loadImageAnim(this, icon)
                    }
                }
            }

            // 中间分隔线显示隐藏
            findViewCached(R.id.lineMid)!!.visibleOrGone(
                (findViewCached(R.id.tvContent) as TextView)
                    .isVisible()
                        && (findViewCached(R.id.ivIcon) as ImageView).isVisible()
                        && data.btnState != 4
            )
        }
    }

    /**
     * A null result is stored but treated as a miss, so an id absent from the layout is searched
     * again on every call. The map is created on first use.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view = viewCache!![id]

        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

}
