package lib.text.html.builder

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Collects HTML fragments and turns them into styled text. */
class HtmlBuilder {

    private val html = StringBuilder()

    fun open(fragment: String?) {
        if (fragment != null) html.append(fragment)
    }

    fun build(): Spanned = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
