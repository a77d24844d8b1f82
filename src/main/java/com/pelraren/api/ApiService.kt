/*
 * Declares the app's Retrofit endpoint contract. Each method maps one HTTP call to a verb, a path
 * and its header, query, form-field or body parameters, and returns a ResultCall typed with the
 * model the response is read into. Callers reach it through the lazily built shared INSTANCE, so
 * the proxy is created once and shared by every feature area: account, devices, movies, community,
 * messages and store addresses. No credentials are kept here. Each call takes openId, token and
 * accessToken as headers, or an access_app_token query or field for the sp2Pelraren group. Static
 * BaseUrl, SignType, LogLevel and BodyType headers tag requests, but how those tags are handled is
 * decided by whatever processes the request, not by this interface.
 */
package com.pelraren.api

import com.pelraren.api.converter.RawJson
import com.pelraren.api.model.appstore.BannerAppBean
import com.pelraren.api.model.appstore.CategoryAppBean
import com.pelraren.api.model.appstore.DetailAppBean
import com.pelraren.api.model.appstore.HotAppBean
import com.pelraren.api.model.appstore.SearchAppBean
import com.pelraren.api.model.appstore.UpdateQuickAppBean
import com.pelraren.api.model.community.AddTopicBean
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.community.CommunityTabBean
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.api.model.community.SearchArticleBean
import com.pelraren.api.model.community.SearchHitBean
import com.pelraren.api.model.config.AdvertisingConfigBean
import com.pelraren.api.model.config.AdvertisingVideoBean
import com.pelraren.api.model.config.ApolloConfigBean
import com.pelraren.api.model.config.AppConfigBean
import com.pelraren.api.model.config.ImConfigBean
import com.pelraren.api.model.config.InviteCommentBean
import com.pelraren.api.model.config.MallH5ConfigBean
import com.pelraren.api.model.config.PropsConfigBean
import com.pelraren.api.model.config.Sn2CodeBean
import com.pelraren.api.model.config.SpuConfigVersionBean
import com.pelraren.api.model.config.UserDeviceBean
import com.pelraren.api.model.config.UserPageCardConfigBean
import com.pelraren.api.model.config.ViewConfig
import com.pelraren.api.model.device.AvailableDeviceBean
import com.pelraren.api.model.device.BindDeviceV2Bean
import com.pelraren.api.model.device.CanBindBean
import com.pelraren.api.model.device.DeviceDetailRightsBean
import com.pelraren.api.model.device.DeviceUpdateBean
import com.pelraren.api.model.device.FastAppBean
import com.pelraren.api.model.device.FittingsBean
import com.pelraren.api.model.device.FunctionMapBean
import com.pelraren.api.model.device.IotDeviceBean
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.api.model.device.ProductAvailableBean
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.api.model.device.ShareDeviceUserBean
import com.pelraren.api.model.device.ShareLinkBean
import com.pelraren.api.model.device.TvFunctionBlacklistBean
import com.pelraren.api.model.device.UnbindDeviceBean
import com.pelraren.api.model.device.WallSecondItem
import com.pelraren.api.model.device.WhiteListBean
import com.pelraren.api.model.frame.PageIdBean
import com.pelraren.api.model.frame.UploadBean
import com.pelraren.api.model.iot.MqttInfo
import com.pelraren.api.model.message.FollowBean
import com.pelraren.api.model.message.GenSigBean
import com.pelraren.api.model.message.ReadMsgAllBean
import com.pelraren.api.model.message.SystemMsgBean
import com.pelraren.api.model.message.UnReadMsgBean
import com.pelraren.api.model.message.UnReadSystemMsgBean
import com.pelraren.api.model.message.ViolationDetailBean
import com.pelraren.api.model.mine.TxLocationBean
import com.pelraren.api.model.movies.CloudClassify
import com.pelraren.api.model.movies.DelCloudData
import com.pelraren.api.model.movies.DeviceCacheBean
import com.pelraren.api.model.movies.GmaxHelpBean
import com.pelraren.api.model.movies.GmaxMovieDetailData
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.api.model.movies.MovieCollectNumberBean
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.api.model.movies.SearchKeywordData
import com.pelraren.api.model.movies.SearchMediaData
import com.pelraren.api.model.movies.SearchNameData
import com.pelraren.api.model.movies.SearchPrefixNameData
import com.pelraren.api.model.movies.SelectedData
import com.pelraren.api.model.movies.SpecialTopic
import com.pelraren.api.model.movies.VipData
import com.pelraren.api.model.tool.ToolsConfigBean
import com.pelraren.api.model.user.ElfImageData
import com.pelraren.api.model.user.ExtInfoBean
import com.pelraren.api.model.user.GeocoderBean
import com.pelraren.api.model.user.LocationByIpBean
import com.pelraren.api.model.user.OauthKey
import com.pelraren.api.model.user.OfflineStoreCityBean
import com.pelraren.api.model.user.OfflineStoreFilterCityBean
import com.pelraren.api.model.user.ShopAddressBean
import com.pelraren.api.model.user.ShopAddressRegionBean
import com.pelraren.api.model.user.TaskCount
import com.pelraren.api.model.user.UserBanner
import com.pelraren.api.model.user.UserInfoWithBlackListData
import com.pelraren.database.bean.user.LoginModel
import com.pelraren.database.bean.user.SigninConfigModel
import com.pelraren.database.bean.user.UserModel
import com.pelraren.network.retrofit.ResultCall

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * Holds the single shared proxy, so callers write ApiService.INSTANCE.someCall(...) instead of
     * building their own.
     */
    companion object {
        /**
         * With SYNCHRONIZED, the first thread to read INSTANCE runs the initializer under a lock
         * and any concurrent readers wait for the same object. If the initializer throws, the
         * exception reaches the caller and the next read tries again, because a failed lazy is not
         * marked initialized.
         */
        val INSTANCE: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Passes the interface class to ApiManager.create. Whatever client setup that applies
            // stays fixed for the life of INSTANCE, because after one success the lazy block never
            // runs again.
            ApiManager.create(ApiService::class.java)
        }
    }

    /**
     * The only path Retrofit sees is the literal relative segment replace. The caller's url,
     * header and sing strings leave solely as request headers with those names, and no body is
     * attached, so any rerouting based on them happens outside this interface.
     */
    @POST("replace")
    fun post(
        @Header("url") url: String,
        @Header("header") header: String,
        @Header("sing") sing: String
    ): ResultCall<RawJson>

    /**
     * Same three headers and the same replace path as post, but sent as a GET. The signature
     * matches getBody exactly.
     */
    @GET("replace")
    fun get(
        @Header("url") url: String,
        @Header("header") header: String,
        @Header("sing") sing: String
    ): ResultCall<RawJson>

    /**
     * Like post, with a caller-built RequestBody added. A RequestBody skips the request converters
     * and is written as is, with the media type it was created with.
     */
    @POST("replace")
    fun postBody(
        @Header("url") url: String,
        @Header("header") header: String,
        @Header("sing") sing: String,
        @Body body: RequestBody
    ): ResultCall<RawJson>

    @GET("replace")
    fun getBody(
        @Header("url") url: String,
        @Header("header") header: String,
        @Header("sing") sing: String
    ): ResultCall<RawJson>

    /**
     * openId is bound twice, as the path segment and as a header, and nothing here ties the two
     * arguments together. The path value is URL-encoded, so for example "ab/c" becomes
     * api/v2/userInfo/ab%2Fc rather than two segments.
     */
    @GET("api/v2/userInfo/{openId}")
    @Headers("BaseUrl:baseURL")
    fun getUserInfo(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String
    ): ResultCall<UserModel>

    /**
     * Two different values are both called openId. userOpenId goes out as the openId header, while
     * the openId argument is a form field next to unionId. Retrofit matches by annotation, not by
     * parameter position, so the mixed order of headers and fields has no effect.
     */
    @POST("api/v1/user/access/third/bind")
    @Headers("BaseUrl:baseURL", "SignType:disable")
    @FormUrlEncoded
    fun bindThird(
        @Header("openId") userOpenId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("uid") uid: String,
        @Field("third") third: String,
        @Field("type") type: String,
        @Field("headImgUrl") headImgUrl: String,
        @Field("nickName") nickName: String,
        @Field("openId") openId: String,
        @Field("unionId") unionId: String
    ): ResultCall<String>

    /**
     * Sends only the uid form field. Unlike the api/ endpoints, it carries no credential headers
     * and no static BaseUrl tag.
     */
    @POST("app/v4/user/getUserInfoByUid")
    @FormUrlEncoded
    fun getUserInfoByUid(@Field("uid") uid: String): ResultCall<UserInfoWithBlackListData>

    //获取短信验证码
    @POST("app/v4/account/sendSmsCode")
    @FormUrlEncoded
    fun getLoginSMS(
        @Field("mobile") mobile: String,
        @Field("type") type: Int
    ): ResultCall<String>

    //获取用户登录Key
    @POST("/app/v4/oauth/getOauthKey")
    @FormUrlEncoded
    fun getUserLoginKey(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("targetSource") uid: Int
    ): ResultCall<OauthKey>

    //使用验证码登录
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/user/access")
    @FormUrlEncoded
    fun loginBySMS(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): ResultCall<LoginModel>

    /**
     * Here token is a form field, not the token header used by the authenticated calls. The
     * response model is the same LoginModel that loginBySMS returns.
     */
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/user/access/oneKeyLogin")
    @FormUrlEncoded
    fun loginByOneKey(@Field("token") token: String): ResultCall<LoginModel>

    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path prefix in
     * the base URL is dropped. The token header is also absent; only openId and accessToken are
     * sent.
     */
    @POST("/app/v4/device/mobileCheck")
    @FormUrlEncoded
    fun mobileCheck(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Field("code") code: String,
        @Field("sn") sn: String
    ): ResultCall<RawJson>

    /**
     * The code value is posted as a form field. The response is kept as a plain String, with no
     * model mapping.
     */
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/user/access/wxToken")
    @FormUrlEncoded
    fun getWxToken(@Field("code") code: String): ResultCall<String>

    /**
     * The Kotlin parameter names differ from the wire names. The first argument is sent as the
     * access_token query and the second as openid, both URL-encoded by Retrofit.
     */
    @Headers("BaseUrl:weixinApi", "SignType:disable")
    @GET("sns/userinfo")
    fun getWxUserinfo(
        @Query("access_token") appid: String,
        @Query("openid") secret: String
    ): ResultCall<String>

    //获取默认用户信息
    @Headers("BaseUrl:baseURL")
    @GET("api/v1/user/member/extfields")
    fun getUserExtFields(): ResultCall<ExtInfoBean>

    //使用WX登录
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @POST("api/v1/user/access/wx")
    fun loginByWX(
        @Field("openId") openId: String,
        @Field("unionId") unionId: String
    ): ResultCall<String>

    /**
     * A POST with neither fields nor a body. For such a method Retrofit sends an empty request
     * body, and the three credential headers are the whole payload.
     */
    @POST("app/v4/integral/signinConfig")
    fun getSigninConfig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String
    ): ResultCall<SigninConfigModel>

    /**
     * The body is written as supplied, and the three credential headers are sent alongside it.
     */
    @POST("task/v1/notFinishTaskCount")
    fun getNotFinishTaskCount(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<TaskCount>

    /**
     * Takes no arguments and sends no headers of its own, so the result depends only on what the
     * client adds to every request.
     */
    @POST("task/getPageByVersion")
    fun getPageByVersion(): ResultCall<PageIdBean>

    /**
     * This is one of five form-encoded PUTs to the same api/v2/userInfo/{openId} path. Each sends
     * only its own fields, so the server receives a partial update. The gender, birth and city
     * variants also resend username.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserAvatar(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("avatar") avatar: String
    ): ResultCall<String>

    /**
     * username goes with gender in the same form body, so a caller must supply the current name
     * even when only the gender changes.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserGender(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("gender") gender: String,
        @Field("username") username: String
    ): ResultCall<String>

    /**
     * birth is a free-form String, so its text format is set by the caller, not checked here.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserBirth(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("birth") birth: String,
        @Field("username") username: String
    ): ResultCall<String>

    /**
     * Follows the same pattern as the gender and birth variants: the city field plus the current
     * username.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserCity(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("city") city: String,
        @Field("username") username: String
    ): ResultCall<String>

    /**
     * Sends username alone. An empty string is still sent, as "username=", and is not omitted.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserUsername(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("username") username: String
    ): ResultCall<String>

    /**
     * Same path as the form-encoded variants, but the payload is a caller-built RequestBody. The
     * content type comes from that body rather than from form encoding.
     */
    @Headers("BaseUrl:baseURL")
    @PUT("api/v2/userInfo/{openId}")
    fun updateUserExtInfo(
        @Path("openId") openId: String,
        @Header("openId") openid: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * Uses a different resource, api/v1/userconfs, with no path parameter. The user is identified
     * only through the three headers.
     */
    @Headers("BaseUrl:baseURL")
    @FormUrlEncoded
    @PUT("api/v1/userconfs")
    fun updateUserDescription(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("description") description: String
    ): ResultCall<String>

    /**
     * Sends the caller's RequestBody with the credential headers. Unlike the api/ calls, it has no
     * static BaseUrl tag.
     */
    @POST("app/v4/integral/updateSignWarnConfig")
    fun updateSignWarnConfig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * This is one of several reads of api/v2/appconfigs/types/<name> that differ only in the last
     * segment and the response model. None of them send credentials.
     */
    @GET("api/v2/appconfigs/types/blueNetAvailableConfig")
    @Headers("BaseUrl:baseURL")
    fun getBlueNetAvailableConfig(): ResultCall<AvailableDeviceBean>

    /**
     * An authenticated POST whose payload is entirely the caller's RequestBody. The response is
     * kept as a raw String.
     */
    @POST("app/v4/blue4k/deviceLogin")
    fun deviceLogin(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * A credential-free configuration read. Any parsing beyond AdvertisingConfigBean is left to
     * the caller.
     */
    @GET("api/v1/app/ad/configs")
    @Headers("BaseUrl:baseURL")
    fun getAdvertisingConfig(): ResultCall<AdvertisingConfigBean>

    /**
     * Same base tag and access pattern as getAdvertisingConfig, but the response is read into
     * AdvertisingVideoBean.
     */
    @GET("api/v1/app/ad/cache/videos")
    @Headers("BaseUrl:baseURL")
    fun getAdvertisingVideo(): ResultCall<AdvertisingVideoBean>

    /**
     * Another appconfigs/types read, with IMConfig as the type segment.
     */
    @GET("api/v2/appconfigs/types/IMConfig")
    @Headers("BaseUrl:baseURL")
    fun getIMConfig(): ResultCall<ImConfigBean>

    /**
     * The leading slash resolves from the host root. With no body parameter, an empty POST body is
     * sent with the credential headers.
     */
    @POST("/app/v4/mqtt/register")
    fun getRegisterMqttInfo(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
    ): ResultCall<MqttInfo>

    /**
     * Distinct from sendCommand further down. This path is app/v4/command/send, and it also sends
     * the token header.
     */
    @POST("app/v4/command/send")
    fun sendIotCommand(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * The _sort query is always added. An empty string is sent as "_sort=" rather than being
     * omitted.
     */
    @GET("api/v2/appconfigs/types/mallH5Config")
    @Headers("BaseUrl:baseURL")
    fun mallH5Config(@Query("_sort") params: String): ResultCall<MallH5ConfigBean>

    /**
     * The path text must match the server's route exactly. Retrofit sends it verbatim after the
     * base URL.
     */
    @GET("api/v1/product/productavaliables")
    @Headers("BaseUrl:baseURL")
    fun getProductAvailable(): ResultCall<ProductAvailableBean>

    /**
     * A credential-free read tagged with the same BaseUrl value as the other api/v1 product calls.
     */
    @GET("api/v1/product/functionmaps")
    @Headers("BaseUrl:baseURL")
    fun getFunctionMaps(): ResultCall<FunctionMapBean>


    /**
     * The "sp2Pelraren" calls below authenticate with an access_app_token query or field, not the
     * openId/token headers.
     */
    @GET("api/addressList")
    @Headers("BaseUrl:sp2Pelraren")
    fun getAddress(@Query("access_app_token") access_app_token: String): ResultCall<ShopAddressBean>

    /**
     * The leading slash resolves to the host root of sp2Pelraren.
     */
    @GET("/user/bindDevice/accessories")
    @Headers("BaseUrl:sp2Pelraren")
    fun getDeviceAccessory(
        @Query("dmCode") dmCode: String,
        @Query("access_app_token") access_app_token: String
    ): ResultCall<RecommendAccessoryBean>

    /**
     * acquiescence is a Boolean, and Retrofit sends it in the form as "true" or "false". Here
     * access_app_token is a form field, while getAddress sends it as a query parameter.
     */
    @FormUrlEncoded
    @POST("api/addAddress")
    @Headers("BaseUrl:sp2Pelraren")
    fun addAddress(
        @Field("consignee") consignee: String,
        @Field("telNumber") telNumber: String,
        @Field("provinceDesId") provinceDesId: String,
        @Field("provinceName") provinceName: String,
        @Field("cityDesId") cityDesId: String,
        @Field("cityName") cityName: String,
        @Field("districtDesId") districtDesId: String,
        @Field("districtName") districtName: String,
        @Field("address") address: String,
        @Field("acquiescence") acquiescence: Boolean,
        @Field("access_app_token") access_app_token: String
    ): ResultCall<String>

    /**
     * Same fields as addAddress, plus addressDesId and userId to identify the record. It is sent
     * as a form-encoded PUT.
     */
    @PUT("api/editAddress")
    @Headers("BaseUrl:sp2Pelraren")
    @FormUrlEncoded
    fun editAddress(
        @Field("addressDesId") addressDesId: String,
        @Field("userId") userId: String,
        @Field("consignee") consignee: String,
        @Field("telNumber") telNumber: String,
        @Field("provinceDesId") provinceDesId: String,
        @Field("provinceName") provinceName: String,
        @Field("cityDesId") cityDesId: String,
        @Field("cityName") cityName: String,
        @Field("districtDesId") districtDesId: String,
        @Field("districtName") districtName: String,
        @Field("address") address: String,
        @Field("acquiescence") acquiescence: Boolean,
        @Field("access_app_token") access_app_token: String
    ): ResultCall<String>


    // DELETE with a request body
    @HTTP(method = "DELETE", path = "api/deleteAddress", hasBody = true)
    @Headers("BaseUrl:sp2Pelraren")
    fun deleteAddress(@Body requestBody: RequestBody): ResultCall<String>


    /**
     * Looks up a location from an IP address through the sp2Pelraren txmap proxy.
     */
    @GET("txmap/location/ip")
    @Headers("BaseUrl:sp2Pelraren")
    fun getLocationByIp(
        @Query("ip") ip: String,
        @Query("access_app_token") access_app_token: String
    ): ResultCall<LocationByIpBean>

    /**
     * location is passed as one opaque string; any coordinate formatting is the caller's job. The
     * token rides in the query.
     */
    @GET("txmap/geocoder")
    @Headers("BaseUrl:sp2Pelraren")
    fun getGeocoder(
        @Query("location") location: String,
        @Query("access_app_token") access_app_token: String
    ): ResultCall<GeocoderBean>

    /**
     * The Kotlin name location is sent as the query locations. type is an Int that Retrofit turns
     * into its decimal text.
     */
    @GET("txmap/translate")
    @Headers("BaseUrl:sp2Pelraren")
    fun getTXMapTranslate(
        @Query("locations") location: String,
        @Query("type") type: Int,
        @Query("access_app_token") access_app_token: String
    ): ResultCall<TxLocationBean>

    /**
     * Same _sort query pattern as mallH5Config, on the api/v2/app/config path.
     */
    @GET("api/v2/app/config")
    @Headers("BaseUrl:baseURL")
    fun getAppConfig(@Query("_sort") params: String): ResultCall<AppConfigBean>

    /**
     * This hits the same api/v1/articles path as queryNewTopic, but without credentials or paging
     * queries, so the server's defaults decide what comes back.
     */
    @GET("api/v1/articles")
    @Headers("BaseUrl:baseURL")
    fun getArticles(): ResultCall<HottestBean>

    /**
     * Returns the WhiteListBean model read from the webviewDomainWhiteList config type.
     */
    @GET("api/v2/appconfigs/types/webviewDomainWhiteList")
    @Headers("BaseUrl:baseURL")
    fun getWebViewDomainWhiteList(): ResultCall<WhiteListBean>

    /**
     * Returns a raw String, so the hotTags payload is not mapped to a model here.
     */
    @GET("api/v2/appconfigs/types/hotTags")
    @Headers("BaseUrl:baseURL")
    fun getHotTags(): ResultCall<String>

    /**
     * Config-type read for homeOperateCard, mapped to HottestBlockCardBean.
     */
    @GET("api/v2/appconfigs/types/homeOperateCard")
    @Headers("BaseUrl:baseURL")
    fun getHomeOperateCard(): ResultCall<HottestBlockCardBean>

    /**
     * Config-type read for homeRecommendBanner, mapped to HottestBannerBean.
     */
    @GET("api/v2/appconfigs/types/homeRecommendBanner")
    @Headers("BaseUrl:baseURL")
    fun getHomeRecommendBanner(): ResultCall<HottestBannerBean>

    /**
     * Config-type read for userPageCardConfig, mapped to UserPageCardConfigBean.
     */
    @GET("api/v2/appconfigs/types/userPageCardConfig")
    @Headers("BaseUrl:baseURL")
    fun userPageCardConfig(): ResultCall<UserPageCardConfigBean>

    /**
     * lat and lng are nullable. When null, Retrofit leaves the field out of the form, and
     * otherwise sends toString, so 31.2 is sent as "31.2". Unlike most sp2Pelraren calls, no
     * access_app_token is sent. The result list allows null elements.
     */
    @FormUrlEncoded
    @POST("wechatmini/stores")
    @Headers("BaseUrl:sp2Pelraren")
    fun getStores(
        @Field("city") city: String,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?
    ): ResultCall<ArrayList<OfflineStoreFilterCityBean?>>

    /**
     * Only the access_app_token query is sent. Each element of the returned list may be null.
     */
    @GET("wechatmini/storesCityLists")
    @Headers("BaseUrl:sp2Pelraren")
    fun getStoresCityLists(@Query("access_app_token") access_app_token: String): ResultCall<ArrayList<OfflineStoreCityBean?>>

    /**
     * The argument named regionDesId is sent as the parentId query, so passing a region id asks
     * for its children under that name.
     */
    @GET("api/getRegion")
    @Headers("BaseUrl:sp2Pelraren")
    fun getRegion(
        @Query("parentId") regionDesId: String,
        @Query("access_app_token") access_app_token: String
    ): ResultCall<ShopAddressRegionBean>

    /**
     * An authenticated POST with a caller-built body. The response is read into DelCloudData.
     */
    @POST("app/v4/blue4k/cloud/del")
    fun delCloud(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<DelCloudData>

    /**
     * Tagged screenapi, with a leading slash that resolves from the host root. The whole request
     * is packed into the single param query value.
     */
    @Headers("BaseUrl:screenapi")
    @GET("/v4/getAppSubjects")
    fun getHotApp(@Query("param") params: String): ResultCall<HotAppBean>

    //获取轮播图
    @GET("/v4/getAppBanner")
    @Headers("BaseUrl:screenapi")
    fun getBannerApp(@Query("param") params: String): ResultCall<BannerAppBean>

    //获取分类列表
    @GET("/v4/getAppCategory")
    @Headers("BaseUrl:screenapi")
    fun getCategoryApp(@Query("param") params: String): ResultCall<List<CategoryAppBean>>

    /**
     * The four fixed parameters in the path string come first, and the QueryMap entries are
     * appended after them. A map key that matches a fixed one adds a second occurrence rather than
     * replacing it. Keys and values cannot be null because the map type is non-null.
     */
    @GET("/apis/rest/VideoappService/getAppsToHelper?t_=1&u_=1&v_=1&p_=2348")
    @Headers("BaseUrl:api")
    fun getAppsToHelper(@QueryMap params: Map<String, String>): ResultCall<List<SearchAppBean>>

    /**
     * Same screenapi and single param pattern as getHotApp and getBannerApp.
     */
    @GET("/v4/getAppDetail")
    @Headers("BaseUrl:screenapi")
    fun getDetailApp(@Query("param") params: String): ResultCall<DetailAppBean>

    //更新快应用
    @POST("app/v4/myDevice/config")
    fun updateShortApp(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<UpdateQuickAppBean>

    /**
     * A null sn is omitted, which leaves an empty form body. Only openId and accessToken headers
     * are sent.
     */
    @FormUrlEncoded
    @POST("app/v4/myDevice/query")
    fun getShortCut(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Field("sn") sn: String?
    ): ResultCall<FastAppBean>

    /**
     * Config-type read for suggestionConfig, with no credentials.
     */
    @GET("api/v2/appconfigs/types/suggestionConfig")
    @Headers("BaseUrl:baseURL")
    fun getSuggestionConfig(): ResultCall<InviteCommentBean>

    /**
     * Sends namespace and key as form fields with no credential headers, so the lookup is keyed by
     * those two strings alone.
     */
    @FormUrlEncoded
    @POST("app/v4/config/get")
    fun getApolloConfig(
        @Field("namespace") namespace: String,
        @Field("key") key: String
    ): ResultCall<ApolloConfigBean>

    /**
     * app积分
     */
    @FormUrlEncoded
    @POST("task/uploadAction")
    fun uploadAction(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("actionCode") actionCode: String?
    ): ResultCall<List<UploadBean>>

    /**
     * typeId is an Int that is sent as decimal text next to gmId in the form body.
     */
    @FormUrlEncoded
    @POST("app/v4/blue4k/cloud/add")
    fun addCloud(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("gmId") gmId: String,
        @Field("typeId") typeId: Int
    ): ResultCall<String>

    /**
     * accessToken is nullable. Retrofit skips a header whose value is null, so the request then
     * carries only openId. No token header is declared.
     */
    @POST("app/v4/blue4k/getRecords")
    fun getDeviceCache(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String?,
        @Body body: RequestBody?
    ): ResultCall<DeviceCacheBean>

    /**
     * Form fields are written in declaration order: typeId, pageSize, currentPage. The response
     * model is nullable.
     */
    @FormUrlEncoded
    @POST("app/v4/blue4k/cloud/pageQuery")
    fun queryCloudClassify(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("typeId") typeId: Int,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<CloudClassify?>

    /**
     * Every credential header defaults to null and is skipped when null, so getVideoDetail(gmId =
     * "x") sends only the gmId field. Kotlin fills the defaults before the proxy is called.
     */
    @FormUrlEncoded
    @POST("app/v4/asset/gmDetail")
    fun getVideoDetail(
        @Header("openId") openId: String? = null,
        @Header("token") token: String? = null,
        @Header("accessToken") accessToken: String? = null,
        @Field("gmId") gmId: String
    ): ResultCall<MovieDetailData?>

    /**
     * Same shape as getVideoDetail, but the headers are required. It hits blue4k/videoInfo and
     * reads GmaxMovieDetailData.
     */
    @FormUrlEncoded
    @POST("app/v4/blue4k/videoInfo")
    fun getVideoInfo(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("gmId") gmId: String
    ): ResultCall<GmaxMovieDetailData>

    /**
     * collectType and status are Ints sent as decimal text. resourceId and resourceDesc go as
     * strings in the same form.
     */
    @FormUrlEncoded
    @POST("app/v4/asset/collectAsset")
    fun collectAsset(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("collectType") collectType: Int,
        @Field("resourceId") resourceId: String,
        @Field("resourceDesc") resourceDesc: String,
        @Field("status") status: Int
    ): ResultCall<String>

    /**
     * The ids to delete travel in the caller's RequestBody, not in the path.
     */
    @POST("app/v4/asset/collect/delete")
    fun collectDelete(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<String>

    /**
     * The leading slash resolves from the host root. Paging uses currentPage and pageSize,
     * filtered by collectType and status.
     */
    @FormUrlEncoded
    @POST("/app/v4/asset/collect/pageQuery")
    fun getCollectionList(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int,
        @Field("collectType") collectType: Int,
        @Field("status") status: Int
    ): ResultCall<MovieCollectBean>

    /**
     * Writes user config from a caller-built body. getConfigs below reads from a sibling path in
     * the same way.
     */
    @POST("app/v4/user/config")
    fun setConfig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<String?>

    /**
     * The response model is nullable, so callers must handle a missing PropsConfigBean.
     */
    @POST("app/v4/user/getConfigs")
    fun getConfigs(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<PropsConfigBean?>

    /**
     * Distinct from sendIotCommand. It uses the blue4k/sendCommand path and sends no token header.
     */
    @POST("app/v4/blue4k/sendCommand")
    fun sendCommand(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String?>

    /**
     * The body content is the caller's. The rights response is read into a nullable VipData.
     */
    @POST("app/v4/member/getUserRights")
    fun getUserRights(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<VipData?>

    /**
     * The leading slash resolves from the host root. id is sent as a form field.
     */
    @FormUrlEncoded
    @POST("/app/v4/specialTopic/getSpecialTopic")
    fun getSpecialTopic(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("id") id: String
    ): ResultCall<SpecialTopic?>

    /**
     * A null messageTypeCode is omitted, leaving an empty form.
     */
    @POST("app/v4/message/notification/unread")
    @FormUrlEncoded
    fun getNotificationUnreadCount(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("messageTypeCode") messageTypeCode: String?
    ): ResultCall<UnReadSystemMsgBean?>

    /**
     * Page through notifications using currentPage and pageSize form fields.
     */
    @POST("app/v4/message/notification/pageQuery")
    @FormUrlEncoded
    fun getMsgNotificationPageQuery(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<SystemMsgBean?>

    /**
     * Interact-message twin of getNotificationUnreadCount, with the same nullable messageTypeCode
     * handling.
     */
    @POST("app/v4/message/interact/unread")
    @FormUrlEncoded
    fun getMessageUnreadCount(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("messageTypeCode") messageTypeCode: String?
    ): ResultCall<UnReadMsgBean?>

    /**
     * Like the other interact paging call, but it also sends interactMessageTypeCode, which is
     * omitted when null.
     */
    @POST("app/v4/message/interact/pageQuery")
    @FormUrlEncoded
    fun getMsgInteractPageQuery(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("interactMessageTypeCode") interactMessageTypeCode: String?,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<FollowBean?>

    /**
     * setSystemMessageReadAll posts to this same readAll path. This variant adds
     * interactMessageTypeCode and reads the answer into ReadMsgAllBean.
     */
    @POST("app/v4/message/readAll")
    @FormUrlEncoded
    fun setMessageReadAll(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("messageTypeCode") messageTypeCode: String?,
        @Field("interactMessageTypeCode") interactMessageTypeCode: String?
    ): ResultCall<ReadMsgAllBean?>

    /**
     * Same path as setMessageReadAll, without the interact field. The response is kept as a raw
     * String.
     */
    @POST("app/v4/message/readAll")
    @FormUrlEncoded
    fun setSystemMessageReadAll(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("messageTypeCode") messageTypeCode: String?
    ): ResultCall<String>

    /**
     * id is an Int sent as decimal text, together with the optional messageTypeCode.
     */
    @POST("app/v4/message/singleRead")
    @FormUrlEncoded
    fun setMessageSingleRead(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("id") id: Int,
        @Field("messageTypeCode") messageTypeCode: String?
    ): ResultCall<String>

    /**
     * Kotlin fills currentPage = 1 and pageSize = 20 when the caller leaves them out. A null
     * batchNo is omitted.
     */
    @POST("/app/v4/report/list")
    @FormUrlEncoded
    fun getViolationDetailList(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("batchNo") batchNo: String?,
        @Field("uid") uid: String,
        @Field("currentPage") currentPage: Int = 1,
        @Field("pageSize") pageSize: Int = 20
    ): ResultCall<ViolationDetailBean>

    /**
     * When only name is given, every nullable device field is omitted and the form carries name,
     * page=1 and pageSize=6.
     */
    @FormUrlEncoded
    @POST("/app/v4/search/rec")
    fun getSearchRecommendList(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Field("name") name: String,
        @Field("gimiDevice") gimiDevice: String? = null, //机型
        @Field("systemVersion") systemVersion: String? = null,//系统版本
        @Field("gmuiVersion") gmuiVersion: String? = null,//GMUI版本
        @Field("deviceMac") deviceMac: String? = null, //蓝牙MAC地址
        @Field("gimiPid") gimiPid: String? = null,//拉票传空
        @Field("page") page: Int = 1, //页数
        @Field("pageSize") pageSize: Int = 6, //条数
    ): ResultCall<SearchNameData?>


    /**
     * An empty POST with no headers. The result model is nullable.
     */
    @POST("/app/v4/community/getSearchPlaceholder")
    fun getSearchHit(): ResultCall<SearchHitBean?>

    //==============================================社区=================================================
    /**
     * 查询帖子列表
     * articles?_start=0&_limit=5&_sort=recommended&recommended=1
     *
     * @param recommended 推荐帖子：recommended-1
     * 热门话题:recommended-0
     */
    @GET("api/v1/articles")
    @Headers("BaseUrl:baseURL")
    fun queryNewTopic(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Query("_start") _start: Int,
        @Query("_limit") _limit: Int,
        @Query("recommended") recommended: Int,
        @Query("_sort") _sort: String
    ): ResultCall<CommunityTopicBean.CommunityTopic?>

    /**
     * Tagged appServer, with a leading slash that resolves from the host root. It adds a status
     * query that queryNewTopic lacks, and it reads the whole CommunityTopicBean instead of its
     * nested CommunityTopic.
     */
    @GET("/h5-app/article/page/query")
    @Headers("BaseUrl:appServer")
    fun queryRecommendTopic(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Query("_start") _start: Int,
        @Query("_limit") _limit: Int,
        @Query("recommended") recommended: Int,
        @Query("status") status: Int,
        @Query("_sort") _sort: String
    ): ResultCall<CommunityTopicBean?>


    //发帖
    @Headers("BaseUrl:baseURL", "SignType:inParam")
    @POST("api/v1/articles")
    fun sendArticles(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<String>

    //编辑帖子
    @Headers("BaseUrl:baseURL", "SignType:inParam")
    @PUT("api/v1/articles/{articlesId}")
    fun editOnLineArticles(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Path("articlesId") articlesId: String,
        @Body body: RequestBody?
    ): ResultCall<String>


    //社区点赞
    @FormUrlEncoded
    @POST("api/v1/praises")
    @Headers("BaseUrl:baseURL")
    fun praises(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("article") article: String
    ): ResultCall<CommunityTopicBean.Praise>

    //取消点赞
    @DELETE("api/v1/praises/{article}")
    @Headers("BaseUrl:baseURL")
    fun noPraises(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Path("article") article: String
    ): ResultCall<String>


    //关注
    @Headers("BaseUrl:baseURL")
    @POST("api/v2/users/follow")
    fun follow(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Query("target") target: String
    ): ResultCall<String>

    //取消关注
    @Headers("BaseUrl:baseURL")
    @POST("api/v2/users/unfollow")
    fun unfollow(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Query("target") target: String
    ): ResultCall<String>

    /**
     * payV1 and payV2 share one shape and differ only in the versioned path segment.
     */
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/pay")
    fun payV1(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<String>

    /**
     * The version 2 path. The body and the headers are identical to payV1.
     */
    @Headers("BaseUrl:baseURL")
    @POST("api/v2/pay")
    fun payV2(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody?
    ): ResultCall<String>

    /**
     * A null key is omitted from the form. The response stays as RawJson.
     */
    @FormUrlEncoded
    @POST("app/v4/user/oauthLogin")
    fun oauthLogin(
        @Header("openId") userOpenId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("key") key: String?
    ): ResultCall<RawJson>

    /**
     * Tagged mobileBFFUrl. uid is sent as a form field in addition to the credential headers.
     */
    @FormUrlEncoded
    @POST("app/v4/user/getUserVideoCollectionInfo")
    @Headers("BaseUrl:mobileBFFUrl")
    fun getUserVideoCollectionInfo(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("uid") uid: String
    ): ResultCall<MovieCollectNumberBean>

    /**
     * A GET with no parameters or headers. The response is read into CommunityTabBean.
     */
    @GET("app/v4/view/tab/get")
    fun getTab(): ResultCall<CommunityTabBean>

    //获取导航下所有视频
    @FormUrlEncoded
    @POST("app/v4/view/getPage")
    fun getTabView(
        @Field("viewId") viewId: Int,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<CommunityTabViewBean>

    /**
     * An empty POST. The response is read into ViewConfig.
     */
    @POST("app/v4/view/getConfig")
    fun getMovieViewConfig(): ResultCall<ViewConfig>

    //获取导航下所有视频
    @FormUrlEncoded
    @POST("app/v4/view/getPage")
    fun getPage(
        @Field("viewId") viewId: Int,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<PageMovieData>

    /**
     * app/v4/view/getPage is declared four times: getTabView, both getPage overloads and getHelp.
     * They differ only in whether credentials are sent, the order of the form fields and the
     * response model. Retrofit parses each overload separately, keyed by its Method.
     */
    @FormUrlEncoded
    @POST("app/v4/view/getPage")
    fun getPage(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("viewId") viewId: Int,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<PageMovieData>

    //根据名字精准搜索数据
    @FormUrlEncoded
    @POST("app/v4/search/searchByName")
    fun searchVideoNameByName(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("name") name: String,
        @Field("pageSize") pageSize: Int,
        @Field("page") page: Int,
        @Field("highlight") highlight: Boolean = true,
    ): ResultCall<SearchNameData?>

    /**
     * The tag filter is wholly inside the caller's body. The response model is nullable.
     */
    @POST("app/v4/search/searchByMovieTag")
    fun searchByMovieTag(@Body body: RequestBody?): ResultCall<MovieCollectBean?>

    /**
     * Paging only: pageSize then page, with no query text.
     */
    @FormUrlEncoded
    @POST("app/v4/search/keyword")
    fun searchKeyword(
        @Field("pageSize") pageSize: Int,
        @Field("page") page: Int
    ): ResultCall<SearchKeywordData>

    /**
     * A null videoType or classification is omitted from the form.
     */
    @FormUrlEncoded
    @POST("app/v4/movieFilter/search")
    fun searchMovie(
        @Field("videoType") videoType: String?,
        @Field("classification") classification: String?,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<SearchMediaData?>

    //获取相关用户或者相关影视的数据（名字模糊查询）
    @FormUrlEncoded
    @POST("app/v4/search/searchVideoNameByPrefixName")
    fun searchVideoNameByPrefixName(
        @Field("name") name: String,
        @Field("pageSize") pageSize: Int,
        @Field("page") page: Int
    ): ResultCall<SearchPrefixNameData?>

    /**
     * mediaType is sent as an Int alongside the paging fields.
     */
    @FormUrlEncoded
    @POST("app/v4/specialTopic/filter")
    fun getVideoSelected(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("mediaType") mediaType: Int,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<SelectedData?>

    /**
     * The leading slash resolves from the host root. The response is read into AddTopicBean.
     */
    @FormUrlEncoded
    @POST("/app/v4/topic/queryAllTopic")
    fun getAllTopicList(
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<AddTopicBean>

    /**
     * The leading slash here makes this path host-rooted. queryAllHotTopic below has no slash and
     * resolves relative to the base URL path, so the two can reach different URLs.
     */
    @FormUrlEncoded
    @POST("/app/v4/topic/queryAllHotTopic")
    fun getHotTopicList(
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<HotTopic>

    /**
     * Paging values are Strings here, while getHotTopicList uses Ints. They are sent as the same
     * text, so "1" and 1 are sent alike.
     */
    @FormUrlEncoded
    @POST("app/v4/topic/queryAllHotTopic")
    fun queryAllHotTopic(
        @Field("currentPage") page: String,
        @Field("pageSize") size: String
    ): ResultCall<String>

    /**
     * The leading slash resolves from the host root. The response is read into CategoryInfoBean.
     */
    @FormUrlEncoded
    @POST("/app/v4/community/guide/categoryList")
    fun getPlayList(
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<CategoryInfoBean>

    //获取帮助视频列表
    @FormUrlEncoded
    @POST("app/v4/view/getPage")
    fun getHelp(
        @Field("viewId") viewId: Int,
        @Field("pageSize") pageSize: Int,
        @Field("currentPage") currentPage: Int
    ): ResultCall<GmaxHelpBean>

    /**
     * title is sent as a form field alongside the paging fields.
     */
    @FormUrlEncoded
    @POST("/app/v4/community/searchByTitle")
    fun communitySearchByTitle(
        @Field("title") title: String,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<SearchArticleBean>

    /**
     * The result is a raw String, so any parsing of SKUs is left to the caller.
     */
    @FormUrlEncoded
    @POST("/app/v4/goods/sku/getAllSKUByPage")
    fun getAllSKUByPage(
        @Field("name") name: String,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<String>

    /**
     * An empty POST, authenticated only by the three headers. The trailing comma after the last
     * header is allowed by Kotlin.
     */
    @POST("app/open/one/id/banner")
    fun getOneIdBanner(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
    ): ResultCall<UserBanner>

    /**
     * Sends third, type and uid as form fields next to the three credential headers.
     */
    @FormUrlEncoded
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/user/access/third/unbind")
    fun unbindThird(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("third") third: String,
        @Field("type") type: String,
        @Field("uid") uid: String
    ): ResultCall<String>


    /**
     * Parameter order across the Field and Header kinds does not matter to Retrofit. A null sn is
     * omitted, and null headers are skipped.
     */
    @FormUrlEncoded
    @POST("app/v4/device/unbindDevice")
    fun unbindDevice(
        @Field("sn") sn: String?,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<UnbindDeviceBean>


    /**
     * All five values are nullable. Each null header is skipped and each null field is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("/app/v4/device/mobileCodeCheck")
    fun mobileCodeCheck(
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Field("mobile") mobile: String?,
        @Field("sn") sn: String?,
        @Field("code") code: String?
    ): ResultCall<RawJson>


    //-----------------------------------vip----------------------------------------------

    @POST("app/v5/user/device/rights")
    @FormUrlEncoded
    fun rights(
        @Field("sn") sn: String,
        @Field("machineType") machineType: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<DeviceDetailRightsBean>

    /**
     * Pages through bound devices. The response is read into the same UserDeviceBean as
     * getSharedDeviceList.
     */
    @POST("app/v4/device/new/list")
    @FormUrlEncoded
    fun getBindProductList(
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): ResultCall<UserDeviceBean>


    /**
     * forceBind takes the same parameters and returns the same model. The two differ only in the
     * unbindAndBindDevice path.
     */
    @POST("app/v4/device/bindDeviceV2")
    @FormUrlEncoded
    fun bindDeviceV2(
        @Field("sn") sn: String,
        @Field("source") source: String,
        @Field("subSource") subSource: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<BindDeviceV2Bean>

    /**
     * Same arguments as bindDeviceV2, sent to the unbindAndBindDevice path.
     */
    @POST("app/v4/device/unbindAndBindDevice")
    @FormUrlEncoded
    fun forceBind(
        @Field("sn") sn: String,
        @Field("source") source: String,
        @Field("subSource") subSource: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<BindDeviceV2Bean>

    /**
     * Sends only sn plus two optional headers. The response is read into CanBindBean.
     */
    @POST("app/v4/device/canBind")
    @FormUrlEncoded
    fun canBind(
        @Field("sn") sn: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<CanBindBean>

    /**
     * Sends no credentials. systemIsRoot goes as "true" or "false", and auto_update as decimal
     * text.
     */
    @POST("app/v4/firmware/update")
    @FormUrlEncoded
    fun getUpdateInfo(
        @Field("gimiPid") gimiPid: String,
        @Field("gimiDevice") gimiDevice: String,
        @Field("systemVersion") systemVersion: String,
        @Field("systemIsRoot") systemIsRoot: Boolean,
        @Field("address") address: String,
        @Field("auto_update") auto_update: Int,
        @Field("androidVersion") androidVersion: String,
        @Field("deviceMac") deviceMac: String
    ): ResultCall<DeviceUpdateBean>

    /**
     * The trailing comma after pageSize is valid Kotlin and has no effect on the request.
     */
    @POST("app/v4/device/pageQuerySharedDevice")
    @FormUrlEncoded
    fun getSharedDeviceList(
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int,
    ): ResultCall<UserDeviceBean>

    /**
     * recordId is sent as an Int. The response is a raw String.
     */
    @POST("app/v4/device/giveUpSharedDevice")
    @FormUrlEncoded
    fun giveUpSharedDevice(
        @Field("recordId") recordId: Int,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<String>

    /**
     * Lists the users a device is shared with, paged by currentPage and pageSize.
     */
    @POST("app/v4/device/pageQueryDeviceSharingBySn")
    @FormUrlEncoded
    fun getProductSharedUserList(
        @Field("sn") sn: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int,
    ): ResultCall<ShareDeviceUserBean>

    /**
     * Same recordId form as giveUpSharedDevice, on the withdrawSharingDevice path.
     */
    @POST("app/v4/device/withdrawSharingDevice")
    @FormUrlEncoded
    fun unShareProduct(
        @Field("recordId") recordId: Int,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<String>

    /**
     * sn, deviceName and deviceImg all go into the form. The response is read into ShareLinkBean.
     */
    @POST("app/v4/device/createShareLink")
    @FormUrlEncoded
    fun createShareLink(
        @Field("sn") sn: String,
        @Field("deviceName") deviceName: String,
        @Field("deviceImg") deviceImg: String,
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?
    ): ResultCall<ShareLinkBean>

    /**
     * The result is a map whose keys and values may both be null.
     */
    @POST("/app/v4/fittings/getBatchSnInfo")
    fun getfittingsBatchSnInfo(
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Body body: RequestBody?
    ): ResultCall<HashMap<String?, FittingsBean?>>

    /**
     * No credentials are sent. The sn list is carried in the body.
     */
    @POST("app/v4/device/getBatchSnInfo")
    fun getBatchSnInfo(@Body body: RequestBody?): ResultCall<Sn2CodeBean?>

    /**
     * An empty POST with no credentials.
     */
    @POST("app/v4/device/getSpuConfList")
    fun getSpuConfig(): ResultCall<SpuConfigVersionBean>

    /**
     * Retrofit splits "LogLevel: NONE" at the colon and trims the value to NONE. The same path is
     * also declared by getDeviceExtraInfoString.
     */
    @POST("app/v4/device/listDeviceExtraInfo")
    @Headers("LogLevel: NONE")
    fun getDeviceExtraInfo(@Body body: RequestBody): ResultCall<HashMap<String?, IotDeviceBean?>>

    /**
     * Same path and LogLevel tag as getDeviceExtraInfo, but it adds two credential headers and
     * keeps the response as a raw String.
     */
    @POST("app/v4/device/listDeviceExtraInfo")
    @Headers("LogLevel: NONE")
    fun getDeviceExtraInfoString(
        @Header("openId") openId: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * The trailing comma is allowed. A null sn is omitted from the form.
     */
    @POST("app/v4/light/getLightInfo")
    @FormUrlEncoded
    fun getLightInfo(
        @Header("openId") openId: String?,
        @Header("accessToken") accessToken: String?,
        @Field("sn") sn: String?,
    ): ResultCall<LampStatusBean>

    /**
     * 工具箱
     */
    @FormUrlEncoded
    @POST("/toolBox/v1/getToolBoxConfig")
    fun getToolBoxConfig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("sn") sn: String
    ): ResultCall<ToolsConfigBean>

    /**
     * Tagged mobileBFFUrl, with a leading slash that resolves from the host root. It sends no
     * parameters.
     */
    @Headers("BaseUrl:mobileBFFUrl")
    @POST("/app/v4/tvFunctionBlacklist/get")
    fun getTvFunctionBlacklist(): ResultCall<TvFunctionBlacklistBean>

    /**
     * The tool configuration travels as a caller-built body.
     */
    @POST("/toolBox/v1/uploadToolBoxConfig")
    fun uploadToolBoxConfig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body tools: RequestBody
    ): ResultCall<String>

    //------------------------------------其他----------------------------------------------------
    /**
     * 壁纸
     */

    /**
     *  二级首页的数据
     */
    @Headers("BaseUrl:mobileBFFUrl")
    @POST("/app/v4/screensaver/queryGroup")
    fun queryGroup(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body groupIdList: RequestBody
    ): ResultCall<WallSecondItem>

    /**
     * elf
     */
    @Headers("BaseUrl:mobileBFFUrl")
    @POST("/app/v4/spirit/v2/generate")
    fun uploadOrGenerateImage(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Header("BodyType") type: String = "form-data",
        @Body file: RequestBody
    ): ResultCall<ElfImageData?>

    /**
     * Tagged with SignType:disable, like bindThird and getWxUserinfo.
     */
    @Headers("BaseUrl:baseURL", "SignType:disable")
    @POST("api/v1/x/internal/device/report")
    fun reportPushDevice(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    //im动作
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/im/gen_sig")
    fun imGenSig(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String
    ): ResultCall<GenSigBean>

    /**
     * Sends a caller-built body. The response is a raw String.
     */
    @Headers("BaseUrl:baseURL")
    @POST("v1/im/add_friend")
    fun imAddFriend(
        @Header("openId") openId: String,
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Body body: RequestBody
    ): ResultCall<String>

    /**
     * There is no openId header here. The openId travels as a form field together with uid, which
     * is filled from the userId argument.
     */
    @FormUrlEncoded
    @Headers("BaseUrl:baseURL")
    @POST("api/v1/im/canTalk")
    fun imCanTalk(
        @Header("token") token: String,
        @Header("accessToken") accessToken: String,
        @Field("uid") userId: String,
        @Field("openId") openId: String
    ): ResultCall<String>
}
