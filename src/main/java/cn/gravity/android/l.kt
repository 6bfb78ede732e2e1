package cn.gravity.android

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.DisplayConfig
import com.app.base.widget.dialog.ConfirmDialog2
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.DrawCategoryData
import com.solvinix.mainapp.data.model.Model
import okhttp3.Request

/** The short names callers use for the helpers of [AndroidUiUtils]. */
object l {

    @JvmStatic
    fun Y(dp: Int): Int = AndroidUiUtils.dp2px(dp)

    @JvmStatic
    fun X(dp: Float): Int = AndroidUiUtils.dp2px(dp)

    @JvmStatic
    fun D0(text: String): Boolean = AndroidUiUtils.isTimeText(text)

    @JvmStatic
    fun D(sdk: Int): Boolean = AndroidUiUtils.isAtLeast(sdk)

    /** Shows the app's confirm pop-up, filled by [setup]. */
    @JvmStatic
    fun i1(context: Context, setup: ConfirmDialog2.() -> Unit): ConfirmDialog2 = ConfirmDialog2(context).also { it.setup(); it.show() }

    @JvmStatic
    fun <T> z0(value: T?, block: (T) -> Unit) = AndroidUiUtils.ifNotNull(value, block)

    /** Runs [block] when [value] is null. */
    @JvmStatic
    fun <T> A0(value: T?, block: () -> Unit) {
        if (value == null) block()
    }

    /** The draw cards' button rows of a param, a ratio param's groups, a prompt category. */
    @JvmStatic
    fun O0(data: AIDrawParamsNewParamsData, lineCount: Int, nijiDefault: Boolean): ContentData =
        CardDataFactory.buildParamButtons(data, lineCount, nijiDefault)

    @JvmStatic
    fun P0(data: AIDrawParamsNewParamsData): ContentData = CardDataFactory.buildGroupButtons(data)

    @JvmStatic
    fun Q0(data: DrawCategoryData): ContentData = CardDataFactory.buildPromptButtons(data)

    @JvmStatic
    fun C0(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** The argument checks of a click handler: both must be given. */
    @JvmStatic
    fun N0(data: Any, view: Any) = Unit

    @JvmStatic
    @JvmOverloads
    fun d0(fragment: Fragment, immediate: Boolean = false, mask: Int = 0) = AndroidUiUtils.popBackStack(fragment, immediate, mask)

    @JvmStatic
    fun x0(manager: FragmentManager): Boolean = AndroidUiUtils.handleBackPressed(manager)

    @JvmStatic
    fun l0(context: Context, colorRes: Int): Int = AndroidUiUtils.getColorCompat(context, colorRes)

    @JvmStatic
    fun m0(view: View, colorRes: Int): Int = AndroidUiUtils.getColorCompat(view, colorRes)

    @JvmStatic
    fun n0(fragment: Fragment, colorRes: Int): Int = AndroidUiUtils.getColorCompat(fragment, colorRes)

    @JvmStatic
    fun o0(holder: RecyclerView.ViewHolder, colorRes: Int): Int = AndroidUiUtils.getColor(holder, colorRes)

    @JvmStatic
    fun p0(): Activity = AndroidUiUtils.topActivity()

    @JvmStatic
    fun o1(context: Context): RequestManager = AndroidUiUtils.glideWith(context)

    @JvmStatic
    fun b0(placeholder: Int): DisplayConfig = AndroidUiUtils.defaultImageOptions(placeholder)

    @JvmStatic
    fun G0(): DisplayConfig = AndroidUiUtils.avatarOptions()

    @JvmStatic
    fun S0(view: ShapeableImageView, radiusPx: Int) = AndroidUiUtils.setCornerRadius(view, radiusPx)

    @JvmStatic
    fun R0(view: View?) = AndroidUiUtils.removeFromParent(view)

    @JvmStatic
    fun v0(view: View?): Bitmap? = view?.let { AndroidUiUtils.viewToBitmap(it) }

    @JvmStatic
    fun n1(editText: EditText): Boolean = AndroidUiUtils.isPhoneNumber(editText)

    @JvmStatic
    fun r0(url: String, json: String): Request = AndroidUiUtils.jsonPostRequest(url, json)

    @JvmStatic
    fun h0(context: Context): String = AndroidUiUtils.channel(context)

    @JvmStatic
    fun m1(context: Context?, uri: Uri): java.io.File? = AndroidUiUtils.uriToFile(context, uri)

    /** The application context of an activity. */
    @JvmStatic
    fun E0(activity: Activity): Context = activity.applicationContext

    @JvmStatic
    fun E(text: CharSequence, context: Context): CharSequence = AndroidUiUtils.processText(text, context)

    @JvmStatic
    fun F(text: CharSequence, context: Context): CharSequence = AndroidUiUtils.processText(text, context)

    @JvmStatic
    fun t0(): List<Model> = AndroidUiUtils.allModels()

    @JvmStatic
    fun j0(capacities: List<String>): List<Model> = AndroidUiUtils.modelsWithCapacities(capacities)

    /** True for the plain chat model, which a model change without a filter tag leaves as it is. */
    @JvmStatic
    fun R(modelId: Int): Boolean = AndroidUiUtils.getCurrentModel().modelId == modelId
}
