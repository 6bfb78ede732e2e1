/*
 * Runs the music search screen on top of a shared list fragment base. It binds the result list,
 * the empty-result text and the back-to-top button, styles the navigation bar, and focuses the
 * search box with the soft keyboard showing. Typing only toggles the clear button, and emptying
 * the box clears the results. A search runs when hideKeyboardAndRefresh is called, so setKeyword
 * must be called first to store the text. loadSearchData fetches pages with the inherited page
 * counter and either replaces the results or appends to them, and onRefresh routes the list's own
 * refresh and load-more requests into it.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIMusicSearchFragment : Hilt_AIMusicSearchFragment() {
    /**
     * Starts empty and changes only through setKeyword; loadSearchData sends whatever value it
     * holds at that moment.
     */
    private var keyword: String = ""
    override fun getLayoutId(): Any = R.layout.fragment_ai_music_nor_list_search

    override fun setUpListView(refreshEnable: Boolean) {
        // Marking the list as loaded before the base setup is what keeps the base from doing its
        // own loads, leaving all loading to loadSearchData.
        loaded = true
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rvAIMusicSearch)
        emptyView = requireView().findViewById<TextView>(R.id.searchEmptyAIMusicNorListView)
        backToTopView = requireView().findViewById<ImageView>(R.id.ivScrollTopMusicSearch)
        super.setUpListView(refreshEnable)
    }
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // 设置导航栏样式
        val navNewMusic: AppNavigationBar =
            requireView().findViewById(R.id.appNavBarMusicSearch)
        navNewMusic.setShowBack(true)
        navNewMusic.setTitle("")
        navNewMusic.setBgColor(0)
        navNewMusic.hideBottomLine()
        navNewMusic.setOnBackClickListener(SearchClickListener(this))

        requireView().findViewById<EditText>(R.id.etAIMusicSearch).requestFocus()
        requireView().findViewById<EditText>(R.id.etAIMusicSearch).setFocusable(true)
        requireView().findViewById<EditText>(R.id.etAIMusicSearch).setFocusableInTouchMode(true)
        requireView().findViewById<EditText>(R.id.etAIMusicSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box clears the adapter and hides the empty view. Results of a search
            // that is still running can still arrive afterwards and fill the list again.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    listAdapter.clearItems()
                    emptyView?.let { ViewUtils.gone(it) }
                }
                AndroidUiUtils.ifNotNull(s) {
                    ViewUtils.visibleOrGone(requireView().findViewById<View>(R.id.ivClean), it.isNotEmpty())
                }
            }
        })
        requireView().findViewById<EditText>(R.id.etAIMusicSearch)
            .setOnEditorActionListener(SearchEditorActionListener(this));

        ViewUtils.onClick(requireView().findViewById<ImageView>(R.id.ivClean)) {
            requireView().findViewById<EditText>(R.id.etAIMusicSearch).setText("")
        }
        KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etAIMusicSearch))

        setUpListView()
    }

    /**
     * Gets its result in three steps. A refresh resets page to 1 and hides back-to-top. The view
     * model then returns one page for the current keyword. The callback appends the page while
     * loading more, or replaces the list otherwise.
     */
    private fun loadSearchData(isRefresh: Boolean, needLoading: Boolean) {
        if (needLoading) {
            showLoading()
        }
        var page = page
        if (isRefresh) {
            page = 1
            this.page = page
            backToTopView?.let { ViewUtils.gone(it) }
        }

        musicViewModel.listNorMusicList(page, keyword = keyword) { result ->
            dismissLoading()
            // An empty page shows the empty view only when it is page 1. An empty later page
            // leaves the shown list unchanged.
            if (result.items.isNotEmpty()) {
                if (isLoadingMore()) {
                    cachedItems.addAll(result.items)
                    listAdapter.addAllItems(result.items)
                    loadMoreCompleted(result.has_next)
                } else {
                    // On a first fill with the tab key mostNewTab, the first result starts playing
                    // globally. The emptiness check must run before clearItems.
                    if (musicTag == AIMusicTabKeys.mostNewTab && listAdapter.isEmpty()) {
                        AIMusicLiveBus.postGlobalPlay(result.items[0])
                    }
                    listAdapter.clearItems()
                    cachedItems.clear()
                    listAdapter.setItems(result.items)
                    musicViewModel.setFirstIn(false)
                }
                emptyView?.let { ViewUtils.gone(it) }
            } else if (result.page_no == 1) {
                listAdapter.clearItems()
                emptyView?.let { ViewUtils.visible(it) }
            }
            // The page counter advances after every response, empty ones included. For example, a
            // refresh sets page 1 and the reply makes it 2, so the next load-more asks for page 2.
            this.page = this.page + 1
            if (!result.has_next) {
                setNoMoreText("哎呀，到底了~ \r\n\n", false)
            }
            mayLoadMore(recyclerView, loadMoreController()) { result.has_next }
            loadMoreController().setHasMore(result.has_next)
            // finishRefresh runs 300 ms after the response, inside lifecycleScope, so it is
            // skipped if the fragment's lifecycle ends first.
            lifecycleScope.launch {
                delay(300)
                finishRefresh()
            }
        }
    }

    // The list's load hook (the base's loads are off: loaded is set): a refresh starts again at
    // page 1, a load-more asks for the next page.
    override fun onRefresh() {
        loadSearchData(!isLoadingMore(), false)
    }

    companion object {
        fun setKeyword(fragment: AIMusicSearchFragment, keyword: String) {
            fragment.keyword = keyword
        }

        /**
         * Hides the keyboard, then starts a refresh with a loading indicator, which always begins
         * again at page 1 with the keyword stored at that moment.
         */
        fun hideKeyboardAndRefresh(fragment: AIMusicSearchFragment) {
            KeyboardUtils.hideSoftInput(fragment.requireView().findViewById<EditText>(R.id.etAIMusicSearch))
            fragment.loadSearchData(isRefresh = true, needLoading = true)
        }
    }

}
