/*
 * Holds chat buttons, model category tabs and per-category default models, each defaulting to
 * empty.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code so this config can go in a Bundle.
 */
@Parcelize
data class UIModelCobfigData(
    var buttons: MutableList<ChatButtonsData> = mutableListOf(),
    @SerializedName("model_categories") var modelCategories: TabModelListData = TabModelListData(),
    @SerializedName("mulit_categories_default_models") var multiCategoriesDefaultModels: MutableList<MultiCategoriesDefaultModelsListData> = mutableListOf()
) : Parcelable
