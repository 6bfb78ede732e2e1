/*
 * Search screen that fills its record, hot, apply and assistant cards from stored data and keeps a
 * per-mode search history. `model` picks the mode everywhere: 1 uses the "create" keys, lists and
 * apply card, and any other value uses the "assistant" keys. `afterSetup` reads cached history,
 * common config and home data and binds each card only when its data is present. `onSearchStarted`
 * rewrites the stored history before a search, and `onSearchFinished` shows the finished query on
 * the record card. Back first restores the default view if it is hidden, otherwise it closes the
 * search view.
 */
package com.solvinix.mainapp.home.presentation.search

import android.widget.EditText
import androidx.core.widget.NestedScrollView
import cn.gravity.android.closeSearchView
import cn.gravity.android.ifNonNull
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.asArrayList
import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.HomeData
import com.solvinix.mainapp.home.presentation.card.HomeApplyCard
import com.solvinix.mainapp.home.presentation.card.HomeAssistantCard
import com.solvinix.mainapp.home.presentation.card.SearchBtnData
import com.solvinix.mainapp.home.presentation.card.SearchHotCard
import com.solvinix.mainapp.home.presentation.card.SearchRecordCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Cached under "search_content"; when non-empty it becomes the search field's hint, which the
     * editor listener searches for when the field is left empty.
     */
    private var searchContent: String? by CacheBackedProperty("search_content")

    override fun onBackPressed(): Boolean {
        val containerDefaultView = requireView().findViewById<NestedScrollView>(R.id.containerDefaultView)
        // Both branches return true, so back is always consumed here.
        if (!containerDefaultView.isVisible()) {
            requireView().findViewById<EditText>(R.id.etSearch).setText("")
            val searchEmptyContainerView = requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView)
            searchEmptyContainerView.gone()
            containerDefaultView.visible()
            return true
        }
        closeSearchView()
        return true
    }

    override fun afterSetup() {
        if (!searchContent.isNullOrEmpty()) {
            view?.findViewById<EditText>(R.id.etSearch)?.hint = searchContent
        }

        // A missing history entry falls back to an empty SearchBtnData, so the record card is
        // always bound.
        val searchRecord = AppContext.storageManager().stableStorage().getEntity<SearchBtnData>(
            if (model == 1) "search_record_create" else "search_record_assistant",
            SearchBtnDataTypeToken().type
        ) ?: SearchBtnData()
        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).apply {
            setClickListener(SearchRecordClickListener(this@SearchFragment))
            bindData(searchRecord)
        }

        val commonConfig = AppContext.storageManager().stableStorage().getEntity<ConfigData>(
            "common_config",
            ConfigDataTypeToken().type
        )
        // Without a stored config the hot card is never bound.
        commonConfig?.let {
            val hotList = if (model == 1) {
                it.search.hot.create
            } else {
                it.search.hot.assistant
            }
            val searchHot = SearchBtnData(hotList.asArrayList())
            requireView().findViewById<SearchHotCard>(R.id.cardSearchHot).apply {
                setClickListener(SearchHotItemListener(this@SearchFragment))
                bindData(searchHot)
            }
        }

        val home = AppContext.storageManager().homeStorage().getEntity<HomeData>(
            "data_home",
            HomeDataTypeToken().type
        )
        // The apply card needs model 1 and the assistant card needs model 0, each with a non-empty
        // list, so any other model value binds neither card.
        home?.let { homeData ->
            homeData.ifNonNull {
                if (model == 1 && apps.isNotEmpty()) {
                    requireView().findViewById<HomeApplyCard>(R.id.cardApply).apply {
                        setOnHomeApplyCardClickListener(ApplyCardListener(this@SearchFragment))
                        bindData(this@ifNonNull)
                    }
                }
                if (model == 0 && assistants.isNotEmpty()) {
                    requireView().findViewById<HomeAssistantCard>(R.id.cardAssistant).apply {
                        setClickListener(AssistantCardListener(this@SearchFragment))
                        bindData(this@ifNonNull)
                    }
                }
            }
        }
    }

    /**
     * The query becomes a button whose name and content are both the searched text.
     */
    override fun onSearchFinished(searchContent: String) {
        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).showButtonData(
            ButtonData(button_name = searchContent, button_value = searchContent)
        )
    }

    override fun onSearchStarted(searchContent: String) {
        val searchRecordCreate = AppContext.storageManager().stableStorage().getEntity<SearchBtnData>(
            if (model == 1) "search_record_create" else "search_record_assistant",
            SearchRecordTypeToken().type
        ) ?: SearchBtnData()

        // Keeps at most 10 distinct entries, newest first: with [a…j] full, searching "k" drops
        // "j" and gives [k, a…i], while searching "c" moves "c" to the front and keeps the size.
        if (searchRecordCreate.searchBtnList.contains(searchContent)) {
            searchRecordCreate.searchBtnList.remove(searchContent)
        } else if (searchRecordCreate.searchBtnList.size >= 10) {
            searchRecordCreate.searchBtnList.removeAt(searchRecordCreate.searchBtnList.size - 1)
        }

        searchRecordCreate.searchBtnList.add(0, searchContent)
        // Written back under the same mode key it was read from.
        AppContext.storageManager().stableStorage().putEntity(
            if (model == 1) "search_record_create" else "search_record_assistant",
            searchRecordCreate
        )
    }
}
