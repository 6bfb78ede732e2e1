package com.app.base.data.app

import com.app.base.data.api.HttpResult
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.AddMemberResponseData
import com.app.base.data.models.CheckAudit
import com.app.base.data.models.Device
import com.app.base.data.models.Token

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AppApi {

    /**
     * 退出操作
     */
    @POST("group/v1/user/auth/logout")
    fun logout(@Body device: Device): Flowable<HttpResult<Unit>>

    // 刷新token
    @POST("group/v1/user/refreshInfo")
    fun refreshToken(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Token>>

    /**
     * 上传push设备参数
     * @param device 设备Device实体，包括了所有设备信息
     * @return 上传的消息处理结果
     */
    @POST("group/v1/msg/notification/device/add")
    fun uploadPushDevice(@Body device: Device): Flowable<HttpResult<Unit>>

    /**
     * 上传token
     * @param body 包含deviceToken的map
     * @return 上传的消息处理结果
     */
    @POST("push/bind")
    fun uploadPushDeviceToken(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Unit>>

    /**
     * 检测是否是审核版本
     * @param body 包含系统、平台和版本信息的map
     * @return 审核检查结果
     */
    @POST("group/v1/config/app/audit/check")
    fun checkAudit(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CheckAudit>>

    /**
     * 添加成员
     * @param body AddMemberRequest
     * @param memo x-admin-req请求头
     * @return 添加结果
     */
    @POST("admin/add_member/op")
    fun addMember(@Body body: AddMemberRequest, @Header("x-admin-req") memo: String): Flowable<HttpResult<AddMemberResponseData>>


    /**
     * 添加余额
     * @param body AddBalanceRequest
     * @param memo x-admin-req请求头
     * @return 添加结果
     */
    @POST("admin/user/balance/change/op")
    fun AddBalance(@Body body: AddBalanceRequest, @Header("x-admin-req") memo: String): Flowable<HttpResult<Unit>>
}
