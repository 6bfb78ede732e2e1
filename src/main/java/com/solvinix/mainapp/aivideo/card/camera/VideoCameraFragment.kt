/*
 * Shows one camera category page as a horizontal list of columns. The page data is read from the
 * fragment arguments under the key "ViewPagerVideoCamera", and each column is bound by
 * AIVideoCameraDoubleItemAdapter.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseFragment
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aivideo.data.AIVideoCameraSinglePageData
import com.solvinix.mainapp.main.R

class VideoCameraFragment : BaseFragment() {
    private var itemClickListener: AIVideoCameraItemListener? = null
    private var cardAdapter: AIVideoCameraDoubleItemAdapter? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // If the arguments are missing, the page falls back to a default-constructed page instead
        // of failing.
        val data = arguments?.getParcelable<AIVideoCameraSinglePageData>("ViewPagerVideoCamera") ?: AIVideoCameraSinglePageData()
        val recyclerView = requireView().findViewById<NestRecyclerView>(R.id.rvVideoCameraList)
        // The listener is read only once, here. setItemClickListener must therefore run before
        // initView, because a later call never reaches the adapter.
        cardAdapter = AIVideoCameraDoubleItemAdapter(recyclerView.context, itemClickListener)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off, and the columns scroll horizontally in normal order.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = cardAdapter
        cardAdapter?.setItems(data.items)
    }

    fun setItemClickListener(itemClickListener: AIVideoCameraItemListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getLayoutId(): Any? {
        return R.layout.fragment_video_camera_view_pager
    }
}
