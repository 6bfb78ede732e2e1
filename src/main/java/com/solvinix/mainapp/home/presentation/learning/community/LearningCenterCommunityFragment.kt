/*
 * Shows a community QR code image taken from cached config and lets the user download or share it.
 * On view setup it reads the ConfigData stored under "common_config" in stable storage. If that is
 * null, nothing below is bound, so the buttons get no click handlers. Otherwise both buttons get
 * setVisibility, the image loads, and both click handlers reuse the qrCodeNew URL captured at
 * setup. Sharing reads an "is_first_share" flag that defaults to true, so the consent dialog keeps
 * appearing until its positive action is taken once.
 */
package com.solvinix.mainapp.home.presentation.learning.community

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.gravity.android.AndroidUiUtils

import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisibility
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ShareParams
import com.app.base.widget.dialog.showShareDialog
import com.app.base.widget.dialog.shareType
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearningCenterCommunityFragment : Hilt_LearningCenterCommunityFragment() {
    override fun getLayoutId(): Any? {
        return R.layout.fragment_learning_center_community
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // ConfigDataType supplies the generic type for reading the entry, and the result is cast
        // as nullable, so a null result skips all of the setup below.
        val configData = AppContext.storageManager().stableStorage().get(
            "common_config", ConfigDataType().getType()
        ) as ConfigData?
        if (configData != null) {
            val qrCodeNew = configData.communityGuide.qrCodeNew
            requireView().findViewById<TextView>(R.id.tvDownload).setVisibility()
            requireView().findViewById<TextView>(R.id.tvShare).setVisibility()
            ImageLoader2.get().load(
                requireView().findViewById<View>(R.id.ivLearningQrCode) as ImageView,
                qrCodeNew
            )
            requireView().findViewById<TextView>(
                R.id.tvDownload
            ).setOnClick {
                // Each tap downloads the same image URL through the hosting activity;
                // requireActivity throws if the fragment is no longer attached when the tap
                // arrives.
                DownloadMaterial(requireActivity()).download(
                    qrCodeNew,
                    0
                )
            }
            requireView().findViewById<TextView>(
                R.id.tvShare
            ).setOnClick {
                // The first share asks for consent before jumping to the share target
                if (AppContext.storageManager().stableStorage()
                        .getBoolean("is_first_share", true)
                ) {
                    AndroidUiUtils.showFirstShareDialog(requireContext()) {
                        setTitle("温馨提示")
                        setMessage("分享将跳转微信APP(同意后将不再提醒)")
                        setPositiveText("同意")
                        setOnPositiveClick {
                            // Only the positive action clears the flag, so later taps go straight
                            // to the else branch. Any other way of leaving the dialog keeps the
                            // flag true, and the prompt appears again on the next tap.
                            AppContext.storageManager().stableStorage()
                                .putBoolean("is_first_share", false)
                            showShareDialog(
                                requireContext(),
                                ShareParams(
                                    iconUrl = qrCodeNew,
                                    shareType = 3
                                ),
                                1.shareType()
                            )
                        }
                    }
                } else {
                    // This share call uses the same parameters as the one in the consent path, so
                    // both paths share the same image.
                    showShareDialog(
                        requireContext(),
                        ShareParams(
                            iconUrl = qrCodeNew,
                            shareType = 3
                        ),
                        1.shareType()
                    )
                }
            }
        }
    }
}
