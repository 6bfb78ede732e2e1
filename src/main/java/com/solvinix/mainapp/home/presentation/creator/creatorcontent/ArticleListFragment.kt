/*
 * Lists articles with cursor paging and a multi-select delete mode. The first page is requested
 * 300 ms after setup. Pull-to-refresh is off, so further pages come only from load-more. Results
 * arrive through AICreatorViewModel.listArticle, keyed by the page name that also names the
 * LiveDataBus channel observed here. Selection lives in ArticleAdapter, and selected ids are
 * deleted through the view model before the adapter drops them.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.livedata.base.bus.LiveDataBus
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment<Any>() {

    //region ========== 自定义属性 ==========

    private val viewModel: AICreatorViewModel by viewModels()

    @Inject
    lateinit var serviceHelper: MainNavigator
    val adapter: ArticleAdapter by lazy {
        ArticleAdapter(requireContext())
    }

    /**
     * This holds the cursor from the latest response. It is sent only when loading more; any other
     * load sends an empty string.
     */
    private var nextCursor: String = ""

    override fun getLayoutId(): Any = R.layout.fragment_article_list

    override fun getPageName(): String {
        return ArticleListFragment::class.java.simpleName
    }

    override fun isBackEnabled(): Boolean {
        return super.isBackEnabled()
    }

    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun setView(view: View, savedInstanceState: Bundle?) {
        super.setView(view, savedInstanceState)

        // 1. 导航栏
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            needBack = true
            setBackClickListener {
                onBackPressed()
            }
            setTopPadding(0)
            update()
            addBottomRightButton("管理", DeleteModeClickListener(this@apply, this@ArticleListFragment))
        }

        // 2. 列表初始化
        bindAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.rvArticleList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = wrapAdapter(this@ArticleListFragment.adapter)
        }

        // 3. 加载控制
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setRefreshEnabled(false)

        // 延迟 300ms 后触发首次加载
        lifecycleScope.launch {
            delay(300)
            autoRefresh()
        }

        // 4. 数据观察
        LiveDataBus.get(getPageName()).observe(viewLifecycleOwner, ArticleListObserver(this))

        // 5. 多选与删除逻辑
        adapter.setOnSelectChangeListener(ArticleSelectionListener(this))
        requireView().findViewById<TextView>(R.id.tvDelete).click {
            deleteSelected()
        }

        // Toggles all rows, then sets the label from the state after the toggle: 取消全选 when
        // everything is selected, 全选 otherwise.
        requireView().findViewById<TextView>(R.id.tvAll).click {
            adapter.toggleSelectAll()
            //更新
            requireView().findViewById<TextView>(R.id.tvAll).text =
                if (adapter.isAllSelected()) "取消全选" else "全选"
        }
    }
    var editMode = false

    private fun deleteSelected() {
        val ids = adapter.selectedIds()
        // With nothing selected, no request is sent and only a toast appears.
        if (ids.isEmpty()) {
            ToastUtils2.show("请选择需要删除的文章")
            return
        }

        // Rows are removed only when the callback reports success, so a failed delete leaves the
        // list and the selection unchanged.
        viewModel.deleteArticle(ids) { success ->
            if(success){
                adapter.removeSelected()
                // When the last article is gone, edit mode ends: the bottom delete bar hides, the
                // right text goes back to 管理 and the empty view shows.
                if(adapter.items().isEmpty()){
                    editMode = false
                    requireView().findViewById<ConstraintLayout>(R.id.clBottom).gone()
                    requireView().findViewById<AppNavigationBar>(R.id.appNavBar).setRightText("管理")
                    requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).visible()
                }
            }else{
                ToastUtils2.show("删除文章失败")
            }
        }
    }

    /**
     * 数据加载逻辑
     */
    override fun onRefresh() {

        // When offline, both refresh and load-more are ended and no request is made, so the
        // current rows stay.
        if(!AppContext.instance.networkState().isConnected(true)){
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }

        // On the first load isLoadingMore() is false, so "" is sent. If that response's
        // next_cursor is c, the next load-more sends c.
        val cursor = if (isLoadingMore()) nextCursor else ""
        viewModel.listArticle(getPageName(),cursor) { data ->
            refreshCompleted()
            // The cursor is stored before the items are checked, so it is kept even when the page
            // is empty.
            nextCursor = data.next_cursor
            val items = data.items
            // A null or empty page calls setItems with an empty list and true, as a refresh does,
            // and shows the empty view. While loading more, the rows stay and only
            // loadMoreCompleted is called.
            if (items == null || items.isEmpty()) {
                if (isLoadingMore()) {
                    loadMoreCompleted(data.has_next)
                } else {
                    adapter.setItems(emptyList(),true)
                    refreshCompleted()
                    requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).visible()
                }
            }else{
                requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).gone()
                val itemList = data.items
                // Load-more passes false to setItems and hands has_next to loadMoreCompleted,
                // while a refresh passes true.
                if (isLoadingMore()) {
                    adapter.setItems(itemList,false)
                    loadMoreCompleted(data.has_next)
                } else {
                    adapter.setItems(itemList,true)
                    refreshCompleted()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
