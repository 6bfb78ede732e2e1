/*
 * Shows a full-screen bottom sheet that hosts the AI music creation card and displays streamed AI
 * text in it. The constructor wires the card to the listener, view model, navigator and lyric
 * draft, then clears the prompt caches. Callers then drive generation in a fixed order:
 * setLoadingVisible(type, true), one or more setContentText calls, and setLoadingVisible(type,
 * false). The type selects the field: 0 or 1 is the lyric input and 2 is the song name input. Both
 * helpers look up the card's views by id on every call.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.aimusic.card.AIMusicCreateCard
import com.solvinix.mainapp.aimusic.card.PromptCacheStore
import com.solvinix.mainapp.main.R

/**
 * AI 音乐创作弹窗
 */
internal class AIMusicCreateDialog(builder: AIMusicCreateDialogCallbacks) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog_full) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        setContentView(R.layout.dialog_ai_music_create)
        // Every set call uses `?.`, so if the layout has no card the dialog opens empty instead of
        // crashing.
        val cardMusicCreate = findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)
        cardMusicCreate?.setClickListener(CreateDialogCardListener(this, builder))
        cardMusicCreate?.setViewModel(builder.viewModel)
        cardMusicCreate?.setMainNavigator(builder.mainNavigator)
        // A null draft item becomes an empty string, so the card always receives a non-null value.
        cardMusicCreate?.bindData(builder.item ?: "")

        // Both the in-memory and the persistent prompt caches are wiped each time a dialog
        // instance is built. Earlier prompts therefore do not carry over into a new session.
        PromptCacheStore.clearPrompts()
        PromptCacheStore.clearPersistentPrompts()
    }

    /**
     * If the card is missing this returns early. Once the card exists, its inner views are cast
     * without null checks, so a missing input or loading image throws.
     */
    fun setLoadingVisible(randomType: Int, isShow: Boolean) {
        val cardMusicCreate = findViewById<AIMusicCreateCard>(R.id.cardMusicCreate) ?: return
        when (randomType) {
            // Types 0 and 1 share the lyric field. Any type other than 0, 1 or 2 does nothing
            // here.
            DEFAULT_MODE, 1 -> {
                if (isShow) {
                    (cardMusicCreate.findCachedView(R.id.etCustomMusicLyricInput) as EditText)
                        .apply {
                            // The field's text is swapped for a single space and its cursor hidden
                            // while the loading GIF plays. The old text is not restored when
                            // loading ends, so a later setContentText call must replace it.
                            setText(" ")
                            isCursorVisible = false
                        }
                    (cardMusicCreate.findCachedView(R.id.ivLoadingPointLyricInput) as ImageView).run {
                        show()
                        // Glide loads the GIF straight into the loading ImageView, which was just
                        // made visible.
                        AndroidUiUtils.glideWith(cardMusicCreate.context)
                            .asGif()
                            .load(R.drawable.gif_ai_chat_loading)
                            .into(this)
                    }
                } else {
                    (cardMusicCreate.findCachedView(R.id.etCustomMusicLyricInput) as EditText)
                        .isCursorVisible = true
                    (cardMusicCreate.findCachedView(R.id.ivLoadingPointLyricInput) as ImageView)
                        .hide()
                }
            }

            // The name field only gets the placeholder space. Unlike the lyric field, its cursor
            // is never toggled.
            2 -> {
                if (isShow) {
                    (cardMusicCreate.findCachedView(R.id.etCustomMusicNameInput) as EditText)
                        .setText(" ")
                    (cardMusicCreate.findCachedView(R.id.ivLoadingPointNameInput) as ImageView).run {
                        show()
                        AndroidUiUtils.glideWith(cardMusicCreate.context)
                            .asGif()
                            .load(R.drawable.gif_ai_chat_loading)
                            .into(this)
                    }
                } else {
                    (cardMusicCreate.findCachedView(R.id.ivLoadingPointNameInput) as ImageView)
                        .hide()
                }
            }
        }
    }

    /**
     * While streaming (isFinish false), each chunk goes through AndroidUiUtils.processText before
     * display. The final call (isFinish true) sets the content exactly as given. Nullable casts
     * mean a missing view is skipped here, whereas setLoadingVisible would throw.
     */
    fun setContentText(randomType: Int, content: String, isFinish: Boolean) {
        val cardMusicCreate = findViewById<AIMusicCreateCard>(R.id.cardMusicCreate) ?: return
        when (randomType) {
            // Only types 0 and 1 also hide the lyric "random" trigger.
            DEFAULT_MODE, 1 -> {
                (cardMusicCreate.findCachedView(R.id.etCustomMusicLyricInput) as EditText?)
                    ?.setText(if (isFinish) content else AndroidUiUtils.processText(content, cardMusicCreate.context))
                (cardMusicCreate.findCachedView(R.id.tvCustomMusicLyricRandom) as TextView?)?.hide()
            }

            // Type 2 writes only the name field. Unknown types fall through to the lyric field
            // without hiding the random trigger.
            2 -> {
                (cardMusicCreate.findCachedView(R.id.etCustomMusicNameInput) as EditText?)
                    ?.setText(if (isFinish) content else AndroidUiUtils.processText(content, cardMusicCreate.context))
            }

            else -> {
                (cardMusicCreate.findCachedView(R.id.etCustomMusicLyricInput) as EditText?)
                    ?.setText(if (isFinish) content else AndroidUiUtils.processText(content, cardMusicCreate.context))
            }
        }
    }

    /**
     * The keyboard is hidden for whichever view holds focus before the window goes away. This
     * keeps the IME from staying open over the underlying screen.
     */
    override fun dismiss() {
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    /**
     * The behavior is changed after super.onStart(). Forcing STATE_EXPANDED makes the sheet open
     * at full height instead of its peek height.
     */
    override fun onStart() {
        super.onStart()

        // 设置强制全屏显示
        behavior?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(CreateDialogBottomSheetCallback(this@AIMusicCreateDialog))
        }
    }
}
