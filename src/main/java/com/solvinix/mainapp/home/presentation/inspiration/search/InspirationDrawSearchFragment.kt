/*
 * Runs the image-gallery search screen. onViewPrepared sets up the navigation bar, the result
 * list, the search field and the history card, and gives each listener this fragment so it can
 * call back. Typed searches and picked history records both end in performSearch. performSearch
 * reads searchKeyword, reorders the history stored under search_record_inspiration_draw, refreshes
 * the card and calls loadData. The card is filled from that same key each time the view is set up.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.home.presentation.card.SearchBtnData
import com.solvinix.mainapp.home.presentation.card.SearchRecordCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import cn.gravity.android.ifNotNullWithData

/**
 * 灵感图库搜索Fragment
 */
@AndroidEntryPoint
class InspirationDrawSearchFragment : Hilt_InspirationDrawSearchFragment() {

    /** The keyword to search (the base sends it as the search text); the editor and history listeners set it before performSearch. */
    var searchKeyword: String
        get() = getDrawTag()
        set(value) = setTag(value)

    companion object {
        // 保存搜索记录(最多 10 条,最新的在最前)并开始搜索
        @JvmStatic
        fun performSearch(fragment: InspirationDrawSearchFragment) {
            // The keyword is read at call time, so callers must assign searchKeyword first;
            // DrawEditorActionListener and DrawSearchRecordCallback both do.
            val tag = fragment.searchKeyword

            // If nothing is stored under the key, or it was cleared to null, the elvis falls back
            // to a new SearchBtnData, so the update below still has an object to work on.
            val searchBtnList = AppContext.getStorage().stableStorage().getObject<SearchBtnData>(
                "search_record_inspiration_draw",
                DrawSearchBtnTypeToken().type
            ) ?: SearchBtnData()
            val list = searchBtnList.searchBtnList
            // A repeated keyword is taken out and put back at the front, so it is never stored
            // twice: [a, b, c] searched for c becomes [c, a, b]. A new keyword on a full list
            // first drops the last, oldest entry: ten entries a..j plus k gives [k, a, ..., i], so
            // the list never grows past ten.
            if(list.contains(tag)) {
                list.remove(tag)
            }else {
                if (list.size >= 10) {
                    list.removeAt(searchBtnList.searchBtnList.size - 1)
                }
            }
            list.add(0, tag)
            // The whole object is written back under the key that onViewPrepared reads and
            // DrawSearchRecordCallback.onDismiss clears.
            AppContext.getStorage().stableStorage().setObject("search_record_inspiration_draw", searchBtnList)

            val buttonData = ButtonData(button_name = tag, button_value = tag)
            fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).showButtonData(buttonData)
            // requireView() throws once the view is gone, so this method must run while the view
            // exists.
            KeyboardUtils.hideSoftInput(fragment.requireView().findViewById<EditText>(R.id.etSearch))
            fragment.loadData(true, true)
        }
    }

    override fun getLayoutRes(): Any {
        return R.layout.fragment_inspriation_draw_search
    }

    override fun initRecyclerView(refreshEnable: Boolean) {
        setRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvInspirationDrawSearch))
        setEmptyView(requireView().findViewById<ContentEmptyView>(R.id.searchEmptyDrawView))
        setErrorView(requireView().findViewById<FrameLayout>(R.id.containerDefault))
        setBackToTopView(requireView().findViewById<ImageView>(R.id.ivScrollTopDrawSearch))
        super.initRecyclerView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Set on the activity's window, so panning instead of resizing applies to the whole
        // activity while the keyboard is up.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).run {
            bindNavigationBar(this)
            showBackButton(true)
            setTitleText("")
            setBarStyle(0)
            applyStyle()
            setOnBackClickListener(DrawNavigationClickListener(this@InspirationDrawSearchFragment))
        }
        initRecyclerView(false)
        requireView().findViewById<ContentEmptyView>(R.id.searchEmptyDrawView).setEmptyText("没有相关的图片")
        requireView().findViewById<EditText>(R.id.etSearch).run {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Emptying the field clears the old results, hides the empty view and shows
                    // the container that initRecyclerView registered as the error view.
                    if (s.isEmpty()) {
                        getAdapter().clearItems()
                        emptyView?.run {
                            gone()
                        }
                        errorView?.run {
                            visible()
                        }
                    }
                    s.ifNotNullWithData {
                        // The clean icon shows only while the block's receiver is not empty.
                        requireView().findViewById<ImageView>(R.id.ivClean).visibleOrGone(this.isNotEmpty())
                    }
                }
            })

            setOnEditorActionListener(DrawEditorActionListener(this@InspirationDrawSearchFragment))
        }
        requireView().findViewById<ImageView>(R.id.ivClean).onClick {
            requireView().findViewById<EditText>(R.id.etSearch).setText("")
        }

        KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etSearch))
        // Both type tokens describe SearchBtnData, so this reads the same record performSearch
        // writes; a missing record gives a default SearchBtnData.
        val searchBtnData = AppContext.getStorage().stableStorage().getObject<SearchBtnData>(
            "search_record_inspiration_draw",
            DrawSearchBtnInitTypeToken().type
        ) ?: SearchBtnData()
        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).run {
            setClickListener(DrawSearchRecordCallback(this@InspirationDrawSearchFragment))
            bindData(searchBtnData)
        }
    }
}
