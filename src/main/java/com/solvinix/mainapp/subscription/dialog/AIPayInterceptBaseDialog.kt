/*
 * Builds a bottom-sheet payment-intercept dialog from a PayDialogState. The init block reads the
 * cached "common_config" ConfigData, fills in prices, the banner or review area, the title images
 * and the payment-method rows, then wires click handlers that forward to the state's callbacks.
 * The open hooks setOriginPrice, setBottomBtnArea and setupPlanExtras are called from init in that
 * order, so a subclass override runs before that subclass's own properties are initialised. The
 * payment choice is a pair of check boxes kept mutually exclusive by setPayChecked and reported
 * through stateListener, with true for WeChat and false for Alipay.
 */
package com.solvinix.mainapp.subscription.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.StrokeTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.data.model.PayData
import com.solvinix.mainapp.data.model.SubscribeConfig
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.banner.VipNorBannerCard
import com.solvinix.mainapp.utils.AnimatorUtils
import app.util.text.TextHelper

/**
 * AI版支付拦截对话框基类
 * 包含公共的UI设置和动画逻辑
 */
open class AIPayInterceptBaseDialog constructor(
    builder: PayDialogState
) : BottomSheetDialog(builder.context, R.style.CustomDialogStyle) {

    /**
     * Assigned first in init because the hooks and every click lambda read the callbacks and plan
     * data from it.
     */
    val builder: PayDialogState

    // The decompiled dialog reads views as the platform type (non-null).
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T
    /**
     * Set by setBottomBtnArea and kept so cancelAnimators can stop the pulse; it stays null until
     * that hook runs.
     */
    private var buyAnimator: AnimatorSet? = null
    private var reducePriceAnimator: ObjectAnimator? = null
    /**
     * Created once per dialog so that onStart can remove and re-add the same instance.
     */
    private val sheetCallback = PayInterceptSheetCallback(this)
    /**
     * Read once at construction; it is null when the cached config or its subscribe section is
     * missing.
     */
    protected val interceptBtnExpText: String?

    init {
        this.builder = builder
        // Each config read fetches the "common_config" entity again. A missing entry gives null,
        // and the block that depends on it is skipped.
        val configDataByStableCache = AppContext.storageManager().stableStorage()
            .getEntity("common_config", CommonConfigType().type) as ConfigData?
        this.interceptBtnExpText = configDataByStableCache?.subscribe?.interceptBtnExpText
        // Must come before every findViewById below; otherwise the lookups find nothing and the
        // casts fail.
        setContentView(R.layout.dialog_ai_pay_intercept)
        val disCountPlan = builder.planData
        // Picks the initial payment method: true checks WeChat and false checks Alipay.
        val booleanValue: Boolean = builder.enabled
        setOriginPrice(disCountPlan)
        val configDataByStableCache2 = AppContext.storageManager().stableStorage()
            .getEntity("common_config", CommonConfigType().type) as ConfigData?
        if (configDataByStableCache2 != null) {
            // When the stored "show_account_login" flag is false, the banner is shown. When it is
            // true, the review view and an alternate background are shown, and both config images
            // below stay hidden.
            val booleanStored = TextHelper.getStoredBoolean("show_account_login", false)
            if (!booleanStored) {
                ViewUtils.show<View>(this.findViewById<View>(R.id.ivPayInterceptBanner) as View)
                ViewUtils.hide<View>(this.findViewById<View>(R.id.ivPayInterceptReview) as View)
                // The banner view must be a VipNorBannerCard; the cast fails for any other layout
                // type.
                val android_view_View_ivPayInterceptBanner: View =
                    this.findViewById(R.id.ivPayInterceptBanner)
                (android_view_View_ivPayInterceptBanner as VipNorBannerCard).setIntercept(true)
                (android_view_View_ivPayInterceptBanner as VipNorBannerCard).bindData("")
                ViewUtils.setOnClick(
                    this.findViewById<View>(R.id.ivPayInterceptVipServiceSeeRights) as View
                ) {
                    // Only the first banner page opens the rights page
                    if ((this.findViewById<View>(R.id.ivPayInterceptBanner) as VipNorBannerCard).getCurrentPage() == 0) {
                        // retryAction serves as the see-rights action here. If it is unset, the
                        // click does nothing.
                        val seeRightsAction = this.builder.retryAction
                        if (seeRightsAction != null) {
                            seeRightsAction.invoke()
                        }
                    }
                }
            } else {
                ViewUtils.hide<View>(this.findViewById<View>(R.id.ivPayInterceptBanner) as View)
                ViewUtils.show<View>(this.findViewById<View>(R.id.ivPayInterceptReview) as View)
                (this.findViewById<View>(R.id.ivManinBg) as ImageView).setImageResource(
                    R.drawable.icon_vip_contents2
                )
            }
            val android_view_View_ivPayInterceptDescImg: View =
                this.findViewById(R.id.ivPayInterceptDescImg)
            // The description image is visible only when vipServiceInsurance is non-empty and the
            // login flag is false. The image is still loaded whenever the value is non-empty, even
            // while hidden.
            val y =
                configDataByStableCache2.subscribe.vipServiceInsurance.isNotEmpty() && !booleanStored
            ViewUtils.setVisible(android_view_View_ivPayInterceptDescImg as ImageView, y)
            if (configDataByStableCache2.subscribe.vipServiceInsurance.isNotEmpty()) {
                ImageLoader2.get().load(
                    android_view_View_ivPayInterceptDescImg as ImageView,
                    configDataByStableCache2.subscribe.vipServiceInsurance
                )
            }
            val android_view_View_ivDownPayInterceptToTitle: View =
                this.findViewById(R.id.ivDownPayInterceptToTitle)
            // Same rule as the description image: visible only for a non-empty topTitle with the
            // login flag false.
            ViewUtils.setVisible(
                android_view_View_ivDownPayInterceptToTitle as ImageView,
                configDataByStableCache2.subscribe.topTitle.isNotEmpty() && !booleanStored
            )
            if (configDataByStableCache2.subscribe.topTitle.isNotEmpty()) {
                ImageLoader2.get().load(
                    android_view_View_ivDownPayInterceptToTitle as ImageView,
                    configDataByStableCache2.subscribe.topTitle
                )
            }
        }
        // Runs after the banner setup and before the payment rows, so the buy and close handlers
        // exist even when the config is missing.
        setBottomBtnArea(disCountPlan)
        (this.findViewById<View>(R.id.cbWXPayPayIntercept) as CheckBox).setChecked(
            booleanValue == true
        )
        (this.findViewById<View>(R.id.cbAliPayPayIntercept) as CheckBox).setChecked(
            booleanValue == false
        )
        // payShowPayment selects the rows: 1 shows only Alipay, 2 only WeChat, and 3 both. Any
        // other value hides both rows and both reduce containers. With no config, visibility stays
        // as the layout defines it.
        val configDataByStableCache3 = AppContext.storageManager().stableStorage()
            .getEntity("common_config", CommonConfigType().type) as ConfigData?
        val subscribeConfig: SubscribeConfig? = configDataByStableCache3?.subscribe
        if (subscribeConfig != null) {
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.llCbWXPayPayIntercept) as LinearLayout,
                subscribeConfig.payShowPayment == 2 || subscribeConfig.payShowPayment == 3
            )
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.llCbAliPayPayIntercept) as LinearLayout,
                subscribeConfig.payShowPayment == 1 || subscribeConfig.payShowPayment == 3
            )
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.containerInterceptWXPayReduce) as FrameLayout,
                subscribeConfig.payShowPayment == 2 || subscribeConfig.payShowPayment == 3
            )
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.containerInterceptAliPayReduce) as FrameLayout,
                subscribeConfig.payShowPayment == 1 || subscribeConfig.payShowPayment == 3
            )
            // pay_method 1: WeChat Pay
            val wxPayData: PayData? = builder.payDataList?.firstOrNull { it.pay_method == 1 }
            // Only the first entry with pay_method 1 counts, and its amount is divided by 100 with
            // no fraction kept. For example, 250 gives 2, while 99 gives 0 and hides the label. A
            // missing entry also gives 0.
            val wxReduce = (wxPayData?.android_discount_amount ?: 0) / 100
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.tvInterceptWXPayReduce) as TextView,
                wxReduce > 0
            )
            // The text is set even when the label is hidden, so it always matches the computed
            // value.
            TextHelper.setTextConcat(
                "再减" + wxReduce,
                "元",
                this.findViewById<View>(R.id.tvInterceptWXPayReduce) as TextView
            )
            // pay_method 2: Alipay
            val aliPayData: PayData? = builder.payDataList?.firstOrNull { it.pay_method == 2 }
            // Same derivation for the first pay_method 2 entry; for example, 500 gives "再减5元".
            val aliReduce = (aliPayData?.android_discount_amount ?: 0) / 100
            ViewUtils.setVisible(
                this.findViewById<View>(R.id.tvInterceptAliPayReduce) as TextView,
                aliReduce > 0
            )
            TextHelper.setTextConcat(
                "再减" + aliReduce,
                "元",
                this.findViewById<View>(R.id.tvInterceptAliPayReduce) as TextView
            )
        }
        // Four click targets share one pattern: the Alipay row and Alipay mask select Alipay, and
        // the WeChat mask and WeChat row select WeChat. Each updates the boxes first and then
        // reports the choice to stateListener, if one is set.
        val android_view_View_llCbAliPayPayIntercept: View =
            this.findViewById(R.id.llCbAliPayPayIntercept)
        ViewUtils.setOnClick(android_view_View_llCbAliPayPayIntercept) {
            setPayChecked(
                this,
                false
            )
            val stateListener = builder.stateListener
            if (stateListener != null) {
                stateListener.invoke(false)
            }
        }
        val android_view_View_wxMaskPayIntercept: View =
            this.findViewById(R.id.wxMaskPayIntercept)
        ViewUtils.setOnClick(android_view_View_wxMaskPayIntercept) {
            setPayChecked(
                this,
                true
            )
            val stateListener = builder.stateListener
            if (stateListener != null) {
                stateListener.invoke(true)
            }
        }
        val android_view_View_aliMaskPayIntercept: View =
            this.findViewById(R.id.aliMaskPayIntercept)
        ViewUtils.setOnClick(android_view_View_aliMaskPayIntercept) {
            setPayChecked(
                this,
                false
            )
            val stateListener = builder.stateListener
            if (stateListener != null) {
                stateListener.invoke(false)
            }
        }
        val android_view_View_llCbWXPayPayIntercept: View =
            this.findViewById(R.id.llCbWXPayPayIntercept)
        ViewUtils.setOnClick(android_view_View_llCbWXPayPayIntercept) {
            setPayChecked(
                this,
                true
            )
            val stateListener = builder.stateListener
            if (stateListener != null) {
                stateListener.invoke(true)
            }
        }
        // Called last, after all shared views are filled, so an override can adjust them.
        setupPlanExtras(disCountPlan)
    }


    /**
     * The JvmName gives this accessor a JVM name different from the property's generated getter,
     * which would otherwise clash with it.
     */
    @JvmName("interceptBtnExpText")
    fun getInterceptBtnExpText(): String? {
        return this.interceptBtnExpText
    }

    open fun setOriginPrice(data: DisCountPlan) {
        // Shows original_amount divided by 100, prefixed with ￥. The view must be a
        // StrokeTextView.
        val android_view_View_tvPayInterceptOriginPrice: View =
            this.findViewById(R.id.tvPayInterceptOriginPrice)
        (android_view_View_tvPayInterceptOriginPrice as StrokeTextView)
            .setText("￥" + data.original_amount / 100)
    }

    open fun setBottomBtnArea(data: DisCountPlan) {
        val android_view_View_tvPayInterceptBtnReducePrice =
            this.findViewById<View>(R.id.tvPayInterceptBtnReducePrice)
        if (android_view_View_tvPayInterceptBtnReducePrice != null) {
            ViewUtils.setTypeface(
                android_view_View_tvPayInterceptBtnReducePrice as TextView?,
            )
        }
        // The saving equals originalPrice minus price minus builder.index. For example, 199 − 99 −
        // 10 gives 90, shown as "立省￥90". A negative result is shown as is.
        val num = data.originalPrice - data.price - builder.index
        val tvPayInterceptBtnReducePrice = this.findViewById<View>(R.id.tvPayInterceptBtnReducePrice)
        (tvPayInterceptBtnReducePrice as TextView?)?.setText("立省￥" + num)

        val android_view_View_tvPayInterceptBuy = this.findViewById<View>(R.id.tvPayInterceptBuy)
        // startPulse's returned AnimatorSet is stored, and shake's ObjectAnimator is stored below,
        // so both can be cancelled later.
        this.buyAnimator = AnimatorUtils.ViewAnimator.startPulse(android_view_View_tvPayInterceptBuy as TextView)
        val tvPayInterceptBtnReducePrice3 = this.findViewById<View>(R.id.tvPayInterceptBtnReducePrice)
        this.reducePriceAnimator = AnimatorUtils.ViewAnimator.shake(tvPayInterceptBtnReducePrice3 as TextView)
        val android_view_View_tvPayInterceptBuy5 = this.findViewById<View>(R.id.tvPayInterceptBuy)
        if (android_view_View_tvPayInterceptBuy5 != null) {
            // The buy click only invokes confirmAction; nothing here dismisses the dialog.
            ViewUtils.setOnClick(android_view_View_tvPayInterceptBuy5) {
                val confirmAction = builder.confirmAction
                if (confirmAction != null) {
                    confirmAction.invoke()
                }
            }
        }
        // The text close and the icon close both just invoke closeAction, and the dialog is not
        // dismissed here.
        val android_view_View_tvPayInterceptClose = this.findViewById<View>(R.id.tvPayInterceptClose)
        if (android_view_View_tvPayInterceptClose != null) {
            ViewUtils.setOnClick(android_view_View_tvPayInterceptClose) {
                val closeAction = builder.closeAction
                if (closeAction != null) {
                    closeAction.invoke()
                }
            }
        }
        val android_view_View_ivPayInterceptClose = this.findViewById<View>(R.id.ivPayInterceptClose)
        if (android_view_View_ivPayInterceptClose != null) {
            ViewUtils.setOnClick(android_view_View_ivPayInterceptClose) {
                val closeAction = builder.closeAction
                if (closeAction != null) {
                    closeAction.invoke()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully expanded on each start. Removing the callback before adding it
        // keeps repeated onStart calls from registering it twice.
        if (this.behavior != null) {
            this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            this.behavior.removeBottomSheetCallback(this.sheetCallback)
            this.behavior.addBottomSheetCallback(this.sheetCallback)
        }
    }


    /**
     * 子类可重写此方法来设置特定的套餐信息
     */
    open fun setupPlanExtras(data: DisCountPlan) {
        // 子类实现
    }

    /**
     * The null checks let this run before setBottomBtnArea has created the animators.
     */
    fun cancelAnimators() {
        if (this.buyAnimator != null) {
            this.buyAnimator!!.cancel()
        }
        if (this.reducePriceAnimator != null) {
            this.reducePriceAnimator!!.cancel()
        }
    }

    companion object {
        @JvmStatic
        fun setPayChecked(dialog: AIPayInterceptBaseDialog, isWX: Boolean) {
            val android_view_View_cbWXPayPayIntercept: View =
                dialog.findViewById(R.id.cbWXPayPayIntercept)
            (android_view_View_cbWXPayPayIntercept as CheckBox).setChecked(
                isWX
            )
            val android_view_View_cbAliPayPayIntercept: View =
                dialog.findViewById(R.id.cbAliPayPayIntercept)
            (android_view_View_cbAliPayPayIntercept as CheckBox).setChecked(!isWX)
        }
    }

    /**
     * Supplies the ConfigData type token passed to getEntity on each config read.
     */
    class CommonConfigType : CacheTypeToken<ConfigData>()
}
