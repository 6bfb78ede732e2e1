/*
 * Shows a paged list of learning-center classes for one course, fetched through LearningViewModel
 * into a RecyclerView. setUpView wires the adapter, load-more, scrolling, back and add-teacher
 * actions, and the item tap handling. loadData stores the course id in currentCourseId, so that
 * onRefresh and the payment, login and logout observers reload the same course. Each response
 * either appends or replaces the items. Delayed coroutines then reset the load-more state and end
 * the refresh. A tap first requires login, then opens the player for an unlocked class or an
 * unlock dialog for a locked one.
 */
package com.solvinix.mainapp.home.presentation.learning.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.MainNavigator
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemData
import com.solvinix.mainapp.home.presentation.learning.dialog.LearningUnlockBuilder
import com.solvinix.mainapp.home.presentation.learning.dialog.LearningUnlockDialog
import com.solvinix.mainapp.login.state.LoginStateBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LearningCenterBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * The value is read through CacheBackedProperty under this key and may be null. In that case
     * the add-teacher tap passes an empty string.
     */
    private val vxUrl: String? by CacheBackedProperty("learning_center_list_url")

    private val viewModel by viewModels<LearningViewModel>()

    private val listAdapter by lazy { LearningCenterBaseListAdapter(requireContext()) }

    /**
     * This holds the last id passed to loadData. Every reload path reuses it so the list stays on
     * the same course.
     */
    private var currentCourseId = ""


    override fun provideLayout() = R.layout.fragment_learning_center_list

    /**
     * All three observers reload the current course and show the loading dialog. Login and logout
     * reload only when the emitted value is true.
     */
    override fun observeData() {
        AppEventBus.payResultEvent().observe(this) {
            loadData(currentCourseId, true)
        }
        LoginStateBus.apply {
            loginSuccess.observe(this@LearningCenterBaseListFragment) {
                if (it) {
                    loadData(currentCourseId, true)
                }
            }
            logoutSuccess.observe(this@LearningCenterBaseListFragment) {
                if (it) {
                    loadData(currentCourseId, true)
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads without the loading dialog. The refresh indicator is ended by
     * loadData after 300 ms.
     */
    override fun onRefresh() {
        loadData(currentCourseId)
    }

    override fun setUpView(view: View, savedInstanceState: Bundle?) {
        super.setUpView(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvLearningList)

        setRefreshEnabled(true)

        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false

        // The same listAdapter instance goes to bindAdapter, and the RecyclerView gets the result
        // of wrapAdapter around that instance.
        bindAdapter(listAdapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(listAdapter)

        listAdapter.setClassClickListener(object : LearningCenterBaseListAdapter.OnClassClickListener {
            override fun onItemClick(view: View, data: ClassItemData) {
                val user = AppContext.user()
                // If checkLogin returns false, the tap ends here before any navigation.
                if (!user.checkLogin(true)) {
                    return
                }

                // For an unlocked class, the player gets the cover, video, class name and the
                // tapped view. Otherwise the unlock dialog offers the subscribe and agent screens.
                if (data.is_unlock) {
                    mainNavigator.openPlayer(data.cover_url, data.video_url, data.class_name, view)
                } else {
                    val builder = LearningUnlockBuilder(requireContext())
                    builder.onConfirm = {
                        mainNavigator.openSubscribe(
                            SubscribeBundleData(1, "学习中心升级会员")
                        )
                    }
                    builder.onSeeRights = {
                        val bundleData = AgentData(9)
                        mainNavigator.openAgent(bundleData)
                    }
                    val dialog = LearningUnlockDialog(builder)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }

            }

        })

        // Load-more is switched on here, and loadData switches it on again after each response.
        loadMoreController().setAutoLoadMore(true)
        loadMoreController().setLoadMoreEnabled(true)

        recyclerView?.addOnScrollListener(LearningCenterScrollListener(this))

        requireView().findViewById<AppNavigationBar>(R.id.NbLearningList)?.setOnBackClickListener {
            AndroidUiUtils.popBackStack(this)
        }

        requireView().findViewById<TextView>(R.id.tvLearningListBottomAddTeacher).onClick {
            mainNavigator.openAddTeacher(vxUrl ?: "")
        }

    }

    /**
     * The course id is stored before the request. The callback dismisses the loading dialog even
     * when needLoading was false.
     */
    fun loadData(courseId: String, needLoading: Boolean = false) {
        currentCourseId = courseId
        if (needLoading) {
            showLoadingDialog()
        }
        viewModel.listLearningClass(courseId) {
            dismissLoadingDialog()
            // A null or empty class_list leaves the shown items unchanged. Otherwise the items are
            // appended while loading more, or replace the list after 200 ms.
            if (!it.class_list.isNullOrEmpty()) {
                if (isLoadingMore()) {
                    listAdapter.addAllItems(it.class_list)
                } else {
                    lifecycleScope.launch {
                        delay(200)
                        listAdapter.clearItems()
                        listAdapter.setItems(it.class_list)
                    }
                }
            }
            // The 300 ms delay outlasts the 200 ms replacement delay, so the load-more state is
            // set after the new items are in place. mayLoadMore receives a lambda that always
            // returns false.
            lifecycleScope.launch {
                delay(300)
                setNoMoreText("哎呀，到底了~\n\n\n\n", false)
                mayLoadMore(view?.findViewById<RecyclerView>(R.id.rvLearningList), loadMoreController(), { false })
                loadMoreController().setLoadMoreEnabled(true)
            }
            lifecycleScope.launch {
                delay(300)
                finishRefresh()
            }
        }
        // The red marker is shown only when added is false.
        viewModel.learningAddCompanyWx { data ->
            requireView().findViewById<ImageView>(R.id.ivLearningListBottomAddTeacherRed)
                .visibleOrGone(!data.added)
        }
    }

}
