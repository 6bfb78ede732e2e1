/*
 * Manages the reference images and mode-specific controls of the AI drawing screen for four draw
 * types: TextToImg, ImgToImg, BlendImg and ImgToText. Images come from the photo picker result,
 * from quote dialogs or from prefilled fromData, and every path goes through
 * addOrRemoveSelectedImg. That method updates drawViewModel.drawSelectedImg, starts uploads for
 * non-http uris and refreshes the selected card, the tip, the draw button and the photo entry.
 * applyDrawType sets drawViewModel.drawSelectedType and rebuilds the controls, and every other
 * helper reads that field. canDraw checks image counts and upload state, and may hide btnDraw
 * while uploads finish. An upload success then calls submitDraw once all uploads are done.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isShowing
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.solvinix.mainapp.aidraw.card.AIDrawSelectedImg
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import com.solvinix.mainapp.aidraw.card.SelectedImgListener
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.InPaint
import com.solvinix.mainapp.aidraw.dialog.AIDrawTypeDialog
import com.solvinix.mainapp.aidraw.dialog.DrawTypeDialogBuilder
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.gravity.android.showImgQuoteDialog

/**
 * Declared open, and showDrawTypeDialog is protected open, so subclasses can change how the type
 * dialog is offered.
 */
open class AIDrawImgDrawFragment : AIDrawBaseFragment() {

    /**
     * Highlights the draw button from the current type. TextToImg and unknown types need non-blank
     * input. ImgToImg needs at least one image and non-blank input, BlendImg needs two or more
     * images, and ImgToText needs one image. For example, BlendImg with one image gives false. A
     * missing view makes the `== true` comparisons false.
     */
    private fun updateDrawButton() {
        when (drawViewModel.drawSelectedType) {
            "TextToImg" -> {
                setDrawButtonHighlight(view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() == true)
            }
            "ImgToImg" -> {
                setDrawButtonHighlight(drawViewModel.drawSelectedImg.selectedList.isNotEmpty() && view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() == true)
            }
            "BlendImg" -> {
                setDrawButtonHighlight(drawViewModel.getSelectedImgSize() >= 2)
            }
            "ImgToText" -> {
                setDrawButtonHighlight(drawViewModel.drawSelectedImg.selectedList.isNotEmpty())
            }
            else -> {
                setDrawButtonHighlight(view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() == true)
            }

        }
    }

    /**
     * Quote tagging only applies in ImgToImg, so clicks in the other modes do nothing here.
     */
    private fun showDrawImgQuoteDialog(picData: AIDrawSelectedImgCardItemData) {
        if (drawViewModel.drawSelectedType != "ImgToImg") return

        // The confirm callback first marks the item to show its quote content and redraws it, then
        // stores the item's quoteContent in the view model under its uri.
        requireContext().showImgQuoteDialog {
            setImgData(picData)
            setOnConfirm {
                picData.showQuoteContent = true
                // The view is qualified with the fragment label so that it refers to the
                // fragment's view inside the dialog builder's receiver lambda.
                this@AIDrawImgDrawFragment.view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.refreshItem(picData)
                drawViewModel.addSelectedImgQuote(
                    picData.imgUri,
                    picData.quoteContent
                )
            }
        }
    }

    /**
     * Showing is conditional: with an empty selection the card is left as it is, not forced
     * visible. Hiding always applies.
     */
    private fun setSelectedImgCardVisible(isShow: Boolean) {
        if (isShow) {
            if (drawViewModel.drawSelectedImg.selectedList.isNotEmpty()) {
                requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected).visible()
            }
        } else {
            requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected).gone()
        }

    }
    /**
     * Uploads one local image. Without login the item is marked failed right away, so the card can
     * offer a retry.
     */
    private fun singleImgUpload(picData: AIDrawSelectedImgCardItemData) {
        if (AppContext.loginManager().checkLogin(true)) {
            // The uri is registered as uploading before the upload starts. Both the success and
            // the failure callbacks remove it, so isUploading clears either way.
            drawViewModel.addUploadingImg(
                picData.imgUri
            )

            drawViewModel.uploadImg(
                requireContext(),
                picData.imgUri,
                object : UploadOSSCallback {
                    override fun initCallback(code: Boolean) {
                        super.initCallback(code)
                    }

                    override fun uploadImgOnSuccess(data: UploadCallbackData) {
                        super.uploadImgOnSuccess(data)
                        Logger.debug(
                            "this==uploadImgOnSuccess==${data.imgHttpUrl}"
                        )

                        drawViewModel.delUploadingImg(
                            picData.imgUri
                        )
                        // The remote URL is recorded against the local uri, which is what canDraw
                        // later checks through httpList before re-uploading.
                        drawViewModel.addSelectedHttpImg(
                            picData.imgUri,
                            data.imgHttpUrl
                        )
                        // View and draw work is posted to the main dispatcher.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (drawViewModel.isAllUploadSuc()) {
                                // btnDraw is hidden only by canDraw while it waits for uploads. So
                                // when the last upload succeeds and the button is hidden, the
                                // pending draw is submitted without another tap.
                                if (view?.findViewById<TextView>(R.id.btnDraw)?.isShowing() == false) {
                                    submitDraw()
                                }
                            }
                            picData.isUploadFail = false
                            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)
                                ?.refreshItem(picData)
                        }
                    }

                    override fun uploadImgOnProgress(currentSize: Int, uri: Uri) {
                        super.uploadImgOnProgress(currentSize, uri)
                    }

                    // On failure the uri leaves the uploading set and the item is flagged for
                    // retry.
                    override fun uploadImgOnFailure(errorMsg: String) {
                        super.uploadImgOnFailure(errorMsg)
                        Logger.debug(
                            "this==uploadImgOnFailure==$errorMsg"
                        )
                        drawViewModel.delUploadingImg(
                            picData.imgUri
                        )
                        picData.isUploadFail = true
                        lifecycleScope.launch(Dispatchers.Main) {
                            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)
                                ?.refreshItem(picData)

                            // Brings back the draw button that canDraw hid, so the user can start
                            // again once they retry.
                            if (view?.findViewById<TextView>(R.id.btnDraw)?.isShowing() == false) {
                                view?.findViewById<TextView>(R.id.btnDraw)?.visible()
                            }
                        }
                    }

                    override fun checkTokenExpired(success: Boolean) {

                        super.checkTokenExpired(success)

                    }
                })
        } else {
            // Not logged in: the item is only marked failed and redrawn, and no upload starts.
            picData.isUploadFail = true
            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)
                ?.refreshItem(picData)

        }


    }

    /**
     * Adds or removes one image and then resyncs all the dependent views. Any exception in here is
     * only logged, and the view refresh after the failing step is skipped.
     */
    private fun addOrRemoveSelectedImg(picData: AIDrawSelectedImgCardItemData, isDel: Boolean = false) {
        try {
            if (isDel) {
                drawViewModel.delSelectedImg(picData.imgUri)
            } else {
                // Duplicates are found by uri. A second add of the same image shows a toast and
                // changes nothing.
                if (drawViewModel.drawSelectedImg.selectedList.contains(picData.imgUri)) {
                    ToastUtils2.show("该图片已添加")
                    return
                }

                drawViewModel.addSelectedImg(picData.imgUri)


                // http and https uris are already remote, so they skip both the upload and the
                // quote dialog. Their callers register the remote URL themselves through
                // addSelectedHttpImg.
                if (picData.imgUri.scheme != "http" && picData.imgUri.scheme != "https") {
                    singleImgUpload(picData)
                    showDrawImgQuoteDialog(picData)
                }
            }
            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.let {
                it.visibleOrGone(drawViewModel.drawSelectedImg.selectedList.isNotEmpty())
                it.updateItem(picData, isDel)
            }
            // The bottom tip is shown only in BlendImg and only while images are selected.
            requireView().findViewById<TextView>(R.id.tvSelectedImgBottomTip).visibleOrGone((drawViewModel.drawSelectedType == "BlendImg") && drawViewModel.drawSelectedImg.selectedList.isNotEmpty())

            updateDrawButton()

            // Passes whether more images may be added. For example, ImgToImg with 4 images gives
            // true and with 5 gives false, and ImgToText gives true only when nothing is selected.
            // TextToImg passes true, but showPhotosEntry still hides both buttons for that type.
            showPhotosEntry(when (drawViewModel.drawSelectedType) {
                "TextToImg" -> true
                "ImgToImg" -> drawViewModel.getSelectedImgSize() < 5
                "BlendImg" -> drawViewModel.getSelectedImgSize() < 5
                "ImgToText" -> drawViewModel.drawSelectedImg.selectedList.isEmpty()
                else -> true
            })

            updateSendButton()
        } catch (e: Exception) {
            Logger.debug("error: ${e}")
        }
    }







    /**
     * Wires the selected-image card: delete, retry and click on an item.
     */
    override fun initImageViews() {
        val cardSelected = requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected)
        cardSelected.setSelectedImgOnClickListener(object : SelectedImgListener {
            override fun onImageDelete(picData: AIDrawSelectedImgCardItemData, position: Int) {
                // Deleting is blocked while any upload is in flight, not only the upload of the
                // clicked image.
                if (drawViewModel.isUploading()) {
                    ToastUtils2.show("图片上传中...")
                    return
                }
                addOrRemoveSelectedImg(picData, true)
            }

            // A retry needs login. It clears the failed flag and redraws the item before
            // re-uploading, so the card stops showing the failure state at once.
            override fun onRetryUpload(picData: AIDrawSelectedImgCardItemData, position: Int) {
                if (AppContext.loginManager().checkLogin(true)) {
                    picData.isUploadFail = false
                    view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)
                        ?.refreshItem(picData)
                    singleImgUpload(picData)
                    ToastUtils2.show("开始重新上传...")
                }
            }
            override fun onImageClick(picData: AIDrawSelectedImgCardItemData, position: Int) {
                showDrawImgQuoteDialog(picData)
            }
        })
        // Starts the card with empty card data. Items are added later through updateItem.
        cardSelected.bindData(AIDrawSelectedImgCardData())
    }

    override fun setBottomActionVisible(isShow: Boolean) = showPhotosEntry(isShow)

    /**
     * Two picker entries exist: btnPhotos while nothing is selected, and btnPhotosSelectedRight
     * while at least one and fewer than maxImgSize images are selected. For example, ImgToImg with
     * 3 images shows only the right-hand button, and with 5 images both are gone. ImgToText caps
     * at 1.
     */
    fun showPhotosEntry(isShow: Boolean) {
        val maxImgSize = if (drawViewModel.drawSelectedType == "ImgToText") 1 else 5
        // Both entries are hidden when the cap is reached or the type is TextToImg. With isShow
        // false the else branch also hides both, because every visibleOrGone there requires
        // isShow.
        if (isShow && (drawViewModel.getSelectedImgSize() >= maxImgSize || drawViewModel.drawSelectedType == "TextToImg")) {
            requireView().findViewById<ImageView>(R.id.btnPhotos).gone()
            requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).gone()
        } else {
            requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).visibleOrGone(isShow && drawViewModel.getSelectedImgSize() > 0 && drawViewModel.getSelectedImgSize() < maxImgSize)
            // Click handlers are set again on each call. canPickImg rechecks the cap at click
            // time, because the selection can change after the button was shown.
            requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).onClick {
                if (canPickImg() && AppContext.loginManager().checkLogin(true)) {
                    drawViewModel.openPhotos(this)
                }
            }
            requireView().findViewById<ImageView>(R.id.btnPhotos).visibleOrGone(isShow && drawViewModel.getSelectedImgSize() == 0)
            requireView().findViewById<ImageView>(R.id.btnPhotos).onClick {
                if (canPickImg() && AppContext.loginManager().checkLogin(true)) {
                    drawViewModel.openPhotos(this)
                }
            }
        }
    }

    /**
     * Order matters. checkDrawType only launches a coroutine that waits 100 ms, so the quote
     * dialog and the same-create prefill run first. A non-empty, non-TextToImg fromData.drawType
     * then applies last and overrides the type the prefill set.
     */
    override fun initExtraData() {
        checkDrawType()
        addFromQuoteImg()
        onPrepareExtraSecond()
    }

    /**
     * Runs only when a quote image string came in. On confirm the image is added as an ImgToImg
     * reference through addQuotedImg.
     */
    private fun addFromQuoteImg() {
        if (fromData.fromQuoteImg.isNotEmpty()) {
            val quoteImgStr = fromData.fromQuoteImg
            val quoteImgUri = Uri.parse(quoteImgStr)
            val picData =
                AIDrawSelectedImgCardItemData(quoteImgUri,
                    showQuoteContent = true
                )
            requireContext().showImgQuoteDialog {
                setImgData(picData)
                setOnConfirm {
                    addQuotedImg(picData, quoteImgStr, quoteImgUri)
                }
            }
        }
    }



    /**
     * Rebuilds the input, the draw type and the images from fromSameCreateData.
     */
    private fun onPrepareExtraSecond() {
        //处理相同方式回调
        fromData.fromSameCreateData?.let { originData ->
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setText(originData.input_text)

            // The input is shown first. applyDrawType below resets its visibility for the chosen
            // type, for example hiding it again for BlendImg.
            setInputVisible(true)


            //选择绘图方式
            if (originData.draw_type.isNotEmpty() && originData.draw_type != "TextToImg") {
                // Any type other than ImgToImg gets the second label here.
                applyDrawType(ButtonData(
                    button_key = originData.draw_type,
                    button_name = if (originData.draw_type == "ImgToImg") "图生图" else "合成图"
                ))

                // Collects distinct URLs in order: img_urls, then for ImgToImg cref_img_urls and
                // then sref_img_urls. For example, img_urls [a,b], cref [b,c] and sref [c] give
                // [a,b,c].
                val allImgs = arrayListOf<String>()
                originData.img_urls.forEachIndexed{ i, str ->
                    if (!allImgs.contains(str)) {
                        allImgs.add(str)
                    }
                }
                if (originData.draw_type == "ImgToImg") {
                    originData.cref_img_urls.forEachIndexed{ i, str ->
                        if (!allImgs.contains(str)) {
                            allImgs.add(str)
                        }
                    }
                    originData.sref_img_urls.forEachIndexed{ i, str ->
                        if (!allImgs.contains(str)) {
                            allImgs.add(str)
                        }
                    }
                }


                // In ImgToImg each URL is tagged by the lists that hold it, in the order all,
                // style, role. In the example above, a gets [all], b gets [all, role] and c gets
                // [style, role]. Other types get no tags.
                if (allImgs.isNotEmpty()) {
                    allImgs.forEachIndexed{ i, str ->
                        val imgTypeTags = arrayListOf<String>()
                        if (originData.draw_type == "ImgToImg") {
                            if (originData.img_urls.contains(str)) {
                                imgTypeTags.add("all")
                            }
                            if (originData.sref_img_urls.contains(str)) {
                                imgTypeTags.add("style")
                            }
                            if (originData.cref_img_urls.contains(str)) {
                                imgTypeTags.add("role")
                            }
                        }

                        val picData = AIDrawSelectedImgCardItemData(
                            Uri.parse(str),
                            imgHttpUrl = str,
                            quoteContent = imgTypeTags,
                            showQuoteContent = originData.draw_type == "ImgToImg"
                        )
                        // Adding happens after the type is applied, so the caps and the tip follow
                        // the new type. The remote URL and, for ImgToImg, the tags are then
                        // recorded directly, because http uris start no upload.
                        addOrRemoveSelectedImg(picData)
                        view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.refreshItem(picData)
                        if (originData.draw_type == "ImgToImg") {
                            drawViewModel.addSelectedImgQuote(
                                picData.imgUri,
                                picData.quoteContent
                            )
                        }
                        drawViewModel.addSelectedHttpImg(
                            picData.imgUri,
                            str
                        )
                    }
                }
            }
        }
    }







    /**
     * Quoting an image from a message adds it as an ImgToImg reference after the user confirms.
     */
    override fun onRefButtonClick(
        data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage
    ) {

        // Every type is capped here, since quoting switches to ImgToImg. The check runs before
        // parsing the URL, so no confirmation is offered once five images are selected.
        if (drawViewModel.getSelectedImgSize() >= 5) {
            ToastUtils2.show("最多可选择5张图片")
            return
        }
        // Uses only the first URL of the message content.
        val httpImgStr =
            itemMsg.content?.urls?.get(0)?.url ?: ""

        val httpImgUri = Uri.parse(httpImgStr)
        val picData =
            AIDrawSelectedImgCardItemData(httpImgUri,
                showQuoteContent = true
            )

        requireContext().showImgQuoteDialog {
            setImgData(picData)
            setOnConfirm {
                // Adds the image only when the dialog result reports isOK.
                if (it.isOK) {
                    addQuotedImg(picData, httpImgStr, httpImgUri)
                }
            }
        }
    }

    /**
     * Applies fromData.drawType after a 100 ms delay in lifecycleScope. TextToImg and empty values
     * leave the current type.
     */
    private fun checkDrawType() {
        lifecycleScope.launch {
            delay(100)

            //选择绘图方式
            if (fromData.drawType.isNotEmpty() && fromData.drawType != "TextToImg") {
                applyDrawType(ButtonData(
                    button_key = fromData.drawType,
                    button_name = fromData.drawTypeName
                ))
            }
        }
    }
    /**
     * The type is switched to ImgToImg before the add, so that addOrRemoveSelectedImg computes the
     * caps, the tip and the button for ImgToImg.
     */
    private fun addQuotedImg(
        picData: AIDrawSelectedImgCardItemData,
        httpImgStr: String,
        httpImgUri: Uri
    ) {
        applyDrawType(ButtonData(
            button_key = "ImgToImg",
            button_name = "图生图"
        ))
        // If the image is already selected, this step only shows a toast, but the quote and the
        // remote URL below are still recorded.
        addOrRemoveSelectedImg(picData)
        picData.showQuoteContent = true

        view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.refreshItem(picData)

        drawViewModel.addSelectedImgQuote(
            picData.imgUri,
            picData.quoteContent
        )
        drawViewModel.addSelectedHttpImg(
            httpImgUri,
            httpImgStr
        )
    }

    // Whether another image may still be picked for the current draw type; shows a tip when not.
    private fun canPickImg(): Boolean {
        // TextToImg and any other type not listed here always allow picking.
        when (drawViewModel.drawSelectedType) {
            "ImgToText" -> {
                if (drawViewModel.drawSelectedImg.selectedList.isNotEmpty()) {
                    ToastUtils2.show("图生文最多可选择1张图片")
                    return false
                }
            }
            "ImgToImg", "BlendImg" -> {
                if (drawViewModel.getSelectedImgSize() >= 5) {
                    ToastUtils2.show("最多可选择5张图片")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Only the icon whose value matches drawBlendImgType is highlighted. Any other value leaves
     * all three unhighlighted.
     */
    private fun updateBlendTypeIcons() {
        requireView().findViewById<ImageView>(R.id.btn1_1).setImageResource(if (drawViewModel.drawBlendImgType == "SQUARE") R.drawable.icon_1_1_true else R.drawable.icon_1_1_false)
        requireView().findViewById<ImageView>(R.id.btn2_3).setImageResource(if (drawViewModel.drawBlendImgType == "PORTRAIT") R.drawable.icon_2_3_true else R.drawable.icon_2_3_false)
        requireView().findViewById<ImageView>(R.id.btn3_2).setImageResource(if (drawViewModel.drawBlendImgType == "LANDSCAPE") R.drawable.icon_3_2_true else R.drawable.icon_3_2_false)
    }

    /**
     * The type is stored before anything else, because every helper called below reads
     * drawViewModel.drawSelectedType.
     */
    private fun applyDrawType(data: ButtonData) {
        drawViewModel.drawSelectedType = data.button_key
        Logger.debug("this==button_key==${data.button_key}")
        requireView().findViewById<TextView>(R.id.tvDrawType).text = data.button_name

        val drawType = drawViewModel.drawSelectedType

        // First pass at the photo entry. The ImgToText branch below calls it again with the
        // stricter empty-selection rule.
        showPhotosEntry(drawType != "TextToImg")


        // Text input is used only in TextToImg and ImgToImg.
        setInputVisible(drawType == "TextToImg" || drawType == "ImgToImg")


        //只有文生图图生图显示prompt
        val showPrompt = drawType == "TextToImg" || drawType == "ImgToImg"
        requireView().findViewById<ImageView>(R.id.btnPrompt).visibleOrGone(showPrompt)
        requireView().findViewById<ImageView>(R.id.btnPromptVertical).visibleOrGone(showPrompt)
        //只有除了图生文 显示参数
        val showParms = drawType != "ImgToText"
        requireView().findViewById<ImageView>(R.id.btnParams).visibleOrGone(showParms)
        requireView().findViewById<ImageView>(R.id.btnParamsVertical).visibleOrGone(showParms)


        val showBlendImgType = drawType == "BlendImg"
        requireView().findViewById<LinearLayout>(R.id.containerBlendImgType).visibleOrGone(showBlendImgType)
        // The ratio buttons get their handlers only in BlendImg. Their icons are redrawn by those
        // handlers.
        if (showBlendImgType) {
            requireView().findViewById<ImageView>(R.id.btn1_1).onClick {
                drawViewModel.drawBlendImgType = "SQUARE"
                updateBlendTypeIcons()
            }
            requireView().findViewById<ImageView>(R.id.btn2_3).onClick {
                drawViewModel.drawBlendImgType = "PORTRAIT"
                updateBlendTypeIcons()
            }
            requireView().findViewById<ImageView>(R.id.btn3_2).onClick {
                drawViewModel.drawBlendImgType = "LANDSCAPE"
                updateBlendTypeIcons()
            }
        }


        updateDrawButton()

        // Only BlendImg yields a tip text, here without needing images, unlike the check in
        // addOrRemoveSelectedImg. TextToImg hides the card while keeping the selection in the view
        // model.
        val selectedImgBottomTipStr = when (drawType) {
            "TextToImg" -> {
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.gone()
                ""
            }
            "BlendImg" -> {
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.visible()
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.setQuoteVisible(false)
                drawViewModel.drawBlendImgTip
            }
            "ImgToText" -> {
                // In ImgToText with one image selected this hides both picker buttons, because the
                // cap there is 1.
                showPhotosEntry(drawViewModel.drawSelectedImg.selectedList.isEmpty())
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.let {
                    it.visibleOrGone(drawViewModel.drawSelectedImg.selectedList.isNotEmpty())
                    it.setQuoteVisible(false)
                }
                ""
            }
            else -> {
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.let {
                    it.visible()
                    it.setQuoteVisible(true)
                }

                ""
            }
        }

        // An empty tip string hides the tip view.
        view?.findViewById<TextView>(R.id.tvSelectedImgBottomTip)?.let {
            it.visibleOrGone(selectedImgBottomTipStr.isNotEmpty())
            it.text = selectedImgBottomTipStr
        }


        // The factory is cleared before initParamsCard runs for the new type.
        CardDataFactory.clearAll()
        initParamsCard()

        view?.findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip)?.visibleOrGone(drawViewModel.drawSelectedType == "TextToImg" || drawViewModel.drawSelectedType == "ImgToImg")
    }


    /**
     * The dialog is offered only when more than one draw type exists. With one or none, the
     * selected-image card is hidden.
     */
    protected open fun showDrawTypeDialog() {
        if (drawViewModel.drawTypes.size > 1) {
            val drawTypes = ButtonsListData(list = drawViewModel.drawTypes.toMutableList())
            // The keyboard is hidden before the dialog opens. The chosen button then goes through
            // applyDrawType.
            hideKeyboard()
            val builder = DrawTypeDialogBuilder(requireContext())
            builder.apply {
                drawType = drawViewModel.drawSelectedType
                buttonsData = drawTypes
                onSelectedListener = {
                    applyDrawType(it)
                }
            }
            AIDrawTypeDialog(builder).show()
            hideInputFocus()
            // Shows the card again only if images are selected, as setSelectedImgCardVisible
            // requires.
            setSelectedImgCardVisible(true)
        } else {
            setSelectedImgCardVisible(false)
        }
    }

    /**
     * Input longer than 13 characters switches to the vertical button row. For example, 14
     * characters give vertical and 13 give horizontal. A hidden input always uses the horizontal
     * row.
     */
    fun setInputVisible(isShow: Boolean) {
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).visibleOrGone(isShow)
        requireView().findViewById<ImageView>(R.id.ivZoomInput).visibleOrGone(isShow)


        if (isShow && (view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.text?.length
                ?: 0) > 13
        ) {
            requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).visible()
            requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).gone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).gone()
            requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).visible()
        }
    }


    /**
     * Only request code 10001 with RESULT_OK and non-null data is handled. The picked uri goes
     * through addOrRemoveSelectedImg, which uploads it when it is not http or https.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            val fileCoverUri: Uri? = data.data
            fileCoverUri?.let {
                val picData =
                    AIDrawSelectedImgCardItemData(
                        it
                    )
                addOrRemoveSelectedImg(picData)
            }
        }
    }

    /**
     * First checks the image counts per type, then whether every image has a remote URL. A false
     * result stops the draw.
     */
    override fun canDraw(): Boolean {
        if (drawViewModel.drawSelectedType == "ImgToImg") {
            // Any selected image counts here, even one still uploading or not yet uploaded.
            // Whether uploads have finished is checked further down.
            if (drawViewModel.drawSelectedImg.selectedList.isEmpty()) {
                ToastUtils2.show("图生图至少选择1张图片")
                return false
            }
        } else if (drawViewModel.drawSelectedType == "BlendImg") {
            if (drawViewModel.getSelectedImgSize() < 2) {
                ToastUtils2.show("合成图至少选择2张图片")
                return false
            }
        } else if (drawViewModel.drawSelectedType == "ImgToText") {
            // ImgToText needs exactly one image: two gives the max toast, and zero gives the min
            // toast.
            if (drawViewModel.getSelectedImgSize() > 1) {
                ToastUtils2.show("图生文最多可选择1张图片")
                return false
            }
            if (drawViewModel.getSelectedImgSize() < 1) {
                ToastUtils2.show("图生文至少选择1张图片")
                return false
            }
        }

        // TextToImg needs no uploads. The other types wait until isAllUploadSuc holds.
        if (drawViewModel.drawSelectedType != "TextToImg") {
            if (!drawViewModel.isAllUploadSuc()) {
                // Re-uploads only when nothing is in flight, and only the uris whose httpList
                // entry is null. For example, with 3 selected and 1 failed, only that one is sent
                // again.
                if (!drawViewModel.isUploading()) {
                    if (AppContext.loginManager().checkLogin(true)) {
                        val localList = drawViewModel.drawSelectedImg.selectedList
                        localList.forEach { i ->
                            if (drawViewModel.drawSelectedImg.httpList[i] == null) {
                                singleImgUpload(
                                    AIDrawSelectedImgCardItemData(
                                        i
                                    )
                                )
                            }
                        }
                    } else {
                        // Without login this returns false and shows no upload toast.
                        return false
                    }
                }
                ToastUtils2.show("图片上传中...")
                // Hiding btnDraw marks a pending draw. The upload success callback sees it hidden
                // and calls submitDraw.
                requireView().findViewById<TextView>(R.id.btnDraw).gone()
                requireView().findViewById<ImageView>(R.id.btnPhotos).gone()
                return false
            }
        }
        return true
    }


    /*----------------重新绘图流程---------------------------------*/

    class LocalReDrawCallback(val parent: AIDrawImgDrawFragment) :
        UploadOSSCallback {

        override fun initCallback(code: Boolean) {
            super.initCallback(code)
        }


        /**
         * Ignores results while parent.selectedCount is null. Otherwise it hands the uploaded
         * region URL, wrapped in InPaint, to handleDraw with the button, position and message
         * stored in localRedraw. A null localRedraw does nothing.
         */
        override fun uploadImgOnSuccess(data: UploadCallbackData) {
            super.uploadImgOnSuccess(data)
            if (parent.selectedCount == null) return

            Logger.debug("this==localReDraw==uploadImgOnSuccess==${data.imgHttpUrl}")


            parent.lifecycleScope.launch(Dispatchers.Main) {
                parent.localRedraw?.let {
                    parent.handleDraw(
                        it.btnData,
                        it.btnParentPos,
                        it.itemDrawMessage,
                        InPaint(
                            data.imgHttpUrl
                        )
                    )
                }

            }
        }

        override fun uploadImgOnProgress(currentSize: Int, uri: Uri) {
            super.uploadImgOnProgress(currentSize, uri)
        }

        /**
         * Failures are dropped while selectedCount is null. Otherwise they show a toast on the
         * main dispatcher and are logged.
         */
        override fun uploadImgOnFailure(errorMsg: String) {
            super.uploadImgOnFailure(errorMsg)
            if (parent.selectedCount == null) return

            parent.lifecycleScope.launch(Dispatchers.Main) {
                ToastUtils2.show("局部重绘区域上传失败")

            }
            Logger.debug("this==localReDraw==uploadImgOnFailure==$errorMsg")
        }

        override fun checkTokenExpired(success: Boolean) {
            super.checkTokenExpired(success)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
