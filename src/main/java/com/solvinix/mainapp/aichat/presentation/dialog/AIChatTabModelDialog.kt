/*
 * Bottom sheet that shows model categories as tabs, with one page each. It reads the text
 * categories from the cached config and creates a TabPagerAdapter on the host fragment and
 * container id. It binds that adapter to the ViewPager2 and the TabLayout through a
 * TabLayoutMediator, and onStart expands the sheet fully.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.ModelTabData
import com.solvinix.mainapp.main.R

class AIChatTabModelDialog(private val builder: DialogHost) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    private var adapter: TabPagerAdapter? = null

    init {
        // 设置布局
        setContentView(R.layout.dialog_chat_tab_model)
        // 获取配置数据
        val tabs = mutableListOf<ModelTabData>()
        val storageService = AppContext.appComponent().stableStorage()
        val configData =
            storageService.getEntity<ConfigData>("common_config", ConfigCacheSpareTwo().type)
        if (configData != null) {
            // With no cached config the tab list stays empty; the pager is still bound but shows
            // no pages.
            tabs.addAll(configData.uiModelsConfig.modelCategories.text)
        }

        val fragment = builder.fragment
        // Without a host fragment no adapter is made, so the pager and tabs stay unbound and the
        // sheet shows only its layout.
        if (fragment != null && adapter == null) {
            adapter = TabPagerAdapter(fragment, builder.containerId, tabs)
        }
        val adapter = adapter
        if (adapter != null) {
            findViewById<ViewPager2>(R.id.viewPagerTabModel)!!.adapter = adapter
            TabLayoutMediator(
                findViewById(R.id.tabLayoutTabModel)!!,
                findViewById(R.id.viewPagerTabModel)!!,
                TabTitleStrategy(ArrayList(tabs))
            ).attach()
            // 去掉选中状态的指示条
            findViewById<TabLayout>(R.id.tabLayoutTabModel)!!.setSelectedTabIndicator(null)
            // ViewPager2 rejects an offscreen limit of zero, hence the guard; a limit equal to the
            // tab count keeps every page alive while swiping.
            if (tabs.isNotEmpty()) {
                findViewById<ViewPager2>(R.id.viewPagerTabModel)!!.offscreenPageLimit = tabs.size
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = behavior
        if (null != behavior) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
