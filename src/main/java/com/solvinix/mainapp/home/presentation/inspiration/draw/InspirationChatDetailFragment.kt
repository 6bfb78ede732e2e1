/*
 * Shows the detail page for one inspiration drawing and lets the user preview it, reuse its prompt
 * or quote its image. On view setup it configures the navigation bar and asks InspirationViewModel
 * for the entry identified by draw_id. On success it fills the image, prompt card, parameter tags
 * and reference-image list, then wires the buttons to MainNavigator. On error it shows a toast.
 * The isMJ flag decides throughout whether head_pic and the AI draw screen are used, or result_img
 * and the AI chat screen.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.toArrayList
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aidraw.card.AIDrawSendImg
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.ImgUrlData
import com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel
import com.solvinix.mainapp.home.presentation.inspiration.card.InspirationPromptCard
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDetailData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.AIDrawParamsView
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import cn.gravity.android.ifNotNullWithData

@AndroidEntryPoint
class InspirationChatDetailFragment : Hilt_InspirationChatDetailFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: InspirationViewModel by viewModels()
    /**
     * Read through CacheBackedProperty under the key "draw_id"; when null, the request below falls
     * back to id 0.
     */
    private val drawId: Int? by CacheBackedProperty("draw_id")
    /**
     * A null value acts as false, because every check compares with == true or defaults with ?:
     * false.
     */
    val isMJ: Boolean? by CacheBackedProperty("is_mj")
    
    // 已选中的图片URL列表
    private var selectedUrls = ArrayList<String>()
    
    // 图片数据列表
    private val imgDataList = ArrayList<ImgUrlData>()

    override fun getLayoutId(): Any {
        return R.layout.fragment_inspriation_draw_detail
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            setTitleText("")
            setBarBackground(0)
            hideDivider()
            setLeftIcon(R.drawable.icon_left_back_black_round)
            setLeftIconWord("返回")
            setOnLeftClick {
                back()
            }
            setRightIcon(R.drawable.icon_report_black)
            setRightVisible(true)
            // The report icon's click goes to DrawClickListener, which is given the value 1 and
            // this fragment.
            setOnRightClickListener(DrawClickListener(1, this@InspirationChatDetailFragment))
        }

        val id = drawId ?: 0
        showLoading()
        // dismissLoading runs before the error check, so the loading indicator closes on both
        // success and failure.
        viewModel.listInspirationDrawInfo(id, isMJ ?: false) { info ->
            dismissLoading()
            // A null or empty error counts as success; any other text is shown as a toast, and the
            // content areas are not made visible.
            if (info.error.isNullOrEmpty()) {
                ImageLoader2.getImageLoader().display(
                    requireView().findViewById(R.id.ivDrawImg),
                    if (isMJ == true) {
                        info.head_pic
                    } else {
                        info.result_img
                    }
                )
                // 跳转到图片预览页面
                requireView().findViewById<ImageView>(R.id.ivDrawImg).onClick {
                    val works = AIDrawWorks(
                        imgUrl = if (isMJ == true) info.head_pic else info.result_img,
                        prompt = info.prompt_word
                    )
                    // The value 5 is passed to openAiDrawDetail unchanged.
                    mainNavigator.openAiDrawDetail(works, 5)
                }
                requireView().findViewById<InspirationPromptCard>(R.id.cardPromptArea).bindData(info)

                // 生成参数标签数据
                info.req.check_params_v2.ifNotNullWithData {
                    // The params view is shown only when check_params_v2 is non-null and
                    // non-empty, but the displayed list comes from info.getParamList().
                    if (isNotEmpty()) {
                        requireView().findViewById<AIDrawParamsView>(R.id.paramsView).visible()
                        val aiDrawParamList = info.getParamList().toArrayList()
                        requireView().findViewById<AIDrawParamsView>(R.id.paramsView).setData(
                            aiDrawParamList,
                            true
                        )
                    }
                }

                // 填充图片列表
                populateImages(info)

                // 继续创作按钮
                requireView().findViewById<TextView>(R.id.btnDraw).onClick {
                    if (isMJ == true) {
                        val drawArgs = AIDrawBundleData(
                            fromSameCreateData = if (info.req.input_text.isNotEmpty()) info.req else info.req.apply { input_text = info.prompt_word }
                        )
                        mainNavigator.openAiDraw(drawArgs)
                    } else {
                        mainNavigator.openAiChat(
                            AIChatBundleData(1, prompt = info.prompt_word)
                        )
                    }
                }

                // 引用按钮
                requireView().findViewById<TextView>(R.id.btnQuote).onClick {
                    if (isMJ == true) {
                        // 跳转到AI绘图界面
                        mainNavigator.openAiDraw(AIDrawBundleData(fromQuoteImg = info.head_pic))
                    } else {
                        mainNavigator.openAiChat(
                            AIChatBundleData(1, promptImg = info.result_img)
                        )
                    }
                }

                // 显示底部按钮
                requireView().findViewById<NestedScrollView>(R.id.containerContent)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.containerBottom).visible()
            } else {
                ToastUtils2.showMessage(info.error)
            }
        }
    }

    /**
     * 填充图片列表
     */
    private fun populateImages(data: InspirationDetailData) {
        // Nothing is shown or hidden when input_text is empty, so the image card keeps whatever
        // visibility the layout gives it.
        val required = data.req.input_text.isNotEmpty()
        if (!required) return

        // 添加img_urls
        data.req.img_urls.forEach { url ->
            if (!selectedUrls.contains(url)) {
                selectedUrls.add(url)
            }
        }

        // 如果是ImgToImg类型
        if (data.req.draw_type == "ImgToImg") {
            data.req.cref_img_urls.forEach { url ->
                if (!selectedUrls.contains(url)) {
                    selectedUrls.add(url)
                }
            }
            data.req.sref_img_urls.forEach { url ->
                if (!selectedUrls.contains(url)) {
                    selectedUrls.add(url)
                }
            }
        }

        // 转换为ImgUrlData
        if (selectedUrls.isNotEmpty()) {
            // Each merged URL becomes an ImgUrlData. A URL can carry several tags: in the example
            // above, b gets both "all" and "role". Entries that are not ImgToImg get no tags.
            selectedUrls.forEach { url ->
                val imgData = ImgUrlData(url)
                
                // 标记图片类型
                if (data.req.draw_type == "ImgToImg") {
                    if (data.req.img_urls.contains(url)) {
                        imgData.quoteContent.add("all")
                    }
                    if (data.req.cref_img_urls.contains(url)) {
                        imgData.quoteContent.add("role")
                    }
                    if (data.req.sref_img_urls.contains(url)) {
                        imgData.quoteContent.add("style")
                    }
                }
                
                // selectedUrls and imgDataList are fields that this method only appends to; it is
                // called once per successful load.
                imgDataList.add(imgData)
            }

            // 显示图片
            val sendImgData = ContentData(urls = imgDataList)
            val card = requireView().findViewById<AIDrawSendImg>(R.id.cardPromptImgList)
            card.visible()
            card.bindData(
                sendImgData
            )
        } else {
            // Hidden only when input_text is set but none of the URL lists contributed anything.
            requireView().findViewById<AIDrawSendImg>(R.id.cardPromptImgList).gone()
        }
    }

    private fun back() {
        // Leaves the page by popping the activity's fragment back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
