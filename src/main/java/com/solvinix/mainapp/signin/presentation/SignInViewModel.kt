/*
 * Sends sign-in and ad-task requests through the repository on the io scheduler and delivers
 * results to the caller's callback on the Android main thread. Each method pairs a success
 * consumer, which unwraps the ApiResult, with an error consumer that substitutes an empty data
 * object. The callback therefore gets the same data type on both paths. Every chain calls
 * autoDispose before subscribing.
 */
package com.solvinix.mainapp.signin.presentation

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.app.base.utils.TimeFormatUtils
import com.solvinix.mainapp.signin.data.SignISucData
import com.solvinix.mainapp.signin.data.SignInHomeData
import com.solvinix.mainapp.signin.data.SignInRepository
import com.solvinix.mainapp.signin.data.SignInTodayData
import com.solvinix.mainapp.signin.data.TaskAdDoneData
import com.solvinix.mainapp.signin.data.TaskAdListData
import com.solvinix.mainapp.signin.data.TaskAdMaxLingliData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignInViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: SignInRepository
): RxViewModel() {
    /**签到*/
    fun signIn(onResponse: (SignISucData) -> Unit){
        // The day argument is getToday() converted with toInt(). The home and today-status
        // requests use the same conversion, so all three address the same day value.
        repository.signIn(TimeFormatUtils.getToday().toInt()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(SignInSuccessConsumer(onResponse), SignInErrorConsumer(onResponse))
    }

    /**签到主页信息*/
    fun signInHomeData(onResponse: (SignInHomeData) -> Unit){
        // On error, the caller receives an empty SignInHomeData and cannot tell a failure from an
        // empty response.
        repository.signInHomeData(TimeFormatUtils.getToday().toInt()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose()
            .subscribe(SignInHomeSuccessConsumer(onResponse), SignInHomeErrorConsumer(onResponse))
    }

    /**签到-今天签到状态*/
    fun signInTodayStatus(onResponse: (SignInTodayData) -> Unit){
        // Uses the same day argument as signIn, so the status refers to the day that signIn would
        // record.
        repository.signInTodayStatus(TimeFormatUtils.getToday().toInt()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(SignInTodaySuccessConsumer(onResponse), SignInTodayErrorConsumer(onResponse))
    }

    /**任务完成接口*/
    fun taskFinish(taskType: String, adPrice: Int, onResponse: (TaskAdDoneData) -> Unit){
        // taskType and adPrice go to the repository unchecked. A failure gives the callback an
        // empty TaskAdDoneData.
        repository.taskFinish(taskType, adPrice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(TaskFinishSuccessConsumer(onResponse), TaskFinishErrorConsumer(onResponse))
    }

    /**任务列表*/
    fun taskList(onResponse: (TaskAdListData) -> Unit){
        // A failure gives the callback an empty TaskAdListData rather than an error.
        repository.taskList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(TaskListSuccessConsumer(onResponse), TaskListErrorConsumer(onResponse))
    }

    /**任务最高领取数*/
    fun taskMaxLingli(onResponse: (TaskAdMaxLingliData) -> Unit){
        // A failure gives the callback an empty TaskAdMaxLingliData rather than an error.
        repository.taskMaxLingli().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribe(TaskMaxLingliSuccessConsumer(onResponse), TaskMaxLingliErrorConsumer(onResponse))
    }
}
