/*
 * Declares the app's server endpoints for Retrofit. Each suspend function is called from a
 * coroutine, maps to one path under /app_api, and returns the response body parsed into a
 * ResultModel that wraps the payload type. Calls that act for a signed-in user take the token as
 * an Authorization header, which the caller passes on every call. Login, verification codes,
 * password reset, the template list, the agreement and config send no header. Bodies for login,
 * reset, profile update and feedback are free-form JsonObject, so their field names are set by
 * callers and not checked here.
 */
package com.teldetra.jubenyu.model.api

import com.google.gson.JsonObject
import com.teldetra.jubenyu.model.bean.AllTemplateBean
import com.teldetra.jubenyu.model.bean.ConfigBean
import com.teldetra.jubenyu.model.bean.PictureVerification
import com.teldetra.jubenyu.model.bean.ProblemBean
import com.teldetra.jubenyu.model.bean.UserInfoBean
import com.teldetra.jubenyu.utils.net.ResultModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/". Retrofit therefore resolves it against the host root of the base URL
 * and drops any path segment the base URL carries.
 */
interface ApiService {
    /**
     * 用户登录
     * @return ResultModel<String>
     */
    @POST("/app_api/appLogin")
    suspend fun login(@Body param: JsonObject): ResultModel<String>

    /**
     * 获取短信验证码
     * @return ResultModel<String>
     */
    @POST("/app_api/smsCode/{phone}")
    suspend fun getSmsCode(
        @Path("phone") phone: String
    ): ResultModel<String>
    /**
     * 获取图片验证码
     * @return ResultModel<PictureVerification>
     */
    @GET("/app_api/getCaptcha")
    suspend fun getPictureVerification(): ResultModel<PictureVerification>
    /**
     * 重置密码
     * @return ResultModel<String>
     */
    @POST("/app_api/resetPassword")
    suspend fun resetPassword(@Body param: JsonObject): ResultModel<String>

    /**
     * 获取模板列表
     * @return ResultModel<List<SingleTemplateBean>>
     */
    @GET("/app_api/getTemplateData")
    suspend fun getTemplateList(): ResultModel<List<AllTemplateBean.SingleTemplateBean>>

    /**
     * 获取用户信息
     * @return ResultModel<UserInfoBean>
     */
    @GET("/app_api/getPersonInfo")
    suspend fun getUserInfo(@Header("Authorization") authorization:String): ResultModel<UserInfoBean>

    /**
     * 更改用户信息
     * @return ResultModel<String>
     */
    @POST("/app_api/setPersonInfo")
    suspend fun setPersonInfo(@Header("Authorization") authorization:String,@Body param: JsonObject): ResultModel<String>
    /**
     * 获取用户协议
     * @return ResultModel<JsonObject>
     */
    @GET("/app_api/getAppUserAgreement")
    suspend fun getUserAgreement(): ResultModel<JsonObject>
    /**
     * 退出登录
     * @return ResultModel<String>
     */
    @POST("/app_api/logout")
    suspend fun exitApp(@Header("Authorization") authorization:String): ResultModel<String>
    /**
     * 意见反馈
     * @return ResultModel<String>
     */
    @POST("/app_api/onlineFeedback")
    suspend fun feedBack(@Header("Authorization") authorization:String,@Body param: JsonObject): ResultModel<String>
    /**
     * 上传图片
     * @return ResultModel<String>
     */
    @Multipart
    @POST("/app_api/upload")
    suspend fun uploadImg(@Header("Authorization") authorization:String, @Part partLis: MultipartBody.Part): ResultModel<String>
    /**
     * 获取常见问题列表
     * @return ResultModel<List<ProblemBean>>
     */
    @GET("/app_api/getProblemList")
    suspend fun getCommonProblem(@Header("Authorization") authorization:String,@Query("searchText") searchText:String): ResultModel<List<ProblemBean>>
    /**
     * 应用初始化配置
     * @return ResultModel<ConfigBean>
     */
    @GET("/app_api/getConfig")
    suspend fun getConfig(): ResultModel<ConfigBean>
}
