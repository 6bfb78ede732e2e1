/*
 * Routes each drawing and chat inspiration query to the matching InspirationApi call, passing the
 * caller's parameter map through unchanged. optionalExtractor is applied to every response stream,
 * so callers receive a Flowable of Optional. The repository keeps no state beyond the injected
 * api, and Hilt provides one instance per activity scope.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor

import common.base.data.util.lang.optional.Optional

import dagger.hilt.android.scopes.ActivityScoped

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * 分类数据仓库层
 */
@ActivityScoped
class InspirationRepository @Inject
constructor(private val inspirationApi: InspirationApi) {
//查询drae图片种类列表
    fun listInspirationPDraw(params: Map<String, Any>): Flowable<Optional<InspirationDrawListData>> {
        return inspirationApi.listInspirationPDraw(params).optionalExtractor()
    }

    // 查询一条DRAW实例
    fun listInspirationDrawInfo(params: Map<String, Any>): Flowable<Optional<InspirationDetailData>> {
        return inspirationApi.listInspirationDrawInfo(params).optionalExtractor()
    }
    // Same result type as listInspirationDrawInfo, but the query goes to the api's PDraw detail
    // endpoint.
    fun listInspirationPDrawInfo(params: Map<String, Any>): Flowable<Optional<InspirationDetailData>> {
        return inspirationApi.listInspirationPDrawInfo(params).optionalExtractor()
    }


    // Click reporting for a drawing returns only a SimpleResponse, so callers get an
    // acknowledgement rather than item data.
    fun listInspirationDrawClick(params: Map<String, Any>): Flowable<Optional<SimpleResponse>> {
        return inspirationApi.listInspirationDrawClick(params).optionalExtractor()
    }

    // 查询多条DRAW
    fun listInspirationDrawByTag(params: Map<String, Any>): Flowable<Optional<InspirationDrawListData>> {
        return inspirationApi.listInspirationDrawByTag(params).optionalExtractor()
    }

    //     查询Chat图片种类列表
    fun listInspirationAllTag(params: Map<String, Any>): Flowable<Optional<InspirationTabData>> {
        return inspirationApi.listInspirationAllTag(params).optionalExtractor()
    }

    //     查询一条图片实例
    fun listInspirationChatInfo(params: Map<String, Any>): Flowable<Optional<InspirationChatDetailData>> {
        return inspirationApi.listInspirationChatInfo(params).optionalExtractor()
    }

    // Chat counterpart of listInspirationDrawClick, also yielding a SimpleResponse.
    fun listInspirationChatClick(params: Map<String, Any>): Flowable<Optional<SimpleResponse>> {
        return inspirationApi.listInspirationChatClick(params).optionalExtractor()
    }

    //     查询多条图片
    fun listInspirationChatByTag(params: Map<String, Any>): Flowable<Optional<InspirationChatListData>> {
        return inspirationApi.listInspirationChatByTag(params).optionalExtractor()
    }

}
