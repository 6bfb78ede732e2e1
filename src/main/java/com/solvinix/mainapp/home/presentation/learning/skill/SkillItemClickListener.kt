/*
 * Routes a tapped skill item by its content_type through the fragment's injected navigator.
 * "video" opens the player with cover, video URL, title and the tapped view; "article" opens an
 * image list built from the title and content_urls; any other type is ignored.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.view.View
import com.solvinix.mainapp.home.presentation.learning.data.AILearingImgListData
import com.solvinix.mainapp.home.presentation.learning.data.SkillItemData

class SkillItemClickListener(
    private val fragment: AISkillListFragment
) : AISkillListListAdapter.OnSkillClickListener {
    /**
     * mainNavigator is injected into the fragment, so clicks must only arrive after injection has
     * run.
     */
    override fun onSkillClick(data: SkillItemData, view: View) {

        when (data.content_type) {
            "video" -> {
                fragment.mainNavigator.openPlayer(
                    data.cover_url,
                    data.video_url, data.title, view
                )
            }

            "article" -> {
                fragment.mainNavigator.openLearningImgList(
                    AILearingImgListData(
                        data.title,
                        data.content_urls
                    )
                )
            }
        }


    }
}
