/*
 * Shows one prompt category's buttons in cardNoRegularPrompt and mirrors bus selection and clear
 * events onto them. The category comes from the fragment arguments in onViewPrepared and decides
 * whether the card is shown at all. Selection events from every category share one channel, so
 * each instance acts only on buttons whose btnParentTag equals its own category name. A clear
 * event resets all button states on the card.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawCategoryData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_second_view_pager_prompt.*
import util.log.Logger

/**
 * 描述：fragment_second_view_pager_prompt
 */
class SecondViewPagerPromptFragment : BaseFragment() {

    /**
     * Null until onViewPrepared runs. After that it is never null, because a missing argument
     * falls back to a default object.
     */
    private var category: DrawCategoryData? = null


    fun getCategory(): DrawCategoryData? {
        return category
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_second_view_pager_prompt
    }


    override fun observeData() {
        AIDrawEventBus.instance.apply {
            // Before onViewPrepared the category is null, so only events whose btnParentTag is
            // also null would match.
            create<ButtonData>("receiver_ai_draw_select_area")
                .observe(this@SecondViewPagerPromptFragment) { buttonData ->
                    if (buttonData.btnParentTag == getCategory()?.category_name) {
                        cardNoRegularPrompt
                            ?.toggleBtnState(buttonData)
                    }
                }
            create<Boolean>("receiver_ai_draw_clear_selected")
                .observe(this@SecondViewPagerPromptFragment) {
                    cardNoRegularPrompt
                        ?.resetBtnStates()
                }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        category = arguments?.getParcelable("SecondViewPagerPrompt")
            ?: DrawCategoryData()
        category?.also {
            // Failures while building the card, such as buttons[0] on an empty list, are only
            // logged, and the card keeps whatever visibility it had.
            try {
                cardNoRegularPrompt
                    ?.apply {
                        // A null or empty prompt list hides the card instead of showing it empty.
                        if (it.prompts.isNullOrEmpty()) {
                            ViewUtils.hide(this)
                        } else {
                            ViewUtils.show(this)
                            // Inside apply, this is the card view itself, so the listener is bound
                            // to the card rather than to the fragment.
                            setClickListener(NoRegularAreaButtonListener(this))
                            // Only the first button group produced for the category is shown.
                            bindData(CardDataFactory.buildPromptButtons(it).buttons[0])
                        }
                    }
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
