/*
 * Holds one parcelable camera item with its category, prompt texts and video and GIF links, and
 * turns it into a prompt tag.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.PromptTagData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoCameraItemData(
    val id: Int = 0,
    val category: String = "",
    val category_name: String = "",
    val prompt_cn: String = "",
    val prompt_en: String = "",
    val video_url: String = "",
    val gif_url: String = ""
) : Parcelable {
    /**
     * Builds a tag that already has clicked set to true: the id becomes the button id, prompt_en
     * the button value and prompt_cn the button name.
     */
    fun toPromptTagData(): PromptTagData {
        return PromptTagData(
            btnData = ButtonData(
                button_id = id,
                button_value = prompt_en,
                button_name = prompt_cn,
                clicked = true
            )
        )
    }
}
