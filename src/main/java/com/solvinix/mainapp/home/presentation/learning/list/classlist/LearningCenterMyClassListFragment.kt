/*
 * Shows the 我的课程 course list in a single column, with a navigation bar, a load-more footer and an
 * empty view. onViewReady sets up the bar, the RecyclerView and the footer, then asks
 * LearningViewModel for the list once. The callback either fills LearningListAdapter2 or shows the
 * empty view, then ends the loading, load-more and refresh states. Item taps go to
 * ClassItemClickHandler and the back button to MyClassListClickListener, and both are built with
 * this fragment.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter2
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 学习中心-我的课程
 */
@AndroidEntryPoint
class LearningCenterMyClassListFragment : Hilt_LearningCenterMyClassListFragment<Any>() {

    private val viewModel by viewModels<LearningViewModel>()

    /**
     * 导航器
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * 列表适配器
     */
    private val adapter by lazy {
        // Created on first access during onViewReady, so requireContext() runs only after the
        // fragment is attached.
        LearningListAdapter2(requireContext())
    }

    override fun getLayoutId(): Any = R.layout.fragment_learning_center_class_list

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // 导航
        requireView()
            .findViewById<AppNavigationBar>(R.id.NbLearningCenterClassList)
            .run {
                setStyle(0)
                setTitle("我的课程")
                setOnBackClickListener(MyClassListClickListener(this@LearningCenterMyClassListFragment))
            }

        // 列表
        requireView()
            .findViewById<RecyclerView>(R.id.rvLearningListClassList)
            .apply {
                // Refresh is off. This fragment fetches the list only once, in onViewReady, and
                // never reloads it.
                setRefreshEnabled(false)
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The raw adapter is registered with bindAdapter, while the RecyclerView gets the
                // wrapped one. Items are always set on the raw adapter.
                bindAdapter(this@LearningCenterMyClassListFragment.adapter)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = wrapAdapter(this@LearningCenterMyClassListFragment.adapter)
            }
            .also {
                adapter.setOnItemClickListener(ClassItemClickHandler(this))
            }

        // 刷新
        loadMoreController().setAutoLoadMore(false)
        // Auto load-more is off and there is only one request, so finishLoadMore in the callback
        // closes the footer state.
        loadMoreController().setLoadMoreFooterVisible(true)

        // 空视图
        requireView()
            .findViewById<ContentEmptyView>(R.id.emptyViewClassList)
            .setEmptyText("还没有课程哦~")

        // 加载数据
        showLoading()
        viewModel.learningMyClassList {
            dismissLoading()
            // A null or empty study_course shows the empty text and leaves any earlier items in
            // place. Otherwise the items are replaced as a whole (clearItems, then setItems) and
            // the empty view is hidden.
            when (it.study_course.isNullOrEmpty()) {
                true -> {
                    requireView()
                        .findViewById<ContentEmptyView>(R.id.emptyViewClassList)
                        .visible()
                }
                else -> {
                    adapter.clearItems()
                    adapter.setItems(it.study_course)
                    requireView()
                        .findViewById<ContentEmptyView>(R.id.emptyViewClassList)
                        .gone()
                }
            }

            // 刷新结束
            finishLoadMore()
            refreshCompleted()
            refreshCompleted()
        }
    }

    companion object {
        /**
         * Int默认值
         */
        const val DEFAULT_VALUE = 0
    }

}
