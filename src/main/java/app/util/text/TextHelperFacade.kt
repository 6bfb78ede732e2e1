package app.util.text

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.data.model.ModelLingliDescData
import java.util.Locale

/**
 * The helpers of TextHelper.kt that callers reach as `TextHelper.fn(...)`. TextHelper.kt itself
 * stays out of the build (its other helpers are R8 outline code of SDKs the app does not ship), so
 * the called ones stand here, with the other names callers use for them.
 */
object TextHelper {

    fun isNewVip2(): Boolean = AppContext.Companion.userComponent().user().isNewVip

    fun being_vip(): Boolean = isNewVip2()

    fun isZh(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

    fun iteratorModelText(data: ConfigData): Iterator<Model> = data.models.text.iterator()

    fun getPolicyName(context: Context, name: String, data: ModelLingliDescData): String = data.new_policy.name

    fun getPolicyName(context: Context, data: ModelLingliDescData): String = data.new_policy.name

    fun getPolicyNameFromPolicy(context: Context, name: String, data: ModelLingliDescData): String = data.new_policy.name

    fun getChangeNumSum(data: ModelLingliDescData): Int = data.new_policy.change_num_result.change_num_sum

    fun getChangeNum(data: ModelLingliDescData): Int = getChangeNumSum(data)

    fun getStoredBoolean(key: String, defaultValue: Boolean): Boolean = AppContext.Companion.dataComponent().stableStorage().getBoolean(key, defaultValue)

    fun newBuilderWithString(text: String): StringBuilder = StringBuilder().append(text)

    fun newBuilderTwoStrings(text: String, text1: String): StringBuilder = StringBuilder().append(text).append(text1)

    fun concatStringException(text: String, e: Exception): String = text + e

    fun setTextConcat(text: String, text1: String, view: TextView) {
        view.setText(text + text1)
    }

    fun navigateArouter(view: View, name: String, path: String, key: String, value: String) {
        AppContext.Companion.router().build(path).withString(key, value).navigation()
    }
}
