/*
 * Runs a search screen whose result layout depends on the "model" fragment argument: 1 shows
 * creators in a two-column grid, and any other value shows CardData assistants in a three-column
 * grid. onViewPrepared sets up the navigation bar and the list right away. The search box
 * listeners, focus and soft keyboard are set up 300 ms later inside lifecycleScope. The search
 * button and the editor action both lead to doSearch, which calls MainViewModel.itemSearch. Its
 * callback hides the default container, toggles the empty view and refills the adapter that
 * matches the model. Subclasses extend the screen through afterSetup, onSearchStarted and
 * onSearchFinished.
 */
package com.solvinix.mainapp.home.presentation.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.recycler.DynamicListAdapter
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.SearchResultData
import com.solvinix.mainapp.home.presentation.assistant.AssistantItemBinder
import com.solvinix.mainapp.home.presentation.creator.CreatorItemAdapter
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.gravity.android.ifNotNullWithData

open class SearchBaseFragment : BaseFragment() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Read from the fragment arguments under "model". In doSearch, 0 refills the assistant list
     * and 1 refills the creator list. Any other value still sets up the assistant grid, but no
     * search result ever fills it.
     */
    var model: Int by PropertyDelegates.argument("model")

    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Created lazily because requireContext only works once the fragment is attached. Only the
     * adapter that matches model is attached to rvList.
     */
    val creatorAdapter by lazy {
        CreatorItemAdapter(requireContext())
    }

    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    val assistantAdapter by lazy {
        DynamicListAdapter(requireContext())
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_creator_search
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val window = requireActivity().window
        // Makes the window pan instead of resize when the soft keyboard opens over the search box.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        bindNavigationBar(requireView().findViewById<AppNavigationBar>(R.id.appNavBar))
        // The back button is routed through SearchBaseClickListener, which holds this fragment.
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).run {
            setShowBackButton(true)
            setTitle("")
            setStyle(0)
            hideRightButton()
            setOnBackClickListener(
                SearchBaseClickListener(this@SearchBaseFragment)
            )
        }
        lifecycleScope.launch {
            // Listeners, focus and the keyboard wait 300 ms. The coroutine is tied to the
            // fragment's lifecycle scope, so it is cancelled if that lifecycle ends before the
            // delay is over.
            delay(300)
            // 搜索按钮点击事件
            ViewUtils.onClick(requireView().findViewById<TextView>(R.id.tvSearch)) {
                // An empty box falls back to its hint, and doSearch sets the hint to the last
                // query that was not empty. For example, search "cat", clear the box and press
                // search: "cat" is searched again. If the hint is also empty, doSearch shows the
                // empty-keyword toast.
                if (requireView().findViewById<EditText>(R.id.etSearch).getText().toString().length == 0) {
                    // 设置为hint
                    requireView().findViewById<EditText>(R.id.etSearch)
                        .setText(requireView().findViewById<EditText>(R.id.etSearch).getHint().toString())
                }
                doSearch(
                    requireView().findViewById<EditText>(R.id.etSearch).getText().toString()
                )
            }
            requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView).setEmptyText("暂无数据")
            requireView().findViewById<EditText>(R.id.etSearch).requestFocus()
            requireView().findViewById<EditText>(R.id.etSearch).setFocusable(true)
            requireView().findViewById<EditText>(R.id.etSearch).setFocusableInTouchMode(true)
            // 搜索框监听
            requireView().findViewById<EditText>(R.id.etSearch)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {


                        // Clearing the text empties both adapters whatever the model is, hides the
                        // empty view and shows the default container again. This undoes what the
                        // search callback changed.
                        if (s.isEmpty()) {
                            // 清空搜索列表
                            creatorAdapter.clearItems()
                            assistantAdapter.clearItems()
                            ViewUtils.gone(requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView))
                            ViewUtils.visible(requireView().findViewById<NestedScrollView>(R.id.containerDefaultView))
                        }

                        // 控制 清除内容按钮 的显示与隐藏
                        s.ifNotNullWithData {
                            ViewUtils.visibleOrGone(
                                requireView().findViewById<ImageView>(R.id.ivClean),
                                isNotEmpty()
                            )
                        }
                    }
                })
            // 搜索框输入监听
            requireView().findViewById<EditText>(R.id.etSearch)
                .setOnEditorActionListener(SearchEditorActionListener(this@SearchBaseFragment))
            // 清除内容
            ViewUtils.onClick(requireView().findViewById<ImageView>(R.id.ivClean)) {
                // Setting empty text fires afterTextChanged above, which resets the lists and
                // views.
                requireView().findViewById<EditText>(R.id.etSearch).setText("")
            }

            // 显示软键盘
            KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etSearch))
        }
        // This choice of adapter matches the when branch in doSearch, where model 1 fills
        // creatorAdapter.
        if (model == 1) {
            creatorAdapter.setOnItemClickListener(CreatorCardListener(this@SearchBaseFragment))
            // 初始化列表
            requireView().findViewById<RecyclerView>(R.id.rvList).run {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = creatorAdapter
            }
        } else {
            // Binds CardData items to the injected binder. The binder's click listener is attached
            // after the RecyclerView is configured.
            @Suppress("UNCHECKED_CAST")
            assistantAdapter.register(
                CardData::class.java as Class<Any>,
                mAssistantItemBinder
            )
            // 初始化列表
            requireView().findViewById<RecyclerView>(R.id.rvList).run {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = assistantAdapter
            }
            mAssistantItemBinder.setListener(SearchCardClickListener(this))
        }
        // Runs after the list is set up but before the delayed block, so the search views have no
        // listeners yet when a subclass's afterSetup runs.
        afterSetup()
    }

    open fun afterSetup(){

    }

    fun doSearch(searchText: String) {
        // The keyboard is hidden even when the query is empty and only the toast follows.
        KeyboardUtils.hideSoftInput(requireActivity())
        if (searchText.isNotEmpty()) {
            // Keeps the query as the hint so that the search button can replay it after the box is
            // cleared.
            view?.findViewById<EditText>(R.id.etSearch)?.hint = searchText
        } else {
            ToastUtils2.show("搜索关键词不能为空")
            return
        }

        // 点击搜索按钮 - 打点
        val page = getPageName()
        val key_name = "search_ai"
        val map = HashMap<String, String>()
        map["key_wards"] = searchText
        val map1 = HashMap<String, String>()
        if (page.isNotEmpty()) map1["page"] = page
        map1["type"] = "button"
        if (key_name.isNotEmpty()) map1["name"] = key_name
        if (map.isNotEmpty()) map1.putAll(map)
        val key_index = CollectConstants.eventType

        model.let {
            // model is passed as the search type, and the lambda receives the result later.
            mainViewModel.itemSearch(searchText, it) { data: SearchResultData ->
                ViewUtils.gone(requireView().findViewById<NestedScrollView>(R.id.containerDefaultView))
                // A null or empty item list counts as no result. The empty view is then shown over
                // the cleared list.
                val isEmpty = data.items.isNullOrEmpty()

                // 搜索结果打点
                val page = getPageName()
                val key_name = if (!isEmpty) "result_yes" else "result_no"
                val map = HashMap<String, String>()
                map["key_wards"] = searchText
                val map1 = HashMap<String, String>()
                if (page.isNotEmpty()) map1["page"] = page
                map1["type"] = "button"
                if (key_name.isNotEmpty()) map1["name"] = key_name
                if (map.isNotEmpty()) map1.putAll(map)
                val key_index = CollectConstants.eventType
                val list = data.items
                // 设置数据+空状态
                ViewUtils.visibleOrGone(
                    requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView),
                    isEmpty
                )
                // Only 0 and 1 refill an adapter. Each branch clears first, so new results replace
                // the old ones rather than being added to them.
                when (it) {
                    0 -> {
                        assistantAdapter.clearItems()
                        assistantAdapter.addAllItems(list)
                    }

                    1 -> {
                        creatorAdapter.clearItems()
                        creatorAdapter.addAllItems(list)
                    }
                }
            }
        }
        // Both hooks run in sequence right after itemSearch is called. The results arrive later
        // through the callback, not between these two calls.
        onSearchStarted(searchText)
        onSearchFinished(searchText)
    }


    // 搜索进行中操作
    open fun onSearchStarted(searchText: String) {
    }

    open fun onSearchFinished(searchText: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
