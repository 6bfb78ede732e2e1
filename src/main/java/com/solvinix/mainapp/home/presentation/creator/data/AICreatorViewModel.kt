/*
 * Wraps AICreatorRepository calls for articles, AI image drawing, draw records and creation cards,
 * running each on the io scheduler and delivering to a callback on the Android main thread. A
 * successful response with no value is replaced by a default-constructed object. Failures take one
 * of three routes: posted to LiveDataBus as Resource.error under the caller's pageName, turned
 * into a neutral callback value, or, for image drawing, turned into an AIDrawImageData carrying an
 * error code. updateImgCount makes no network call and edits the cached user instead.
 */
package com.solvinix.mainapp.home.presentation.creator.data


import android.text.TextUtils
import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.LiveDataBus
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.data.model.CardDataList
import com.solvinix.mainapp.utils.ParamUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class AICreatorViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AICreatorRepository,
) : RxViewModel() {

    /**
     * On failure the callback is not invoked; the error goes to LiveDataBus under pageName, so the
     * page must listen on that key.
     */
    fun listArticle(pageName : String,cursor:String, onResponse : (ArticleListData) -> Unit) {
        val params = AIRecordListRequest(cursor,50)
        autoDispose(repository.listArticle(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResponse.invoke(it.orElse(ArticleListData()))
            },{
                LiveDataBus.post(Resource.error<Any>(it),pageName)
            })
    }

    /**
     * Any error is reduced to false and the throwable itself is dropped.
     */
    fun deleteArticle(ids:List<String>,onResponse : (Boolean) -> Unit) {
        autoDispose(repository.deleteArticle(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResponse.invoke(true)
            },{
                onResponse.invoke(false)
            })
    }


    fun aiDrawImage(modelId:Int,limit: Int,prompt:String,size:String,ty:Int,onResponse : (AIDrawImageData) -> Unit){
        val params = AIDrawImageRequest(limit,prompt,size,ty,modelId);
       // The error handler calls onResponse exactly once. For code 2011 with non-empty error data
       // it sends the payment details; otherwise it sends just the code and message.
       autoDispose((repository.aiDrawImage(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
           .subscribe({
               onResponse.invoke(it.orElse(AIDrawImageData()))
           },{
               // These values stay in place when the error is neither an ApiErrorException nor an
               // HttpException, giving code -1 and an empty message.
               var errCode = -1
               var message = ""
               var errData = ""
               (it as? ApiErrorException)?.run {
                   errCode = code
                   message = this.message ?: ""
                   errData = data
                   // 2011: not enough balance, the error data carries the payment details
                   if(errCode == 2011 && !TextUtils.isEmpty(data)){
                       // pay_count and model_price are read as integers and default to 0 when the
                       // key is absent, while pay_texts defaults to empty text.
                       val map = ParamUtils.parseParams(data) ?: emptyMap()
                       val payCount = map["pay_count"]?.toInt() ?: 0
                       val modelPrice = map["model_price"]?.toInt() ?: 0
                       val payTexts = map["pay_texts"] ?: ""
                       onResponse.invoke(AIDrawImageData(
                           errorCode = errCode,
                           errorMsg = message,
                           pay_count = payCount,
                           model_price = modelPrice,
                           pay_texts = payTexts
                       ))
                   }
               }
               // Stops here because the 2011 callback above has already fired; without this the
               // caller would get a second response without the payment details.
               if(errCode == 2011 && errData.isNotEmpty())
                   return@subscribe
               // HTTP failures report the status code, for example 503, with an empty message,
               // since no ApiErrorException set one.
               if(it is HttpException){
                   errCode = it.code()
               }
               onResponse.invoke(AIDrawImageData(
                   errorCode = errCode,
                   errorMsg = message
               ))
           })
    }

    /**
     * 更新绘图剩余张数
     */
    fun updateImgCount(modelId:Int,count:Int = 1){
        // Nothing changes when subscriptions is null, the model has no entry, or its count is
        // already 0.
        AppContext.appDataSource().user().let { user ->
            user.subscriptions?.let {
                val modelRemain = it.getRemainByModelId(modelId)
                if (modelRemain != null) {
                    if (modelRemain.remainCount > 0) {
                        modelRemain.remainCount = modelRemain.remainCount - count
                        // The count is clamped at zero: a remaining count of 1 with count 3 gives
                        // -2, which is stored as 0.
                        if (modelRemain.remainCount < 0) {
                            modelRemain.remainCount = 0;
                        }
                        AppContext.appDataSource().saveUser(user);
                    }
                }
            }
        }
    }

    fun loadAIDrawList(cursor:String, onResponse : (AIDrawImageListData) -> Unit) {
        val params = AIRecordListRequest(cursor,50)
        autoDispose(repository.loadAIDrawList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResponse.invoke(it.orElse(AIDrawImageListData()))
            },{
                // A failure yields an empty list, the same as a successful empty result, so
                // callers cannot tell them apart.
                onResponse.invoke(AIDrawImageListData())
            })
    }

    fun listAIDrawingImage(pageName : String,id:String, onResponse : (AIDrawImageData) -> Unit) {
        autoDispose(repository.listAIDrawingImage(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResponse.invoke(it.orElse(AIDrawImageData()))
            },{
                LiveDataBus.post(Resource.error<Any>(it),pageName)
            })
    }

    /**
     * Both success and failure reach onResponse with a value, and a failure always passes a bare
     * Any().
     */
    fun delDrawResources(ids:List<String>,onResponse : (Any) -> Unit) {
        autoDispose(repository.delDrawResources(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResponse.invoke(it.orElse(Any()))
            },{
                onResponse.invoke(Any())
            })
    }

    /**
     * As in listArticle and listAIDrawingImage, errors here and in getCreationByKey go to
     * LiveDataBus under pageName, and the callback is skipped.
     */
    fun listCreation(pageName : String,tag:String,cursor:String, onResp : (CardDataList) -> Unit) {
        autoDispose(repository.listCreation(tag,cursor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResp.invoke(it.orElse(CardDataList()))
            },{
                LiveDataBus.post(Resource.error<Any>(it),pageName)
            })
    }

    fun getCreationByKey(pageName : String,key:String, onResp : (ArticleConfigData) -> Unit) {
        autoDispose(repository.getCreationByKey(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe({
                onResp.invoke(it.orElse(ArticleConfigData()))
            },{
                LiveDataBus.post(Resource.error<Any>(it),pageName)
            })
    }


}
