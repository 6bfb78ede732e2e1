/*
 * A DrawerLayout that adds no behaviour; its nested DrawerListener only renames the platform
 * listener type.
 */
package com.solvinix.mainapp.widget.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The side drawer of the home screen.
 */
class HomeDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

    interface DrawerListener : DrawerLayout.DrawerListener
}
