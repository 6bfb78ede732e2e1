/*
 * Lists "record" courses in a two-column grid and routes each tap by its course type. loadData
 * replaces the adapter items with the fetched list. It runs with a loading indicator when the view
 * is ready, and without one on pull-to-refresh and on each PaySuccessBus emission. handleItemClick
 * sends each course type to a MainNavigator destination, and resolveTargetUrl supplies the URL for
 * the WeChat and AI destinations.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.base.AppContext
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.home.presentation.learning.event.PaySuccessBus
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LearningCenterRecordedListFragment : Hilt_LearningCenterRecordedListFragment<Any>() {

	@Inject
	lateinit var mainNavigator: MainNavigator

	private val viewModel by viewModels<LearningViewModel>()

	private val adapter by lazy {
		LearningListAdapter(requireContext())
	}

	/**
	 * Only the first load from onViewReady passes true; dismissLoading is still called on every
	 * response.
	 */
	private fun loadData(isNeedLoading: Boolean = false) {
		if (isNeedLoading) {
			showLoading()
		}
		viewModel.listAIClassList("record") {
			dismissLoading()
			// An empty response keeps the previous items on screen instead of clearing them.
			if (it.items.isNotEmpty()) {
				adapter.clearItems()
				adapter.setItems(it.items)
			}
			setNoMoreText("哎呀，到底了~\n", false)
			refreshCompleted()
			refreshCompleted()
		}
	}

	override fun onViewReady(view: View, savedInstanceState: Bundle?) {
		super.onViewReady(view, savedInstanceState)
		// list
		requireView()
			.findViewById<RecyclerView>(R.id.rvLearningRecordedListNew)
			.run {
				setRefreshEnabled(true)
				setHasFixedSize(true)
				(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
				bindAdapter(this@LearningCenterRecordedListFragment.adapter)
				layoutManager = HackyGridLayoutManager(requireContext(), 2)
				adapter = wrapAdapter(this@LearningCenterRecordedListFragment.adapter)
			}
			.also {
				adapter.setClickListener(RecordedItemClickHandler(this))
			}

		// 刷新
		loadMoreController().setAutoLoadMore(false)
		loadMoreController().setLoadMoreFooterVisible(true)

		// Loading
		loadData(true)
	}

	override fun getLayoutId(): Any = R.layout.fragment_learning_center_recorded

	override fun observeData() {
		// Every emission reloads the list without the loading indicator.
		PaySuccessBus.getPaySuccess().observe(this) {
			loadData(false)
		}
	}

	override fun onRefresh() {
		loadData(false)
	}

	/**
	 * Starts from learning.home_bottom_btn_url in the cached common_config. A non-empty url on the
	 * course's default company_wxs entry overrides it. For example, config url A with company url
	 * B gives B, and an empty company url gives A. With neither set, the result is "".
	 */
	private fun resolveTargetUrl(data: ClassItemNewData): String {
		var url = ""
		val configData: ConfigData? = AppContext.storageManager()
			.stableStorage()
			.getEntity("common_config", RecordedConfigDataTypeToken().type)
		configData?.let { configDataNN ->
			url = configDataNN.learning.home_bottom_btn_url
		}
		val company_wx = data.company_wxs.default
		company_wx.let {
			if (it.url.isNotEmpty()) {
				url = it.url
			}
		}
		return url
	}

	companion object {
		/**
		 * 处理item点击
		 */
		fun handleItemClick(fragment: LearningCenterRecordedListFragment, data: ClassItemNewData, view: View) {
			// Unknown course_type values do nothing. The wx and play branches act only if
			// ensureAccountReady returns true, while live and record open directly.
			when (data.course_type) {
                "live" -> {
                    fragment.mainNavigator.openLearningDetail(data)
                }
				"wx" /*微信*/ -> {
					if (AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                        fragment.mainNavigator.openAddTeacher(fragment.resolveTargetUrl(data))
					}
				}
				"play" /*播放*/ -> {
					if (AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                        fragment.mainNavigator.openPlayer(data.class_cover, data.class_url, data.course_name, view)
					}
				}
				"record" /*录制*/ -> {
					// Only these three course_id values act, and each passes the resolveTargetUrl
					// result. Any other recorded course is ignored.
					when (data.course_id) {
						"AI_chat" -> {
                            fragment.mainNavigator.openLearningChat(fragment.resolveTargetUrl(data))
						}
						"AI_draw_mj" /*MJ绘画*/ -> {
                            fragment.mainNavigator.openLearningMjDraw(fragment.resolveTargetUrl(data))
						}
						"AI_draw_sd" /*SD绘画*/ -> {
                            fragment.mainNavigator.openLearningSdDraw(fragment.resolveTargetUrl(data))
						}
					}
				}
			}
		}
	}

}
