/*
 * Wraps short, stateless expressions used across the app: string and builder concatenation,
 * message formatting, calls into several SDK loggers, EditText reads, view-model auto-dispose
 * wiring, lookups through AppContext, and indexed access to strings, lists and unsigned arrays.
 * Helpers that take a StringBuilder append to the caller's builder in place. Text already in that
 * builder stays at the front of the result, and a reused builder keeps growing across calls. The
 * newBuilder... helpers return an unfinished builder for more appends, while many append... and
 * concat... helpers return the finished String. No helper holds state of its own; anything shared
 * lives in AppContext or in the objects passed in.
 */
package app.util.text

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.data.api.ApiResult
import com.alibaba.fastjson.asm.f_2
import com.alibaba.fastjson.parser.c_2
import com.alibaba.fastjson.parser.e_2
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.google.protobuf.DescriptorProtos
import com.googlecode.mp4parser.RequiresParseDetailAspect
import com.googlecode.mp4parser.h264.read.CAVLCReader
import com.huawei.hms.support.log.HMSLog
import com.meizu.cloud.pushinternal.DebugLogger
import com.microsoft.cognitiveservices.speech.PropertyCollection
import com.microsoft.cognitiveservices.speech.util.Contracts
import com.microsoft.cognitiveservices.speech.util.IntRef
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.data.ConfirmDialogBuilder
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.uber.autodispose.FlowableSubscribeProxy
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import java.io.IOException
import java.util.Arrays
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import org.xbill.DNS.TextParseException
import org.xbill.DNS.Tokenizer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Small shared helpers for string building, logging, null checks and collection access.
 */

fun newStringBuffer(text: String): StringBuffer = StringBuffer().append(text)

/**
 * Switches delivery of source to the Android main thread before handing it to the model's
 * autoDispose, so subscribers on the returned proxy can touch views.
 */
fun <T> autoDisposeMainObservable(source: io.reactivex.Flowable<T>, name: String, model: MainViewModel): FlowableSubscribeProxy<T> = model.autoDispose(source.observeOn(AndroidSchedulers.mainThread()))

/**
 * Reads the current user's flag through AppContext on every call, with no caching, so a change to
 * the user shows up on the next call.
 */
fun isNewVip2(): Boolean = AppContext.Companion.userComponent().user().isNewVip

/**
 * Same main-thread switch as autoDisposeMainObservable, bound to an AIMusicViewModel.
 */
fun <T> autoDisposeMusicObservable(source: io.reactivex.Flowable<T>, name: String, model: AIMusicViewModel): FlowableSubscribeProxy<T> = model.autoDispose(source.observeOn(AndroidSchedulers.mainThread()))

/**
 * Index counts from the end and starts at 1: for "abc", 1 gives 'c' and 3 gives 'a'. An index of
 * 0, or one larger than the length, throws StringIndexOutOfBoundsException.
 */
fun charFromEnd(text: String, index: Int): Char = text[text.length - index]

/**
 * The call on writer runs first for its effect. The returned f_2 is a new instance built with no
 * arguments, so it does not take in first or second.
 */
fun newAsmWriter(writer: com.alibaba.fastjson.asm.h, first: Int, second: Int): f_2 {
    writer.m(first, second)
    return f_2()
}

/**
 * Same main-thread switch as autoDisposeMainObservable, bound to an AIChatViewModel.
 */
fun <T> autoDisposeChatObservable(source: io.reactivex.Flowable<T>, name: String, model: AIChatViewModel): FlowableSubscribeProxy<T> = model.autoDispose(source.observeOn(AndroidSchedulers.mainThread()))

fun getEditTextString(text: EditText, name: String): String = text.text.toString()

/**
 * Counts UTF-16 chars of the raw text, including leading and trailing spaces, unlike
 * getTrimmedTextLength.
 */
fun getEditTextLength(text: EditText, name: String): Int = text.text.toString().length

/**
 * The Throwable is created here, so index 0 of the trace is this function and index 1 is its
 * caller.
 */
fun getStackTraceElements(): Array<StackTraceElement> = java.lang.Throwable().stackTrace

fun isWechatInstalled(name: String): Boolean = WeChatManager.getInstance().isAppInstalled()

/**
 * The size is written before any element, so the caller must write each element from the returned
 * iterator in order. A reader must read the int first and then exactly that many items.
 */
fun writeListSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * Indexes message types in declaration order; an out-of-range index throws.
 */
fun getMessageType(index: Int): Any = DescriptorProtos.getDescriptor().messageTypes[index]

/**
 * The end index is length + value, so value must be zero or negative: "abcdef" with value -2 and
 * start 1 gives substring(1, 4) = "bcd".
 */
fun substringWithOffset(text: String, value: Int, start: Int): String = text.substring(start, text.length + value)

fun iteratorModelText(data: ConfigData): Iterator<*> = data.models.text.iterator()

fun isModelTextEmpty(data: ConfigData): Boolean = data.models.text.isEmpty()

fun getPolicyName(context: Context, name: String, data: ModelLingliDescData): String = data.new_policy.name

fun getChangeNumSum(data: ModelLingliDescData): Int = data.new_policy.change_num_result.change_num_sum

/**
 * Appends the separator after every name, so repeated calls leave a trailing separator, e.g.
 * "a,b,".
 */
fun appendParamName(data: AIDrawParamsNewParamsData, builder: java.lang.StringBuilder, ch: Char) {
    builder.append(data.param_name).append(ch)
}

/**
 * The dialog title becomes the builder's whole content so far, including earlier keys and the
 * trailing separator.
 */
fun appendParamKeyToDialog(data: AIDrawParamsNewParamsData, builder: java.lang.StringBuilder, ch: Char, builder1: ConfirmDialogBuilder) {
    builder.append(data.param_key).append(ch)
    builder1.setTitle(builder.toString())
}

fun bindButtonPair(data: ButtonData, dataName: String, view: View, viewName: String, data1: ButtonData, view1: View) {
    cn.gravity.android.l.M0(data1, view1)
}

/**
 * Int arithmetic that wraps on overflow: 2, 3, 4, 5 gives (6 + 4) * 5 = 50.
 */
fun computeScaledValue(value: Int, value1: Int, value2: Int, value3: Int): Int = (value * value1 + value2) * value3

/**
 * For 0..9 with value 1 this gives 10, one past the last element.
 */
fun addRangeEnd(range: IntRange, value: Int): Int = range.endInclusive + value

/**
 * toUInt keeps the bits, so a negative value wraps: 5u with -1 adds 4294967295u and wraps to 4u.
 */
fun addUInt(ui: UInt, value: Int): UInt = ui + value.toUInt()

/**
 * An out-of-range index throws before function runs. The mapUInt, mapULong, mapUShort and
 * mapCharAt helpers below follow the same pattern.
 */
fun mapUByte(bs: UByteArray, index: Int, function: (UByte) -> Any?): Any? = function(bs[index])

fun mapUInt(ints: UIntArray, index: Int, function: (UInt) -> Any?): Any? = function(ints[index])

fun mapULong(longs: ULongArray, index: Int, function: (ULong) -> Any?): Any? = function(longs[index])

fun mapUShort(shorts: UShortArray, index: Int, function: (UShort) -> Any?): Any? = function(shorts[index])

fun mapCharAt(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? = function(sequence[index])

/**
 * Expects a negative offset from the end: with size 5, -1 gives list[4]. An index of 0 or above
 * throws IndexOutOfBoundsException.
 */
fun getListItemOffset(list: List<*>, index: Int): Any? = list[list.size + index]

/**
 * Counts from the end starting at 1: with size 5, 1 gives list[4].
 */
fun getListItemBeforeEnd(list: List<*>, index: Int): Any? = list[list.size - index]

/**
 * Mirror of substringWithOffset with a positive trim: "abcdef" with value 2 and start 1 gives
 * substring(1, 4) = "bcd".
 */
fun substringTrimEnd(text: String, value: Int, start: Int): String = text.substring(start, text.length - value)

/**
 * Maps from one axis to another: value 15, origin 10, scale 2 and offset 100 give 5 * 2 + 100 =
 * 110.
 */
fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

/**
 * The exception is returned, not thrown, so the caller must throw it. Its message is text followed
 * directly by text1, with no separator.
 */
fun tokenizerException(text: String, text1: String, tokenizer: Tokenizer): TextParseException = tokenizer.exception(StringBuffer().append(text).append(text1).toString())

/**
 * Kotlin's trim drops leading and trailing whitespace, so input of only spaces gives 0.
 */
fun getTrimmedTextLength(text: EditText, textName: String, editableName: String): Int = text.text.toString().trim().length

fun newBuilderForDialog(builder: ConfirmDialogBuilder, name: String): StringBuilder = StringBuilder()

/**
 * Looked up through AppContext on every call, with no caching.
 */
fun getStoredBoolean(key: String, defaultValue: Boolean): Boolean = AppContext.Companion.dataComponent().stableStorage().getBoolean(key, defaultValue)

// Always throws; the returned exception is never reached.
fun throwNoImpl(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

fun cancelConsumedChannel(start: Int, channel: ReceiveChannel<*>, e: Throwable?, end: Int) {
    // When e is not null, it becomes the cause of the cancellation.
    channel.cancelConsumed(e)
}

/**
 * The new list is stored under key and then returned, so the caller fills the list held by the
 * map. An existing entry for key is replaced, and its earlier list is dropped.
 */
fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> = ArrayList<Any?>().also { map[key] = it }

fun putNewList2(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> = ArrayList<Any?>().also { map[key] = it }

/**
 * The three ints are summed into one argument: 1, 2 and 3 give R(6).
 */
fun readCharAtC(first: Int, second: Int, third: Int, parser: c_2): Char = parser.R(first + second + third)

fun newBuilderAfterAsmWrite(writer: com.alibaba.fastjson.asm.h, index: Int, text: String, text1: String, text2: String): StringBuilder {
    // The call on writer runs first; the returned builder is new, empty and unrelated to writer.
    writer.k(index, text, text1, text2)
    return StringBuilder()
}

fun readCharAtE(first: Int, second: Int, third: Int, parser: e_2): Char = parser.R(first + second + third)

fun createPropertyCollection(value: Long, ref: IntRef): PropertyCollection {
    // Throws when value reports a failure, so the collection is only built after a successful
    // result.
    Contracts.throwIfFail(value)
    return PropertyCollection(ref)
}

fun newBuilderAfterAspect(joinPoint: org.aspectj.lang.a, text: String): StringBuilder {
    // The aspect's before advice runs on joinPoint before the builder is created.
    RequiresParseDetailAspect.aspectOf().before(joinPoint)
    return StringBuilder(text)
}

fun notifyQqError(code: Int, message: String, detail: String, listener: IUiListener) {
    // Wraps the three values into a UiError and delivers it on the calling thread.
    listener.onError(UiError(code, message, detail))
}

@Throws(IOException::class)
fun readBoolFlag(text: String, index: Int, suffix: String, reader: CAVLCReader): Boolean = reader.readBool(StringBuilder(text).append(index).append(suffix).toString())

@Throws(IOException::class)
fun readUnsignedExpGolomb(text: String, index: Int, suffix: String, reader: CAVLCReader): Int = reader.readUE(StringBuilder(text).append(index).append(suffix).toString())

fun appendUmengUrl(text: String, builder: java.lang.StringBuilder): String = builder.append(UMLogUtils.makeUrl(text)).toString()

/**
 * The list goes in through its toString, which for standard lists reads like "[1, 2]".
 */
fun appendListString(builder: StringBuilder, list: List<*>, text: String): String = builder.append(list).append(text).toString()

fun appendLongChar(builder: StringBuilder, value: Long, ch: Char): String = builder.append(value).append(ch).toString()

fun appendLongString(builder: StringBuilder, value: Long, text: String): String = builder.append(value).append(text).toString()

fun appendBooleanChar(builder: StringBuilder, value: Boolean, ch: Char): String = builder.append(value).append(ch).toString()

fun appendBooleanString(builder: StringBuilder, value: Boolean, text: String): String = builder.append(value).append(text).toString()

/**
 * Uses Throwable.toString, the class name plus the message, with no stack trace: "failed:
 * java.io.IOException: disk full".
 */
fun concatStringThrowable(text: String, e: Throwable): String = text + e

/**
 * Each call starts a new transaction; nothing happens until the caller commits it.
 */
fun beginFragmentTransaction(activity: AppCompatActivity, name: String): FragmentTransaction = activity.supportFragmentManager.beginTransaction()

/**
 * Lets callers skip fragment work once the activity's manager is destroyed.
 */
fun isFragmentManagerDestroyed(activity: AppCompatActivity, name: String): Boolean = activity.supportFragmentManager.isDestroyed

fun appendStringChar(builder: StringBuilder, text: String, ch: Char): String = builder.append(text).append(ch).toString()

fun appendTwoStrings(builder: StringBuilder, text: String, text1: String): String = builder.append(text).append(text1).toString()

fun appendThreeStrings(builder: StringBuilder, text: String, text1: String, text2: String): String = builder.append(text).append(text1).append(text2).toString()

fun appendBase64Encoded(text: String, flags: Int, builder: StringBuilder, buffer: StringBuffer) {
    // The bytes from m.j(text) are Base64-encoded with flags such as Base64.NO_WRAP. The encoded
    // text is appended to builder, and then builder's full content, including anything it held
    // before, goes onto buffer.
    builder.append(Base64.encodeToString(com.tencent.open.utils.m.j(text), flags))
    buffer.append(builder.toString())
}

fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String = builder.append(value).append(ch).toString()

fun appendIntString(builder: StringBuilder, value: Int, text: String): String = builder.append(value).append(text).toString()

fun newBuilderThreeStrings(text: String, text1: String, text2: String): StringBuilder = StringBuilder().append(text).append(text1).append(text2)

fun newBuilderFiveStrings(text: String, text1: String, text2: String, text3: String, text4: String): StringBuilder = StringBuilder().append(text).append(text1).append(text2).append(text3).append(text4)

fun logElapsedSsl(startTime: Long, builder: StringBuilder, text: String, tag: String) {
    // Elapsed milliseconds come first, e.g. start 1000 and now 1250 put "250" before text. The
    // whole builder then goes with tag to e_2.a.
    builder.append(System.currentTimeMillis() - startTime)
    builder.append(text)
    com.huawei.secure.android.common.ssl.util.e_2.a(tag, builder.toString())
}

fun appendStringTwoChars(builder: StringBuilder, text: String, ch: Char, ch1: Char): String = builder.append(text).append(ch).append(ch1).toString()

// A null text counts as "null", as String.valueOf does.
fun stringLengthPlus(text: String?, value: Int): Int = text.toString().length + value

fun concatFile(text: String, file: File): String = text + file

fun logHuaweiError(e: Exception, builder: StringBuilder, tag: String) {
    // A null message is appended as "null".
    builder.append(e.message)
    com.huawei.secure.android.common.encrypt.utils.b.b(tag, builder.toString())
}

/**
 * capacity only pre-sizes the builder; longer results are not cut to it.
 */
fun buildSizedString(capacity: Int, text: String, value: Int): String = StringBuilder(capacity).append(text).append(value).toString()

fun buildSizedStringThreeStrings(capacity: Int, text: String, text1: String, text2: String): String = StringBuilder(capacity).append(text).append(text1).append(text2).toString()

fun newSizedBuilder(capacity: Int, text: String): StringBuilder = StringBuilder(capacity).append(text)

fun newSizedBuilderFourStrings(capacity: Int, text: String, text1: String, text2: String, text3: String): StringBuilder = StringBuilder(capacity).append(text).append(text1).append(text2).append(text3)

/**
 * LinkedHashMap keeps insertion order for any later puts.
 */
fun newLinkedMapSingle(key: String, value: String): LinkedHashMap<String, String> = LinkedHashMap<String, String>().also { it[key] = value }

fun handleResponse(resultMapper: ApiResult, response: SimpleResponse, name: String, function: (Any?) -> Any?) {
    // If unwrap throws, function never runs.
    val result = resultMapper.unwrap(response)
    function(result)
}

fun navigateWithString(view: View, name: String, path: String, key: String, value: String) {
    // Builds the route for path with one string extra and starts navigation.
    AppContext.Companion.router().build(path).withString(key, value).navigation()
}

fun appendStringToBuilder(text: String, builder: StringBuilder, text1: String): String = builder.append(text.toString()).append(text1).toString()

fun newBuilderStringIntString(text: String, value: Int, text1: String): StringBuilder = StringBuilder().append(text).append(value).append(text1)

fun newBuilderStringChar(text: String, ch: Char): StringBuilder = StringBuilder().append(text).append(ch)

fun newBuilderWithChar(ch: Char): StringBuilder = StringBuilder().append(ch)

fun newBuilderWithString(text: String): StringBuilder = StringBuilder().append(text)

fun newBuilderStringLongString(text: String, value: Long, text1: String): StringBuilder = StringBuilder().append(text).append(value).append(text1)

fun newBuilderWrapString(text: String, text1: String): StringBuilder = StringBuilder(text).append(text1)

/**
 * For "page ", 2, " of ", 5 and "" this gives "page 2 of 5".
 */
fun newBuilderMixedFive(text: String, value: Int, text1: String, value1: Int, text2: String): StringBuilder = StringBuilder().append(text).append(value).append(text1).append(value1).append(text2)

/**
 * A null value is appended as "null".
 */
fun concatStringObject(text: String, value: Any?): String = text + value

fun restoreCanvasCount(start: Int, canvas: Canvas, count: Int, end: Int) {
    // Pops the canvas save stack back to count, normally a value returned by an earlier save. A
    // count below 1 throws IllegalArgumentException.
    canvas.restoreToCount(count)
}

fun concatStringException(text: String, e: Exception): String = text + e

fun newBuilderTwoStrings(text: String, text1: String): StringBuilder = StringBuilder().append(text).append(text1)

fun newBuilderWithText(view: TextView, name: String, text: String): StringBuilder = StringBuilder().append(text)

fun setTextConcat(text: String, text1: String, view: TextView) {
    view.setText(text + text1)
}

fun logDebugWithInt(text: String, value: Int, tag: String) {
    // Logs at debug level with the number appended in decimal.
    Log.d(tag, text + value)
}

fun logVivoError(e: Exception, builder: StringBuilder, tag: String) {
    // The whole builder text, including any prefix the caller put in it, goes with tag to u.a.
    builder.append(e.message)
    com.vivo.push.util.u.a(tag, builder.toString())
}

fun logHmsInfo(text: String, value: Int, tag: String) {
    // Logs at info level through HMSLog.
    HMSLog.i(tag, text + value)
}

fun logMeizuError(e: Exception, builder: StringBuilder, tag: String) {
    // A null message is appended as "null" before logging at error level.
    builder.append(e.message)
    DebugLogger.e(tag, builder.toString())
}

fun logHmsErrorWithMessage(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    HMSLog.e(tag, builder.toString())
}

fun logErrorWithMessage(e: Exception, builder: StringBuilder, tag: String) {
    // Logs only the message text; no stack trace goes with it.
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun appendExceptionMessage(e: Exception, builder: StringBuilder): String = builder.append(e.message).toString()

fun appendThrowableMessage(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()

fun logErrorException(text: String, e: Exception, tag: String) {
    // Uses e.toString, the class name plus the message; the stack trace is not logged.
    Log.e(tag, text + e)
}

fun logThrowable(text: String, e: Throwable, tag: String) {
    Log.e(tag, text + e)
}

fun concatStringInt(text: String, value: Int): String = text + value

fun concatStringLong(text: String, value: Long): String = text + value

fun concatStringIntString(text: String, value: Int, text1: String): String = text + value + text1

fun concatStringIntStringInt(text: String, value: Int, text1: String, value1: Int): String = text + value + text1 + value1

// Throws NullPointerException for the first null value, naming it by its label.
fun checkTriplePairs(value1: String?, label1: String, value2: String?, label2: String, value3: String?, label3: String) {
    Intrinsics.checkNotNullParameter(value1, label1)
    Intrinsics.checkNotNullParameter(value2, label2)
    Intrinsics.checkNotNullParameter(value3, label3)
}

/**
 * Uses the Uri's toString form.
 */
fun concatStringUri(text: String, uri: Uri): String = text + uri

fun logExoWarning(capacity: Int, text: String, value: Int, tag: String) {
    // Logs a warning through ExoPlayer's Log; capacity only pre-sizes the builder.
    com.google.android.exoplayer2.util.Log.w(tag, StringBuilder(capacity).append(text).append(value).toString())
}

fun appendStringCharString(builder: StringBuilder, text: String, ch: Char, text1: String) {
    // Appends in place and returns nothing, so the caller reads the result from builder.
    builder.append(text).append(ch).append(text1)
}

fun appendIntStringString(builder: StringBuilder, value: Int, text: String, text1: String) {
    builder.append(value).append(text).append(text1)
}

fun appendFourStrings(builder: java.lang.StringBuilder, text: String, text1: String, text2: String, text3: String) {
    builder.append(text).append(text1).append(text2).append(text3)
}

/**
 * Class.name gives the binary name, with '$' for nested classes, e.g. "a.B$C".
 */
fun appendClassName(type: Class<*>, builder: java.lang.StringBuilder): String = builder.append(type.name).toString()

fun appendThreeStringsTo(builder: java.lang.StringBuilder, text: String, text1: String, text2: String) {
    builder.append(text).append(text1).append(text2)
}

/**
 * Uses the fragment's toString.
 */
fun concatFragment(text: String, fragment: Fragment, text1: String): String = text + fragment + text1

fun concatFileWrap(text: String, file: File, text1: String): String = text + file + text1

fun concatTwoStrings(text: String, text1: String): String = text + text1

fun concatThreeStrings(text: String, text1: String, text2: String): String = text + text1 + text2

/**
 * A hash combine that wraps on overflow: "a", 1 and 31 give (97 + 1) * 31 = 3038.
 */
fun hashCodeScaled(text: String, value: Int, value1: Int): Int = (text.hashCode() + value) * value1

fun concatFourStrings(text: String, text1: String, text2: String, text3: String): String = text + text1 + text2 + text3

fun concatFiveStrings(text: String, text1: String, text2: String, text3: String, text4: String): String = text + text1 + text2 + text3 + text4

fun concatStringChar(text: String, ch: Char, text1: String): String = text + ch + text1

// Throws NullPointerException for the first null value, naming it by its label.
fun checkFourPairs(value1: String?, label1: String, value2: String?, label2: String, value3: String?, label3: String, value4: String?, label4: String) {
    Intrinsics.checkNotNullParameter(value1, label1)
    Intrinsics.checkNotNullParameter(value2, label2)
    Intrinsics.checkNotNullParameter(value3, label3)
    Intrinsics.checkNotNullParameter(value4, label4)
}

fun putFourEntries(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
    // Puts run in order, so if keys repeat the later value wins: key4 equal to key1 leaves value4.
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    map[key4] = value4
}

// Formats with the first count arguments only.
fun formatString(args: Array<Any?>, count: Int, format: String, name: String): String = String.format(format, *Arrays.copyOf(args, count))

/**
 * Builds a mutable property reference from the class, the property name and its JVM signature,
 * passing flags through.
 */
fun mutablePropertyOf(type: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(type, name, signature, flags))

/**
 * Read-only counterpart of mutablePropertyOf.
 */
fun propertyOf(type: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> = Reflection.property1(PropertyReference1Impl(type, name, signature, flags))
