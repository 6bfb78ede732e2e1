/*
 * Describes one page for FragmentTabManager: the fragment class it instantiates, the tag it is
 * found by, the id selectTabById matches, whether selecting it joins the back stack, and its
 * arguments; only Builder makes one.
 */
package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.fragment.app.Fragment

/** What a tab or page shows: the fragment class, its tag, id and arguments. */
class FragmentInfo private constructor(
    val clazz: Class<out Fragment>,
    val tag: String,
    val pageId: Int,
    val toStack: Boolean,
    val arguments: Bundle?
) {

    class Builder {
        private var clazz: Class<out Fragment>? = null
        private var tag: String? = null
        private var pageId = 0
        private var toStack = false
        private var arguments: Bundle? = null

        fun clazz(clazz: Class<out Fragment>) = apply { this.clazz = clazz }
        fun tag(tag: String) = apply { this.tag = tag }
        fun pageId(pageId: Int) = apply { this.pageId = pageId }
        fun toStack(toStack: Boolean) = apply { this.toStack = toStack }
        fun arguments(arguments: Bundle?) = apply { this.arguments = arguments }

        fun build(): FragmentInfo {
            val c = checkNotNull(clazz) { "FragmentInfo needs a fragment class" }
            // Without a tag the class name is used, so two pages of one class need their own tags.
            return FragmentInfo(c, tag ?: c.name, pageId, toStack, arguments)
        }
    }
}
