package com.solvinix.mainapp.home.presentation.inspiration.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor

import d.b.a.a.a.a.a

import dagger.hilt.android.scopes.ActivityScoped

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * 分类数据仓库层
 */
@ActivityScoped
class InspirationRepository @Inject
/**
 * ActivityScoped, so Hilt gives each activity one shared instance. Every method passes params
 * unchanged to the matching InspirationApi call and only applies optionalExtractor; nothing is
 * cached or combined here.
 */
constructor(private val inspirationApi: InspirationApi) {
//查询drae图片种类列表
    fun listInspirationPDraw(params: Map<String, Any>): Flowable<a<InspirationDrawListData>> {
        val list = inspirationApi.listInspirationPDraw(params).optionalExtractor()
        return list
    }

    // 查询一条DRAW实例
    fun listInspirationDrawInfo(params: Map<String, Any>): Flowable<a<InspirationDetailData>> {
        val list = inspirationApi.listInspirationDrawInfo(params).optionalExtractor()
        return list
    }
    // Same result type as listInspirationDrawInfo, so both detail queries can feed the same
    // handling.
    fun listInspirationPDrawInfo(params: Map<String, Any>): Flowable<a<InspirationDetailData>> {
        val list = inspirationApi.listInspirationPDrawInfo(params).optionalExtractor()
        return list
    }


    // Both click calls, this one and listInspirationChatClick, yield SimpleResponse rather than
    // list or detail data.
    fun listInspirationDrawClick(params: Map<String, Any>): Flowable<a<SimpleResponse>> {
        val list = inspirationApi.listInspirationDrawClick(params).optionalExtractor()
        return list
    }

    // 查询多条DRAW
    fun listInspirationDrawByTag(params: Map<String, Any>): Flowable<a<InspirationDrawListData>> {
        val list = inspirationApi.listInspirationDrawByTag(params).optionalExtractor()
        return list
    }

    //     查询Chat图片种类列表
    fun listInspirationAllTag(params: Map<String, Any>): Flowable<a<InspirationTabData>> {
        val list = inspirationApi.listInspirationAllTag(params).optionalExtractor()
        return list
    }

    //     查询一条图片实例
    fun listInspirationChatInfo(params: Map<String, Any>): Flowable<a<InspirationChatDetailData>> {
        val list = inspirationApi.listInspirationChatInfo(params).optionalExtractor()
        return list
    }

    fun listInspirationChatClick(params: Map<String, Any>): Flowable<a<SimpleResponse>> {
        val list = inspirationApi.listInspirationChatClick(params).optionalExtractor()
        return list
    }

    //     查询多条图片
    fun listInspirationChatByTag(params: Map<String, Any>): Flowable<a<InspirationChatListData>> {
        val list = inspirationApi.listInspirationChatByTag(params).optionalExtractor()
        return list
    }

}
