/*
 * Shows one tab of models in a two-column grid. From its arguments the fragment reads the tab's
 * ModelTabData and the current model id. It then loads ConfigData from stable storage under
 * "common_config" and keeps the text models whose capacities contain the tab's filter tag; the
 * "all" tab keeps every model. Only on the "all" tab is the current model's index passed to
 * ModelItemAdapter. Taps go to TabModelSelectListener, which reads this tab's data back through
 * getTabData.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseFragment
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.data.model.ModelTabData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.dialog.ModelItemAdapter

class TabModelViewPagerFragment : BaseFragment() {
    /**
     * Assigned only when the tab has a non-empty filter tag; on an empty tag it stays
     * uninitialised, so reading it then would throw.
     */
    private lateinit var adapter: ModelItemAdapter

    private var tabData: ModelTabData? = null

    /**
     * Id of the currently chosen model; -1 when no arguments were supplied.
     */
    private var curModelId: Int = -1

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Missing arguments fall back to a fresh ModelTabData, so tabData is non-null from here
        // on.
        tabData = arguments?.getParcelable(ARG_TAB_MODEL)?:ModelTabData()
        // Bundle.getInt returns 0 for an absent key, so -1 appears only when the arguments bundle
        // itself is null.
        curModelId = arguments?.getInt(ARG_MODEL_ID)?:-1
        //没有过滤标签时不加载数据
        val text = tabData?.filterTag?:""
        // An empty tag leaves the RecyclerView with no adapter at all, so the tab shows nothing.
        if (text.isEmpty()) {
            return
        }
        val newInputs = ArrayList<Model>()
        //进行数据过滤
        when (text) {
            "all" -> {
                val configCacheAll: ConfigData? =
                    AppContext
                        .instance
                        .appComponent()
                        .stableStorage()
                        .getObject("common_config", ConfigCacheAll().getType())
                if (configCacheAll != null) {
                    newInputs.addAll(configCacheAll.models.text)
                }
            }

            "net" -> {
                val configCacheNet: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCacheNet().getType())
                if (configCacheNet != null) {
                    for (model in configCacheNet.models.text) {
                        if (model.capacities.contains("net")) {
                            newInputs.add(model)
                        }
                    }
                }
            }

            "pic" -> {
                val configCachePic: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCachePic().getType())
                if (configCachePic != null) {
                    for (model in configCachePic.models.text) {
                        if (model.capacities.contains("pic")) {
                            newInputs.add(model)
                        }
                    }
                }
            }

            "code" -> {
                val configCacheCode: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCacheCode().getType())
                if (configCacheCode != null) {
                    for (model in configCacheCode.models.text) {
                        if (model.capacities.contains("code")) {
                            newInputs.add(model)
                        }
                    }
                }
            }

            "draw" -> {
                val configCacheDraw: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCacheDraw().getType())
                if (configCacheDraw != null) {
                    for (model in configCacheDraw.models.text) {
                        if (model.capacities.contains("draw")) {
                            newInputs.add(model)
                        }
                    }
                }
            }

            "file" -> {
                val refreshDocData: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCacheFile().getType())
                if (refreshDocData != null) {
                    for (model in refreshDocData.models.text) {
                        if (model.capacities.contains("file")) {
                            newInputs.add(model)
                        }
                    }
                }
            }

            "think" -> {
                val refreshThinkData: ConfigData? = AppContext
                    .instance
                    .appComponent()
                    .stableStorage()
                    .getObject("common_config", ConfigCacheThink().getType())
                if (refreshThinkData != null) {
                    for (model in refreshThinkData.models.text) {
                        if (model.capacities.contains("think")) {
                            newInputs.add(model)
                        }
                    }
                }
            }
        }

        //记录当前模型所在的位置
        var i = -1
        // The index is searched only on the "all" tab, so i stays -1 elsewhere and when no model
        // matches. Example: ids [3, 7, 9] with curModelId 7 give i = 1; on duplicate ids the last
        // match wins, because the loop never breaks.
        if (tabData?.filterTag == "all") {
            newInputs.forEachIndexed { index, model ->
                if (model.modelId == curModelId) {
                    i = index
                }
            }
        }
        // The adapter is built with the found index, which on non-"all" tabs is always -1.
        adapter = ModelItemAdapter(i, requireContext())
        // Two columns per row.
        requireView().findViewById<RecyclerView>(R.id.rvTabModels).layoutManager =
            GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.rvTabModels).adapter = adapter
        // Models are set before the click listener; the listener only needs tabData, which is
        // already assigned.
        adapter.replaceModels(newInputs)
        adapter.setOnModelClickListener(TabModelSelectListener(this))
    }

    override fun getLayoutId(): Any? {
        return R.layout.fragment_tab_model
    }

    companion object {
        @JvmStatic
        fun getTabData(fragment: TabModelViewPagerFragment): ModelTabData? {
            return fragment.tabData
        }

        /**
         * Argument keys shared with TabPagerAdapter, which writes them when it creates each page.
         */
        internal const val ARG_TAB_MODEL = "ARG_TAB_MODEL_DATA"

        internal const val ARG_MODEL_ID = "ARG_CUR_MODEL_ID"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
