/*
 * Calls MainRepository for the screens and hands each result to a callback, most often
 * substituting an empty model or null when the answer is empty or the request fails. Each
 * subscription goes through autoDispose from RxViewModel. Several calls return early without a
 * request when the user is not logged in or the device is offline, and in those cases the callback
 * does not run. Besides networking it opens the gallery and file pickers behind a
 * storage-permission check, records analytics events with GravityEngineSDKUtil, and keeps small
 * values in AppContext storage.
 */
package com.solvinix.mainapp.data

import android.Manifest
import com.calnovio.common.permission.PermissionHelper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.CheckNoVipGiftLingliData
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.statistical.StatisticalUtil
import com.app.base.utils.TimeFormatUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.Config
import com.calnovio.library.net.utils.NetworkUtil
import com.solvinix.mainapp.data.model.TagList
import com.solvinix.mainapp.data.model.CheckPlanData
import com.solvinix.mainapp.data.model.CheckVipCodeListData
import com.solvinix.mainapp.data.model.ClassConfig
import com.solvinix.mainapp.data.model.ConfigCheckData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.GuideConfigInfo
import com.solvinix.mainapp.data.model.LoginRequest
import com.solvinix.mainapp.data.model.LoginResponseData
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.data.model.ModelRuleData
import com.solvinix.mainapp.data.model.NorOrderInfo
import com.solvinix.mainapp.data.model.PlanDataBean
import com.solvinix.mainapp.data.model.PlanList
import com.solvinix.mainapp.data.model.PublicConfigData
import com.solvinix.mainapp.data.model.RetailInfo
import com.solvinix.mainapp.data.model.SearchResultData
import com.solvinix.mainapp.data.model.ShowCount
import com.solvinix.mainapp.data.model.WxPayInfo
import com.solvinix.mainapp.setting.data.ComplainHistoryData
import com.solvinix.mainapp.subscription.data.SubscribeReduceCodeData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException
import org.json.JSONObject


/**
 * Equals the literal request code openFilePicker passes, so results of that picker can be matched
 * against this constant.
 */
const val PICK_FILE_REQUEST_CODE = 20001

open class MainViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {

    /**
     * True only when read and write storage permissions are both granted.
     */
    private fun hasSDPermission(): Boolean {
        return PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * True whenever the system would not show a rationale for write storage, which is the case
     * both before the first request and after a permanent denial.
     */
    internal fun isRefuseSDPermission(activity: Activity): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    internal fun openGallery(activity: Activity) {
        // 10001: request code of the gallery picker
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10001)
    }


    /**
     * After the grant callback it checks both permissions again, so a partial grant does not open
     * the gallery.
     */
    fun openPhotos(context: Fragment) {
        if (hasSDPermission()) {
            openGallery(context.requireActivity())
        } else {
            PermissionHelper.request(
                context.requireContext(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) { isGranted ->
                if (isGranted) {
                    if (hasSDPermission()) {
                        openGallery(context.requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Opens the system document picker for any MIME type, limited to openable items and with
     * multiple selection; if no app can handle it the exception is swallowed and nothing opens.
     */
    fun openFilePicker(context: Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // 设置支持多选模式
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            val s = "选择文件"
            // 20001: request code of the file picker
            context.startActivityForResult(Intent.createChooser(intent, s), 20001)
        } catch (_: ActivityNotFoundException) {}
    }

    /**
     * Fire and forget: the caller gets no result.
     */
    fun accountGy(oaid: String) {
        autoDispose(mainRepository.accountGy(oaid).subscribeOn(AndroidSchedulers.mainThread())).subscribe(AccountGyResponseConsumer, AccountGyErrorConsumer)
    }

    fun accountLogin(mid: Int, phone: String, resp: (LoginResponseData) -> Unit) {
        // A failure is posted on LiveDataBus, so resp runs only with a response.
        autoDispose(mainRepository.accountLogin(mapOf("mid" to mid, "phone" to phone))).subscribe(AccountLoginResponseConsumer(resp), AccountLoginErrorConsumer)
    }

    fun actionLog(action: String) {
        autoDispose(mainRepository.actionLog(action).subscribeOn(AndroidSchedulers.mainThread())).subscribe(ActionLogResponseConsumer, ActionLogErrorConsumer)
    }

    fun bindWX(wxCode: String, resp: (SimpleResponse) -> Unit) {
        // A failure reaches resp as a failed SimpleResponse with the server's code and message.
        autoDispose(mainRepository.bindWX(mapOf("code" to wxCode, "platform" to 5)).subscribeOn(AndroidSchedulers.mainThread())).subscribe(BindWxResponseConsumer(resp), BindWxErrorConsumer(resp))
    }

    fun checkNoVipGiftLingli(resp: (CheckNoVipGiftLingliData) -> Unit) {
        autoDispose(mainRepository.checkNoVipGiftLingli().subscribeOn(AndroidSchedulers.mainThread())).subscribe(CheckNoVipGiftLingliResponseConsumer(resp), CheckNoVipGiftLingliErrorConsumer(resp))
    }

    /**
     * Without a resp argument the shared ignore callback is used.
     */
    fun checkPlan(modelType: String, modelGroupKey: String = "", resp: (CheckPlanData) -> Unit = CheckPlanIgnoreCallback) {
        autoDispose(mainRepository.checkPlan(modelType, modelGroupKey).subscribeOn(AndroidSchedulers.mainThread()))
                .subscribe(CheckPlanResponseConsumer(resp), CheckPlanErrorConsumer)

    }

    /**
     * Reads "serial-k" from the public headers. An empty value returns at once and resp does not
     * run. A non-empty value is stored only when the saved user has no sk yet: header "abc" with
     * stored sk "" saves "abc", while an existing sk is kept. When resp runs it always receives
     * null.
     */
    fun checkSerialK(resp: (ConfigData?) -> Unit) {
        val headers = Config.getPublicHead()
        val sk = headers["serial-k"]
        if (sk?.isEmpty() == true) {
            return
        }

        if (sk != null && AppContext.app().user().sk.isEmpty()) {
            AppContext.app().user().let {
                it.sk = sk!!
                AppContext.app().saveUser(it)
            }
        }

        resp(null)
    }

    fun checkVipCode(phone: String, resp: (CheckVipCodeListData) -> Unit) {
        autoDispose(mainRepository.checkVipCode(phone).subscribeOn(AndroidSchedulers.mainThread())).subscribe(CheckVipCodeResponseConsumer(resp), CheckVipCodeErrorConsumer(resp))
    }

    /**
     * payMethod defaults to 1; the other order parameters default to empty strings.
     */
    fun createOrder(productId: String, productType: Int, couponCode: String = "", payMethod: Int = 1, discountId: String = "", channel: String = "", resp: (NorOrderInfo) -> Unit) {
        autoDispose(mainRepository.createOrder(
            productId, productType, couponCode, payMethod, discountId, channel
        ).subscribeOn(AndroidSchedulers.mainThread())).subscribe(CreateOrderResponseConsumer(resp), CreateOrderErrorConsumer(resp))

    }

    fun exchangeVipCode(code: String, onResponse: (SimpleResponse) -> Unit) {
        autoDispose(mainRepository.exchangeVipCode(code).subscribeOn(AndroidSchedulers.mainThread())).subscribe(ExchangeVipCodeResponseConsumer(onResponse), ExchangeVipCodeErrorConsumer(onResponse))
    }

    fun feedback(content: String, contact: String, attachments: MutableList<String>, resp: (SimpleResponse) -> Unit) {
        autoDispose(mainRepository.feedback(contact, content, attachments).subscribeOn(AndroidSchedulers.mainThread())).subscribe(FeedbackResponseConsumer(resp), FeedbackErrorConsumer(resp))
    }

    fun getFreeConfig(onResponse: (ArrayList<ClassConfig>) -> Unit) {
        autoDispose(mainRepository.getFreeConfig().subscribeOn(AndroidSchedulers.mainThread())).subscribe(FreeConfigResponseConsumer(onResponse), FreeConfigErrorConsumer(onResponse))
    }

    /**
     * When nobody is logged in it returns without a request and resp does not run.
     */
    fun getLingliBalance(resp: () -> Unit = LingliBalanceNoOpCallback) {
        if (!AppContext.app().userLogined()) {
            return
        }
        autoDispose(mainRepository.getLingliBalance().subscribeOn(AndroidSchedulers.mainThread())).subscribe(LingliBalanceResponseConsumer(resp), LingliBalanceErrorConsumer)

    }

    /**
     * capacities is sent as one string joined with the default ", " separator, so ["a", "b"]
     * becomes "a, b"; an empty list sends "".
     */
    fun getLingliDesc(key: String = "", contentType: String = "", modelId :Int = 0, voiceKey: String = "", capacities: List<String> = emptyList<String>(), resp: (ModelLingliDescData) -> Unit) {
        autoDispose(mainRepository.getLingliDesc(
            mapOf(
                "group_key" to key,
                "content_type" to contentType,
                "voice_key" to voiceKey,
                "model_id" to modelId,
                "capacities" to capacities.joinToString()
            )
        ).subscribeOn(AndroidSchedulers.mainThread())).subscribe(LingliDescResponseConsumer(resp), LingliDescErrorConsumer(resp))
    }

    fun getPayInfo(payType: Int, orderId: String, resp: (WxPayInfo) -> Unit) {
        // A failure reaches resp as a WxPayInfo whose errorCode is not -1.
        autoDispose(mainRepository.getPayInfo(payType, orderId).subscribeOn(AndroidSchedulers.mainThread())).subscribe(PayInfoResponseConsumer(resp), { resp(WxPayInfo(errorCode = 0, errorMsg = it.message ?: "")) })
    }

    fun getTagList(resp: (TagList) -> Unit = {}) {
        // When offline this returns before the request and resp is not called. Otherwise resp gets
        // the tags, or an empty list when the request fails.
        if (!NetworkUtil.isConnected()) {
            return
        }
        // Defaults to true when the preference was never written (settings' recommendation switch
        // writes it to the stable storage).
        val s = AppContext.storageManager().stableStorage().getBoolean("recommend_app_assistant_state", true)
        autoDispose(mainRepository.tagList(s).subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(it.orElse(TagList())) }, { resp(TagList()) })
    }

    /**
     * Skipped when not logged in; an empty answer gives a default RetailInfo, while a failure is
     * dropped and resp does not run.
     */
    fun getTalent(resp: (RetailInfo) -> Unit = {}) {
        if (!AppContext.app().userLogined()) {
            return
        }
        autoDispose(mainRepository.getTalent().subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(it.orElse(RetailInfo())) }, { })

    }

    fun getUser(resp: () -> Unit = {}) {
        if (!AppContext.app().userLogined()) {
            return
        }
        // The returned user replaces the stored one before resp runs; it keeps the session token
        // when the answer carries none.
        autoDispose(mainRepository.getUser().subscribeOn(AndroidSchedulers.mainThread())).subscribe({
            (if (it.isPresent()) it.get() else null)?.let { user ->
                if (user.token.isNullOrEmpty()) user.token = AppContext.app().user().token
                AppContext.app().saveUser(user)
            }
            // resp also runs when the answer is empty, but not when the request fails.
            resp()
        }, { })
    }

    /**
     * A failure is dropped, so resp runs only with a response, using an empty SearchResultData
     * when none came back.
     */
    fun itemSearch(keyword: String, model: Int = 2, resp: (SearchResultData) -> Unit) {
        autoDispose(mainRepository.itemSearch(keyword, model).subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(it.orElse(SearchResultData())) }, { })
    }

    fun loadCommonConfig(isAll: Boolean, resp: (ConfigData?) -> Unit) {
        // Hands over the config or null, so resp runs for both success and failure.
        autoDispose(mainRepository.loadCommonConfig(isAll)).subscribe({ resp(if (it.isPresent()) it.get() else null) }, { resp(null) })
        // Records the init statistic right after subscribing, whatever the request's outcome.
        StatisticalUtil.statistical("api", normal = "init")
    }

    fun loadCommonConfigCheck(resp: (ConfigCheckData?) -> Unit) {
        autoDispose(mainRepository.loadCommonConfigCheck()).subscribe({ resp(if (it.isPresent()) it.get() else null) }, { resp(null) })
    }

    fun loadConfigModels() {
        autoDispose(mainRepository.loadConfigModels()).subscribe({ }, { })
    }

    fun loadGuideConfig(resp: (GuideConfigInfo?) -> Unit) {
        autoDispose(mainRepository.loadGuideConfig()).subscribe({ resp(if (it.isPresent()) it.get() else null) }, { resp(null) })
    }

    /**
     * pageSize defaults to 30; a failure or an empty answer gives an empty ComplainHistoryData.
     */
    fun loadHistoryComplain(pageNo: Int, pageSize: Int = 30, onResponse: (ComplainHistoryData) -> Unit) {
        val params = mapOf(
                "page_no" to pageNo,
                "page_size" to pageSize
        )
        autoDispose(mainRepository.loadHistoryComplain(params).subscribeOn(AndroidSchedulers.mainThread())).subscribe({ onResponse(it.orElse(ComplainHistoryData())) }, { onResponse(ComplainHistoryData()) })
    }

    fun loadLingliRule(resp: (ModelRuleData) -> Unit) {
        // A failure or an empty answer both give a default ModelRuleData.
        autoDispose(mainRepository.getLingliRule()).subscribe({ resp(it.orElse(ModelRuleData())) }, { resp(ModelRuleData()) })
    }

    fun logOff(resp: (Boolean) -> Unit) {
        // Any success, even with an empty body, reports true; only an error reports false.
        autoDispose(mainRepository.logOff().subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(true) }, { resp(false) })
    }

    fun logOut(resp: (Boolean) -> Unit) {
        autoDispose(mainRepository.logOut().subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(true) }, { resp(false) })
    }

    fun noVipGiftLingli(resp: (SimpleResponse) -> Unit) {
        // A failure becomes SimpleResponse(false, -1, message), with an empty message when the
        // error carries none.
        autoDispose(mainRepository.noVipGiftLingli().subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(it.orElse(SimpleResponse())) }, { resp(SimpleResponse(false, -1, it.message ?: "")) })
    }

    /**
     * pageName is used only by the error consumer; the order values go to the repository
     * unchanged.
     */
    fun pay(pageName: String, type: Int = 0, modelId :Int = 0, payType: Int = 0, orderNumber : String = "", orderPrice: Int = 0, payCount: Int?= 0, discountId:Int = 0, coverKey: String = "", payChannel: String = "", couponCode: String = "", channel: String = "", resp: (WxPayInfo) -> Unit) {
        autoDispose(mainRepository.pay(
                type, modelId,payType, orderNumber, orderPrice, payCount, discountId, coverKey, payChannel, couponCode, channel
        ).subscribeOn(AndroidSchedulers.mainThread())).subscribe(PayResponseConsumer(resp), PayErrorConsumer(pageName))

    }

    /**
     * platform is always 5; the code, trace id and invitation code default to empty strings.
     */
    fun phoneLogin(phone: String, code: String = "", gravityTraceid: String = "", invitationCode: String = "", resp: (LoginResponseData) -> Unit) {
        autoDispose(mainRepository.phoneLogin(
            mapOf(
                "phone" to phone,
                "verification_code" to code,
                "gravity_traceid" to gravityTraceid,
                "invitation_code" to invitationCode,
                "platform" to 5
            )
        )).subscribe(PhoneLoginResponseConsumer(resp), PhoneLoginErrorConsumer(resp))
    }

    /**
     * Without resp the shared no-op is used.
     */
    fun planList(resp: (PlanDataBean) -> Unit = PlanListNoOp) {
        autoDispose(mainRepository.planList().subscribeOn(AndroidSchedulers.mainThread())).subscribe(PlanListResponseConsumer(resp), PlanListErrorConsumer)
    }

    fun publicConfig(onResponse: (PublicConfigData) -> Unit) {
        autoDispose(mainRepository.publicConfig().subscribeOn(AndroidSchedulers.mainThread())).subscribe(PublicConfigResponseConsumer(onResponse), PublicConfigErrorConsumer(onResponse))
    }

    fun pushBind(token: String) {
        autoDispose(mainRepository.pushBind(token).subscribeOn(AndroidSchedulers.mainThread())).subscribe(PushBindResponseConsumer, PushBindErrorConsumer)
    }

    fun queryOrder(pageName: String,outTradeNo: String, resp: (OrderInfo) -> Unit) {
        // Same as pay: a failure is posted on LiveDataBus under pageName, so resp may never run.
        autoDispose(mainRepository.queryOrder(outTradeNo).subscribeOn(AndroidSchedulers.mainThread())).subscribe(QueryOrderResponseConsumer(resp), QueryOrderErrorConsumer(pageName))
    }

    fun queryOrderLingli(pageName: String,outTradeNo: String, resp: (OrderInfoLingli) -> Unit) {
        autoDispose(mainRepository.queryOrderLingli(outTradeNo).subscribeOn(AndroidSchedulers.mainThread())).subscribe(QueryOrderLingliResponseConsumer(resp), QueryOrderLingliErrorConsumer(resp))
    }

    fun queryReduceCode(code: String, onResponse: (SubscribeReduceCodeData) -> Unit) {
        autoDispose(mainRepository.queryReduceCode(code).subscribeOn(AndroidSchedulers.mainThread())).subscribe(QueryReduceCodeResponseConsumer(onResponse), QueryReduceCodeErrorConsumer(onResponse))
    }

    /**
     * Skipped when not logged in; the stored sk is passed as the uid.
     */
    fun refreshToken() {
        if (!AppContext.app().userLogined()) {
            return
        }
        autoDispose(mainRepository.refreshToken(AppContext.app().user().sk)).subscribe(RefreshTokenResponseConsumer, RefreshTokenErrorConsumer)
    }

    /**
     * org.json drops the key when the value is null, so a null modelName sends the event without
     * model_name.
     */
    @Throws(JSONException::class)
    fun reportPageShowEvent(modelName: String?) {
        val obj = JSONObject()
        obj.put("model_name", modelName)
        GravityEngineSDKUtil.trackCustomEvent("PayOnceShow", obj)
    }

    @Throws(JSONException::class)
    fun reportPayOnceClick(modelName: String) {
        val obj = JSONObject()
        obj.put("model_name", modelName)
        GravityEngineSDKUtil.trackCustomEvent("PayOnceClick", obj)
    }

    fun reportSaleInfo(params: Map<String, Any>, resp: (SimpleResponse) -> Unit) {
        autoDispose(mainRepository.reportSaleInfo(params).subscribeOn(AndroidSchedulers.mainThread())).subscribe(ReportSaleInfoResponseConsumer(resp), ReportSaleInfoErrorConsumer(resp))
    }

    /**
     * A null fromPosition likewise leaves from_page out of the event.
     */
    fun reportSubscribeClick(fromPosition: String?) {
        val obj = JSONObject()
        obj.put("from_page", fromPosition)
        GravityEngineSDKUtil.trackCustomEvent("SubscribeClick", obj)
    }

    fun reportSubscribePageShowEvent(fromPosition: String) {
        val obj = JSONObject()
        obj.put("from_page", fromPosition)
        GravityEngineSDKUtil.trackCustomEvent("SubscribePageShow", obj)
    }

    /**
     * Writes only when nothing is stored yet or the stored time falls on a different day than now,
     * so the first call of each day wins: calls with 1 and then 3 on the same day leave 1 stored.
     */
    fun saveShareDlgShowCount(count: Int) {
        val data =
            AppContext.storageManager().stableStorage().getEntity<ShowCount>("dialog_show_count", ShowCountTypeToken().type)
        val current = TimeFormatUtils.getCurrent()
        if (data != null && TimeFormatUtils.isSameDay(data.time, current)) {
            return
        }
        val cache = ShowCount(count, System.currentTimeMillis())
        AppContext.storageManager().stableStorage().putEntity("dialog_show_count", cache)
    }

    /**
     * Offline the click is not sent at all.
     */
    fun sendCardClick(ty: Int) {
        if (!NetworkUtil.isConnected()) {
            return
        }
        autoDispose(mainRepository.sendCardClick(ty).subscribeOn(AndroidSchedulers.mainThread())).subscribe(SendCardClickResponseConsumer)
    }

    /**
     * type is always 3; country_code defaults to 0. A failure becomes SimpleResponse(false, -1,
     * message).
     */
    fun sendPhoneCode(phone: String, code: Int = 0, resp: (SimpleResponse) -> Unit) {
        autoDispose(mainRepository.sendPhoneCode(mapOf("phone_number" to phone, "country_code" to code, "type" to 3))).subscribe(SendPhoneCodeResponseConsumer(resp), { resp(SimpleResponse(false, -1, it.message ?: "")) })
    }

    fun updatePublic(modelType: String, sync: Boolean, onResponse: (SimpleResponse) -> Unit) {
        autoDispose(mainRepository.updatePublic(modelType, sync).subscribeOn(AndroidSchedulers.mainThread())).subscribe({ onResponse(it.orElse(SimpleResponse())) }, { onResponse(SimpleResponse(false, -1, it.message ?: "")) })
    }

    /**
     * The result and any error are both discarded.
     */
    fun uploadLog(content: String, type: String) {
        autoDispose(mainRepository.uploadLog(content, type).subscribeOn(AndroidSchedulers.mainThread())).subscribe({ }, { })
    }

    /**
     * resp gets null on an empty answer and on failure.
     */
    fun userPlanList(resp: (PlanList?) -> Unit = {}) {
        autoDispose(mainRepository.userPlanList().subscribeOn(AndroidSchedulers.mainThread())).subscribe({ resp(if (it.isPresent()) it.get() else null) }, { resp(null) })
    }

    /**
     * Builds the request with platform 5 and the fixed "ol-app" value and sends the stored sk as
     * the uid; a failure is dropped and resp does not run.
     */
    fun wechatLogin(wxCode: String, traceId: String? = "", inviteCode: String, resp: (LoginResponseData) -> Unit) {
        val request = LoginRequest(wxCode, 5, "ol-app", traceId, inviteCode)
        autoDispose(mainRepository.wechatLogin(request, AppContext.app().user().sk)).subscribe({ resp(it.orElse(LoginResponseData())) }, { })
    }

}
