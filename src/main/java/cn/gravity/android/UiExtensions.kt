package cn.gravity.android

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Extension forms of the helpers in AndroidUiUtils, under the names their callers use.

fun Fragment.popFragment() = AndroidUiUtils.popBackStack(this)

/** Leaves a search page: hides the keyboard and goes back. */
fun Fragment.closeSearchView() {
    activity?.let { KeyboardUtils.hideSoftInput(it) }
    AndroidUiUtils.popBackStack(this)
}

fun Context.getColorCompat(colorRes: Int): Int = AndroidUiUtils.getColorCompat(this, colorRes)

fun Fragment.getColorCompat(colorRes: Int): Int = AndroidUiUtils.getColorCompat(this, colorRes)

fun View.getColorCompat(colorRes: Int): Int = AndroidUiUtils.getColorCompat(this, colorRes)

/** The laid-out view drawn into a bitmap (throws while it has no size). */
fun View.toBitmap(): Bitmap = drawToBitmap()

/** The argument checks of a button click handler. */
fun handleButtonClick(data: Any, view: View) = Unit

fun <T> T?.ifNotNull(block: T.() -> Unit) {
    if (this != null) block()
}

fun <T> T?.ifNonNull(block: T.() -> Unit) {
    if (this != null) block()
}

fun Editable?.withEditable(block: Editable.() -> Unit) {
    if (this != null) block()
}

/** A file with the content of a content:// image, for compressing and uploading. */
fun getCompressFile(context: Context, uri: Uri): File? = AndroidUiUtils.uriToFile(context, uri)

/** A time as yyyyMMddHHmmssSSS, e.g. for local message ids. */
fun formatMillis(millis: Long): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date(millis))

/** The generated Glide entry of the app. */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}

/** Runs [block] on a value that is there: WithData of its result, or EmptyResult for null. */
fun <T, R> T?.ifNotNullWithData(block: T.() -> R) = if (this == null) EmptyResult else WithData(block())
