/*
 * Full-screen dialog that promotes a membership purchase and, when the user declines, can add a
 * reminder event to the device calendar for the next evening. The constructor loads the layout,
 * starts a shake animation on the tip text, wires the buttons, and chooses which images to show
 * from two values in stable storage. The buy button runs the builder's confirm callback and the
 * free-entry image runs its cancel callback, and each then dismisses the dialog. The decline path
 * writes the event directly if both calendar permissions are held; otherwise it asks first and
 * passes the permission result to the inner callback, which writes the event or points the user to
 * system settings.
 */
package com.solvinix.mainapp.widget.dialog

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.common.permission.PermissionHelper
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.banner.VipNorBannerCard
import com.solvinix.mainapp.utils.AnimatorUtils
import util.log.Logger
import java.util.Calendar
import java.util.TimeZone
import com.app.base.R as BaseR
import com.app.base.widget.dialog.showConfirmDialog

/**
 * <pre>
 * desc: 弹窗显示购买会员信息
 * </pre>
 */
class BuyVipTipDialog(private val builder: ConfirmDialog2) : BaseDialog(
    builder.context, true, R.style.CustomDialogStyle
) {

    /**
     * Set once during construction and cancelled in dismiss, so the shake stops on every close
     * path.
     */
    private var tipAnimator: ObjectAnimator? = null

    init {
        // Must come before the findViewById calls below, because every view they look up comes
        // from this layout.
        setContentView(R.layout.dialog_go_buy)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        val vipNorBanner = findViewById<VipNorBannerCard>(R.id.ivGoBuyBanner)
        vipNorBanner.setShowBottomFunc(true)
        vipNorBanner.bindData("")

        val tvBuyTip = findViewById<TextView>(R.id.tvBuyTip)
        tipAnimator = AnimatorUtils.shake(tvBuyTip)

        // quit btn: offers a calendar reminder unless the text already says "later"
        ViewUtils.onClick<TextView>(findViewById(R.id.tvQuit)) {
            // The label is read at click time rather than cached, so any later change to its text
            // switches this branch; on a match nothing calendar-related runs.
            if (findViewById<TextView>(R.id.tvQuit).text.toString().contains("以后")) {
                dismiss()
                return@onClick
            }

            val context = builder.context
            try {
                // Both permissions must be granted; holding only one counts as not granted and
                // leads to the prompt.
                if (PermissionUtils.isGranted(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    addCalendarEvent(context)
                } else {
                    // ask before requesting the calendar permission
                    context.showConfirmDialog { val popupManager = this
                        popupManager.setTitle("提醒")
                        popupManager.setContent("访问手机日历权限，添加提醒")
                        popupManager.setNegativeClick {
                            dismiss()
                        }
                        popupManager.setPositiveClick {
                            // Precondition: builder.context must be an AppCompatActivity, because
                            // the helper needs it for the request; the result arrives later in
                            // CalendarPermissionCallback.
                            PermissionHelper.request(
                                context as AppCompatActivity,
                                arrayOf(
                                    Manifest.permission.READ_CALENDAR,
                                    Manifest.permission.WRITE_CALENDAR
                                ),
                                CalendarPermissionCallback(context)
                            )
                        }
                    }
                }


            } catch (e: Exception) {
                // Covers the permission check and a direct addCalendarEvent; failures are only
                // logged and the dialog still closes below.
                Logger.error("error: ${e}")
            }


            // Runs right after the prompt is shown or the event is written, so a permission result
            // can arrive after this dialog has gone; the callback therefore uses the captured
            // context, not this dialog's views.
            dismiss()
        }

        // close btn
        ViewUtils.onClick<ImageView>(findViewById(R.id.ivClose)) {
            dismiss()
        }

        // goto buy
        ViewUtils.onClick<TextView>(findViewById(R.id.tvGoBuy)) {
            // If the builder has no confirm callback, the button only dismisses.
            val confirm = builder.confirm
            confirm?.invoke()
            dismiss()
        }

        // show content
        val showAccountLogin = AppContext.appDataSource().stableStorage()
            .getBoolean("show_account_login", false)
        // The flag defaults to false when missing; false loads the rights image and hides the
        // review image, while true shows the review image and leaves the content image untouched.
        if (!showAccountLogin) {
            val commonConfig = AppContext.appDataSource().stableStorage().getEntity<ConfigData>(
                "common_config", object : TypeToken<ConfigData>() {}.type
            )
            val vipRightsList = commonConfig?.subscribe?.vip_rghts_list
            // A missing config or an empty image value leaves the content view as the layout
            // defines it.
            if (!vipRightsList.isNullOrEmpty()) {
                val ivGoBuyContent = findViewById<ImageView>(R.id.ivGoBuyContent)
                ImageLoader2.getInstance().loadImage(ivGoBuyContent, vipRightsList)
            }

            val ivGoBuyReview = findViewById<ImageView>(R.id.ivGoBuyReview)
            ViewUtils.gone(ivGoBuyReview)
        } else {
            val ivGoBuyReview = findViewById<ImageView>(R.id.ivGoBuyReview)
            ViewUtils.visible(ivGoBuyReview)
        }


        // A null config leaves bgGetLifeFree with its layout visibility.
        val commonConfig = AppContext.appDataSource().stableStorage().getEntity<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )
        if (commonConfig != null) {
            val bgGetLifeFree = findViewById<ImageView>(R.id.bgGetLifeFree)
            commonConfig.setting.getLifeVip
            // the entry stays hidden whatever the setting says
            ViewUtils.visibleOrGone(bgGetLifeFree, false)
        }

        // The same bgGetLifeFree view gets its click handler whether or not the config was found.
        val tvGetFree = findViewById<ImageView>(R.id.bgGetLifeFree)
        ViewUtils.onClick<ImageView>(tvGetFree) {
            builder.cancel?.invoke()
            dismiss()
        }
    }

    /**
     * Inner so that it can call this dialog's addCalendarEvent with the same context.
     */
    private inner class CalendarPermissionCallback(private val context: Context) :
        PermissionHelper.CheckRequestPermissionsListener {
        override fun onCheckRequestPermissionsResult(granted: Boolean, permissions: Array<out String>?, grantedArr: IntArray?) {
            if (granted) {
                addCalendarEvent(context)
            } else {
                context.showConfirmDialog { val popupManager = this
                    popupManager.setTitle("无法添加提醒")
                    popupManager.setTitleColor(ColorUtils.getColor(BaseR.color.font_f6))
                    popupManager.setContent("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"日历权限\" ")
                    popupManager.setPositiveText("去开启")
                    popupManager.setPositiveClick {
                        // Precondition: the context must be an Activity for the settings screen to
                        // open.
                        NotificationsUtils.openSetScreen(context as Activity)
                    }
                }
            }
        }
    }

    /**
     * Adds a one-hour event tomorrow from 20:00 to 21:00 in local time. For example, a call at
     * 15:30 on a Monday gives Tuesday 20:00 to 21:00. Seconds and milliseconds keep their current
     * values. The event goes into the first visible calendar, and a toast confirms success.
     */
    fun addCalendarEvent(context: Context) {
        // 获取明天的日期（20:00 到 21:00）
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
        }
        val startTime = calendar.timeInMillis

        // Only the hour changes, so the end stays on the same day, one hour after the start.
        calendar.set(Calendar.HOUR_OF_DAY, 21)
        val endTime = calendar.timeInMillis

        // 查询第一个可见日历
        val projection = arrayOf(CalendarContract.Calendars._ID)
        // Filters to visible calendars sorted by display name, so the first row is the
        // alphabetically first visible calendar.
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            "visible = 1",
            null,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
        )

        // The cursor is closed in both branches before the id is used.
        val calId: Long = if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(0)
            cursor.close()
            id
        } else {
            cursor?.close()
            // With no visible calendar, or a null cursor, the method returns without inserting
            // anything and shows no toast.
            return
        }

        // 插入日历事件
        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.TITLE, "继续试用全亮AI")
            put(CalendarContract.Events.DESCRIPTION, "继续试用全亮AI")
            put(CalendarContract.Events.CALENDAR_ID, calId)
            // DTSTART and DTEND are absolute milliseconds; the time zone id tells the calendar how
            // to display them.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        val uri: Uri? = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        uri?.lastPathSegment?.toLong()

        // Shown only when the insert returned a uri.
        if (uri != null) {
            // A null uri means the provider did not insert the event, so the user sees nothing.
            ToastUtils2.show("添加成功！欢迎明日继续试用")
        }
    }

    companion object {
        const val REQUEST_CODE_CALENDAR = 0
    }

    override fun dismiss() {
        // The animator is cancelled before the base class closes the window, for every button and
        // for the inner flows.
        tipAnimator?.cancel()
        super.dismiss()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }
}
