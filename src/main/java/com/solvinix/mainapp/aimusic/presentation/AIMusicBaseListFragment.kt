/*
 * Shows one tab's paged, pull-to-refresh list of AI music items, fetched through AIMusicViewModel
 * and shown by AIMusicViewModelListAdapter. observeData listens on AIMusicLiveBus: on the mine
 * tab, creation and progress events reload the list, and elsewhere a creation event pops the back
 * stack. loadData either replaces or appends the adapter's items, then updates the page counter,
 * the empty view and the load-more state. setUpListView does its wiring only when recyclerView is
 * already set, and it also uses emptyView and backToTopView when those are set. Item actions reach
 * confirmDelete and showMoreDialog through SetUpListViewItemListener.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.VibrateUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import util.log.Logger
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_FAIL
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_ING
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_SUC
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_NOR

/**
 * Open base class; its fields are public so subclasses and the item listeners can set the tab, the
 * API mode and the views.
 */
open class AIMusicBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator
    val musicViewModel by viewModels<AIMusicViewModel>()
    val listAdapter by lazy { AIMusicViewModelListAdapter(requireContext()) }
    private val videoViewModel by viewModels<AIVideoViewModel>()
    var musicTag = ""
    /**
     * Next page to request when loading more; a refresh resets it to 1, and it rises by one after
     * every answer, including empty ones.
     */
    var page = 1
    var newApi = false
    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var backToTopView: View? = null
    /**
     * While true, onRefresh returns at once.
     */
    var loaded = false
    /**
     * Only load-more pages are appended here; a refresh clears it and does not add the refreshed
     * items.
     */
    var cachedItems = ArrayList<AIMusicItemData>()
    /**
     * Guard that keeps a second delayed speed-up job from starting while one is pending.
     */
    private var isShowSpeedBtn = false

    override fun observeData() {
        // A finished creation reloads with a loading indicator and starts the speed-up timer on
        // the mine tab; any other tab calls AndroidUiUtils.popBackStack instead.
        AIMusicLiveBus.observeCreate().observe(this) {
            if (musicTag == AIMusicTabKeys.mineTab) {
                loadData(true, true)
                showSpeedBtn()
            } else {
                AndroidUiUtils.popBackStack(this, false, 1)
            }
        }

        // Only the mine tab reacts. Success and failure both vibrate for 300 ms and reload, and
        // failure also toasts failure_reason; other statuses are ignored.
        AIMusicLiveBus.channel<AIMusicItemData>("receiver_ai_music_create_progress").observe(this) {
            if (musicTag == AIMusicTabKeys.mineTab) {
                if (it.status == AI_MUSIC_CREATE_STATUS_SUC) {
                    VibrateUtils.vibrate(300L)
                    loadData(true, true)
                }
                if (it.status == AI_MUSIC_CREATE_STATUS_FAIL) {
                    VibrateUtils.vibrate(300L)
                    loadData(true, true)
                    ToastUtils2.show(it.failure_reason)
                }
            }
        }
    }


    fun loadData(isRefresh: Boolean, needShowLoading: Boolean) {
        // On the discover tab, loading shows even when needShowLoading is false if the adapter is
        // still empty, so its first fill always shows it.
        if (needShowLoading || (musicTag == AIMusicTabKeys.discoverTab && listAdapter.isEmpty())) {
            showLoading()
        }
        // For example, after two answers page is 3, so a load-more requests page 3, while a
        // refresh requests page 1.
        var nowPage = if (isRefresh) 1 else page
        if (isRefresh) {
            page = 1
            backToTopView?.let {
                ViewUtils.gone(it)
            }
        }
        musicViewModel.listMusicByTag(nowPage, tag = musicTag, newApi = newApi) { ret ->
            refreshCompleted()
            // the answer ends the loading shown above
            dismissLoading()

            if (ret.items.isNotEmpty()) {
                // Load-more answers are appended; any other answer replaces the whole list.
                if (isLoadingMore()) {//加载更多
                    cachedItems.addAll(ret.items)
                    listAdapter.addAllItems(ret.items)
                    loadMoreCompleted(ret.has_next)
                } else {
                    // The discover tab posts its first item for global playback only on its first
                    // fill, so a refresh of a filled list does not restart playback.
                    if (musicTag == AIMusicTabKeys.discoverTab && listAdapter.isEmpty()) {
                        AIMusicLiveBus.postGlobalPlay(ret.items[0])
                    }
                    // waiting items show the speed-up button on first entry or when one was already shown
                    if (ret.items.isNotEmpty()) {
                        // Read from the old items, so it must come before clearItems below; it
                        // tells whether a speed-up button was already showing.
                        val firstWaitingCache = listAdapter.getItems().firstOrNull {
                            it is AIMusicItemData && it.waiting && it.showSpeed && it.status == AI_MUSIC_CREATE_STATUS_ING
                        }
                        // Used only for its side effects: each item is changed in place before
                        // being handed to the adapter.
                        ret.items.map {
                            if (it.status == AI_MUSIC_CREATE_STATUS_ING) {
                                it.bottomWaitTipList = musicViewModel.getBottomWaitTip()
                                // For example, a waiting, in-progress item keeps its server
                                // showSpeed when this is not the first entry and no old item
                                // showed the button.
                                if (it.waiting && (musicViewModel.isFirstIn() || firstWaitingCache != null)) {
                                    it.showSpeed = true
                                }
                            }
                        }
                    }
                    listAdapter.clearItems()
                    cachedItems.clear()
                    listAdapter.setItems(ret.items)

                    // After the first replacing fill, later refreshes depend only on
                    // firstWaitingCache.
                    musicViewModel.setFirstIn(false)
                }

                emptyView?.let { ViewUtils.gone(it) }
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page leaves the list as it is.
                if (ret.page_no == 1) {
                    listAdapter.clearItems()
                    emptyView?.let { ViewUtils.visible(it) }
                }
            }
            page += 1

            if (!ret.has_next) {
                setNoMoreText("哎呀，到底了~ \r\n\n", false)
            }
            // Rebinds load-more after every answer, with a lambda that reports this answer's
            // has_next.
            recyclerView?.let { bindLoadMore(it, loadMoreController()) { ret.has_next } }
            loadMoreController().setHasMore(ret.has_next)
            // Each answer on the mine tab retries the speed-up timer; the isShowSpeedBtn guard
            // prevents duplicate jobs.
            lifecycleScope.launch {
                if (musicTag == AIMusicTabKeys.mineTab) {
                    showSpeedBtn()
                }
            }
        }
    }

    open fun setUpListView(needRefresh: Boolean = true) {
        recyclerView?.let { rv ->
            setRefreshEnable(needRefresh)
            rv.setHasFixedSize(true)
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(listAdapter)
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = wrapAdapter(listAdapter)
            listAdapter.setCurTag(musicTag)
            // The listener receives the inverse of needRefresh.
            listAdapter.setItemActionListener(SetUpListViewItemListener(this@AIMusicBaseListFragment, !needRefresh))
            loadMoreController().setLoadMoreEnabled(true)
            loadMoreController().setHasMore(true)

            lifecycleScope.launch {
                // After a 500 ms delay, a scroll listener shows back-to-top only when scrolling
                // stops while the list can still scroll up, that is, when it is not at the top.
                delay(500)
                this@AIMusicBaseListFragment.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            backToTopView?.let { toTop ->
                                ViewUtils.visibleOrGone(
                                    toTop,
                                    this@AIMusicBaseListFragment.recyclerView?.canScrollVertically(-1) ?: false
                                )
                            }
                        }
                    }
                })
            }

            // Failures while wiring the click are only logged.
            try {
                backToTopView?.let { toTop ->
                    toTop.onClick {
                        this@AIMusicBaseListFragment.recyclerView?.smoothScrollToPosition(0)
                    }
                }
            } catch (e: Exception) {
                Logger.d("error: $e")
            }
        }


    }

    fun confirmDelete(position: Int, item: AIMusicItemData) {
        // Passing true to checkLogin; the dialog opens only when it returns true.
        if (AppContext.userManager().checkLogin(true)) {
            Preconditions.showDeleteConfirmDialog(requireActivity(), ShowDelTipAction(this, item, position))
        }
    }

    fun showMoreDialog(position: Int, item: AIMusicItemData) {
        // The flag is set only to true here, never cleared, before the dialog reads the item.
        if (newApi) {
            item.isNewAPI = true
        }
        Preconditions.showMusicMoreDialog(requireContext(), item, true, MoreDialogConfigurer(this, item, position))
    }

    /**
     * Gives Java callers videoViewModel() as the accessor for the private view model.
     */
    @JvmName("videoViewModel")
    fun getVideoViewModel(): AIVideoViewModel = videoViewModel

    override fun onRefresh() {
        if (loaded) {
            return
        }

        // A pull refresh reloads page 1 silently; during load-more it asks for the stored page
        // instead.
        loadData(!isLoadingMore(), false)
    }


    /**
     * Only calls super; no views or listeners are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Starts the delayed speed-up button once, using the view model's waiting time
    private fun showSpeedBtn() {
        // Only one delayed speed-up job runs at a time; AIMusicBaseListFragment.showSpeedBtn(time)
        // clears the flag when it has run. A zero or negative waitingShowTime starts nothing.
        if (isShowSpeedBtn) return
        // The view model gives seconds; for example, 5 becomes 5000 ms.
        val time = musicViewModel.getWaitingShowTime() * 1000L
        if (time > 0) {
            setSpeedBtnShowing(true)
            lifecycleScope.launch { showSpeedBtn(time) }
        }
    }

    fun setSpeedBtnShowing(showing: Boolean) {
        isShowSpeedBtn = showing
    }

    /** The list's view is gone: a delayed speed-up step has nothing to update. */
    val isStopped: Boolean
        get() = view == null

    /**
     * Builds a key from the item's creation type and req.mv. For example, create_type 4 with mv
     * "x" gives "cover_x". The extend prefix applies only to AI_MUSIC_CREATE_TYPE_NOR items with a
     * non-empty base_music_id, and unmatched types fall back to "user_".
     */
    fun buildItemKey(item: AIMusicItemData): String {
        if (item.req.base_music_id.isNotEmpty() && item.create_type == AI_MUSIC_CREATE_TYPE_NOR) {
            return "extend_" + item.req.mv
        }
        when (item.create_type) {
            2 -> {
                return "upload" + item.req.mv
            }

            4 -> {
                return "cover_" + item.req.mv
            }

            5 -> {
                return "split_chirp-auk" + item.req.mv
            }

            3 -> {
                return "full_song" + item.req.mv
            }

            else -> {
                return "user_" + item.req.mv
            }
        }
    }



    companion object {
        const val DEFAULT_FLAG = 0
    }

}
