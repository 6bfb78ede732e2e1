/*
 * Shows a bottom sheet with a banner of home items that does not auto-play and a horizontal row of
 * indicator points fed from the same items. Items come from the builder; a null or empty list
 * closes the sheet at once and skips all setup. The banner listeners and the sheet callback each
 * receive this dialog. selectPoint rewrites every item's selected flag and passes the list back to
 * the point adapter, so items is state shared by the banner, the points and those callbacks.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.bindPhone.widget.BottomSheetDialog
import com.solvinix.mainapp.data.model.HomeDialogItemData
import com.solvinix.mainapp.home.presentation.card.banner.AssembleBannerViewFactory
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import com.to.aboomy.banner.Banner
import common.widget.recycler.decoration.SpaceItemDecoration

class HomeAssembleDialog(var builder: HomeAssembleBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    var items: List<HomeDialogItemData>? = null
        private set
    private var adapter: HomeDialogPointAdapter? = null

    init {
        setContentView(R.layout.dialog_home_assemble)
        items = builder.homeDialogData
        if (items.isNullOrEmpty()) {
            dismiss()
        } else {
            // On screens wider than 2000 the banner gets a fixed size of 1080 by 1728 through
            // ViewUtils.setSize; narrower screens keep the layout size.
            if (ScreenUtils.getScreenWidth() > 2000) {
                ViewUtils.setSize(findViewById<Banner>(R.id.bannerViewHomeAssemble)!!, 1080, 1728)
            }

            val banner = findViewById<Banner>(R.id.bannerViewHomeAssemble)!!
            banner.setHolderCreator(AssembleBannerViewFactory())
            banner.setAutoPlay(false)
            banner.setOuterPageChangeListener(HomeAssembleBannerClickListener(this))
            banner.setOnPageClickListener(HomeAssembleBannerListener(this))
            banner.setPages(items)
            // Marks the first item selected after the pages are set so the points start on index
            // 0; later changes go through selectPoint.
            items?.get(0)?.selected = true

            val rvList = findViewById<RecyclerView>(R.id.rvHomeAssemblePoints)!!
            adapter = HomeDialogPointAdapter(rvList.context)
            rvList.layoutManager = LinearLayoutManager(rvList.context, RecyclerView.HORIZONTAL, false)
            rvList.addItemDecoration(
                SpaceItemDecoration(
                    Preconditions.dpToPx(rvList.context, 5),
                    0,
                    Preconditions.dpToPx(rvList.context, 5),
                    0
                )
            )
            rvList.adapter = adapter
            adapter?.setItems(items!!)

            findViewById<ImageView>(R.id.ivHomeAssembleClose)!!
                .onClick { dismiss() }

            findViewById<TextView>(R.id.tvHomeAssembleNotTip)!!
                .onClick {
                    AppContext.storageManager().stableStorage().putBoolean("show_home_assemble", false)
                    dismiss()
                }
        }
    }

    // Marks only the item at the given position as selected and refreshes the indicator list.
    fun selectPoint(position: Int) {
        // A null or empty list does nothing; otherwise at most one item matches, e.g. position 2
        // of four items gives false, false, true, false, and a position outside 0 until size
        // leaves every item unselected.
        if (!items.isNullOrEmpty()) {
            items?.forEachIndexed { index, item ->
                item.selected = index == position
            }
            adapter?.setItems(items!!)
        }
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            // Forces the sheet fully open each time it starts, instead of a partly shown state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(
                HomeAssembleSheetCallback(this)
            )
        }
    }
}
