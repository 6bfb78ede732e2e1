package cn.gravity.android

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.DisplayConfig
import com.app.base.widget.dialog.ConfirmDialog2
import com.app.base.widget.dialog.showConfirmDialog
import com.app.base.AppContext
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.calnovio.library.net.exception.ApiErrorException
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aichat.presentation.CenteredDrawableSpan
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's small UI helpers: dp and colours, Glide, images, the fragment back stack, streamed text
 * and the chat models of the cached config. The extension functions of this package are other
 * names of the same helpers.
 */
object AndroidUiUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorCompat(fragment: Fragment, colorRes: Int): Int = getColorCompat(fragment.requireContext(), colorRes)

    @JvmStatic
    fun getColorCompat(view: View, colorRes: Int): Int = getColorCompat(view.context, colorRes)

    @JvmStatic
    fun getColor(holder: RecyclerView.ViewHolder, colorRes: Int): Int = getColorCompat(holder.itemView, colorRes)

    /** The activity in front, which dialogs and pop-ups are shown on. */
    @JvmStatic
    fun topActivity(): Activity = ActivityUtils.getTopActivity()

    @JvmStatic
    fun glideWith(context: Context): RequestManager = Glide.with(context)

    /** Loading and error placeholder of an image. */
    @JvmStatic
    fun defaultImageOptions(placeholder: Int): DisplayConfig =
        DisplayConfig.create().setLoadingPlaceholder(placeholder).setErrorPlaceholder(placeholder)

    /** Options of a user's avatar: the grey head until it loads or when it fails. */
    @JvmStatic
    fun avatarOptions(): DisplayConfig = defaultImageOptions(R.drawable.icon_home_me_grey)

    @JvmStatic
    fun setCornerRadius(view: ShapeableImageView, radiusPx: Int) {
        view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder().setAllCornerSizes(radiusPx.toFloat()).build()
    }

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** The view drawn into a bitmap of its size; null for no view or while it has no size. */
    @JvmStatic
    fun viewToBitmap(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Leaves the fragment: pops its back stack, or finishes the activity when nothing is stacked and the fragment is
     *  the activity's own page. A page inside another fragment (a pager's) leaves with that fragment while it is resumed,
     *  as only the page shown is; a page not shown stays (the music tabs on a create event, once their pager has turned
     *  to 我的). */
    @JvmStatic
    @JvmOverloads
    fun popBackStack(fragment: Fragment, immediate: Boolean = false, mask: Int = 0) {
        if (!fragment.isAdded) return
        val manager = fragment.parentFragmentManager
        val parent = fragment.parentFragment
        if (manager.backStackEntryCount > 0) {
            if (immediate && mask and 1 == 0) manager.popBackStackImmediate() else manager.popBackStack()
        } else if (parent == null) {
            fragment.activity?.finish()
        } else if (fragment.isResumed) {
            popBackStack(parent, immediate, mask)
        }
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment) = popBackStack(fragment)

    @JvmStatic
    fun finish(fragment: Fragment) = popBackStack(fragment)

    /** Lets the visible child fragments handle back first; true when one of them did. */
    @JvmStatic
    fun handleBackPressed(manager: FragmentManager): Boolean {
        for (fragment in manager.fragments.reversed()) {
            if (!fragment.isVisible) continue
            if (fragment is com.android.base.app.fragment.BaseFragment && fragment.onBackPressed()) return true
            if (handleBackPressed(fragment.childFragmentManager)) return true
        }
        return false
    }

    /** Runs [block] on the activity only when it is created for the first time. */
    @JvmStatic
    fun doOnFirstCreate(savedInstanceState: Bundle?, block: () -> Unit) {
        if (savedInstanceState == null) block()
    }

    @JvmStatic
    fun isAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isPhoneNumber(editText: EditText): Boolean = Regex("^1\\d{10}$").matches(editText.text.toString().trim())

    /** A JSON POST to [url], for the streamed replies. */
    @JvmStatic
    fun jsonPostRequest(url: String, json: String): Request =
        Request.Builder().url(url).post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()

    /** The channel the app was built for, from the manifest (UMENG_CHANNEL), or "" when none. */
    @JvmStatic
    fun channel(context: Context): String = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
        info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun uriToFile(context: Context?, uri: Uri): java.io.File? = UriUtils.uri2File(uri)

    /** Streamed text with the blinking-cursor mark at its end; an empty text gets none. */
    @JvmStatic
    fun processText(text: CharSequence, context: Context): CharSequence {
        if (text.isEmpty()) return text
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_ai_cursor) ?: return text
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val result = SpannableStringBuilder(text).append(" |")
        result.setSpan(CenteredDrawableSpan(drawable), result.length - 1, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return if (text is Spanned) result else SpannableString(result)
    }

    /** A time typed as mm:ss, e.g. "03:45". */
    @JvmStatic
    fun isTimeText(text: String): Boolean = Regex("^\\d{2}:\\d{2}$").matches(text)

    /** A time as yyyyMMddHHmmssSSS, e.g. for local message ids. */
    @JvmStatic
    fun timeToString(millis: Long): String = formatMillis(millis)

    /** The confirm pop-up shown before the first share to WeChat. */
    @JvmStatic
    fun showFirstShareDialog(context: Context, setup: ConfirmDialog2.() -> Unit): ConfirmDialog2 = context.showConfirmDialog(setup)

    /** The items of a list dialog and what a tap on one does. */
    class ListDialogConfig {
        internal var items: List<CharSequence> = emptyList()
        internal var onItemClick: ((Int, CharSequence) -> Unit)? = null

        fun setItems(items: List<CharSequence>) {
            this.items = items
        }

        fun setOnItemClickListener(listener: (Int, CharSequence) -> Unit) {
            onItemClick = listener
        }
    }

    /** A dialog listing the configured items; a tap runs the item listener and closes it. */
    @JvmStatic
    fun showListDialog(context: Context, setup: ListDialogConfig.() -> Unit): Dialog {
        val config = ListDialogConfig().apply(setup)
        return AlertDialog.Builder(context)
            .setItems(config.items.toTypedArray()) { dialog, which ->
                config.onItemClick?.invoke(which, config.items[which])
                dialog.dismiss()
            }
            .show()
    }

    @JvmStatic
    fun <T> ifNotNull(value: T?, block: (T) -> Unit) {
        if (value != null) block(value)
    }

    /** Runs [block] when [value] is null. */
    @JvmStatic
    fun <T> ifNull(value: T?, block: () -> Unit) {
        if (value == null) block()
    }

    @JvmStatic
    fun ifNotEmpty(text: String?, block: () -> Unit) {
        if (!text.isNullOrEmpty()) block()
    }

    /** Hands a non-empty tip to [block]. */
    @JvmStatic
    fun pickTip(tip: String?, block: (String) -> Unit) {
        if (!tip.isNullOrEmpty()) block(tip)
    }

    /** Hands the code and message of a server error to [block]; other errors are ignored. */
    @JvmStatic
    fun handleApiError(error: ApiErrorException?, block: (Int, String) -> Unit) {
        if (error != null) block(error.code, error.message ?: "")
    }

    // The chat models of the cached config ("common_config").

    private fun config(): ConfigData? =
        AppContext.storageManager().stableStorage().getEntity("common_config", ConfigData::class.java)

    private fun textModels(): List<Model> = config()?.models?.text ?: emptyList()

    private fun textModel(modelId: Int): Model? = textModels().firstOrNull { it.modelId == modelId }

    /** The models of the given kinds (text, draw, music, video, voice). */
    @JvmStatic
    fun getModelsByTypes(types: List<String>): List<Model> {
        val models = config()?.models ?: return emptyList()
        return types.flatMap {
            when (it) {
                "text" -> models.text
                "draw" -> models.draw
                "music" -> models.music
                "video" -> models.video
                "voice" -> models.voice
                else -> emptyList()
            }
        }
    }

    /** Text models with every given capacity key (net, think, code, draw, file, pic). */
    @JvmStatic
    fun modelsWithCapacities(capacities: List<String>): List<Model> = textModels().filter { it.capacities.containsAll(capacities) }

    /** Models that have [capacity] together with the other switched-on [features]. */
    @JvmStatic
    fun getModelsByCapacity(capacity: String, features: List<String>): ArrayList<Model> =
        ArrayList(modelsWithCapacities(features + capacity))

    /** The default model for a set of capacities (ui_models_config), else the first model that has them. */
    @JvmStatic
    fun getDefaultModel(capacity: String, features: List<String>): Model? {
        val wanted = (features + capacity).toSet()
        val key = config()?.uiModelsConfig?.multiCategoriesDefaultModels
            ?.firstOrNull { it.capacities.toSet() == wanted }?.capacities_default_key
        return textModels().firstOrNull { key != null && it.modelKey == key } ?: getModelsByCapacity(capacity, features).firstOrNull()
    }

    /**
     * The plain chat model to go back to when a feature is switched off: the default text model,
     * tagged as the model picker's 全部 tab hands a model over, so the chat takes it in place.
     */
    @JvmStatic
    fun getCurrentModel(): Model = (textModels().firstOrNull { it.isDefault } ?: textModels().firstOrNull() ?: Model()).also { it.filterTag = "all" }

    /** True for the plain chat model, which a model change without a filter tag leaves as it is. */
    @JvmStatic
    fun isCurrentModel(modelId: Int): Boolean = getCurrentModel().modelId == modelId

    /** True when the model is made for [capacity], so switching it off leaves the model. */
    @JvmStatic
    fun isFeatureModel(modelId: Int, capacity: String): Boolean = textModel(modelId)?.core_capacities?.contains(capacity) == true

    /** True when the model has [capacity] switched on by default. */
    @JvmStatic
    fun isDefaultCapacity(modelId: Int, capacity: String): Boolean = textModel(modelId)?.core_capacities?.contains(capacity) == true

    /** The keys that switch off when [buttonKey] switches on (ui_models_config.buttons). */
    @JvmStatic
    fun getSwitchTags(buttonKey: String): List<String>? =
        config()?.uiModelsConfig?.buttons?.firstOrNull { it.button_key == buttonKey }?.conflict

    /** The tab names (model_categories) of the capacity keys, joined with "+". */
    @JvmStatic
    fun toCapacityNames(capacities: List<String>): String {
        val tabs = config()?.uiModelsConfig?.modelCategories?.text ?: emptyList()
        return capacities.joinToString("+") { key -> tabs.firstOrNull { it.filterTag == key }?.categoryName ?: key }
    }

    @JvmStatic
    fun supportsPic(modelId: Int): Boolean = textModel(modelId)?.canPic == true

    @JvmStatic
    fun supportsFile(modelId: Int): Boolean = textModel(modelId)?.canFile == true

    @JvmStatic
    fun supportsThink(modelId: Int): Boolean = textModel(modelId)?.canThink == true

    @JvmStatic
    fun supportsCode(modelId: Int): Boolean = textModel(modelId)?.canCode == true

    @JvmStatic
    fun supportsDraw(modelId: Int): Boolean = textModel(modelId)?.canDraw == true

    /** All text models of the config. */
    @JvmStatic
    fun allModels(): List<Model> = textModels()
}
