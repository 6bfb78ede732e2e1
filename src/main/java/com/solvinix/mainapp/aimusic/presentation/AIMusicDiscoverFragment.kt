/*
 * Fills the AI music discover page once its view is ready: it requests home data from the view
 * model, and the callback hides loading, then fills four cards (choice, recommend, hottest,
 * newest). Each card gets a title, its own click listener and its section data. A card whose
 * section is switched off or empty is hidden instead. A non-empty error message skips all card
 * handling and shows a toast.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.musicHomeCardDataToMusicHomeHotData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_music_discover.*
import javax.inject.Inject

@AndroidEntryPoint
class AIMusicDiscoverFragment : Hilt_AIMusicDiscoverFragment() {

  @Inject
  lateinit var mainNavigator: MainNavigator

  val viewModel: AIMusicViewModel by viewModels<AIMusicViewModel>()

  override fun getLayoutId(): Any {
    return R.layout.fragment_ai_music_discover
  }

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    super.onViewReady(view, savedInstanceState)
    // hideLoading runs before the error check, so loading is cleared on both the success and the
    // error path.
    viewModel.musicHome {
      hideLoading()
      val data = it
      // An empty errorMsg is treated as success; otherwise the cards are neither bound nor hidden
      // and keep their layout state.
      if (data.errorMsg.isEmpty()) {
        // 精选
        if (data.choice.show && data.choice.items.isNotEmpty()) {
          val card = cardMusicHomeChoice
          card.setTitle("精选")
          card.setClickListener(AIMusicDiscoverCardListener(this))
          card.bindData(data.choice)
        } else {
          val card = cardMusicHomeChoice
          ViewUtils.hide(card)
        }

        // 推荐
        if (data.recommend.show && data.recommend.items.isNotEmpty()) {
          val card = cardMusicHomeRecommend
          card.setTitle("推荐")
          card.setClickListener(AIMusicRecommendCardListener(this))
          card.bindData(data.recommend)
        } else {
          val card = cardMusicHomeRecommend
          ViewUtils.hide(card)
        }

        // 最热
        if (data.hottest.show && data.hottest.items.isNotEmpty()) {
          val card = cardMusicHomeHot
          card.setTitle("热度上升最快")
          card.setClickListener(AIMusicHotCardListener(this))
          // Only the hottest card needs its section converted by
          // musicHomeCardDataToMusicHomeHotData before binding.
          card.bindData(musicHomeCardDataToMusicHomeHotData(data.hottest))
        } else {
          val card = cardMusicHomeHot
          ViewUtils.hide(card)
        }

        // 最新
        if (data.newest.show && data.newest.items.isNotEmpty()) {
          val card = cardMusicHomeNewest
          card.setTitle("灵感")
          card.setClickListener(AIMusicNewestCardListener(this))
          card.bindData(data.newest)
        } else {
          val card = cardMusicHomeNewest
          ViewUtils.hide(card)
        }
      } else {
        ToastUtils2.show(data.errorMsg)
      }
    }
  }
}
