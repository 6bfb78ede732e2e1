/*
 * Shows the music library layout with no setup of its own; onViewPrepared and onDestroyView only
 * defer to the base fragment, so all behavior comes from the layout and the parent class.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * AI音乐库页面
 */
@AndroidEntryPoint
class AIMusicMusicLibFragment : Hilt_AIMusicMusicLibFragment() {
    override fun getLayoutId(): Any = R.layout.fragment_ai_music_lib

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

    }


    /**
     * 销毁视图内资源管理
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
