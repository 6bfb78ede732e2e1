/*
 * Runs a feedback form where the user types a complaint, attaches images from the photo picker and
 * submits it. Typed text is capped at maxContentLength, and a live counter tracks its length.
 * Picked images come back through onActivityResult and go through applySelectedImg. Every image
 * that is not already an http(s) URL is uploaded through singleImgUpload. aiDrawViewModel holds
 * the shared image state: the selected URIs, the uploads still in progress and netList. Submission
 * waits until the text is non-empty and isAllUploadSuc reports true, then sends content, contact
 * info and netList through mainViewModel.feedback.
 */
package com.solvinix.mainapp.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.showComplainDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.card.ComplainSelectedImg
import app.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cn.gravity.android.popFragment
import cn.gravity.android.ifNotNullWithData

@AndroidEntryPoint
class ComplainFragment : Hilt_ComplainFragment() {

    /**
     * Injected by Hilt; in this fragment it only opens the feedback history from the navigation
     * bar's right button.
     */
    @Inject
    lateinit var complainService: MainNavigator
    private var inputWatcher: TextWatcher? = null

    private val mainViewModel: MainViewModel by viewModels()

    val aiDrawViewModel: AIDrawViewModel by viewModels()

    /**
     * Input cap checked in afterTextChanged; it also serves as the denominator of the character
     * counter.
     */
    private var maxContentLength = 100

    /**
     * Images can be added while the selected count is below this value; at this count the add
     * container is hidden.
     */
    private var maxImageCount = 5

    override fun getLayoutId(): Any? {
        return R.layout.fragment_complain
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val navBar = requireView().findViewById<AppNavigationBar>(R.id.complainNavBar)
        navBar.setBackVisible(true)
        navBar.applyDefaultStyle()
        // The back arrow closes the page; the right nav button opens the feedback list.
        navBar.setOnLeftClickListener { popFragment() }
        navBar.setRightIcon(R.drawable.icon_complain_record)
        navBar.setRightIconWord("反馈记录")
        navBar.setRightIconVisible(true)
        navBar.setOnRightClickListener { complainService.openComplainHistory() }

        // Kept in a field so the same watcher instance is the one attached to the content
        // EditText.
        inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s.ifNotNullWithData {
                    try {
                        // Truncating with setText fires this watcher again, now at exactly the
                        // limit, so the else branch also runs. For example, pasting 120 characters
                        // cuts the text to its first 100, shows the toast and leaves "100/100".
                        if (length > maxContentLength) {
                            ToastUtils2.showToast("最多输入${maxContentLength}个字")
                            view
                                ?.findViewById<EditText>(R.id.etComplainContent)
                                ?.setText(subSequence(0, maxContentLength))

                            // The cursor is moved to the end explicitly after setText, since the
                            // replaced text does not keep the old cursor position.
                            view
                                ?.findViewById<EditText>(R.id.etComplainContent)
                                ?.setSelection(maxContentLength)
                            requireView()
                                .findViewById<TextView>(R.id.tvComplainContentNum)
                                .setText("$maxContentLength/$maxContentLength")
                        } else {
                            requireView()
                                .findViewById<TextView>(R.id.tvComplainContentNum)
                                .setText("${length}/$maxContentLength")
                        }

                    } catch (e: Exception) {
                        // Any failure while updating the views is only logged, so typing never
                        // crashes the screen.
                        Logger.log("error: $e")
                    }
                }
            }
        }
        requireView()
            .findViewById<EditText>(R.id.etComplainContent)
            .addTextChangedListener(inputWatcher)

        // The image card reports its actions to this fragment through ComplainImageCallback. It
        // starts bound to an empty AIDrawSelectedImgCardData.
        val selectedImgCard = requireView()
            .findViewById<ComplainSelectedImg>(R.id.cardComplainSelectedImg)
        selectedImgCard.setListener(ComplainImageCallback(this))
        selectedImgCard.bindData(AIDrawSelectedImgCardData())

        requireView()
            .findViewById<FrameLayout>(R.id.containerSelectedImg).onClick {
                // The photo picker opens only when the access check passes.
                if (AppContext.accessChecker().check(true)) {
                    aiDrawViewModel.openPhotos(this)
                }
            }

        requireView()
            .findViewById<TextView>(R.id.btnComplain).onClick {
                // Checks run in order: empty content is reported first, then images still
                // uploading; submission needs both to pass.
                if (requireView().findViewById<EditText>(R.id.etComplainContent).text.isNullOrEmpty()) {
                    ToastUtils2.showToast("请填写您的反馈内容")
                } else if (!aiDrawViewModel.isAllUploadSuc()) {
                    ToastUtils2.showToast("图片上传中...")
                } else {
                    // The loading dialog stays up until the feedback callback dismisses it, on
                    // both success and failure.
                    showLoadingDialog()
                    // netList is copied into a new mutable list and passed to feedback along with
                    // the content and contact text.
                    mainViewModel.feedback(
                        requireView().findViewById<EditText>(R.id.etComplainContent)
                            .text.toString(),
                        requireView().findViewById<EditText>(R.id.etContactInfo)
                            .text.toString(),
                        aiDrawViewModel.drawSelectedImg.netList.toMutableList(),
                    ) {
                        dismissLoadingDialog()
                        if (it.succeed) {
                            // In the success dialog, cancel opens WeChat customer service and
                            // confirm closes this page.
                            showComplainDialog(requireContext()) {
                                cancel = { openCustomerService() }
                                confirm = { this@ComplainFragment.popFragment() }
                            }
                        } else {
                            ToastUtils2.showToast(it.errorMsg)
                        }
                    }
                }
            }

        requireView()
            .findViewById<TextView>(R.id.tvGoWXService).onClick {
                openCustomerService()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results for request code 10001 that carry a URI are handled; false means the
        // image is added, not deleted.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.run {
                applySelectedImg(AIDrawSelectedImgCardItemData(this), false)
            }
        }
    }

    // Opens the WeChat customer service configured in the stored common config, if WeChat is installed.
    private fun openCustomerService() {
        val weChatManager = WeChatManager.getInstance()
        // The chat opens only when WeChat is installed and the stored "common_config" entity is
        // present. The when below just evaluates the result and has no effect.
        val result = if (weChatManager.isWeChatInstalled()) {
            val data = AppContext.storageManager().stableStorage()
                .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            // A missing config opens nothing but still yields WithData(null).
            if (data != null) {
                WeChatManager.getInstance()
                    .openCustomerServiceChat(data.customerService.cropId, data.customerService.url)
            }
            WithData(data)
        } else {
            EmptyResult
        }
        when (result) {
            is EmptyResult -> Unit
            is WithData<*> -> result.data
        }
    }

    internal fun singleImgUpload(imgData: AIDrawSelectedImgCardItemData) {
        if (AppContext.accessChecker().check(true)) {
            // The URI is marked as uploading before the upload starts, so isAllUploadSuc stays
            // false until a callback removes it.
            aiDrawViewModel.addUploadingImg(imgData.imgUri)
            aiDrawViewModel.uploadImg(
                requireContext(),
                imgData.imgUri,
                object : UploadOSSCallback {
                    override fun uploadImgOnSuccess(data: UploadCallbackData) {
                        super.uploadImgOnSuccess(data)
                        Logger.log("this==uploadImgOnSuccess==${data.imgHttpUrl}")
                        // On success the URI leaves the uploading set and is recorded with its
                        // returned HTTP URL before the card is refreshed.
                        aiDrawViewModel.delUploadingImg(imgData.imgUri)
                        aiDrawViewModel.addSelectedHttpImg(imgData.imgUri, data.imgHttpUrl)
                        // View updates are launched on the main dispatcher in lifecycleScope; they
                        // are looked up through the nullable view, so a missing view skips the
                        // refresh.
                        lifecycleScope.launch(Dispatchers.Main) {
                            imgData.isUploadFail = false
                            imgData.imgHttpUrl = data.imgHttpUrl
                            view?.findViewById<ComplainSelectedImg>(
                                R.id.cardComplainSelectedImg
                            )
                                ?.refreshImage(imgData)
                        }
                    }

                    override fun uploadImgOnFailure(errorMsg: String) {
                        super.uploadImgOnFailure(errorMsg)
                        Logger.log("this==uploadImgOnFailure==$errorMsg")
                        aiDrawViewModel.delUploadingImg(imgData.imgUri)
                        // On failure the item is flagged and its URL cleared right away; only the
                        // card refresh is posted to the main dispatcher.
                        imgData.isUploadFail = true
                        imgData.imgHttpUrl = ""
                        lifecycleScope.launch(Dispatchers.Main) {
                            view?.findViewById<ComplainSelectedImg>(
                                R.id.cardComplainSelectedImg
                            )
                                ?.refreshImage(imgData)
                        }
                    }

                })
        } else {
            // When the access check fails, nothing is uploaded: the item is marked failed and the
            // card is refreshed directly.
            imgData.isUploadFail = true
            view?.findViewById<ComplainSelectedImg>(R.id.cardComplainSelectedImg)
                ?.refreshImage(imgData)
        }
    }

    /**
     * Adds the image when isDel is false and removes it when true, then syncs the counter, the
     * card and the add container with the view model.
     */
    internal fun applySelectedImg(imgData: AIDrawSelectedImgCardItemData, isDel: Boolean) {
        try {
            if (isDel) {
                aiDrawViewModel.delSelectedImg(imgData.imgUri)
            } else {
                // A URI that is already selected is rejected with a toast, and none of the views
                // are updated.
                if (aiDrawViewModel.drawSelectedImg.selectedList.contains(imgData.imgUri)) {
                    ToastUtils2.showToast("该图片已添加")
                    return
                }
                aiDrawViewModel.addSelectedImg(imgData.imgUri)
                // Only non-http(s) URIs are uploaded; remote images are added to the selection
                // without an upload.
                if (!(imgData.imgUri.scheme == "http" || imgData.imgUri.scheme == "https")) {
                    singleImgUpload(imgData)
                }
            }

            // Shows the number of selected images over a fixed 5.
            requireView().findViewById<TextView>(R.id.tvPicSelectedRightNum)
                .text = "${aiDrawViewModel.getSelectedImgSize()}/5"
            view?.findViewById<ComplainSelectedImg>(R.id.cardComplainSelectedImg)
                ?.apply {
                    // The card is shown only while at least one image is selected, and then it
                    // adds or removes this item.
                    setVisible(aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty())
                    updateSelected(imgData, isDel)
                }
            // The add container is shown for counts 0 to maxImageCount - 1. With the default 5,
            // four images keep it visible and a fifth hides it.
            requireView().findViewById<FrameLayout>(R.id.containerSelectedImg)
                .setVisible(aiDrawViewModel.getSelectedImgSize() in 0 until maxImageCount)

        } catch (e: Exception) {
            // Errors such as calling requireView without a view are logged, and the selection
            // already made in the view model is kept.
            Logger.log("error: $e")
        }
    }
}
