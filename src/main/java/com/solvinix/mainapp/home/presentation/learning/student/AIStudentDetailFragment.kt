/*
 * Shows one student's content images in a vertical list, using AIStudentItemData read from a
 * cached property under "AI_STUDENT_DETAIL_DATA". The navigation bar is set up every time. The
 * list, the add-teacher button, the no-more footer and the scroll listener are set up only when
 * that data exists. Refresh is turned off and load-more is on, but hasMore is set to false because
 * all images are supplied at once. As a result, the list ends in the no-more footer.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.onClick
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.home.presentation.learning.data.AIStudentItemData
import com.solvinix.mainapp.home.presentation.learning.list.imglist.ImageListAdapter
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIStudentDetailFragment : Hilt_AIStudentDetailFragment<Any>() {

    private val studentData: AIStudentItemData?
            by CacheBackedProperty("AI_STUDENT_DETAIL_DATA")

    override fun getLayoutId(): Any = R.layout.fragment_student_detail_img_list

    private val viewModel by viewModels<MainViewModel>()

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val learningCenterImgListAdapter: ImageListAdapter by lazy { ImageListAdapter(requireContext()) }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The footer text for the end of the list; its trailing newlines add empty space below it.
        val BaseNbText = "哎呀，到底了~\n\n\n\n"

        val navigationBar =
            requireView().findViewById<AppNavigationBar>(R.id.NbStudentDetailImgList)
        navigationBar.setStyle(0)
        navigationBar.setNavigationListener(StudentDetailClickListener(this))

        val rvStudentDetailImgListView =
            requireView().findViewById<RecyclerView>(R.id.rvStudentDetailImgList)
        setRefreshEnable(false)
        with(rvStudentDetailImgListView) {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        setDataManager(learningCenterImgListAdapter)
        rvStudentDetailImgListView.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView gets the wrapped adapter, not the raw one. The raw adapter was given to
        // setDataManager above.
        rvStudentDetailImgListView.adapter = wrapAdapter(learningCenterImgListAdapter)
        loadMoreController().setRefreshEnabled(false)
        loadMoreController().setLoadMoreEnabled(true)

        if (studentData != null) {
            lifecycleScope.launch {
                // Items are filled in 200 ms later in a coroutine tied to the fragment's
                // lifecycleScope, so it is cancelled if that lifecycle ends first.
                delay(200)
                // Clearing first means the adapter holds only this student's content_urls, with no
                // earlier items left over.
                learningCenterImgListAdapter.clearItems()
                learningCenterImgListAdapter.setItems(studentData!!.content_urls)
            }

            // This non-null snapshot is what the click lambda below uses, so it never reads the
            // property again.
            val classData = studentData!!

            val tvStuDetGotoAddTeacher =
                requireView().findViewById<TextView>(R.id.tvStudentDetailBottomAddTeacher)

            tvStuDetGotoAddTeacher.onClick {
                mainNavigator.openAddTeacher(classData.qywx_url)
            }

            setNoMoreText(BaseNbText, false)

            // No page follows, so load-more stops and the no-more text set above is shown.
            setHasMore(false)
            // 加载完成
            finishRefresh()

            rvStudentDetailImgListView?.addOnScrollListener(
                StudentDetailScrollListener(this)
            )
        }
    }

}
