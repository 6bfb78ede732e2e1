/*
 * Plain holder grouping a context, a container id and an optional fragment.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import androidx.fragment.app.Fragment

class DialogHost(
    val context: Context,
    val containerId: Int,
    val fragment: Fragment?
)
