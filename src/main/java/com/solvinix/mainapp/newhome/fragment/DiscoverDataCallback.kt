/*
 * Applies a discover-page response to the fragment once loading ends. It hides the loading
 * indicator and stops the pull-to-refresh spinner, then either fills the four music sections or
 * shows the error message as a toast. Each section (choice, recommend, hottest, newest) is hidden
 * when its show flag is false or it has no items. Otherwise it gets a title, a click listener
 * built around the fragment, and its data. Every card is looked up again through the fragment's
 * current view.
 */
package com.solvinix.mainapp.newhome.fragment

import com.android.base.utils.android.views.ViewUtils
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.card.AIMusicHomeHotCard
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicHomeData
import com.solvinix.mainapp.aimusic.data.musicHomeCardDataToMusicHomeHotData
import com.solvinix.mainapp.main.R

internal class DiscoverDataCallback(
  private val outer: NewHomeMusicFragment,
) : (AIMusicHomeData) -> Unit {
  override fun invoke(it: AIMusicHomeData) {
    outer.hideLoading()
    // The !! throws if the fragment has no view or the layout lacks this id. Because this runs
    // before the error check, the spinner stops for both success and failure.
    val scrollChildSwipeRefreshLayout =
        outer.view?.findViewById<ScrollChildSwipeRefreshLayout?>(R.id.base_refresh_layout)!!
    scrollChildSwipeRefreshLayout.isRefreshing = false
    // An empty errorMsg means success. Any non-empty message skips every card update, so the cards
    // keep whatever they showed before.
    if (it.errorMsg.length == 0) {
      // Each card is filled when it has items to show, otherwise hidden.
      if (!it.choice.show || it.choice.items.isEmpty()) {
        outer.view?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeChoice)
            ?.let(ViewUtils::gone)
      } else {
        outer.view?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeChoice)
            ?.let { aIMusicHomeRecommendCard ->
                aIMusicHomeRecommendCard.setTitle("精选")
                aIMusicHomeRecommendCard.setClickListener(ChoiceMusicCardListener(outer))
                aIMusicHomeRecommendCard.bindData(it.choice)
            }
      }
      if (!it.recommend.show || it.recommend.items.isEmpty()) {
        outer.view
            ?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeRecommend)?.let(
                ViewUtils::gone
            )
      } else {
        outer.view
            ?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeRecommend)?.let { aIMusicHomeRecommendCard2 ->
                aIMusicHomeRecommendCard2.setTitle("推荐")
                aIMusicHomeRecommendCard2.setClickListener(
                    RecommendMusicCardListener(
                        outer
                    )
                )
                aIMusicHomeRecommendCard2.bindData(it.recommend)
            }
      }
      if (!it.hottest.show || it.hottest.items.isEmpty()) {
        outer.view?.findViewById<AIMusicHomeHotCard?>(R.id.cardMusicHomeHot)
            ?.let(ViewUtils::gone)
      } else {
        outer.view?.findViewById<AIMusicHomeHotCard?>(R.id.cardMusicHomeHot)
            ?.let { aIMusicHomeHotCard ->
                aIMusicHomeHotCard.setClickListener(HotMusicCardListener(outer))
                // The hot card takes its own data type, so the section is converted before
                // binding, and this card is given no title.
                aIMusicHomeHotCard.bindData(musicHomeCardDataToMusicHomeHotData(it.hottest))
            }
      }
      if (!it.newest.show || it.newest.items.isEmpty()) {
        outer.view?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeNewest)
            ?.let(ViewUtils::gone)
      } else {
        outer.view
            ?.findViewById<AIMusicHomeRecommendCard?>(R.id.cardMusicHomeNewest)
            ?.let { aIMusicHomeRecommendCard3 ->
                aIMusicHomeRecommendCard3.setTitle("灵感")
                aIMusicHomeRecommendCard3.setClickListener(
                    NewestMusicCardListener(
                        outer
                    )
                )
                aIMusicHomeRecommendCard3.bindData(it.newest)
            }
      }
    } else {
      ToastUtils2.show(it.errorMsg)
    }
  }
}
