package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.gravity.android.l
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.a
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

open class AIMusicBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator
    val musicViewModel by viewModels<AIMusicViewModel>()
    val listAdapter by lazy { AIMusicViewModelListAdapter(requireContext()) }
    private val videoViewModel by viewModels<AIVideoViewModel>()
    var musicTag = ""
    var page = 1
    var newApi = false
    var rv: RecyclerView? = null
    var emptyView: View? = null
    var backToTop: View? = null
    var loaded = false
    var cachedItems = ArrayList<AIMusicItemData>()
    private var isShowSpeedBtn = false

    override fun W() {
        AIMusicLiveBus.observeCreate().observe(this) {
            // Only the mine tab reloads on a create event.
            if (musicTag == AIMusicTabKeys.mineTab) {
                loadData(true, true)
                showSpeedBtn()
            } else {
                l.d0(this, false, 1)
            }
        }

        AIMusicLiveBus.observeEvent<AIMusicItemData>("receiver_ai_music_create_progress").observe(this) {
            if (musicTag == AIMusicTabKeys.mineTab) {
                // Status 1 and status 4 both vibrate and reload, and status 4 also shows
                // failure_reason.
                if (it.status == 1) {
                    VibrateUtils.vibrate(300L)
                    loadData(true, true)
                }
                if (it.status == 4) {
                    VibrateUtils.vibrate(300L)
                    loadData(true, true)
                    ToastUtils2.show(it.failure_reason)
                }
            }
        }
    }


    fun loadData(isRefresh: Boolean, needShowLoading: Boolean) {
        // The loading state is shown when asked for, or when the discover list is still empty.
        if (needShowLoading || (musicTag == AIMusicTabKeys.discoverTab && listAdapter.isEmpty())) {
            V()
        }
        // The page number is captured before the reset, so a refresh always asks for page 1.
        var nowPage = if (isRefresh) 1 else page
        if (isRefresh) {
            page = 1
            backToTop?.let {
                a.c(it)
            }
        }
        musicViewModel.listMusicByTag(nowPage, tag = musicTag, newApi = newApi) { ret ->
            w()

            if (ret.items.isNotEmpty()) {
                if (k0()) {//加载更多
                    // cachedItems only collects load-more pages, and the first page is never added
                    // to it.
                    cachedItems.addAll(ret.items)
                    listAdapter.addAllItems(ret.items)
                    l0(ret.has_next)
                } else {
                    // The adapter is checked before it is cleared, so autoplay happens only when
                    // the discover list was empty before this page.
                    if (musicTag == AIMusicTabKeys.discoverTab && listAdapter.isEmpty()) {
                        AIMusicLiveBus.postGlobalPlay(ret.items[0])
                    }
                    // waiting items show the speed-up button on first entry or when one was already shown
                    if (ret.items.isNotEmpty()) {
                        // This must be read before clearItems() below. It keeps the speed-up
                        // button on a refresh when an item already had it.
                        val firstWaitingCache = listAdapter.items.firstOrNull {
                            it is AIMusicItemData && it.waiting && it.showSpeed && it.status == 0
                        }
                        ret.items.map {
                            if (it.status == 0) {
                                it.bottomWaitTipList = musicViewModel.bottomWaitTip
                                if (it.waiting && (musicViewModel.isFirstIn || firstWaitingCache != null)) {
                                    it.showSpeed = true
                                }
                            }
                        }
                    }
                    listAdapter.clearItems()
                    cachedItems.clear()
                    listAdapter.setItems(ret.items)

                    // Cleared after the first full fill, so later refreshes show the speed-up
                    // button only if it was already visible.
                    musicViewModel.isFirstIn = false
                }

                emptyView?.let { a.c(it) }
            } else {
                // An empty first page clears the list and shows the empty view. An empty later
                // page leaves the list as it is.
                if (ret.page_no == 1) {
                    listAdapter.clearItems()
                    emptyView?.let { a.v(it) }
                }
            }
            // The page counter advances after every response, even an empty one.
            page += 1

            if (!ret.has_next) {
                r0("哎呀，到底了~ \r\n\n", false)
            }
            rv?.let { g0(it, h0()) { ret.has_next } }
            h0().b(ret.has_next)
            lifecycleScope.launch {
                if (musicTag == AIMusicTabKeys.mineTab) {
                    showSpeedBtn()
                }
            }
        }
    }

    open fun setUpListView(needRefresh: Boolean = true) {
        rv?.let { rv ->
            e0(needRefresh)
            rv.setHasFixedSize(true)
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            p0(listAdapter)
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = q0(listAdapter)
            listAdapter.setCurTag(musicTag)
            listAdapter.listener = object : AIMusicViewModelListAdapter.Listener {
                override fun onItemDelete(view: View, item: AIMusicItemData) {
                    // The item is looked up by audio_id because the callback gives no position.
                    // The result is -1 if the item is no longer listed.
                    val pos = listAdapter.items.indexOfFirst { (it as? AIMusicItemData)?.audio_id == item.audio_id }
                    this@AIMusicBaseListFragment.showDelTip(pos, item)
                }

                override fun onItemMore(view: View, position: Int, item: Any) {
                    if (item is AIMusicItemData) {
                        this@AIMusicBaseListFragment.showMoreDialog(position, item)
                    }
                }

                override fun onItemClick(view: View, position: Int, item: AIMusicItemData) {
                    // The detail page opens only when needRefresh is false and the item status is
                    // 1.
                    if (!needRefresh && item.status == 1) {
                        mainNavigator.startAIPublishDetailActivity(this@AIMusicBaseListFragment, item.audio_id, 0, "")//跳转到详情
                    }
                }
            }
            h0().c(true)
            h0().b(true)

            lifecycleScope.launch {
                delay(500)
                // rv is read again after the delay because the view may have been dropped by then.
                this@AIMusicBaseListFragment.rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            backToTop?.let { toTop ->
                                a.w(
                                    toTop,
                                    this@AIMusicBaseListFragment.rv?.canScrollVertically(1) ?: false
                                )
                            }
                        }
                    }
                })
            }

            // Errors while binding the back-to-top click are only logged.
            try {
                backToTop?.let { toTop ->
                    toTop.onClick {
                        this@AIMusicBaseListFragment.rv?.smoothScrollToPosition(0)
                    }
                }
            } catch (e: Exception) {
                Logger.d("error: $e")
            }
        }


    }

    private fun showDelTip(position: Int, item: AIMusicItemData) {
        if (AppContext.userManager().checkLogin(true)) {
            Preconditions.showDeleteConfirmDialog(requireActivity(), object : IContinuationCallback {
                override fun onContinue() {
                    musicViewModel.deleteMusic(item.audio_id) { ret ->
                        if (ret.isSuccess()) {
                            // When the last item is removed, the list view is set up again.
                            if (listAdapter.removeItem(position)) {
                                if (listAdapter.isEmpty()) {
                                    setUpListView()
                                }
                            }
                        } else {
                            l.d0(this@AIMusicBaseListFragment, false, 1)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    private fun showMoreDialog(position: Int, item: AIMusicItemData) {
        if (newApi) {
            item.newAPI = true
        }
        Preconditions.showMusicMoreDialog(requireContext(), item, true, object : MoreDialogItemClickCallback {
            override fun onDelete(audioId: String) {
                this@AIMusicBaseListFragment.showDelTip(position, item)
            }

            override fun onHide(audioId: String) {
                // The flag is flipped before the request, and the new value is what gets sent.
                item.is_hide = !item.is_hide
                musicViewModel.hideMusic(item.audio_id, item.is_hide) { ret ->
                    if (!ret.isSuccess()) {
                        ToastUtils2.show(ret.message)
                    }

                }
            }

            override fun onPrivate(audioId: String) {
                item.is_private = !item.is_private
                musicViewModel.setPrivate(item.audio_id, item.is_private) { ret ->
                    if (!ret.isSuccess()) {
                        ToastUtils2.show(ret.message)
                    }
                }
            }

            override fun onSongTime(audioId: String) {
                mainNavigator.startEditMusicActivity(
                    this@AIMusicBaseListFragment,
                    audioId,
                    if (item.guidance) item.guidance_type else 0,
                    if (item.guidance) item.guidance_image else ""
                )
            }
        })
    }

    override fun n0() {
        // Once loaded is set, no more loads are started.
        if (loaded) {
            return
        }

        loadData(a0(), false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Starts the delayed speed-up button once, using the view model's waiting time
    private fun showSpeedBtn() {
        // Only one delayed speed-up job runs per fragment. The flag is set only when a job starts
        // and is never cleared here, so later calls do nothing.
        if(isShowSpeedBtn)return
        val time = musicViewModel.waitingShowTime * 1000L
                Logger.d("this===222==${musicViewModel.waitingShowTime}")
        // A zero or negative waitingShowTime starts nothing and leaves the flag unset, so a later
        // call can try again.
        if (time > 0) {
            isShowSpeedBtn = true
            lifecycleScope.launch {
                delay(time)
                // The list is searched again after the delay because it may have been refreshed
                // meanwhile. If no waiting item with status 0 is left, nothing changes.
                listAdapter.items.firstOrNull { it is AIMusicItemData && it.waiting && it.status == 0 }?.let { it ->
                    (it as AIMusicItemData).showSpeed = true
                    // Example: waitingShowTime 5 gives time 5000 ms and alertDelay 4000 ms, so the
                    // banner flag is set about 9 s after the call. At 1 s or less the alert
                    // follows almost at once.
                    var alertDelay = 1L
                    if (time > 1000) {
                        alertDelay = time - 1000
                    }
                    Logger.e("this==showSpeedBtn==alertDelay==$alertDelay==${musicViewModel.waitingTimeAlert}==${musicViewModel.waitingShowTime}")
                    if (musicViewModel.waitingTimeAlert == 1) {
                        Logger.e("this==showSpeedBtn==alertDelay==222==$alertDelay")
                        lifecycleScope.launch {
                            delay(alertDelay)
                            listAdapter.items.firstOrNull { it is AIMusicItemData && it.waiting && it.status == 0 }
                                ?.let { it1 ->
                                    (it1 as AIMusicItemData).alertBanner = true
                                }
                        }
                    }
                    listAdapter.notifyItem(it)
                }
            }
        }
    }

    private fun buildItemKey(item: AIMusicItemData): String {
        // The extend check runs before the create_type switch, so a type 1 item with a
        // base_music_id gets "extend_". Otherwise the prefix follows create_type, e.g. type 4 with
        // mv "x" gives "cover_x".
        if (item.req.base_music_id.isNotEmpty() && item.create_type == 1) {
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
