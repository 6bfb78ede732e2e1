/*
 * Describes a category by id and name, with its prompts and child categories of the same type,
 * forming a tree.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Prompts and sub_categorys may be null as well as empty.
 */
@Parcelize
data class DrawCategoryData(
    val category_id: String = "",
    val category_name: String = "",
    val prompts: List<DrawPromptData>? = emptyList(),
    val sub_categorys: List<DrawCategoryData>? = emptyList()
): Parcelable
