/*
 * Routes a tap on a course item to a navigator screen chosen by course_type, after an access check
 * that can drop any tap. Play and wx items also need a ready account, live items open directly,
 * and record items pick a screen by course_id. Any type or id that matches no branch does nothing.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter2
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.utils.AccountRuleUtils

/**
 * 我的课程列表的点击分发器（按 course_type 分支）。
 */
class ClassItemClickHandler(
    private val fragment: LearningCenterMyClassListFragment
) : LearningListAdapter2.OnItemClickListener {

    override fun onItemClick(data: ClassItemNewData, view: View) {
        // 校验未通过时不处理点击
        if (!AppContext.instance().checkAccess(true)) return
        when (data.course_type) {
            "play" -> {
                // If the account is not ready, the handler returns here and the player never
                // opens.
                if (!AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) return
                fragment.mainNavigator.openPlayer(data.course_cover, data.class_url, data.course_name, view)

            }
            "live" -> fragment.mainNavigator.openLiveCourse(data)
            "wx" -> {
                if (!AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) return
                // Reads the cached common_config entry. If that entry or its learning URL is
                // missing, the fallback becomes an empty string.
                val configData =
                    AppContext.storageProvider().stableStorage().getEntity(
                        "common_config",
                        ClassListConfigDataTypeToken().type
                    ) as ConfigData?
                val default = configData?.learning?.home_bottom_btn_url ?: ""
                val mUrl = data.company_wxs.default.url
                // The item's own default URL is used when it is non-empty. Only an empty one falls
                // back to the config URL.
                fragment.mainNavigator.openAddTeacher(mUrl.ifEmpty { default })
            }
            "record" -> {
                // Each record screen gets the item's default company_wxs URL.
                when (data.course_id) {
                    "AI_chat" -> fragment.mainNavigator.openLearningChat(data.company_wxs.default.url)
                    "AI_draw" -> fragment.mainNavigator.openLearningMjDraw(data.company_wxs.default.url)
                    "AI_draw_sd" -> fragment.mainNavigator.openLearningSdDraw(data.company_wxs.default.url)
                }
            }
        }
    }
}
