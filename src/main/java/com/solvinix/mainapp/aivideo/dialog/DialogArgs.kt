/*
 * Bundles a Context with one AIVideoItemData item so both travel together.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import com.solvinix.mainapp.aivideo.data.AIVideoItemData

class DialogArgs(
    val context: Context,
    val data: AIVideoItemData
)
