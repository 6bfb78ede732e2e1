/*
 * Shows ButtonData as a wrapping RecyclerView list, with an optional title above and description
 * below. k does nothing without a listener. Otherwise it passes adapter and a lambda that builds a
 * NoRegularBtnAdapter to AndroidUiUtils.ifNull, attaches it, and feeds it the ButtonsListData list. The other
 * methods change the adapter's items in place (select by key, reset, toggle state 5, add, prepend,
 * remove, clear). They all do nothing while adapter is still null.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.common.findIndex
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import widget.recycler.item.decoration.SpaceItemDecoration
import kotlin.jvm.JvmOverloads

class AIDrawNoRegularBntArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var clickListener: BtnClickListener? = null
    private var adapter: NoRegularBtnAdapter? = null
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * An empty string hides the matching TextView in k, so setTitles must run before k for text to
     * show.
     */
    private var topTitle: String = ""
    private var bottomDesc: String = ""

    init {
        inflate(context, R.layout.card_no_regular_btn_area, this)
    }

    fun setClickListener(btnOnClick: BtnClickListener): AIDrawNoRegularBntArea {
        this.clickListener = btnOnClick
        return this
    }

    fun setTitles(topTitle: String, bottomDesc: String): AIDrawNoRegularBntArea {
        this.topTitle = topTitle;
        this.bottomDesc = bottomDesc;
        return this
    }

    /**
     * Items are compared by button_key, so every item sharing the key becomes 2, all others become
     * 1, and the whole list is redrawn.
     */
    fun selectBtn(btnData: ButtonData) {
        adapter?.run {
            getItems().forEach {
                it.btnState = when {
                    it.button_key == btnData.button_key -> 2
                    else -> 1
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun refresh(data: Any) {
        super.refresh(data)

        if (data is ButtonsListData) {
            // This return leaves k entirely, so the title and description below are not applied
            // either.
            if (clickListener == null) return

            AndroidUiUtils.ifNull(adapter) {
                adapter = NoRegularBtnAdapter(context, clickListener!!)
            }

            (findViewCached(R.id.rvNoRegularBtnArea) as RecyclerView).run {
                layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setScrollingEnabled(true)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build()


                // 8 dp is converted to pixels for the decoration's last two spacing arguments.
                if (itemDecorationCount == 0) addItemDecoration(
                    SpaceItemDecoration(
                        0, 0,
                        Preconditions.dp2px(context, 8),
                        Preconditions.dp2px(context, 8)
                    )
                )
                // The qualifier is needed because inside run a bare adapter names the
                // RecyclerView's own property.
                adapter = this@AIDrawNoRegularBntArea.adapter
                // The list is handed over only after the adapter is attached to the RecyclerView.
                this@AIDrawNoRegularBntArea.adapter?.setItems(data.list)
            }
        }

        (findViewCached(R.id.tvTopTitle) as TextView).apply {
            visibleOrGone(topTitle.isNotEmpty())
            text = topTitle
        }

        (findViewCached(R.id.tvBottomDesc) as TextView).apply {
            visibleOrGone(bottomDesc.isNotEmpty())
            text = bottomDesc
        }
    }

    fun addBtn(btn: ButtonData) {
        adapter?.addItem(btn)
    }

    fun prependBtn(btn: ButtonData) {
        adapter?.addItemAt(0, btn)
    }

    fun resetBtnStates() {
        adapter?.run {
            for (eachBtn in getItems()) {
                eachBtn.btnState = 1
            }
            notifyDataSetChanged()
        }
    }

    fun getBtnCount(): Int {
        // Counts 0 until an adapter exists.
        return adapter?.size() ?: 0
    }

    fun toggleBtnState(btnData: ButtonData) {
        adapter?.run {
            for (eachBtn in getItems()) {
                if (eachBtn.button_key == btnData.button_key) {
                    // The new state follows the passed btnData, not the stored item: a passed
                    // state of 5 sets 1, anything else sets 5. Only the first item with that key
                    // is updated.
                    eachBtn.btnState = if (btnData.btnState == 5) 1 else 5
                    updateItem(eachBtn)
                    break
                }
            }
        }
    }

    fun clearBtns() {
        adapter?.clearItems()
    }

    fun removeBtn(btn: ButtonData) {
        // let runs even when adapter is null, so the explicit checks give -1 and nothing is
        // removed. Otherwise the index of the first item with the same key is looked up, and only
        // a non-negative index is removed.
        adapter?.getItems().let { items ->
            val targetIndex =
                if (adapter != null && items != null)
                    items.findIndex { (it.button_key == btn.button_key) }
                else -1
            if (targetIndex > -1) {
                adapter?.removeItemAt(targetIndex)
            }
        }
    }

    /**
     * Same per-id lookup cache as the single button card.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view = viewCache!![id]

        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

}
