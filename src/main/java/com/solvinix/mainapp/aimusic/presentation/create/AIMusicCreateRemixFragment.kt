/*
 * Builds the remix form for a song passed in through the base fragment's fromData.sameData, then
 * either shows that song in the music card or uploads its audio first. onViewPrepared picks
 * remixType from the incoming data, styles the matching tab with one of the three set…Selected
 * helpers, fills the style, name and lyric inputs, and wires the three tab clicks so that later
 * taps change remixType and restyle every tab. After that it either calls showMusicInfo directly
 * or starts uploadMusic or uploadFile. The progress channel in subscribeEvents completes that
 * upload path by showing the card or a failure panel with retry. remixType, baseMusicId,
 * isAutoLyric and uploadParams are shared with the base fragment and read across these steps.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.logging.Logger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setLeftDrawable
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.utils.TimeFormatUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.VibrateUtils
import com.solvinix.mainapp.aimusic.card.AIMusicExtendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_UPLOAD
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_REMIX_COVER
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_REMIX_EXTENT
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_REMIX_SAME

open class AIMusicCreateRemixFragment : AIMusicCreateBaseFragment() {

    /**
     * Restyles the cover tab: a white tint, white text and the main button background when
     * selected, and font_f17 with a white background otherwise. Only selection changes the bottom
     * create button's label and icon. Deselecting leaves them alone, so callers must also select
     * another tab, as the click handlers do.
     */
    private fun setCoverRemixSelected(select: Boolean) {
        val pinkPrimary = ContextCompat.getColor(requireContext(), R.color.white)
        val grayPrimary = ContextCompat.getColor(requireContext(), R.color.font_f17)
        val colorList = ColorStateList.valueOf(
            if (select) {
                pinkPrimary
            } else {
                grayPrimary
            }
        )
        requireView().findViewById<ImageView>(R.id.ivCustomTitleCover)
            .setImageTintList(colorList)
        requireView().findViewById<TextView>(R.id.tvCustomTitleCover)
            .setTextColor(ColorUtils.getColor(if (select) R.color.white else R.color.font_f17))
        if (select) {
            requireView().findViewById<TextView>(R.id.tvBottomCreate).setText("翻唱")
            requireView().findViewById<TextView>(R.id.tvBottomCreate)
                .setLeftDrawable(R.drawable.icon_music_remix_title_cover)
        }
        requireView().findViewById<LinearLayout>(R.id.containerCustomTitleCover).setBackgroundResource(
            if (select) {
                R.drawable.common_btn_bg_radius_14_main_btn
            } else {
                R.drawable.common_btn_bg_radius_16_white
            }
        )
        requireView().findViewById<TextView>(R.id.tvCustomAutoLyric).setTextColor(
            ColorUtils.getColor(
                if (select) {
                    R.color.line_l8
                } else {
                    R.color.font_f17
                }
            )
        )
        // Choosing cover turns isAutoLyric off. Deselecting cover does not turn it back on.
        if (select && isAutoLyric) {
            isAutoLyric = false
        }
        // The pure-music switch row is hidden while cover is selected and shown again when any
        // call passes false.
        requireView().findViewById<LinearLayout>(R.id.containerPureMusicCustom)
            .visibleOrGone(!select)
    }

    /**
     * Styles the extend tab like the cover tab. It then also shows or hides the card's extend
     * region and cut drag handles, so switching to cover or same hides them through the false
     * call.
     */
    private fun setExtendRemixSelected(select: Boolean) {
        val pinkPrimary = ContextCompat.getColor(requireContext(), R.color.white)
        val grayPrimary = ContextCompat.getColor(requireContext(), R.color.font_f17)
        val colorList = ColorStateList.valueOf(
            if (select) {
                pinkPrimary
            } else {
                grayPrimary
            }
        )
        requireView().findViewById<ImageView>(R.id.ivCustomTitleExtend)
            .setImageTintList(colorList)
        requireView().findViewById<TextView>(R.id.tvCustomTitleExtend)
            .setTextColor(ColorUtils.getColor(if (select) R.color.white else R.color.font_f17))
        requireView().findViewById<LinearLayout>(R.id.containerCustomTitleExtend).setBackgroundResource(
            if (select) {
                R.drawable.common_btn_bg_radius_14_main_btn
            } else {
                R.drawable.common_btn_bg_radius_16_white
            }
        )
        if (select) {
            requireView().findViewById<TextView>(R.id.tvBottomCreate).setText("加长")
            requireView().findViewById<TextView>(R.id.tvBottomCreate)
                .setLeftDrawable(R.drawable.icon_music_remix_title_extend)
        }

        // 上传的音频在音乐卡片显示前不切换加长区域
        if (fromData.sameData?.create_type == AI_MUSIC_CREATE_TYPE_UPLOAD && !requireView().findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)
                .isVisible()
        ) {
            // The early return also skips hiding, so an upload whose card is not yet visible keeps
            // whatever extend state it had; showMusicInfo applies it later.
            return
        }
        // The card lookups use safe calls, so a layout without cardMusicInfo skips both steps
        // instead of failing.
        requireView().findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)?.findView<View>(R.id.containerMusicExtendTop)
            ?.visibleOrGone(select)
        requireView().findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)?.setCutDragVisible(select)
    }

    /**
     * Styles the same tab like the other two. It has no effect on lyrics or the music card beyond
     * the bottom button when selected.
     */
    private fun setSameRemixSelected(select: Boolean) {
        val pinkPrimary = ContextCompat.getColor(requireContext(), R.color.white)
        val grayPrimary = ContextCompat.getColor(requireContext(), R.color.font_f17)
        val colorList = ColorStateList.valueOf(
            if (select) {
                pinkPrimary
            } else {
                grayPrimary
            }
        )
        requireView().findViewById<ImageView>(R.id.ivCustomTitleSame)
            .setImageTintList(colorList)
        requireView().findViewById<TextView>(R.id.tvCustomTitleSame)
            .setTextColor(ColorUtils.getColor(if (select) R.color.white else R.color.font_f17))
        requireView().findViewById<LinearLayout>(R.id.containerCustomTitleSame).setBackgroundResource(
            if (select) {
                R.drawable.common_btn_bg_radius_14_main_btn
            } else {
                R.drawable.common_btn_bg_radius_16_white
            }
        )
        if (select) {
            requireView().findViewById<TextView>(R.id.tvBottomCreate).setText("生成同款")
            requireView().findViewById<TextView>(R.id.tvBottomCreate)
                .setLeftDrawable(R.drawable.icon_music_remix_title_same)
        }
    }


    /**
     * Marks the item for fresh playback, binds it to the card and sets the total time from
     * data.duration. It hides the upload area so the card replaces it. It uses view? rather than
     * requireView(), so a call from an event after the view is gone does nothing.
     */
    private fun showMusicInfo(data: AIMusicItemData) {
        data.newPlay = true
        view?.findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)?.visible()
        view?.findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)?.bindData(data)
        view?.findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)
            ?.setTotalTime(TimeFormatUtils.formatDuration(data.duration.toLong()))
        view?.findViewById<ConstraintLayout>(R.id.containerCustomMusicUploadAudio)?.gone()
        // Only extend and cover take the shown song's music_id as baseMusicId; same keeps whatever
        // was set before. Because this reads remixType, callers must set the mode first, as
        // onViewPrepared does.
        if (remixType == AI_MUSIC_REMIX_EXTENT || remixType == AI_MUSIC_REMIX_COVER) {
            baseMusicId = data.music_id

            // Extend also opens the card's extend region here, which covers the upload case that
            // setExtendRemixSelected returned early from.
            if (remixType == AI_MUSIC_REMIX_EXTENT) {
                view?.findViewById<AIMusicExtendCard?>(R.id.cardMusicInfo)?.findView<View>(R.id.containerMusicExtendTop)
                    ?.visibleOrGone(true)
                view?.findViewById<AIMusicExtendCard>(R.id.cardMusicInfo)?.setCutDragVisible(true)
            }

        }

    }

    /**
     * Runs the base setup first, then two passes over sameData: mode and form setup, then loading
     * the source audio. Without sameData, neither pass runs.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        fromData.sameData?.let { sameData ->
            remixType = sameData.fromRemixType.ifEmpty {
                if (sameData.extend) {
                    AI_MUSIC_REMIX_EXTENT
                } else {
                    AI_MUSIC_REMIX_SAME
                }
            }
            // Swaps the simple and custom titles for the remix title and its tab bar.
            requireView().findViewById<TextView>(R.id.tvRemixTitle).visible()
            requireView().findViewById<TextView>(R.id.tvSimpleTitle).gone()
            requireView().findViewById<TextView>(R.id.tvCustomTitle).gone()
            requireView().findViewById<LinearLayout>(R.id.containerCustomRemixTopTitle).visible()
            // A fromRemixType matching none of the three constants selects no tab and fills no
            // fields, but the tab clicks below are still wired.
            when (remixType) {
                AI_MUSIC_REMIX_EXTENT -> {
                    // The tab is styled outside the try. An exception while filling the form is
                    // only logged, so any fields set before it stay filled.
                    setExtendRemixSelected(true)
                    try {
                        remixType = AI_MUSIC_REMIX_EXTENT
                        switchMode(true)
                        // baseMusicId starts as the incoming song's id; showMusicInfo may replace
                        // it with the bound item's music_id.
                        baseMusicId = sameData.music_id

                        switchMode(true)

                        // 填充基础信息
                        requireView().findViewById<ConstraintLayout>(R.id.containerSimpleContent).gone()
                        requireView().findViewById<ConstraintLayout>(R.id.containerCustomContent).visible()
                        // Tags are joined with the default comma-and-space separator. Null tags
                        // pass null to setText, which leaves the field empty.
                        requireView().findViewById<EditText>(R.id.etCustomMusicStyleInput)
                            .setText(
                                sameData.tags?.joinToString()
                            )
                        requireView().findViewById<EditText>(R.id.etCustomMusicNameInput)
                            .setText(
                                sameData.title
                            )
                        requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput)
                            .setText(
                                sameData.lyric
                            )
                        // The name highlight follows whether the incoming title has text.
                        setNameHighlight(sameData.title.isNotEmpty())
                        //隐藏
                        requireView().findViewById<ConstraintLayout>(R.id.containerCustomMusicAddAudio)
                            .gone()

                    } catch (e: Exception) {
                        Logger.log("error: $e")
                    }
                }

                AI_MUSIC_REMIX_COVER -> {
                    setCoverRemixSelected(true)
                    try {
                        remixType = AI_MUSIC_REMIX_COVER
                        switchMode(true)
                        // 填充基础信息
                        requireView().findViewById<EditText>(R.id.etCustomMusicStyleInput).setText(sameData.tags?.joinToString())
                        requireView().findViewById<EditText>(R.id.etCustomMusicNameInput).setText(sameData.title)
                        // The song is treated as instrumental only when the flag is set and the
                        // lyric is empty or exactly "[Instrumental]". Then the pure-music switch
                        // is checked and the lyric controls are hidden. Any other lyric is shown
                        // even for an instrumental song.
                        if (sameData.instrumental && (sameData.lyric == "[Instrumental]" || sameData.lyric.isEmpty())) {
                            requireView().findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked = true
                            requireView().findViewById<LinearLayout?>(R.id.containerCustomTopRightSwitch)?.gone()
                            requireView().findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.gone()
                            requireView().findViewById<TextView?>(R.id.tvCustomLyricAICreate)?.gone()
                        } else {
                            requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput).setText(sameData.lyric)
                        }
                        setNameHighlight(sameData.title.isNotEmpty())
                        //隐藏
                        requireView().findViewById<ConstraintLayout>(R.id.containerCustomMusicAddAudio).gone()

                    } catch (e: Exception) {
                        Logger.log("error: $e")
                    }
                }

                // Same mode fills the form like cover. It also hides the add-audio area and
                // refreshes the audio weight control, which the other two branches do not do at
                // setup.
                AI_MUSIC_REMIX_SAME -> {
                    setSameRemixSelected(true)
                    try {
                        remixType = AI_MUSIC_REMIX_SAME
                        switchMode(true)
                        // 填充基础信息
                        requireView().findViewById<EditText>(R.id.etCustomMusicStyleInput).setText(sameData.tags?.joinToString())
                        requireView().findViewById<EditText>(R.id.etCustomMusicNameInput).setText(sameData.title)
                        if (sameData.instrumental && (sameData.lyric == "[Instrumental]" || sameData.lyric.isEmpty())) {
                            requireView().findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked = true
                            requireView().findViewById<LinearLayout?>(R.id.containerCustomTopRightSwitch)?.gone()
                            requireView().findViewById<EditText?>(R.id.etCustomMusicLyricInput)?.gone()
                            requireView().findViewById<TextView?>(R.id.tvCustomLyricAICreate)?.gone()
                        } else {
                            requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput).setText(sameData.lyric)
                        }
                        setNameHighlight(sameData.title.isNotEmpty())
                        //隐藏
                        requireView().findViewById<ConstraintLayout>(R.id.containerCustomMusicAddAudio).gone()
                        updateAudioWeightVisibility()

                    } catch (e: Exception) {
                        Logger.log("error: $e")
                    }
                }
            }


            // Each tab click is ignored when its mode is already active. Otherwise remixType is
            // set first, then all three tabs are restyled. The selected call is the only one
            // touching the bottom button, so it ends with the new label. The lyric hint and audio
            // weight are refreshed against the new mode.
            requireView().findViewById<LinearLayout>(R.id.containerCustomTitleExtend).onClick {
                if (remixType != AI_MUSIC_REMIX_EXTENT) {
                    remixType = AI_MUSIC_REMIX_EXTENT
                    setExtendRemixSelected(true)
                    setCoverRemixSelected(false)
                    setSameRemixSelected(false)
                    updateLyricHint(isAutoLyric)
                    updateAudioWeightVisibility()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.containerCustomTitleCover).onClick {
                if (remixType != AI_MUSIC_REMIX_COVER) {
                    remixType = AI_MUSIC_REMIX_COVER
                    setExtendRemixSelected(false)
                    setCoverRemixSelected(true)
                    setSameRemixSelected(false)
                    updateLyricHint(isAutoLyric)
                    updateAudioWeightVisibility()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.containerCustomTitleSame).onClick {
                if (remixType != AI_MUSIC_REMIX_SAME) {
                    remixType = AI_MUSIC_REMIX_SAME
                    setExtendRemixSelected(false)
                    setCoverRemixSelected(false)
                    setSameRemixSelected(true)
                    updateLyricHint(isAutoLyric)
                    updateAudioWeightVisibility()
                }
            }
        }

        // This pass runs after the mode is final, so showMusicInfo and the later progress events
        // see the chosen remixType.
        fromData.sameData?.let { sameData ->
            if (sameData.create_type == 2) {
                // For create type 2, the upload area is shown before the audio is resolved.
                // showMusicInfo hides it once a card is ready.
                requireView().findViewById<ConstraintLayout>(R.id.containerCustomMusicUploadAudio).visible()

                // https audio from a non-user source goes to uploadMusic as a URL. Audio with
                // source "user" is shown directly. Anything else is treated as a local Uri and
                // uploaded as a file.
                if (sameData.mp3_url.startsWith("https")) {
                    if (sameData.source != "user") {
                        // Only audio_url is filled in the request. subscribeEvents later matches
                        // progress events on this field against uploadParams.
                        uploadMusic(
                            AIMusicUploadParamsData(
                                audio_url = sameData.mp3_url
                            )
                        )
                    } else {
                        showMusicInfo(sameData)
                    }

                } else {
                    // The uploading panel is shown before uploadFile starts. A null mp3_url at
                    // this point parses an empty Uri.
                    requireView().findViewById<LinearLayout>(R.id.containerRemixMusicUploadAudioUploadIng).visible()
                    val uri = Uri.parse(fromData.sameData?.mp3_url ?: "")
                    uploadFile(uri)
                }

            } else {
                // Any other create type has its audio ready, so the card is shown at once.
                showMusicInfo(sameData)
            }
        }

    }

    /**
     * Listens for creation progress with the fragment as lifecycle owner, so delivery follows the
     * fragment's lifecycle.
     */
    override fun subscribeEvents() {
        super.subscribeEvents()

        AIMusicLiveBus.channel<AIMusicItemData>("receiver_ai_music_create_progress")
            .observe(this, Observer { event: AIMusicItemData ->

                if (event.create_type == 2) {
                    // Only events of create type 2 whose request audio_url equals the current
                    // uploadParams audio_url are handled. This filters out progress from other
                    // creations on the shared channel.
                    if (event.req.audio_url == uploadParams?.audio_url) {

                        // Status 1 gives a 300 ms vibration and shows the returned item in the
                        // card, which also hides the upload area.
                        if (event.status == 1) {
                            VibrateUtils.vibrate(300)

                            showMusicInfo(event)
                        }

                        // Status 4 swaps the processing panel for the failure panel. It shows
                        // failure_reason with one fixed phrase removed.
                        if (event.status == 4) {
                            VibrateUtils.vibrate(300)
                            requireView().findViewById<LinearLayout>(R.id.containerRemixMusicUploadAudioProcessIng).gone()
                            requireView().findViewById<ConstraintLayout>(R.id.containerRemixMusicUploadAudioFail).visible()

                            requireView().findViewById<TextView>(R.id.tvRemixMusicUploadAudioFailContent).text =
                                event.failure_reason.replace("音乐创建", "")
                            requireView().findViewById<TextView>(R.id.tvRemixMusicUploadAudioReTry)
                                .onClick {
                                    // Retry reads uploadParams when tapped and resends it
                                    // unchanged. It does nothing if uploadParams has become null.
                                    if (uploadParams != null) {
                                        uploadMusic(uploadParams!!)
                                    }
                                }

                        }
                    }
                }
            })
    }
}
