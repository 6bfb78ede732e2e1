/*
 * Loads the learning section's data from LearningRepository and hands each result to a callback
 * supplied by the caller. Every method follows the same path: it builds a parameter map, runs the
 * repository stream on the io scheduler, observes it on the Android main thread, wraps it with
 * autoDispose and then subscribes. A success unwraps the value with orElse, falling back to a
 * default-constructed data object. Most failures become a data object whose error field holds the
 * throwable's message. The only shared state is the injected repository, and each call is
 * independent of the others.
 */
package com.solvinix.mainapp.home.presentation.learning

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.home.presentation.learning.data.AINewsData
import com.solvinix.mainapp.home.presentation.learning.data.AIStudentListData
import com.solvinix.mainapp.home.presentation.learning.data.AddCompanyWxData
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.home.presentation.learning.data.LearningClassListData
import com.solvinix.mainapp.home.presentation.learning.data.LearningEntryListData
import com.solvinix.mainapp.home.presentation.learning.data.LearningHomeData
import com.solvinix.mainapp.home.presentation.learning.data.LearningListData
import com.solvinix.mainapp.home.presentation.learning.data.LearningListNewData
import com.solvinix.mainapp.home.presentation.learning.data.LearningRepository
import com.solvinix.mainapp.home.presentation.learning.data.SkillListData
import com.solvinix.mainapp.home.presentation.learning.data.SkillTagsData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LearningViewModel
@ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: LearningRepository
) : RxViewModel() {
    // The group key goes to the repository under the "group_key" key. The result type is the same
    // LearningListNewData that learningMyClassList returns.
    fun learningClassList(
        group_key: String,
        onResp: (LearningListNewData) -> Unit
    ) {
        autoDispose(
            repository.learningClassList(mapOf("group_key" to group_key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningListNewData())
            // orElse ensures the callback never gets an empty value. When the repository emits
            // nothing inside the wrapper, a blank LearningListNewData is delivered instead.
            onResp(ret)
        }, {
            // A throwable whose message is null still produces a non-null error, the literal
            // "error", so callers can rely on the error field being set on failure.
            onResp(LearningListNewData(error = it.message ?: "error"))
        })

    }

    // This takes no parameters and uses the same success and fallback handling as the class-list
    // call.
    fun learningHome(
        onResp: (LearningHomeData) -> Unit
    ) {
        autoDispose(
            repository.learningHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningHomeData())
            onResp(ret)
        }, {
            onResp(LearningHomeData(error = it.message ?: "error"))
        })

    }

    // The course id is sent under the "course_id" key, which learningClassInfo also uses.
    fun listLearningClass(courseId:String,
        onResp: (LearningListData) -> Unit
    ) {
        autoDispose(
            repository.listLearningClass(mapOf("course_id" to courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningListData())
            onResp(ret)
        }, {
            onResp(LearningListData(error = it.message ?: "error"))
        })

    }

    // This takes no parameters and follows the same pattern. A failure yields a
    // LearningEntryListData that carries the message.
    fun listLearningEntryList(
        onResp: (LearningEntryListData) -> Unit
    ) {
        autoDispose(
            repository.listLearningEntryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningEntryListData())
            onResp(ret)
        }, {
            onResp(LearningEntryListData(error = it.message ?: "error"))
        })

    }

    // page_size is fixed at 100, and categoryKey is sent even when it is empty. For example,
    // skillList(2) sends page_no 2, page_size 100 and category_key "".
    fun skillList(pageNo:Int,
                  categoryKey:String="",
        onResp: (SkillListData) -> Unit
    ) {
        autoDispose(
            repository.skillList(mapOf("page_no"  to pageNo, "page_size" to  100, "category_key" to categoryKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(SkillListData())
            onResp(ret)
        }, {
            onResp(SkillListData(error = it.message ?: "error"))
        })

    }

    // The tag list takes no filters.
    fun skillTags(
        onResp: (SkillTagsData) -> Unit
    ) {
        // An empty map is passed, so the request carries no parameters.
        autoDispose(
            repository.skillTags(mapOf())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(SkillTagsData())
            onResp(ret)
        }, {
            onResp(SkillTagsData(error = it.message ?: "error"))
        })

    }

    // Only the first page of up to 100 classes is ever requested, filtered by courseType, which
    // defaults to "".
    fun listAIClassList(courseType:String="", onResp: (LearningClassListData) -> Unit) {
        autoDispose(
            repository.listAIClassList(mapOf("page_no"  to 1, "page_size" to  100, "course_type" to courseType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningClassListData())
            onResp(ret)
        }, {
            onResp(LearningClassListData(error = it.message ?: "error"))
        })
    }

    // With the defaults, listAINewsList(3) sends page_no 3, page_size 30 and date 0. The date
    // value is passed through unchanged.
    fun listAINewsList(pageNo:Int,pageSize:Int = 30, date:Int = 0, onResp: (AINewsData) -> Unit) {
        autoDispose(
            repository.listAINewsList(mapOf("page_no"  to pageNo, "page_size" to pageSize, "date" to date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(AINewsData())
            onResp(ret)
        }, {
            onResp(AINewsData(error = it.message ?: "error"))
        })
    }

    // Paging follows the same scheme as the news list, with a page size of 30 by default and no
    // date filter.
    fun listAIStudentList(pageNo:Int,pageSize:Int = 30, onResp: (AIStudentListData) -> Unit) {
        autoDispose(
            repository.listAIStudentList(mapOf("page_no"  to pageNo, "page_size" to pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(AIStudentListData())
            onResp(ret)
        }, {
            onResp(AIStudentListData(error = it.message ?: "error"))
        })
    }

    // This needs no parameters. It shares LearningListNewData and its error handling with
    // learningClassList.
    fun learningMyClassList(onResp: (LearningListNewData) -> Unit) {
        autoDispose(
            repository.learningMyClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(LearningListNewData())
            onResp(ret)
        }, {
            onResp(LearningListNewData(error = it.message ?: "error"))
        })

    }

    // The single-class lookup reuses the "course_id" key. On failure it returns a ClassItemNewData
    // that carries the message.
    fun learningClassInfo(courseId:String, onResp: (ClassItemNewData) -> Unit) {
        autoDispose(
            repository.learningClassInfo(mapOf("course_id" to courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(ClassItemNewData())
            onResp(ret)
        }, {
            onResp(
                ClassItemNewData(error = it.message ?: "error")
            )
        })
    }

    // user_id comes from the current user's mid in AppContext at the moment of the call.
    // qywx_user_id is sent as the fixed literal "#any#".
    fun learningAddCompanyWx(onResp: (AddCompanyWxData) -> Unit) {
        autoDispose(
            repository.learningAddCompanyWx(mapOf("user_id" to AppContext.appDataSource().user().mid, "qywx_user_id" to "#any#"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ it ->
            val ret = it.orElse(AddCompanyWxData())
            onResp(ret)
        }, {
            // Here a failure reaches the callback as a default AddCompanyWxData built without any
            // error text, unlike the other methods.
            onResp(
                AddCompanyWxData()
            )
        })
    }
}
