/*
 * Shows a distribution introduction image and lets the user save it. The image URL is read from
 * the cached common_config entity into imgUrl. Glide then loads it into a target from the view
 * model. A delayed task and the save click both read imgUrl later, so it must be set before either
 * runs. The close icon in the navigation bar pops this fragment.
 */
package com.solvinix.mainapp.setting.distribution

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.AppNavigationBar
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.solvinix.mainapp.aidraw.presentation.history.list.detail.AIImageDetailViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DistributionIntroduceFragment : Hilt_DistributionIntroduceFragment() {

    private val viewModel: AIImageDetailViewModel by viewModels()

    /**
     * Stays empty when no config is cached, and ShowSaveButtonTask then keeps the save button
     * hidden.
     */
    internal var imgUrl = ""

    override fun getLayoutId(): Any {
        return R.layout.fragment_distribution_introduce
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        bindNavigationBar(requireView().findViewById(R.id.distributionIntroduceNav))
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).apply {
            makeVisibleBack(false)
            makeVisibleTitle(0)

            makeRightVisibility(true)
            makeRightIcon(R.drawable.ic_close_black)
            onRightClickListener = FragmentCloseClickListener(this@DistributionIntroduceFragment)
        }

        setupViews()

        val configData: ConfigData? =
            AppContext.storageManager().stableStorage().getEntity(
                "common_config", IntroduceConfigCache().type
            )
        configData?.let {
            imgUrl = it.profile.distributionIntroduceImg
        }

        //加载图片
        val target = viewModel.loadTarget(requireView().findViewById(R.id.ivMain)) {
            // The target calls this once the image has loaded.
            onImageLoaded()
        }

        requireView().findViewById<SubsamplingScaleImageView>(R.id.ivMain)?.let {
            // The same URL is also used as the thumbnail request.
            val thumb = Glide.with(this@DistributionIntroduceFragment).load(imgUrl)
            Glide.with(this@DistributionIntroduceFragment).load(imgUrl).thumbnail(thumb).into(target)
        }

        // Shows the save button after one second; imgUrl is checked only at that moment.
        requireView().findViewById<TextView>(R.id.tvSave)?.postDelayed(ShowSaveButtonTask(this@DistributionIntroduceFragment), 1000L)

        requireView().findViewById<TextView>(R.id.tvSave)?.let { saveView ->
            ViewUtils.onClick(saveView) {
                val downloadMaterial = DownloadMaterial(requireActivity())
                // Downloads the URL that imgUrl holds at click time.
                downloadMaterial.download(imgUrl)
            }
        }
    }
}
