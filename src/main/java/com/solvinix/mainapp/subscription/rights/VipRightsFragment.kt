/*
 * Shows the VIP rights comparison screen: a navigation bar with a back button and hidden title,
 * plus two images whose URLs come from the stored "common_config" entity. After a 300 ms pause
 * inside a lifecycle coroutine, it reads that entity under one key through three different type
 * tokens. The title image always takes the subscribe title URL, while the main image's URL depends
 * on the stored "show_all_view" flag. Back clicks and image load results go to listener and
 * callback objects that receive this fragment.
 */
package com.solvinix.mainapp.subscription.rights

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.ImageLoader2
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import logging.util.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipRightsFragment : BaseFragment() {


    companion object{
        const val DEFAULT_INDEX = 0
    }


    override fun provideLayout(): Any {
        return R.layout.fragment_vip_rights
    }

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewPrepared(view, savedInstanceState)
        val nbAllRights = requireView().findViewById<AppNavigationBar>(R.id.nbAllRights)
        nbAllRights.setBackVisible(true)
        nbAllRights.hideTitle()
        // A color int of 0 is fully transparent, so the bar shows the layout beneath it.
        nbAllRights.setBarBackgroundColor(0)
        nbAllRights.setOnBackClickListener(AllRightsClickListener(this))

        // Load the comparison images shortly after the view is ready
        lifecycleScope.launch {
            // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed, not when only its view is.
            delay(300)

            try {
                // A missing entity gives null, so the title URL passed to display becomes null
                // too.
                val configData = AppContext.instance.storageContext().stableStorage().getEntity(
                    "common_config",
                    ConfigDataCache().type
                ) as ConfigData?
                val allRightsTitle = configData?.subscribe?.vipAllRightsComparisonTitleUrl

                // requireView throws IllegalStateException if the view is already gone; the catch
                // below logs it.
                val ivAllRightsTitle = requireView().findViewById<ImageView>(R.id.ivAllRightsTitle)
                ImageLoader2.instance().display(
                    ivAllRightsTitle,
                    allRightsTitle,
                    RightsTitleImageCallback(this@VipRightsFragment)
                )

                // The flag defaults to false when it was never stored.
                val showBackUp  = AppContext.instance.storageContext().stableStorage().getBoolean("show_all_view", false)
                // True reads the backup token's comparison URL; false reads the alternate token's
                // themed URL, both under "common_config".
                val newUrl = if(showBackUp){
                    (AppContext.instance.storageContext().stableStorage().getEntity(
                        "common_config",
                        ConfigDataBackupCache().type
                    ) as ConfigData?)?.subscribe?.vipAllRightsComparisonUrl
                }else{
                    (AppContext.instance.storageContext().stableStorage().getEntity(
                        "common_config",
                        ConfigDataAltCache().type
                    ) as ConfigData?)?.subscribe?.vipAllRightsComparisonUrlTheme
                }

                val ivAllRights = requireView().findViewById<ImageView>(R.id.ivAllRights)
                ImageLoader2.instance().display(
                    ivAllRights,
                    newUrl,
                    AllRightsImageCallback(this@VipRightsFragment)
                )
            } catch (e: Exception) {
                // Any failure in the block is only logged, leaving both images as they were.
                Logger.error("error: ${e}")
            }
        }
    }



    override fun onDestroyView() {
        // Only delegates to the base class; this fragment releases nothing of its own here.
        super.onDestroyView()

    }

}
