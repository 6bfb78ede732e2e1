/*
 * Builds the share payload for a drawing work and opens the share dialog. It reads the first work
 * of the loaded list and merges its prompt, cref and sref image URLs into one ordered list without
 * duplicates. Each URL is tagged with how it is quoted, and the results are written into the
 * DrawMessage. The dialog it then shows saves the card through the fragment's view model when
 * clicked.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import app.logging.Logger
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.AIDrawWorksData
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.ImgUrlData
import com.solvinix.mainapp.aipimg.presentation.Preconditions

/**
 * 分享作品
 */
class ShareInfoAction(
    private val fragment: AIDrawBaseFragment,
    private val message: DrawMessage,
) :
    (AIDrawWorksData) -> Unit {

    override fun invoke(data: AIDrawWorksData) {
        // Loading is dismissed before the try, so it closes even when sharing fails.
        fragment.dismissLoadingDialog()
        try {
            val urls = arrayListOf<String>()
            val tempImages = arrayListOf<ImgUrlData>()
            // Only the first item is read; an empty list or an item of another type throws and
            // lands in the catch below.
            val tempData = data.items[0] as AIDrawWorks
            // 先添加 promptImgUrl
            tempData.promptImgUrl.forEach {
                // The contains check keeps first-seen order, so prompt URLs come before cref URLs,
                // then sref URLs.
                if (!urls.contains(it))
                    urls.add(it)
            }
            // 再添加 cref, sref
            if (tempData.drawType == "ImgToImg") {
                tempData.crefImgUrls.forEach {
                    if (!urls.contains(it))
                        urls.add(it)
                }
                tempData.srefImgUrls.forEach {
                    if (!urls.contains(it))
                        urls.add(it)
                }
            }
            urls.forEach { url ->
                val temp = ImgUrlData(url)
                // One URL can carry several tags; for example, a URL in both promptImgUrl and
                // srefImgUrls gets quoteContent [all, style].
                if (tempData.drawType == "ImgToImg") {
                    if (tempData.promptImgUrl.contains(url))
                        temp.quoteContent.add("all")
                    if (tempData.crefImgUrls.contains(url))
                        temp.quoteContent.add("role")
                    if (tempData.srefImgUrls.contains(url))
                        temp.quoteContent.add("style")
                }
                tempImages.add(temp)
            }
            // The first URL entry receives the whole de-duplicated list; a null content or urls
            // skips this, while an empty urls list throws into the catch.
            message.content?.urls?.get(0)?.quoteContent = urls
            message.content?.text = (data.items[0] as AIDrawWorks).inputText
            message.contentPrompt = ContentData(
                urls = tempImages,
                text = (data.items[0] as AIDrawWorks).inputText
            )
            // The dialog is configured in the callback, where its click passes the activity and
            // the clicked view to saveCard.
            Preconditions.showDrawShareDialog(fragment.requireContext(), message) {
                it.onClickListener = { view ->
                    fragment.aiVideoViewModel
                        .saveCard(fragment.requireActivity(), view)
                    Unit
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; loading was already dismissed and no dialog appears.
            Logger.error("error: " + e.toString())
        }
    }
}
