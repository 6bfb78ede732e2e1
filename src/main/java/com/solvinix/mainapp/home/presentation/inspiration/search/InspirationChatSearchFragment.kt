/*
 * Runs the inspiration chat search screen: onViewReady wires the navigation bar, the result list,
 * the search box and its clear button, then shows stored search history on SearchRecordCard.
 * Typing only toggles the clear icon, and emptying the box clears and hides the results.
 * saveSearchRecord moves the current searchKeyword to the front of the stored history, shows it on
 * the card, hides the keyboard and reloads the list. searchKeyword itself is kept in tagName.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.home.presentation.card.SearchBtnData
import com.solvinix.mainapp.home.presentation.card.SearchRecordCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatSearchFragment : Hilt_InspirationChatSearchFragment() {

    override fun getLayoutId(): Any {
        return R.layout.fragment_inspriation_chat_search
    }

    /** The keyword to search (the list base sends tagName as the search text); the editor and history listeners set it. */
    var searchKeyword: String
        get() = tagName
        set(value) {
            tagName = value
        }

    /**
     * All four view fields are assigned before delegating, so the base setup already finds the
     * list, empty, loading and back-to-top views.
     */
    override fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById(R.id.rvInspirationChatSearch)
        emptyView = requireView().findViewById(R.id.searchEmptyView)
        loadingView = requireView().findViewById(R.id.containerDefault)
        backToTopView = requireView().findViewById(R.id.ivScrollTopChatSearch)

        super.setupRecyclerView(refreshEnable)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // This is set on the activity's window before the base setup runs, so showing the keyboard
        // pans the window instead of resizing it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewReady(view, savedInstanceState)
        val appNavBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        bindNavigationBar(appNavBar)

        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            setTitle("")
            setLeftIcon(0)
            applyDefaultStyle()
            setOnLeftClickListener(SearchNavigationListener(this@InspirationChatSearchFragment))
        }
        // Refresh is off and no load is started here; results appear only after saveSearchRecord
        // calls loadData.
        setupRecyclerView(false)

        requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView).setEmptyText("没有相关的对话内容")

        // Focus here, together with showSoftInput below, opens the keyboard on the search box as
        // soon as the screen appears.
        requireView().findViewById<EditText>(R.id.etSearch).apply {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
        }

        requireView().findViewById<EditText>(R.id.etSearch).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Emptying the box drops the current results and swaps the list for the
                    // loading container; searchKeyword is not cleared by this.
                    if (s.isEmpty()) {
                        adapter.clearItems()
                        recyclerView?.let { ViewUtils.hide(it) }
                        loadingView?.let { ViewUtils.show(it) }
                    }
                    // The clean icon is visible only while the box holds text.
                    AndroidUiUtils.ifNotNull(s) { changed ->
                        ViewUtils.setVisible(
                            requireView().findViewById<ImageView>(R.id.ivClean),
                            changed.isNotEmpty()
                        )
                    }
                }
            },
        )
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(
            SearchEditorActionListener(this),
        )

        ViewUtils.onClick(
            requireView().findViewById<ImageView>(R.id.ivClean),
            { requireView().findViewById<EditText>(R.id.etSearch).setText("") },
        )

        KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etSearch))

        // History is read under the same key that saveSearchRecord writes; when nothing is stored
        // yet, an empty SearchBtnData is bound instead.
        var data =
                AppContext.storageManager()
                        .stableStorage()
                        .getEntity(
                                "search_record_inspiration_chat",
                                object : TypeToken<SearchBtnData>() {}.type
                        ) as SearchBtnData?
        data =
                if (data != null) {
                    data
                } else {
                    SearchBtnData()
                }

        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).apply {
            // Clicks on history items go to SearchRecordItemListener, which receives this
            // fragment.
            setClickListener(SearchRecordItemListener(this@InspirationChatSearchFragment))
            bindData(data)
        }
    }

    companion object {
        fun saveSearchRecord(f: InspirationChatSearchFragment) {
            val keyword = f.searchKeyword
            var data =
                    AppContext.storageManager()
                            .stableStorage()
                            .getEntity(
                                    "search_record_inspiration_chat",
                                    object : TypeToken<SearchBtnData>() {}.type
                            ) as SearchBtnData?
            data =
                    if (data != null) {
                        data
                    } else {
                        SearchBtnData()
                    }

            // keep at most ten records, newest first
            val arrayList = data.searchBtnList
            // A repeated keyword is moved rather than duplicated, and only a new keyword can evict
            // the last entry. For example, [a, b, c] with keyword b becomes [b, a, c]. With ten
            // entries and a new keyword, the last one is dropped and the size stays ten.
            if (arrayList.contains(keyword)) {
                arrayList.remove(keyword)
            } else if (arrayList.size >= 10) {
                arrayList.removeAt(data.searchBtnList.size - 1)
            }
            arrayList.add(0, keyword)

            // The mutated list belongs to data, so storing data persists the reordering.
            AppContext.storageManager().stableStorage().putEntity("search_record_inspiration_chat", data)

            val keyword2 = f.searchKeyword
            // The keyword is also shown on the card right away, without reading storage again.
            f.requireView()
                    .findViewById<SearchRecordCard>(R.id.cardSearchRecord)
                    .showButtonData(
                            ButtonData(
                                    0,
                                    keyword2,
                                    "",
                                    keyword2,
                            ),
                    )

            KeyboardUtils.hideSoftInput(f.requireView().findViewById<EditText>(R.id.etSearch))

            // The reload runs after the history update and searches with searchKeyword, which is
            // held in tagName.
            f.loadData(true, true)
        }
    }
}
