/*
 * Drives timers for countdown strings, a rising count and a falling price, each on its own
 * java.util.Timer. Every start method first cancels the Timer it is given. It then makes a new
 * non-daemon Timer whose task changes a captured local value and passes the result to update.
 * Callers must keep the returned Timer, pass it back on the next call or cancel it, because the
 * task never stops itself. Some methods read ConfigData cached under "common_config" with the
 * tokens at the bottom, or keep start times in stable storage. Callbacks run on the Timer thread.
 */
package com.solvinix.mainapp.subscription

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.utils.formatCountdown
import com.app.base.utils.isToday
import com.solvinix.mainapp.data.MainRepository
import com.solvinix.mainapp.data.model.ConfigData
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import cn.gravity.android.ifNotNullWithData

class SubscriptionViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {
    /**
     * Counts down from 180000 ms, taking 30 off each 30 ms tick, so it counts ticks rather than
     * reading the clock. Once the value is zero or less, it sends an empty string on every tick.
     */
    fun startCount(timer: Timer?, update: (millisUntilFinished: String) -> Unit): Timer {
        timer?.ifNotNullWithData {
            cancel()
        }
        var remainingDurationMillis = 3 * 60 * 1000
        // Named after the current time; not a daemon, so the thread lives until cancel.
        val counter = Timer(System.currentTimeMillis().toString(), false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (remainingDurationMillis <= 0) {
                    update("")
                } else {
                    remainingDurationMillis -= 30
                    val totalMillis = remainingDurationMillis
                    update(formatCountdown(totalMillis))
                }
            }
        }, 0, 30L)
        return counter
    }

    /**
     * Same 30 ms countdown from seconds * 1000. A value of 0 or less sends empty strings from the
     * first tick, and seconds above 2147483 overflows Int.
     */
    fun startCountWithSeconds(
        timer: Timer?,
        seconds: Int,
        update: (millisUntilFinished: String) -> Unit
    ): Timer {
        timer?.ifNotNullWithData {
            cancel()
        }
        var remainingDurationMillis = seconds * 1000
        val counter = Timer(System.currentTimeMillis().toString(), false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (remainingDurationMillis <= 0) {
                    update("")
                } else {
                    remainingDurationMillis -= 30
                    val totalMillis = remainingDurationMillis
                    update(formatCountdown(totalMillis))
                }
            }
        }, 0, 30L)
        return counter
    }

    /**
     * Reports (total, current) at once, then adds one each minute until current reaches total,
     * after which it sends (0, 0) every minute. The defaults 5000 and 3283 give way to
     * vipExplain.total and start from cached config.
     */
    fun startNumCount(
        numTimer: Timer?,
        update: (totalRemainingDownloads: Int, timeRemaining: Int) -> Unit
    ): Timer {
        numTimer?.ifNotNullWithData {
            cancel()
        }
        var totalRemainingDownloads = 5000
        var initialDownloads = 3283
        AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", NUM_CONFIG_TYPE)
            ?.let {
                totalRemainingDownloads = it.vipExplain.total
                initialDownloads = it.vipExplain.start
            }
        var additionalDownloads = initialDownloads
        val startTime = AppContext.storageManager().stableStorage().getLong("hot_num_start_time", 0L)
        // A start time stored today is only moved to now, which adds nothing. A start time stored
        // on an earlier day adds one for each 10 elapsed minutes.
        if (startTime > 0) {
            val startedToday = isToday(startTime)
            if (startedToday) {
                AppContext.storageManager().stableStorage()
                    .putLong("hot_num_start_time", System.currentTimeMillis())
            } else {
                // elapsed minutes since the stored start time
                val timePassedMillis =
                    calculateTimeDifference(startTime, System.currentTimeMillis())
                // For example, a start 2880 minutes back gives 288, and with a total of 5000 the
                // current becomes 3283 + 288 = 3571. Only above the total is the value cut to a
                // tenth. This branch does not move the stored start.
                val hoursPassed = timePassedMillis / 10
                additionalDownloads += if (hoursPassed <= totalRemainingDownloads) {
                    hoursPassed
                } else {
                    hoursPassed / 10
                }.toInt()
            }
        } else {
            AppContext.storageManager().stableStorage()
                .putLong("hot_num_start_time", System.currentTimeMillis())
        }
        // The delay is 0, so the first tick adds one almost at once, for example 3283 then 3284.
        update(totalRemainingDownloads, additionalDownloads)
        val counter = Timer("Countdown Timer", false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // This is also true when the derived start already exceeds total, which then sends
                // (0, 0) straight away.
                if (additionalDownloads >= totalRemainingDownloads) {
                    update(0, 0)
                } else {
                    additionalDownloads++
                    update(totalRemainingDownloads, additionalDownloads)
                }
            }
        }, 0, 60000)
        return counter
    }

    /**
     * Steps from oPrice down to price one unit per millisecond, for example 9900 to 4900 in about
     * 5 seconds. If oPrice is already at or below price, each tick sends price.
     */
    fun startPrice(
        numTimer: Timer?,
        oPrice: Int,
        price: Int,
        update: (price: Int) -> Unit
    ): Timer {
        numTimer?.ifNotNullWithData {
            cancel()
        }
        var currentNum = oPrice
        update(currentNum)
        val counter = Timer("Countdown Timer", false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (currentNum <= price) {
                    update(price)
                } else {
                    currentNum--
                    update(currentNum)
                }
            }
        }, 0, 1)
        return counter
    }

    // 订阅倒计时（秒），每秒回调一次格式化后的剩余时间
    fun startPriceListTimer(
        timer: Timer?,
        diffSeconds: Long = 0,
        update: (millisUntilFinished: String) -> Unit
    ): Timer {
        timer?.ifNotNullWithData {
            cancel()
        }
        // The count starts at 259200 seconds unless the PRICE_TYPE config has positive minutes;
        // for example, 60 minutes gives 3600.
        var remainingSeconds = 3 * 24 * 60 * 60L // default 3 days
        val subsConfig =
            AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", PRICE_TYPE)
        if (null != subsConfig) {
            if (subsConfig.subscribe.countVipTimeMinutes > 0) {
                remainingSeconds = subsConfig.subscribe.countVipTimeMinutes * 60L // change minutes to seconds
            }
        }
        // 从SP获取离开时间和首次时间的差值并进行差值处理
        if (AppContext.storageManager().stableStorage()
                .getLong("SUBSCRIBE_COUNTDOWN_TIME_LEAVE", 0L) > 0
        ) {
            // For example, a first time of T and a leave time of T+600000 ms removes 600 seconds.
            val countTimeFirst = AppContext.storageManager().stableStorage()
                .getLong("SUBSCRIBE_COUNTDOWN_TIME_FIRST", 0L)
            val diff =
                (AppContext.storageManager().stableStorage()
                    .getLong("SUBSCRIBE_COUNTDOWN_TIME_LEAVE", 0L) - countTimeFirst) / 1000
            remainingSeconds -= diff
        }
        if (diffSeconds > 0) {
            remainingSeconds -= diffSeconds
        }

        // If the fallback config is missing or not positive, the value stays at zero or below, and
        // every tick sends an empty string.
        if (remainingSeconds <= 0) {
            val subsFallbackConfig =
                AppContext.storageManager().stableStorage()
                    .getEntity<ConfigData>("common_config", PRICE_FALLBACK_TYPE)
            if (null != subsFallbackConfig) {
                if (subsFallbackConfig.subscribe.countVipTimeMinutes > 0) {
                    remainingSeconds =
                        subsFallbackConfig.subscribe.countVipTimeMinutes * 60L // change minutes to seconds
                }
            }
            // 倒计时已结束：重新读取配置时长并重置首次计时时间
            AppContext.storageManager().stableStorage()
                .putLong("SUBSCRIBE_COUNTDOWN_TIME_FIRST", System.currentTimeMillis())
        }

        val counter = Timer(System.currentTimeMillis().toString(), false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (remainingSeconds <= 0) {
                    update("")
                } else {
                    // The value is decremented before formatting, so the first tick already shows
                    // one second less: 3600 becomes 3599, shown as 00:00:59:59.
                    remainingSeconds--
                    val days = remainingSeconds / (24 * 60 * 60)
                    val hours = (remainingSeconds % (24 * 60 * 60)) / (60 * 60)
                    val minutes = (remainingSeconds % (60 * 60)) / 60
                    val seconds = remainingSeconds % 60
                    val result = String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
                    update(result)
                }
            }
        }, 0, 1000L)
        return counter
    }

    /**
     * Countdown from the configured duration, less diffSeconds (converted to milliseconds).
     */
    fun startCount(
        timer: Timer?,
        diffSeconds: Int,
        update: (millisUntilFinished: String) -> Unit
    ): Timer {
        timer?.ifNotNullWithData {
            cancel()
        }
        // The default is 72 hours in ms, replaced by COUNT_TYPE minutes × 60000 when positive. Int
        // math overflows for more than 35791 minutes.
        var remainingDurationMillis = 72 * 60 * 60 * 1000 // default time 3 days
        val subsConfig =
            AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", COUNT_TYPE)

        subsConfig?.let {
            if (it.subscribe.countVipTimeMinutes > 0) {
                remainingDurationMillis =
                    it.subscribe.countVipTimeMinutes * 60 * 1000 // change minutes to milliseconds
            }
        }
        // For example, 259200000 minus diffSeconds 300 starts at 258900000 ms. Going below zero
        // sends empty strings from the first tick.
        remainingDurationMillis -= diffSeconds * 1000
        val counter = Timer(System.currentTimeMillis().toString(), false)
        counter.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (remainingDurationMillis <= 0) {
                    update("")
                } else {
                    remainingDurationMillis -= 30
                    val totalMillis = remainingDurationMillis
                    update(formatCountdown(totalMillis))
                }
            }
        }, 0, 30L)
        return counter
    }


    /**
     * Gives whole minutes, truncated. A currentTime earlier than startTime gives a negative count.
     */
    private fun calculateTimeDifference(startTime: Long, currentTime: Long): Long {
        return TimeUnit.MILLISECONDS.toMinutes(currentTime - startTime)
    }

}

/**
 * These types are read once when the file class loads and are passed with "common_config" to
 * getEntity.
 */
internal val COUNT_TYPE = CountConfigTypeToken().type
internal val NUM_CONFIG_TYPE = NumConfigTypeToken().type
internal val PRICE_TYPE = PriceListConfigTypeToken().type
internal val PRICE_FALLBACK_TYPE = PriceListFallbackConfigTypeToken().type
