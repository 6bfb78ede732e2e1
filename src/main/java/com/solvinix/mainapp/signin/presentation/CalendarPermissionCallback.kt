/*
 * Handles the result of a calendar permission request. When it is granted, it adds a reminder
 * event from 20:00 to 21:00 tomorrow to the first visible calendar, sorted by display name, and
 * shows a toast if the insert returns a uri. When it is denied and no rationale should be shown, a
 * stored flag controls what happens: the first such denial only sets the flag, and any later one
 * opens a dialog built from CalendarPermissionDialogSetup.
 */
package com.solvinix.mainapp.signin.presentation

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback
import java.util.Calendar
import com.app.base.widget.dialog.showConfirmDialog

class CalendarPermissionCallback(
	val host: TomorrowSignInClickListener
) : PermissionRequestCallback {
	override fun result(result: Boolean) {
		if (result) {
			// 用户同意了日历权限，此时可以在日历中添加事件。
			val context = host.fragment.requireContext()
			val cal = Calendar.getInstance()
			//日历提醒时间是用毫秒数来表示的。 设置成明天的
			cal.add(Calendar.DAY_OF_YEAR, 1)
			//时
			cal[Calendar.HOUR_OF_DAY] = 20
			//分
			cal[Calendar.MINUTE] = 0
			//毫秒数
			val startMillis = cal.timeInMillis
			// Only the hour changes, so the end is exactly one hour after the start on the same
			// day.
			cal[Calendar.HOUR_OF_DAY] = 21
			val endMillis = cal.timeInMillis

			// 获取用户可用的日历账户
			val projection = arrayOf(CalendarContract.Calendars._ID)
			val calendar = context.contentResolver.query(
				CalendarContract.Calendars.CONTENT_URI,
				projection,
				CalendarContract.Calendars.VISIBLE + " = 1",
				null,
				CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
			)
			if (calendar != null) {
				if (calendar.moveToFirst()) {
					// Column 0 is _ID, the only column in the projection.
					val calendarId = calendar.getLong(0)
					calendar.close()
					val event = ContentValues()
					event.put(CalendarContract.Events.DTSTART, startMillis)
					event.put(CalendarContract.Events.DTEND, endMillis)
					event.put(CalendarContract.Events.TITLE, "示例助手")
					event.put(CalendarContract.Events.DESCRIPTION, "别忘了打开示例助手签到赚灵力")
					event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
					val now = Calendar.getInstance() //获得当前时间
					val timeZone = now.timeZone
					// The calendar provider needs a time zone to insert an event, so the id of the
					// device's default zone is used.
					event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
					val uri = context.contentResolver.insert(
						CalendarContract.Events.CONTENT_URI,
						event
					)

					if (uri != null) {
						val eventID = uri.lastPathSegment?.toLong()
						ToastUtils2.show("添加成功！记得明日签到哦~")
					}
				} else {
					calendar.close()
				}
			}
		} else {
			// 用户拒绝了日历权限，此时无法在日历中添加事件。
			// 检查是否应该向用户解释为什么需要该权限。
			val activity = host.fragment.requireActivity()
			// This call returns false both before the first request and after "don't ask again",
			// so the stored flag tells the two apart.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(
					activity,
					Manifest.permission.WRITE_CALENDAR
				)
			) {
				// 如果用户勾选了“不再询问”选项，此时需要引导用户前往应用设置中手动开启日历权限。
				if (AppContext.get().stableStorage().getBoolean("isRefuseCalendarPermission", false)) {
					val context = host.fragment.requireContext()
					context.showConfirmDialog(CalendarPermissionDialogSetup(this))
				} else {
					AppContext.get().stableStorage().putBoolean("isRefuseCalendarPermission", true)
				}
			}
		}
	}

}
