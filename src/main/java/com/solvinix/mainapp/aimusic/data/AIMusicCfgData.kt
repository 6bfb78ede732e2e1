package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import com.solvinix.mainapp.data.model.CardData
import kotlinx.android.parcel.Parcelize

/**
 * Answer of music/musiccfg: the style picker's tree and the creation card that "AI 写词" opens.
 * Cached under "music_cfg" in the stable storage.
 */
@Parcelize
data class AIMusicCfgData(
    val style_list: AIMusicStyleAllData = AIMusicStyleAllData(),
    val music_card: CardData? = null,
) : Parcelable

/** A top style category and its sub categories. */
@Parcelize
data class AIMusicStyleListData(
    val category_name: String = "",
    val sub_categorys: List<AIMusicStyleSubListData>? = emptyList(),
) : Parcelable

/** A sub category and the styles it offers. */
@Parcelize
data class AIMusicStyleSubListData(
    val category_name: String = "",
    val styles: List<AIMusicStyleItemData>? = emptyList(),
) : Parcelable

/** One style: [cn] is shown, [en] is the key sent with the song. Also the answer of music/stylerandom. */
@Parcelize
data class AIMusicStyleItemData(
    val cn: String = "",
    val en: String = "",
) : Parcelable
