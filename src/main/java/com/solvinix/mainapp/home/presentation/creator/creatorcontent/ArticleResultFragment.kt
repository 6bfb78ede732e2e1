/*
 * Shows an AI-generated article for the stored prompt: it streams the text from AIChatViewModel
 * and types it out one character at a time. startGeneration sends the request, and each stream
 * line is parsed into MsgStreamData. Content chunks queue in pendingChunks, and typeOutContent
 * drains that queue one chunk at a time while scrollToBottom keeps the newest text in view. Once
 * the queue empties after a "stop" chunk has arrived, applyFinalResult replaces the typed text
 * with the full answer. The shared flags streamActive and streamStarted block overlapping
 * generations and gate the typing and loading-dot loops.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.setLayoutHeight
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.statistical.StatisticalReporter
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatRepository
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ChatStreamConfig
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.creator.data.ArticlePromptInfo
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

@AndroidEntryPoint
class ArticleResultFragment: Hilt_ArticleResultFragment() {

    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Set true when a request is sent. While it is true, startGeneration returns early and the
     * loading-dot loop keeps rescheduling itself; typing stops as soon as it is false.
     */
    internal var streamActive = false
    /**
     * Handed back by sendMsgStream's trailing lambda, so onBackPressed can cancel the request
     * still in flight.
     */
    private var activeCall: Call? = null
    /**
     * Counts the ticks of the loading animation; modulo 3 picks which dot pattern to show.
     */
    private var loadingTicks = 0
    /**
     * Visible height for the article text, computed in startGeneration. Once the text grows past
     * it, the ScrollView is clamped to this height.
     */
    var contentHeight = 0
        private set
    /**
     * Line height of tvArticleContent, used as the minimum step before scrollToBottom scrolls
     * explicitly again.
     */
    var lineHeight = 0
        private set
    /**
     * True while typeOutContent is typing a chunk, so new chunks are only queued instead of
     * starting a second typing coroutine.
     */
    internal var streamStarted = false
    /**
     * Holds the chunk whose finish_reason is "stop"; it is applied only after every queued chunk
     * has been typed.
     */
    private var finalMsgData: MsgStreamData? = null

    /**
     * Read through CacheBackedProperty under ARTICLE_PROMPT; when it is null, startGeneration
     * sends nothing and no prompt text is shown.
     */
    private var promptInfo: ArticlePromptInfo? by CacheBackedProperty(ARTICLE_PROMPT)

    override fun getLayoutId(): Any = R.layout.framgent_article_result

    private val aiChatModel by viewModels<AIChatViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    internal var articleContent: String = ""
    /**
     * FIFO of received chunks: index 0 is the chunk being typed, and it is removed once fully
     * typed.
     */
    private val pendingChunks: MutableList<String> = ArrayList()
    /**
     * Per-character typing delays; it keeps the ChatStreamConfig defaults unless "common_config"
     * is found in storage.
     */
    private var streamConfig = ChatStreamConfig()

    override fun observeData() {
        //收到更新事件后重新生成
        AppEventBus.payResultEvent().observe(this) {
            startGeneration()
            onGenerationDone()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val articleResult = view.findViewById<AppNavigationBar>(R.id.articleResult)
        articleResult.showLeftButton(true)
        promptInfo?.let {
            articleResult.setTitleText(it.title)
        }
        articleResult.setOnLeftClickListener(ResultClickListener(this))
        articleResult.setStyle(0)

        //model选择
        articleResult.showModelSelector()
        articleResult.setOnModelClickListener {
            // The dialog stays open after a selection, and onSelect only updates the model name
            // shown in the bar.
            Preconditions.showModelSelectDialog(requireContext()) {
                dismissOnSelect = false
                onSelect = { model: Model ->
                    articleResult.setModelName(model.modelName)
                }
            }
        }


        if (promptInfo != null) {
            view.findViewById<TextView>(R.id.tvArticleTitle).text = "生成结果"
            view.findViewById<TextView>(R.id.tvArticlePrompt).apply {
                // Each template item appends "label:  value;  ", so items (A,1),(B,2) give
                // "输入的标签:\n\nA:  1;  B:  2;  ".
                var promptText = "输入的标签:\n\n"
                promptInfo?.let {
                    it.template.forEach { item ->
                        promptText += "${item.label}:  ${item.value};  "
                    }
                }
                text = promptText
            }
        }

        view.findViewById<TextView>(R.id.tvCopy).click {
            // Copies nothing until at least one character has been typed.
            if (articleContent.isNotEmpty()) {
                Util.copyToClipboard(requireContext(), articleContent)
            }
        }

        view.findViewById<TextView>(R.id.tvCreate).click {
            startGeneration()
        }

        //流时间配置信息
        AppContext.instance().stableStorage().getEntity<ConfigData>(
            "common_config",
            object : TypeToken<ConfigData>() {}.type
        )?.let {
            streamConfig = it.chatStreamConfig
        }

        // The first generation starts 300 ms after setup, because startGeneration reads measured
        // view heights, which are zero before the first layout pass.
        lifecycleScope.launch {
            delay(300)
            startGeneration()
        }
    }

    //开始生成
    private fun startGeneration() {
        // Guards against overlapping runs: while a stream or its typing is in progress, calls from
        // the button or the pay event are ignored.
        if (streamActive || streamStarted) {
            return
        }
        articleContent = ""
        streamStarted = false
        pendingChunks.clear()
        finalMsgData = null
        var isUpdateTxtCount = true

        promptInfo?.let { promptInfo ->
            articleContent = ""
            // Resets the scroll threshold so a new article starts scrolling from the top.
            scrollOffset = 0
            requireView().findViewById<TextView>(R.id.tvArticleContent).text = ""
            requireView().findViewById<TextView>(R.id.tvCreate).text = "生成中..."

            streamActive = true
            showLoadingDialog("正在思考中...", false, true)
            showLoadingAnimation()
            requireView().findViewById<ScrollView>(R.id.scrollView).layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            //显示加载提示,隐藏字数统计
            requireView().findViewById<TextView>(R.id.tvLoading).visible()
            requireView().findViewById<TextView>(R.id.tvWordsCount).gone()

            //计算内容最大高度
            val clHeight = requireView().findViewById<ConstraintLayout>(R.id.clContainer).height
            val tvh = requireView().findViewById<TextView>(R.id.tvArticlePrompt).height
            val toph = AndroidUiUtils.dp2px(68)
            // Available height = container height − prompt view height − AndroidUiUtils.dp2px(68); e.g. 1600 − 300
            // − 200 gives 1100.
            contentHeight = clHeight - tvh - toph

            val tv = requireView().findViewById<TextView>(R.id.tvArticleContent)
            lineHeight = tv.lineHeight

            // The trailing lambda stores the returned Call; the callback methods may run off the
            // main thread, so UI work inside them is posted back to it.
            aiChatModel.sendMsgStream(
                0,
                promptInfo.ty,
                "",
                0,
                1,
                "",
                false,
                object : AIChatRepository.StreamCallBack {
                    override fun onStreamLine(result: String) {
                        // Drops lines that arrive after the screen is gone, so requireActivity and
                        // requireView below are not reached without a host.
                        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed || isDetached) return

                        if (!isAdded) return

                        lifecycleScope.launch(Dispatchers.Main) {
                            Logger.log("this==== onStreamLine == $result")
                            dismissLoadingDialog()
                            requireView().findViewById<ScrollView>(R.id.scrollView)
                                .requestFocus()
                            // A line that parses to null is ignored.
                            val msgStreamData = GsonUtils.fromJson(result, MsgStreamData::class.java)
                            msgStreamData?.let {
                                when (it.ret) {
                                    1 -> {
                                        if (it.finish_reason == "stop") {
                                            finalMsgData = it
                                            if (it.content.isEmpty() && !streamStarted && pendingChunks.isEmpty()) {
                                                applyFinalResult(it)
                                            }
                                        }
                                        if (it.content.isNotEmpty()) {
                                            pendingChunks.add(it.content)
                                            if (!streamStarted) {
                                                // A chunk starts typing only when no chunk is in
                                                // progress. The first chunk of an answer uses the
                                                // first-word delay; later chunks are picked up from
                                                // the queue by typeOutContent.
                                                streamStarted = true
                                                typeOutContent(it.content, articleContent.isEmpty() && finalMsgData == null)
                                            }
                                            // Runs once per generation, on the first non-empty
                                            // chunk: it updates the text count by 1 and refreshes
                                            // the balance tips.
                                            if (isUpdateTxtCount) {
                                                isUpdateTxtCount = false
                                                aiChatModel.updateTxtCount(1)
                                                onGenerationDone()
                                            }
                                        }
                                    }
                                    else -> {
                                        requireActivity().runOnUiThread(RegenerateRunnable(this@ArticleResultFragment))
                                        if (it.ret != 1) {
                                            requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                                            // For ret 2011 or 10042 no failure toast is shown; a
                                            // statistics event is reported instead.
                                            if (it.ret == 2011 || it.ret == 10042){
                                                requireView().findViewById<TextView>(R.id.tvCreate).text = "重新生成"
                                                StatisticalReporter.report("show", "AICreatePage", "button", "member_enter2")
                                            }else if (it.msg?.isNotEmpty() == true) {
                                                ToastUtils2.show("生成失败: ${it.msg}")
                                            } else {
                                                ToastUtils2.show("生成失败")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // An "Unauthorized" error also opens the login screen.
                    override fun onStreamError(error: String) {
                        dismissLoadingDialog()
                        requireActivity().runOnUiThread(RegenerateRunnable(this@ArticleResultFragment))
                        if ("Unauthorized" == error) mMainNavigator.openLogin()
                    }
                }
            ) { call -> activeCall = call }
        }
    }

    /**
     * Cancels any running request and removes this fragment; returning true marks the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        try {
            activeCall?.cancel()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        return true
    }

    /**
     * Balance tips refresh only when the host activity is a CreateArticleActivity.
     */
    private fun onGenerationDone() {
        val fragment = this.activity
        if (fragment is CreateArticleActivity) {
            fragment.setBottomShowCount()
        }
    }

    /**
     * Reschedules itself every 500 ms until streamActive is false.
     */
    private fun showLoadingAnimation() {
        if (!streamActive) {
            return
        }
        lifecycleScope.launch {
            delay(500)
            // Ticks cycle through three patterns; tick 4 gives 4 % 3 = 1, which shows ". .".
            val dotIndex = loadingTicks % 3
            val loadingText = when (dotIndex) {
                0 -> "."
                1 -> ". ."
                else -> ". . ."
            }
            requireView().findViewById<TextView>(R.id.tvLoading).text = loadingText
            loadingTicks++
            showLoadingAnimation()
        }
    }

    /**
     * Does nothing until the text is taller than contentHeight.
     */
    private fun scrollToBottom(contentHeight: Int, lineHeight: Int) {
        val textHeight = requireView().findViewById<TextView>(R.id.tvArticleContent).height
        if (textHeight > contentHeight) {
            val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)

            //隐藏部分文字高度
            scrollView.setLayoutHeight(contentHeight)

            val scrollY: Int = textHeight - contentHeight
            // Scrolls explicitly only after the overflow grows by more than one line. With
            // contentHeight 800 and lineHeight 40: text 900 scrolls to 100; 930 (130 ≤ 140) skips;
            // 950 scrolls to 150.
            if (scrollY > scrollOffset + lineHeight){
                scrollView.scrollTo(0, scrollY)
                scrollOffset = scrollY
            }
            // Also pins the view to the bottom on every call, whether or not the explicit scroll
            // ran.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    //文字流出动画
    private fun typeOutContent(content: String, isFirst: Boolean) {
        // Counts the characters typed from this chunk, to detect when the whole chunk is done.
        var tempContentSize = 0
        lifecycleScope.launch(Dispatchers.Main) {
            for (c in content) {
                // Stops typing mid-chunk as soon as streamActive is cleared.
                if (!streamActive) return@launch

                if (!streamStarted) {
                    streamStarted = true
                }

                tempContentSize += 1
                articleContent = "$articleContent$c"

                view?.findViewById<TextView>(R.id.tvArticleContent)?.let {
                    it.text = articleContent
                }
                scrollToBottom(contentHeight, lineHeight)

                // The first chunk of an answer uses first_show_time_per_word after each character;
                // all later chunks use other_show_time_per_word.
                if (isFirst){
                    delay(streamConfig.first_show_time_per_word.toLong())
                } else {
                    delay(streamConfig.other_show_time_per_word.toLong())
                }

                if (tempContentSize == content.length){
                    // remove drops the first equal string, which is this chunk at index 0 even if
                    // a duplicate is queued behind it.
                    pendingChunks.remove(content)
                    if (pendingChunks.isNotEmpty()){
                        typeOutContent(pendingChunks[0], false)
                    } else {
                        streamStarted = false
                        // The final result is applied only once the queue is empty and the "stop"
                        // chunk has arrived, so it never cuts off typing.
                        finalMsgData?.let {
                            applyFinalResult(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the typed text with qa_result.a.content when present, so copy then returns the full
     * answer rather than the concatenated chunks.
     */
    private fun applyFinalResult(msgStreamData: MsgStreamData) {
        requireActivity().runOnUiThread(RegenerateRunnable(this@ArticleResultFragment))
        msgStreamData.qa_result?.let { data ->
            data.a?.let {
                view?.findViewById<TextView>(R.id.tvArticleContent)?.let { tv ->
                    tv.text = it.content
                }
                articleContent = it.content
            }
        }
    }

    companion object {
        private const val ARTICLE_PROMPT = "article_prompt"
    }

    /**
     * Overflow already scrolled to by scrollToBottom; startGeneration resets it to 0.
     */
    private var scrollOffset = 0
}
