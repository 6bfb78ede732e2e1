package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The learning centre (issue 17, O), reached from the home's learning tab. */
@RunWith(RobolectricTestRunner::class)
class LearningJobsTest {
    @get:Rule
    val backend = BackendRule()

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        findViewHolderForAdapterPosition(position)?.let { return it }
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        measure(spec, spec)
        layout(0, 0, 2000, 2000)
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** O1: the live-classes page shows the class groups (study/home); a group opens its class list (study/list/group). */
    @Test
    fun o1_liveClassGroups() {
        val home = AppRun.startAtHome() as FragmentActivity
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        val live = AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        val groups = live.requireView().findViewById<RecyclerView>(R.id.rvSelectedImg)
        AppRun.waitFor { groups.adapter?.itemCount?.takeIf { it > 0 } }
        val group = groups.holderAt(0).itemView
        assertEquals("基础课程", group.findViewById<TextView>(R.id.ivLearningHomeTopDesc).text.toString())
        group.performClick()
        val classes = AppRun.waitFor { home.shown<LearningCenterClassListFragment>() }!!.requireView()
        val list = classes.findViewById<RecyclerView>(R.id.rvLearningListClassList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        assertEquals(listOf("AI 入门课", "提示词写作"), (0..1).map { texts(list.holderAt(it).itemView).first { t -> t.startsWith("AI") || t.startsWith("提示") } })
        assertEquals("联系老师，预约直播", classes.findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).text.toString())
    }
}
