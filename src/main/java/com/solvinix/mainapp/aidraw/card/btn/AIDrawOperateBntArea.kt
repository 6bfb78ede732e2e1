/*
 * Shows a vertical list of button groups from ContentData, with an optional title and description.
 * For any other data k hides the card. For ContentData with a listener set, k shows the card and
 * builds a fresh ButtonsListAdapter on every call, styled with the stored padding. selectBtn then
 * treats each adapter item as a ButtonsListData group and edits its buttons in place.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.main.R
import kotlin.jvm.JvmOverloads

class AIDrawOperateBntArea @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var clickListener: BtnClickListener? = null
    private var adapter: ButtonsListAdapter? = null
    private var viewCache: HashMap<Int, View?>? = null

    private var topTitle: String = ""
    private var bottomDesc: String = ""
    /**
     * Handed to setStyle when k builds the adapter, so it must be set before k.
     */
    private var padding: Int = 0

    init {
        inflate(context, R.layout.card_operate_btn_area, this)
    }

    fun setClickListener(btnOnClick: BtnClickListener): AIDrawOperateBntArea {
        this.clickListener = btnOnClick
        return this
    }

    fun setPadding(paddingHorizontal: Int): AIDrawOperateBntArea {
        padding = paddingHorizontal
        return this
    }

    fun setTitles(topTitle: String, bottomDesc: String): AIDrawOperateBntArea {
        this.topTitle = topTitle;
        this.bottomDesc = bottomDesc;
        return this
    }

    /**
     * parentPos picks the group. A button is set to 2 only when both key and value match, so
     * buttons sharing a key but differing in value become 1. With no adapter, or a null item,
     * nothing changes.
     */
    fun selectBtn(btnData: ButtonData, parentPos: Int) {
        val item = adapter?.run {
            getItem(parentPos)
        } as ButtonsListData?

        if (item != null) {
            item.list.forEach {
                it.btnState = when {
                    (it.button_key == btnData.button_key)
                            && (it.button_value == btnData.button_value) -> 2
                    else -> 1
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun refresh(data: Any) {
        super.refresh(data)

        if (data is ContentData) {
            // Returning here skips the titles and leaves the card's visibility as it was.
            if (clickListener == null) return

            show()
            // A new adapter replaces the previous one on each call.
            adapter = ButtonsListAdapter(context, clickListener!!).apply {
                setStyle(padding)
            }

            (findViewCached(R.id.rvBtnArea) as RecyclerView).run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AIDrawOperateBntArea.adapter
                this@AIDrawOperateBntArea.adapter?.setItems(data.buttons)
            }
        } else {
            // Any non-ContentData hides the card, yet the title views below are still updated.
            gone()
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

    /**
     * Null lookups are not kept, so missing ids are searched again on each call.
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
