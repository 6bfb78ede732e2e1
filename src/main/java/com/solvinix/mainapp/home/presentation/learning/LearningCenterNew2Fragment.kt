/*
 * Shows the learning home as a pull-to-refresh list: a top group card and a two-column grid of
 * courses, both filled from one viewModel.learningHome response. Loads run when the view is
 * prepared, on pull-to-refresh and on payment-success events. onResume toggles a red dot from the
 * company WeChat state, and that dot's visibility later picks the URLs opened by the bottom button
 * and by wx and record courses.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.ViewHelpers
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.card.LearningHomeTopCard
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.data.LearningHomeData
import com.solvinix.mainapp.home.presentation.learning.event.PaySuccessBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 学习中心
 */
@AndroidEntryPoint
class LearningCenterNew2Fragment : Hilt_LearningCenterNew2Fragment<ClassItemNewData>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: LearningViewModel by viewModels()

    /**
     * Created on first access because it needs requireContext(); this one instance is the data
     * manager, the wrapped adapter and the clickListener target, so items set in loadData show in
     * this list.
     */
    private val learningCenterEntryListAdapter: LearningCenterNew2Adapter by lazy {
        LearningCenterNew2Adapter(requireContext())
    }

    /**
     * 页面主布局
     */
    override fun getLayoutId(): Any? = R.layout.fragment_learning_center_new2

    override fun observeData() {
        // 订阅支付成功事件实现自动刷新
        PaySuccessBus.getPaySuccess().observe(this) {
            // Each payment success reloads without the loading indicator, since showFooter
            // defaults to false.
            loadData()
        }
    }

    /**
     * 基类回调：当触发下拉刷新时调用
     */
    override fun onRefresh() {
        loadData()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val rv = requireView().findViewById<RecyclerView>(R.id.rvLearningListNew)
        setRefreshEnabled(true)

        // Without change animations, a changed item is rebound in place instead of cross-fading.
        rv.setHasFixedSize(true)
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        setDataManager(learningCenterEntryListAdapter)
        rv.layoutManager = HackyGridLayoutManager(requireContext(),2)
        rv.adapter = wrapAdapter(learningCenterEntryListAdapter)

        // 绑定 Item 点击事件
        learningCenterEntryListAdapter.clickListener = ClassItemClickListener(this)

        // 初始化分页设置
        loadMoreController().setAutoLoadMore(false)
        // Load-more is enabled but never automatic, and loadData always clears hasMore, so the
        // footer only shows the end-of-list text.
        loadMoreController().setLoadMoreEnabled(true)

        requireView().findViewById<RecyclerView>(R.id.rvLearningListNew)?.addOnScrollListener(RecyclerScrollListener(this))

        // Only this first load passes true and calls showLoading; every load ends in hideLoading.
        loadData(true)

        // 底部添加老师按钮的跳转链接：红点存在且不可见时用 home_bottom_btn_url，否则用 home_bottom_btn_url2
        val bottomAddTeacherUrl = {
            val cache: ConfigData? = AppContext.instance()
                .stableStorage()
                .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?
            cache?.let {
                // The lambda runs at click time, when the view may be gone, and then used2 is
                // false. Example: dot hidden gives home_bottom_btn_url, dot shown or missing gives
                // home_bottom_btn_url2, and no cached config gives an empty string.
                val used2 = getView()?.let { v ->
                    val redView = v.findViewById<ImageView>(R.id.ivLearningNewBottomAddTeacherRed)
                    redView != null && !ViewUtils.isVisible(redView)
                } ?: false

                if (used2) it.learning.home_bottom_btn_url else it.learning.home_bottom_btn_url2

            } ?: ""
        }

        // The URL is chosen on each click, so it follows red-dot changes from onResume.
        ViewUtils.onClick(requireView().findViewById<TextView>(R.id.tvLearningNewBottomAddTeacher)) {
            mainNavigator.openAddTeacher(bottomAddTeacherUrl())
        }

        // 学员入口
        ViewUtils.onClick(requireView().findViewById<ImageView>(R.id.ivLearningListBottomStudent)) {
            mainNavigator.openStudentList()
        }
    }

    /**
     * 加载学习中心首页数据
     */
    private fun loadData(showFooter: Boolean = false) {
        if (showFooter) showLoading()

        viewModel.learningHome { result: LearningHomeData ->
            hideLoading()

            // The top card is shown and rebound only when groups has entries; otherwise it is set
            // to gone.
            if (result.groups.isNotEmpty()) {
                val topCard = requireView().findViewById<LearningHomeTopCard>(R.id.cardLearningHomeTop)
                ViewUtils.visible(topCard)
                // 绑定头部卡片
                val topCardView = requireView().findViewById<LearningHomeTopCard>(R.id.cardLearningHomeTop)
                topCardView.clickListener = ClassEntryGroupClickListener(this)
                topCardView.bindData(result)
            } else {
                val topCard = requireView().findViewById<LearningHomeTopCard>(R.id.cardLearningHomeTop)
                ViewUtils.gone(topCard)
            }

            // 绑定下方的 Adapter
            learningCenterEntryListAdapter.clearItems()
            if (result.study_course.isNotEmpty()) {
                learningCenterEntryListAdapter.setItems(result.study_course)
            }

            // 没有更多数据
            setNoMoreText("哎呀，到底了~\n\n\n\n", false)
            // All courses arrive in one response, so paging is closed after every load and
            // refreshCompleted ends the refresh state.
            setHasMore(false)
            refreshCompleted()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dot follows the latest state: visible while result.added is
        // false, hidden once it is true.
        viewModel.learningAddCompanyWx { result ->
            // 根据是否已添加企业微信更新红点
            val redView = requireView().findViewById<ImageView>(R.id.ivLearningNewBottomAddTeacherRed)
            ViewHelpers.updateVisibility(redView, !result.added)
        }
    }

    /**
     * 课程 列表的点击事件路由
     */
    fun onCourseClick(data: ClassItemNewData, cover_view: View) {
        when (data.course_type) {
            "play" -> {
                // Play and wx courses need a ready account before navigating; live and record
                // courses skip that check, and an unrecognised course_type does nothing.
                if (!AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                    return
                }
                mainNavigator.openPlayer(
                    thumbUrl = data.class_cover,
                    videoUrl = data.class_url,
                    videoTitle = data.course_name,
                    sharedView = cover_view
                )
            }

            // 直播课:
            "live" -> {
                mainNavigator.openLiveCourse(data)
            }

            // 微信:
            "wx" -> {
                if (!AccountRuleUtils.ensureAccountReady(mainNavigator)) return
                mainNavigator.openAddTeacher(resolveWxUrl(data))
            }

            // 录制课:
            "record" -> {
                // Record courses open a page chosen by course_id, each given the wx URL; any other
                // id does nothing.
                when (data.course_id) {
                    "AI_draw_sd" -> {
                        mainNavigator.openLearningSdDraw(resolveWxUrl(data))
                    }

                    "AI_draw_mj" -> {
                        mainNavigator.openLearningMjDraw(resolveWxUrl(data))
                    }

                    "AI_chat" -> {
                        mainNavigator.openLearningChat(resolveWxUrl(data))
                    }
                }
            }
        }
    }

    /**
     * wx/record 共用的企业微信链接：
     * - 红点存在且不可见 => 使用 default
     * - 其它情况         => 使用 coupon
     * 链接为空时退回运营配置的 home_bottom_btn_url。
     */
    private fun resolveWxUrl(data: ClassItemNewData): String {
        val cache = AppContext.instance()
            .stableStorage()
            .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?
        val url1 = cache?.learning?.home_bottom_btn_url.orEmpty()

        val red = view?.findViewById<ImageView>(R.id.ivLearningNewBottomAddTeacherRed)
        // Example: with the dot hidden the default link is used; with it visible, or with the view
        // destroyed so red is null, coupon is used.
        val selectedBank =
            if (red != null && !ViewUtils.isVisible(red)) {
                data.company_wxs.default
            } else {
                data.company_wxs.coupon
            }

        // If the chosen link and the cached config are both absent, this returns an empty string.
        return selectedBank.url.ifEmpty { url1 }
    }
}
