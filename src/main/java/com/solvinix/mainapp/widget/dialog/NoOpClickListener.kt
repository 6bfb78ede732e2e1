/*
 * One shared click listener that ignores every click.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View

internal object NoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {}
}
