/*
 * Shows a bottom sheet where the user picks one model from a two-column grid. The init block
 * builds the model list from the builder or from the stored common config, works out which entry
 * starts checked, and sets the header. It then hands the list and that position to
 * ModelItemAdapter and routes taps to MultiModelClickListener, which gets this dialog and its
 * builder. onStart opens the sheet collapsed.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R

/**
 *@Description 多模型支持对话框
 */
class MultiModelDialog(private val builder: MultiModelConfig) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    // The views looked up here are in the dialog's own layout.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    private var adapter: ModelItemAdapter

    init {
        setContentView(R.layout.dialog_multi_model)

        //DES: 创建模型列表
        val models = mutableListOf<Model>()

        // An empty builder list means the list comes from the stored config instead; if nothing is
        // stored under that key, the grid stays empty.
        if (builder.models.isEmpty()) {
            val config = AppContext.storageManager.stableStorage().get<ConfigData>("common_config", ConfigDataRepository().getType())
            if (config != null) {
                config.models.run {
                    // A true dismissOnSelect picks the draw list; otherwise the text list is used.
                    models.addAll(if (builder.dismissOnSelect) this.draw else this.text)
                }
            }
        } else {
            models.addAll(builder.models)
        }

        //DES：选中项位置
        var checkItemPos = 0
        // Later matches overwrite earlier ones, so the last item whose id equals selectionLimit or
        // whose name equals subtitle is checked. For example, matches at 1 and 2 give 2, and no
        // match leaves 0.
        models.forEachIndexed { index, item -> if (item.modelId == builder.selectionLimit || item.modelName == builder.subtitle) checkItemPos = index }
        if (builder.title.isNotEmpty()) {
            findViewById<TextView>(R.id.tvSelectModel).apply {
                text = "选择可“${builder.title}”的模型"
            }
        }

        findViewById<TextView>(R.id.tvSelectModel).apply {
            ViewUtils.makeTextFakeBold(this)
        }
        adapter = ModelItemAdapter(checkItemPos, context).apply listAdapter@{
            findViewById<RecyclerView>(R.id.rvModels).apply {
                // The adapter is attached before replaceModels fills it.
                layoutManager = GridLayoutManager(this@MultiModelDialog.context, 2)
                adapter = this@listAdapter
            }
            replaceModels(models)
        }


        adapter.setOnModelClickListener(MultiModelClickListener(this, builder))
    }


    override fun onStart() {
        super.onStart()

        if (behavior != null) {
            //DES：默认折叠状态
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
