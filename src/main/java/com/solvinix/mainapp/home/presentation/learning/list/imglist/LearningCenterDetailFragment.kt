/*
 * Shows a course as an image list with a bottom bar for buying it or contacting a teacher, and
 * runs payment through WeChat or Alipay. On view setup it reads the cached config to preselect and
 * show payment methods. It then renders the cached course, or fetches it first when its detail
 * list is empty, and hands the data to setInfo, which sets which bottom buttons are visible and
 * wires their clicks. A purchase flows createOrder → getPayInfo → startPaySdk → pay-result
 * LiveData → queryOrderAfterPay → onOrderQueried, which polls until the order settles. The
 * payPending flag links startPaySdk and the result observers so that only a payment actually
 * launched leads to an order query.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.cache.CacheTypeToken
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.OrderInfoLingli
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.showAnimated
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.home.presentation.learning.data.AddCompanyWxData
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.event.PaySuccessBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import cn.gravity.android.popFragment

@AndroidEntryPoint
class LearningCenterDetailFragment : Hilt_LearningCenterDetailFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * When this is null, onViewPrepared sets only the title bar and payment config; setInfo never
     * runs, so no bottom-bar click handlers are wired.
     */
    private var classData: ClassItemNewData? by CacheBackedProperty("learning_center_img_list_class_data")

    /**
     * Only the value "home_banner" is checked, in the add-teacher click, where it selects the
     * swiper URL instead of the coupon/default URL.
     */
    private var jumpType: String?  by CacheBackedProperty("learning_center_img_list_class_jump_type")

    val mainViewModel: MainViewModel by viewModels()
    private val learningViewModel: LearningViewModel by viewModels()

    override fun getLayoutId(): Any? = R.layout.fragment_learning_center_img_list

    /**
     * Lazy, so requireContext is first called from onViewPrepared, when the fragment is attached.
     */
    private val learningCenterImgListAdapter by lazy {
        ImageListAdapter(requireContext())
    }

    /**
     * Set to true just before a pay SDK is launched and cleared by queryOrderAfterPay. While it is
     * false, the result observers ignore values, so a stale result that LiveData redelivers on
     * observe cannot trigger an order query.
     */
    private var payPending = false

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        setupTitleBar()

        requireView().findViewById<RecyclerView>(R.id.rvLearningListClassImgList).apply {
            setAutoRefresh(false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(learningCenterImgListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(learningCenterImgListAdapter)
            loadMoreController().setRefreshEnabled(false)
            loadMoreController().setLoadMoreEnable(true)
        }

        // payDefaultPayment 2 checks WeChat, and any other value checks Alipay. payShowPayment 1
        // shows Alipay only, 2 WeChat only and 3 both; any other value hides both rows.
        val configData = AppContext.storageManager.stableStorage()
            .getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type) as ConfigData?
        configData?.subscribe?.let{ subscribeConfig ->
            updatePayCheckboxes(isWxPay = subscribeConfig.payDefaultPayment == 2)
            requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbWXPay)
                .visibleOrGone(subscribeConfig.payShowPayment == 2 || subscribeConfig.payShowPayment == 3)
            requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbAliPay)
                .visibleOrGone(subscribeConfig.payShowPayment == 1 || subscribeConfig.payShowPayment == 3)
        }

        classData?.let { clsData ->
            if (clsData.course_detail.isEmpty()) {
                // The course is fetched only when the cached copy has no detail images. A
                // non-empty error drops the response, and the screen keeps the bare title bar.
                learningViewModel.learningClassInfo(clsData.course_id) { classDataNet ->
                    if (classDataNet.error.isEmpty()) {
                        // The adapter is filled 200 ms later on the main dispatcher, while
                        // classData, the title and setInfo update immediately from the fetched
                        // data.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(200)
                            learningCenterImgListAdapter.clearItems()
                            learningCenterImgListAdapter.setItems(classDataNet.course_detail)
                        }
                        classData = classDataNet
                        // Called again because the title comes from course_name, which only the
                        // fetched data may carry.
                        setupTitleBar()
                        setInfo(classData!!)
                    }
                }
            } else {
                // This uses the same 200 ms delayed fill as the network path, but from the cached
                // data.
                lifecycleScope.launch {
                    delay(200)
                    learningCenterImgListAdapter.clearItems()
                    learningCenterImgListAdapter.setItems(clsData.course_detail)
                }
                setInfo(classData!!)
            }
        }
    }

    private fun setupTitleBar () {
        val appNavigationBar = requireView().findViewById<AppNavigationBar>(R.id.NbLearningCenterClassImgList)
        appNavigationBar.setLeftIcon(0)
        appNavigationBar.setNavigationTitle(classData?.course_name ?: "")
        appNavigationBar.setOnLeftClickListener { popFragment() }
    }

    /**
     * Keeps the two checkboxes mutually exclusive. At buy time only the WeChat box is read to
     * choose the channel.
     */
    private fun updatePayCheckboxes(isWxPay: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailWXPay).isChecked = isWxPay
        requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailAliPay).isChecked = !isWxPay
    }

    private fun setInfo(classData: ClassItemNewData) {

        // Steps run in order, and later ones win. is_buy hides the pay bar, then amount == 0
        // overrides text and background. A bought free course therefore ends up reading
        // "联系老师，预约直播", not "联系老师上课".
        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassImgListPay).visibleOrGone(!classData.is_buy)

        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy).visibleOrGone(!classData.is_buy)
        if (classData.is_buy) {
            requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).run {
                text = "联系老师上课"
                visible()
            }
        } else if (classData.only_buy_button) {
            // The background set here lands on a view that has just been hidden.
            requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).run {
                gone()
                requireView().findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed).gone()

                setBackgroundResource(R.drawable.bg_btn_learning_center_big)
            }

        } else {
            requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).visible()
        }

        //设置 如果是免费的课怎么弄
        if(classData.amount == 0){

            // A free course (amount 0) hides the buy button, pay bar and red badge whatever is_buy
            // and only_buy_button set above.
            requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).run {
                text = "联系老师，预约直播"
                setBackgroundResource(R.drawable.bg_btn_learning_center_big)
            }
            requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy).gone()
            requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassImgListPay).gone()
            requireView().findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed).gone()

        }

        // Both the row and its mask overlay select the same channel, so taps on either reach the
        // checkbox state.
        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbWXPay).onClick {
            updatePayCheckboxes(true)
        }
        requireView().findViewById<View>(R.id.wxLearningClassDetailMask).onClick {
            updatePayCheckboxes(true)
        }

        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbAliPay).onClick {
            updatePayCheckboxes(false)
        }
        requireView().findViewById<View>(R.id.aliLearningClassDetailMask).onClick {
            updatePayCheckboxes(false)
        }
        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy).onClick {
            if(AccountUtils.ensureAccountReady(mainNavigator)){
                // 4 means WeChat and 3 Alipay. startPaySdk treats 4 as WeChat and anything else as
                // Alipay.
                val payType = if (requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailWXPay).isChecked) 4 else 3
                val item_id = classData.course_id

                // Every failure branch below dismisses this dialog. On success, startPaySdk
                // dismisses it.
                showLoading()
                mainViewModel.createOrder(item_id, 5) { order ->
                    if(order.order_id.isNullOrEmpty()){
                        ToastUtils2.show("订单ID异常")
                        dismissLoadingDialog()
                    }else{

                        if(AppContext.accountManager.checkLogin(true)){
                            // Rechecked here to get a non-null String for the pay calls.
                            val order_id = order.order_id ?: ""
                            if (order_id.isEmpty()) {
                                ToastUtils2.show("订单ID异常")
                                dismissLoadingDialog()
                                return@createOrder
                            }
                            // Clamps the server pay type to at least 3. With payType limited to 3
                            // or 4, it passes through unchanged.
                            var nextPayType = payType
                            if (nextPayType < 3) {
                                nextPayType = 3
                            }

                            mainViewModel.getPayInfo(nextPayType, order_id) {wxPayInfo ->
                                if(AppContext.accountManager.checkLogin(true)){
                                    // An errorCode of -1 is treated as success. Any other value
                                    // shows errorMsg and stops.
                                    if (wxPayInfo.errorCode != -1) {
                                        dismissLoadingDialog()
                                        ToastUtils2.show(wxPayInfo.errorMsg)
                                    } else {
                                        // The Alipay path reuses this object: startPaySdk takes
                                        // the Alipay order string from nonceStr and the extra
                                        // argument from out.
                                        val payInfo = PayInfo(wxPayInfo.appId,
                                            wxPayInfo.partnerId,
                                            wxPayInfo.prepayId,
                                            wxPayInfo.packageVal,
                                            wxPayInfo.noncestr,
                                            wxPayInfo.timestamp,
                                            wxPayInfo.sign,
                                            wxPayInfo.outTradeNo)
                                        // The original payType, not nextPayType, picks the SDK.
                                        startPaySdk(payType, payInfo, order_id)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        // Captured once when setInfo runs, as the last fallback URL for both click paths.
        var home_bottom_btn_url = ""

        val appConfigData = AppContext.storageManager.stableStorage()
            .getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type) as ConfigData?
        appConfigData?.let {
            home_bottom_btn_url = it.learning.home_bottom_btn_url
        }

        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).onClick {

            if(jumpType == "home_banner"){

                // An empty swiper URL falls back to the config's home_bottom_btn_url.
                val homeBannerWechat = classData.company_wxs.swiper.url

                mainNavigator.openAddTeacher(homeBannerWechat.ifEmpty { home_bottom_btn_url })

            }else {

                // Reread at click time. If the config is missing, chatUrl is empty and only the
                // value captured earlier remains as a fallback.
                val configData = AppContext.storageManager.stableStorage()
                    .getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type) as ConfigData?
                val chatUrl = if (configData != null) configData.learning.home_bottom_btn_url else ""

                val companyWx = classData.company_wxs
                var wechat = ""
                val ivRed = requireView().findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed)
                // A visible red badge means the coupon contact. Example: badge shown with an empty
                // coupon URL gives chatUrl, and if that is empty too, home_bottom_btn_url.
                if (ivRed == null || ivRed.isVisible()) {
                    wechat = companyWx.coupon.url
                }else{
                    wechat = companyWx.default.url
                }
                if (wechat.isEmpty()) {
                    wechat = chatUrl
                }

                mainNavigator.openAddTeacher(wechat.ifEmpty { home_bottom_btn_url })

            }

        }

        // Marks the list's refresh and load-more as finished after the bottom bar is set up.
        refreshCompleted()

        loadMoreCompleted(false)

        refreshCompleted()

        if (!classData.is_buy) {
            // Only for unbought courses. When the contact has not been added and the course is
            // paid, the red badge animates in, which later steers the click to the coupon URL.
            learningViewModel.learningAddCompanyWx { data: AddCompanyWxData ->
                // 是否添加成功
                if (!data.added) {
                    // This reads the fragment's current classData when the callback runs, not the
                    // setInfo parameter.
                    if ((this@LearningCenterDetailFragment.classData?.amount ?: 0) > 0) {
                        val ivRed = requireView().findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed)
                        ivRed.showAnimated(false)
                    }
                }
            }
        }
    }

    fun startPaySdk(payType: Int, payInfo:PayInfo, orderId: String) {
        // Dismissed first because every path below ends the loading phase, including the
        // missing-app messages.
        dismissLoadingDialog()
        if (!AppContext.accountManager.checkLogin(true)) return
        // 微信支付
        if (payType == 4) {
            if (WeChatManager.getInstance().isWeChatInstalled()) {
                payPending = true
                WeChatManager.getInstance().pay(payInfo)
            } else {
                showMessage("请安装微信")
            }
            // Each purchase attempt replaces the earlier attempt's observer, so the result queries
            // this order.
            WeChatManager.getInstance().wxPayResultData.removeObservers(this)
            WeChatManager.getInstance().wxPayResultData.observe(this, Observer { result ->
                if (payPending) {
                    queryOrderAfterPay(result, orderId)
                }
            })
        } else {
            // 支付宝支付
            if (AliPayManager.getInstance().isAliPayInstalled(requireContext())) {
                // The Alipay order string travels in the nonceStr field. If it is empty, there is
                // nothing to hand to the SDK.
                if (payInfo.nonceStr.isNullOrEmpty()) {
                    showMessage("支付数据异常，请退出重试")
                } else {
                    payPending = true
                    AliPayManager.getInstance().pay(payInfo.nonceStr, payInfo.out ?: "", requireActivity())
                }
            } else {
                showMessage("请安装支付宝")
            }
            AliPayManager.getInstance().payResultData.removeObservers(this)
            AliPayManager.getInstance().payResultData.observe(this, Observer { result ->
                if (payPending) {
                    queryOrderAfterPay(result, orderId)
                }
            })
        }
    }

    /**
     * 支付结果回调
     */
    fun queryOrderAfterPay(wxPayResult: PayResult, orderId: String) {
        // Cleared before the success check, so a failed or cancelled result also ends the pending
        // state. Only success queries the order.
        payPending = false
        if (wxPayResult.isSuccess()) {
            showLoadingDialog("", true, true)
            mainViewModel.queryOrderLingli("", orderId) { orderInfo -> onOrderQueried(orderInfo, orderId) }
        }
    }

    private fun onOrderQueried(orderInfo: OrderInfoLingli, orderId: String) {

        // Status 2 re-queries every second through recursion until the status changes. Status 3
        // completes the purchase, and any other status is reported as an error.
        when (orderInfo.status) {
            2 -> {
                lifecycleScope.launch {
                    delay(1000)
                    mainViewModel.queryOrderLingli("", orderId) { order -> onOrderQueried(order, orderId) }
                }
            }
            3 -> {
                dismissLoadingDialog()
                // Safe calls on view, because a delayed poll can finish after the view is gone.
                view?.findViewById<LinearLayout>(R.id.containerBottomLearningClassImgListPay)?.gone()
                view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy)?.gone()
                view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)?.apply {
                    text = "联系老师上课"
                }

                // Tells other screens through the bus, and the navigator, that the purchase
                // succeeded.
                PaySuccessBus.of<Boolean>("receiver_learning_pay_suc").postValue(true)
                mainNavigator.onPaySuccess()

                ToastUtils2.show("支付成功")
            }
            else -> {
                dismissLoadingDialog()
                ToastUtils2.show("支付异常")
            }
        }
    }

}
