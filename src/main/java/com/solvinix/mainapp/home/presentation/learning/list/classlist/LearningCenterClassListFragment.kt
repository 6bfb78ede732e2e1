/*
 * Shows a course list for one group key, where tapping an item opens a screen chosen by its course
 * type and a bottom button opens a teacher-contact link. onViewPrepared sets up the navigation bar
 * and RecyclerView, then the companion loadData fetches both the list and the company-contact
 * status through LearningViewModel; a pay-success event repeats that fetch. The bottom button and
 * resolveActionUrl both pick the coupon or default link from company_wxs depending on whether the
 * red-dot ImageView is visible, falling back to the cached common_config URL. The title and group
 * key are read from CacheBackedProperty fields.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.isViewVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.MainNavigator
import com.android.base.utils.android.views.showView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter2
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.event.PaySuccessBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LearningCenterClassListFragment : Hilt_LearningCenterClassListFragment<Any>() {

    /**
     * Injected by Hilt; the companion functions reach it through the fragment to open every
     * destination screen.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: LearningViewModel by viewModels()

    override fun getLayoutId(): Any = R.layout.fragment_learning_center_class_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // The title is read from the CacheBackedProperty field at this point, so it reflects
        // whatever is stored under its key when the view is prepared.
        requireView().findViewById<AppNavigationBar>(R.id.NbLearningCenterClassList).apply {
            setStyle(0)
            setTitle(title)
            setOnLeftClickListener(ClassListClickListener(this@LearningCenterClassListFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.rvLearningListClassList).apply {
            setRefreshEnabled(false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The same adapter is registered as data manager and then wrapped for display, so the
            // list and the paging state work on one instance.
            setDataManager(learningCenterEntryListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(learningCenterEntryListAdapter)
        }

        learningCenterEntryListAdapter.setOnItemClickListener(ClassItemClickForwarder(this))

        // Load-more stays enabled but is never triggered automatically; loadData later sets
        // hasMore to false, so the list ends after a single response.
        loadMoreController().setAutoLoadMore(false)
        loadMoreController().setLoadMoreEnabled(true)

        requireView().findViewById<RecyclerView>(R.id.rvLearningListClassList)?.addOnScrollListener(
            BottomScrollListener(this),
        )
        // The first fetch runs 300 ms after setup inside lifecycleScope, so it is dropped if the
        // fragment is destroyed during the wait.
        lifecycleScope.launch {
            delay(300)
            loadData(this@LearningCenterClassListFragment)
        }
    }

    override fun observeData() {
        // Each pay-success emission repeats the full fetch, refreshing the list and the bottom
        // button state.
        PaySuccessBus.getPaySuccess().observe(this) {
            loadData(this)
        }
    }

    /**
     * Created on first use, which happens in onViewPrepared, because it needs requireContext().
     */
    private val learningCenterEntryListAdapter by lazy { LearningListAdapter2(requireContext()) }

    companion object {
        fun onItemClick(
            fragment: LearningCenterClassListFragment,
            data: ClassItemNewData,
            view: View,
        ) {
            // Routes by course_type: live opens directly, wx and play open only when
            // ensureAccountReady returns true, and record picks a drawing or chat screen by
            // course_id. Any other type, or a record item with another course_id, does nothing.
            when (data.course_type) {
                "live" -> fragment.mainNavigator.openLiveCourse(data)
                "wx" -> {
                    if (AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                        fragment.mainNavigator.openAddTeacher(fragment.resolveActionUrl(data))
                    }
                }

                "play" -> {
                    if (AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                        fragment.mainNavigator.openPlayer(
                            data.class_cover,
                            data.class_url,
                            data.course_name,
                            view,
                        )
                    }
                }

                "record" -> when (data.course_id) {
                    "AI_draw_sd" -> fragment.mainNavigator.openLearningSdDraw(fragment.resolveActionUrl(data))
                    "AI_draw_mj" -> fragment.mainNavigator.openLearningMjDraw(fragment.resolveActionUrl(data))
                    "AI_chat" -> fragment.mainNavigator.openLearningChat(fragment.resolveActionUrl(data))
                }
            }
        }

        /**
         * Starts two requests at once: the class list, which fills the bottom button and the
         * adapter, and the company-contact status, which may show the red dot. The loading dialog
         * is closed only in the list callback.
         */
        private fun loadData(fragment: LearningCenterClassListFragment) {
            fragment.showLoadingDialog()
            fragment.viewModel.learningClassList(fragment.groupKey.orEmpty()) {
                fragment.dismissLoadingDialog()
                val data = it.group
                // An empty bottom_text falls back to the built-in label.
                fragment.requireView().findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).text = data.bottom_text.ifEmpty { "联系老师，预约直播" }
                fragment.requireView().findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).visible()
                // Read once per load, so the click handler uses the config value present when the
                // list arrived.
                val defaultLearningConfigUrl = AppContext.get().stableStorage().getEntity<ConfigData>("common_config", object : CacheTypeToken<ConfigData>() {}.type)?.learning?.home_bottom_btn_url.orEmpty()
                fragment.requireView().findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).onClick {
                    // 小红点不可见时使用 default 链接，否则使用 coupon 链接
                    val learningUrl =
                        if (fragment.requireView().findViewById<ImageView>(R.id.ivLearningClassListBottomAddTeacherRed)?.isViewVisible() != false) {
                            data.company_wxs.coupon.url
                        } else {
                            data.company_wxs.default.url
                        }.ifEmpty { defaultLearningConfigUrl }
                    fragment.mainNavigator.openAddTeacher(learningUrl)
                }
                // A null or empty study_course keeps the items already shown instead of clearing
                // them.
                if (!it.study_course.isNullOrEmpty()) {
                    fragment.learningCenterEntryListAdapter.clearItems()
                    fragment.learningCenterEntryListAdapter.setItems(it.study_course)
                }
                fragment.setNoMoreText("哎呀，到底了~\n\n\n\n", false)
                fragment.setHasMore(false)
                fragment.refreshCompleted()
            }

            fragment.viewModel.learningAddCompanyWx {
                // The red dot is only shown here and never hidden, so after one not-added result
                // it stays visible across later reloads.
                if (!it.added) {
                    fragment.requireView().findViewById<ImageView>(R.id.ivLearningClassListBottomAddTeacherRed).showView(true)
                }
            }
        }
    }

    /**
     * Same link choice as the bottom button, used for wx and record items. Example: with the red
     * dot visible and an empty coupon URL it returns home_bottom_btn_url, or an empty string if
     * that is also absent.
     */
    private fun resolveActionUrl(data: ClassItemNewData): String {
        val defaultLearningConfigUrl = AppContext.get()
            .stableStorage()
            .getEntity<ConfigData>("common_config", object : CacheTypeToken<ConfigData>() {}.type)
            ?.learning
            ?.home_bottom_btn_url
            .orEmpty()
        val learningUrl =
            if (requireView().findViewById<ImageView>(R.id.ivLearningClassListBottomAddTeacherRed)?.isViewVisible() != false) {
                data.company_wxs.coupon.url
            } else {
                data.company_wxs.default.url
            }
        return learningUrl.ifEmpty { defaultLearningConfigUrl }
    }

    /**
     * Read through CacheBackedProperty under these keys; a null group key is sent to the view
     * model as an empty string.
     */
    private var title: String? by CacheBackedProperty("learning_center_class_list_title")
    private var groupKey: String? by CacheBackedProperty("learning_center_class_group_key")
}
