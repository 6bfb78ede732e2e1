/*
 * Second-level page for one style subcategory. It reads its AIMusicStyleSubListData from the
 * arguments and shows the styles as buttons in an AIDrawNoRegularBntArea, or hides that area when
 * there are no styles. Button content comes from PromptCacheStore.buildContentData, and clicks go
 * to an AIMusicStyleButtonClickListener.
 */
package com.solvinix.mainapp.aimusic.card

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aimusic.data.AIMusicStyleSubListData
import com.solvinix.mainapp.main.R
import app.log.Logger

class SecondViewPagerMusicStyleFragment : BaseFragment(){
    private var subListData: AIMusicStyleSubListData? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view,savedInstanceState)
        // Missing arguments fall back to a default-constructed AIMusicStyleSubListData rather than
        // null.
        subListData = arguments?.getParcelable<AIMusicStyleSubListData>("SecondViewPagerMusicStyle") ?: AIMusicStyleSubListData()
        val musicStyleData = subListData!!

        try {
            this.view?.findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegularMusicStyle)?.let {
                if (musicStyleData.styles.isNullOrEmpty()) {
                    ViewUtils.gone(it)
                }
                else {
                    ViewUtils.visible(it)
                    it.setClickListener(AIMusicStyleButtonClickListener(it))
                    val resp = PromptCacheStore.buildContentData(musicStyleData)
                    // The built group (one list of buttons) is bound to the area.
                    it.bindData(resp.buttons.get(0))
                }
            }

        }catch (ex: Exception) {
            // A failure while building buttons is only logged, leaving the area in whatever
            // visibility was already set.
            Logger.e("error: $ex")
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_music_style_second_view_pager
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
