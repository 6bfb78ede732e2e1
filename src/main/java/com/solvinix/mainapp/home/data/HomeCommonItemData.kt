package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.data.model.CardData
import kotlinx.android.parcel.Parcelize

/**
 * card_item defaults to a new CardData, so it is null only when null is passed explicitly.
 */
@Parcelize
class HomeCommonItemData(
    val title: String = "",
    val banner_img_url: String = "",
    val jump_type: String = "",
    val jump_url: String = "",
    val card_item: CardData? = CardData(),
    val model_id: Int = 0,
    val model_key: String = "",
    val model_name: String = "",
    val icon_url: String = "",
    /** The item's place in its list, set when it is tapped. */
    var sequence: Int = 0
):Parcelable{

}
