/*
 * Hosts a pager filled by MineTabPagerAdapter, with a back button that navigates back. Whenever
 * AIMusicLiveBus emits a create event, it closes the detail dialog of the hosting
 * AIMusicNewActivity.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.PropertyDelegates
import com.solvinix.mainapp.aimusic.AIMusicNewActivity
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_music_home.*

/**
 * AI音乐栏目切换页面
 */
@AndroidEntryPoint
class AIMusicHomeFragment : Hilt_AIMusicHomeFragment() {

    private val fromData: AIMusicBundleData by PropertyDelegates.fragmentArgument("ai_music_data")

    override fun getLayoutId(): Any = R.layout.fragment_ai_music_home

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val adapter = MineTabPagerAdapter(this)
        viewPagerAIMusicHome.adapter = adapter

        NbMusicHome.setOnBackClickListener {
            AndroidUiUtils.navigateBack(this)
        }
    }

    override fun observeData() {
        // 关闭detail弹窗
        AIMusicLiveBus.observeCreate().observe(this) {
            activity?.let {
                if (it is AIMusicNewActivity) {
                    it.dismissDetailDialog()
                }
            }
        }
    }

    /**
     * 销毁视图内资源管理
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
