/*
 * Describes the app's HTTP API as a Retrofit service interface. Retrofit generates the
 * implementation, turning each method's annotated verb, path, headers and parameters into a
 * request. Most methods return rx Observables, and a few return Call objects. Most methods tag
 * their request with a url_name header whose value equals one of the host constants declared
 * first: interface_id_host for connect/token, old_oss_file for UpdateFiles and interface_host for
 * the other tagged ones. The methods that post a RequestParam body carry no such header. Replies
 * come in different wrappers (Response, YResultMoudle, ApiResponseNoDataWraper or a bare entity),
 * and the wrapper decides whether an HTTP error reaches onNext or onError, so callers must unwrap
 * each method by its own return type.
 */
package com.garrolia.library.api;

import android.support.annotation.NonNull;

import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.TokenEntity;
import com.garrolia.library.entries.ad.ADInfoModle;
import com.garrolia.library.entries.ae.AEListEnumOptionModle;
import com.garrolia.library.entries.ae.VideoManagerModle;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerFunUrlModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.babyonline.PlayerUrlModle;
import com.garrolia.library.entries.contact.ContactParentModle;
import com.garrolia.library.entries.file.FileInfoModle;
import com.garrolia.library.entries.foot.footlistModle;
import com.garrolia.library.entries.home.BannerBean;
import com.garrolia.library.entries.home.BannerListModle;
import com.garrolia.library.entries.home.DeviceIdModle;
import com.garrolia.library.entries.home.SchoolInfoStatsModle;
import com.garrolia.library.entries.home.UpdateInfoModle;
import com.garrolia.library.entries.login.LoginUserModle;
import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.garrolia.library.entries.mobilepackage.MyMobilePackageModle;
import com.garrolia.library.entries.mobilepackage.PackageOrderModle;
import com.garrolia.library.entries.mobilepackage.PayPackageModle;
import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.garrolia.library.entries.monitor.MonitorChannelListModle;
import com.garrolia.library.entries.monitor.MonitorClassListModle;
import com.garrolia.library.entries.monitor.MonitorStudentListModle;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.garrolia.library.entries.notice.PublishNoticeModle;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.garrolia.library.entries.question.QuestionInfoModle;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.entries.school.AddClassModle;
import com.garrolia.library.entries.school.ChannelByClassModle;
import com.garrolia.library.entries.school.ChannelOpenModle;
import com.garrolia.library.entries.school.ClassListBean;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.garrolia.library.entries.school.NewStudentBean;
import com.garrolia.library.entries.school.SchoolInfoListModle;
import com.garrolia.library.entries.squre.NewCommenInfo;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.entries.squre.NewSqureTypeInfo;
import com.garrolia.library.entries.squre.SqureInfo;
import com.garrolia.library.entries.squre.SqureTypeInfo;
import com.garrolia.library.entries.student.AddChildModle;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.entries.student.GrowthArchivesModle;
import com.garrolia.library.entries.student.NewStuduntInfoModle;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.entries.user.FansInfoModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.entries.wonderful.DiscussInfoModle;
import com.garrolia.library.entries.wonderful.LikeInfoModle;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.entries.work.SetChildAttendanceInfoModle;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.garrolia.library.yby.util.network.module.AssumeRoleTokenModule;
import com.garrolia.library.yby.util.network.module.AudioEvaluateResultEntity;
import com.garrolia.library.yby.util.network.module.BaseMessage;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.BeanClassify;
import com.garrolia.library.yby.util.network.module.BeanTags;
import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.garrolia.library.yby.util.network.module.ClassSchoolMoudle;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.EducationTemplate;
import com.garrolia.library.yby.util.network.module.EducationTemplateList;
import com.garrolia.library.yby.util.network.module.FormDataPolicy;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.garrolia.library.yby.util.network.module.KidMoudle;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.Notifies;
import com.garrolia.library.yby.util.network.module.OssConfigMoudle;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.SampleChildInfo;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.garrolia.library.yby.util.network.module.SectionMoudle;
import com.garrolia.library.yby.util.network.module.SectionsModule;
import com.garrolia.library.yby.util.network.module.SelfUserInfo;
import com.garrolia.library.yby.util.network.module.StateEntity;
import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.garrolia.library.yby.util.network.module.TemplateDetailModel;
import com.garrolia.library.yby.util.network.module.TitleBean;
import com.garrolia.library.yby.util.network.module.TransCode;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.garrolia.library.yby.util.network.module.WXLoginModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.garrolia.library.yby.util.network.module.commtentContent;
import com.garrolia.library.yby.util.network.module.createCommtentContent;
import com.bralelix.commonlibrary.api.CommonTokenEntity;
import com.bralelix.commonlibrary.api.HttpCommonConst;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BabyService {

    /**
     * Same string as the literal in the url_name header of the connect/token methods. The
     * annotations repeat the literal instead of referencing this constant, so changing the value
     * here leaves those headers untouched; both must be edited together.
     */
    public static final String NEW_IDENTITY_HOST = "interface_id_host";
    /**
     * Equals the url_name literal written out on the uapi, fsapi and common endpoints below. Like
     * the constant above, it is not referenced by the annotations, so the two copies are kept
     * equal by hand.
     */
    public static final String NEW_INTERFACE_HOST = "interface_host";
    /**
     * Equals the url_name literal on UpdateFiles, the only method in this interface that sends
     * old_oss_file.
     */
    public static final String OLD_OSS_FILE = "old_oss_file";
    /**
     * Takes its value from the common library's HttpCommonConst, so the file server address is
     * changed there rather than in this interface.
     */
    public static final String file_url = HttpCommonConst.file_url;//图片服务器地址

    //外链地址
    public static final String HOBBYCIRCUM = "go/hobby-circum?";
    /**
     * Path and query fragment ending in "schoolId=", so the id is appended directly:
     * "go/school-stat?schoolId=" + 12 gives "go/school-stat?schoolId=12". Nothing here encodes the
     * appended value. The fragment has no leading slash, so the base it is joined to supplies the
     * separating "/".
     */
    public static final String STATISTICSASSISANT = "go/school-stat?schoolId=";
    /**
     * Ends with "id=" for the same direct-append pattern: NOTIFIESDETAIL + 35 gives
     * "go/notify-detail?id=35". HOBBYCIRCUM above instead ends in "?", which leaves the whole
     * query string for the caller to supply.
     */
    public static final String NOTIFIESDETAIL = "go/notify-detail?id=";
    public static final String WXSHARE = "/inwechat/share.html?id=";
    public static final String EDUSHARE = "inwechat/share_task.html?id=";

    @FormUrlEncoded
    @Headers("url_name:interface_id_host")
    @POST("connect/token")
    Observable<Response<CommonTokenEntity>> getAsyncToken(@Field("client_id") String clientId,
                                                          @Field("client_secret") String clientSecret,
                                                          @Field("scope") String scope,
                                                          @Field("grant_type") String grantType,
                                                          @Field("username") String userName,
                                                          @Field("password") String password,
                                                          @Field("mobile") String mobile,
                                                          @Field("captcha") String captcha,
                                                          @Field("refresh_token") String refreshToken);

    //刷新token（refresh_token 授权，参数为 RequestParam(1) 的表单分段）
    @Multipart
    @Headers("url_name:interface_id_host")
    @POST("connect/token")
    Call<TokenEntity> refreshTocken(@Part List<MultipartBody.Part> parts);

    /**
     * Maps to exactly the same request as refreshTocken: a multipart POST of the given parts to
     * connect/token on the id host, read as TokenEntity. A Call sends nothing until execute() or
     * enqueue(). execute() blocks the calling thread, so it must not run on Android's main thread.
     * A Call instance can run only once, so a retry needs clone(). A non-2xx reply still yields a
     * Response whose body() is null, so callers check isSuccessful() before reading the token.
     */
    @Multipart
    @Headers("url_name:interface_id_host")
    @POST("connect/token")
    Call<TokenEntity> callRefreshTocken(@Part List<MultipartBody.Part> parts);

    /**
     * Same multipart token request as the two Call-returning methods, but delivered as an
     * Observable of the bare TokenEntity. With Retrofit's RxJava adapter, a body-only type means a
     * non-2xx status reaches onError as an HttpException instead of arriving as a Response. The
     * Observable is cold: each subscription sends its own request, so subscribing twice performs
     * two refresh calls.
     */
    @Multipart
    @Headers("url_name:interface_id_host")
    @POST("connect/token")
    Observable<TokenEntity> callRefreshTockenObserverbal(@Part List<MultipartBody.Part> parts);

    //获取 AssumeRoleToken
    @Headers("url_name:interface_host")
    @GET(value = "/fsapi/assumeRoleToken")
    Observable<YResultMoudle<AssumeRoleTokenModule>> getAssumeRoleToken();

    //添加孩子到班级
    @Headers("url_name:interface_host")
    @POST("/uapi/classes/{classId}/childs")
    @FormUrlEncoded
    Observable<ApiResponseNoDataWraper<BaseEntity>> AddChildToClass(@Field("childId") Integer childId,
                                                                    @Path("classId") Integer classId);

    //从班级移除孩子
    @Headers("url_name:interface_host")
    @DELETE("/uapi/classes/{classId}/childs/{childId}")
    Observable<Response<ResponseBody>> DeleteChildFromClass(@Path("classId") Integer classId,
                                                            @Path("childId") Integer childId);

    //审核
    @Headers("url_name:interface_host")
    @PATCH("uapi/contents/audits")
    @FormUrlEncoded
    Observable<ApiResponseNoDataWraper<BaseEntity>> AuditContent(@Field("state") String state,
                                                                 @Field("contentIds") List<Integer> ids);

    //置顶
    @Headers("url_name:interface_host")
    @PATCH("uapi/contents/topmost")
    @FormUrlEncoded
    Observable<YResultMoudle<String>> TopmostContent(@Query("isTopmost") boolean isTopmost,
                                                     @Field("contentId") int id);

    //删除 video
    @Headers("url_name:interface_host")
    @DELETE("/uapi/contents/{id}")
    Observable<YResultMoudle<String>> deleteVideo(@Path("id") int id);

    //获取模板类别分类视频列表接口
    @Headers("url_name:interface_host")
    @GET("uapi/videoTmplteCategories/{categoryId}/tmpltes")
    Call<ResponseBody> GetTmplteCategoryTmpltes(@Path("categoryId") String categoryId,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize,
                                                @Query("totalItems") int totalItems);

    //获取学校审核视频列表接口(school)
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/auditingContents")
    Observable<ApiResponseNoDataWraper<VideoManagerModle>> GetSchoolAuditingContents(
            @Path("schoolId") String schoolId,
            @Query("type") String visibility,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("totalItems") int totalItems);

    //获取内容评论列表接口
    @Headers("url_name:interface_host")
    @GET("uapi/contents/{contentId}/comments")
    Observable<ApiResponseNoDataWraper<NewCommenInfo>> GetContentComments(@Path("contentId") String contentId,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("totalItems") int totalItems);

    //获取广场或班级的详情内容列表
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/contents/byClass")
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> GetSchoolClassContents(@Path("schoolId") String schoolId, @Query("classId") String classId,
                                                                             @Query("isPatriarch") boolean isPatriarch,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("totalItems") int totalItems);

    //获取广场版块内容列表
    @Headers("url_name:interface_host")
    @GET("uapi/plazaSections/{sectionId}/contents")
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> GetSectionContents(@Path("sectionId") String sectionId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("totalItems") int totalItems);

    //获取用户关注列表接口
    @Headers("url_name:interface_host")
    @GET("uapi/users/{userId}/follows")
    Observable<ApiResponseNoDataWraper<FansInfoModle>> GetUserFollow(@Path("userId") String userId,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("totalItems") int totalItems);

    //获取用户的粉丝列表接口
    @Headers("url_name:interface_host")
    @GET("uapi/users/{userId}/fans")
    Observable<ApiResponseNoDataWraper<FansInfoModle>> GetUserFans(@Path("userId") String userId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("totalItems") int totalItems);

    //获取相关用户详细信息
    @Headers("url_name:interface_host")
    @GET("uapi/users/{userUuid}")
    Observable<ApiResponseNoDataWraper<UserInfoModle>> GetUserInfo(@Path("userUuid") String userUuid);

    //获取启动广告
    @Headers("url_name:interface_host")
    @GET("uapi/ad/startup")
    Observable<ApiResponseNoDataWraper<ADInfoModle>> GetStartupAd();

    //获取用户内容列表
    @Headers("url_name:interface_host")
    @GET("uapi/users/{userId}/contents")
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> GetUserContents(@Path("userId") String userId,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("totalItems") int totalItems);

    //获取校长发布列表
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/contents/byPrincipal")
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> GetSchoolPrincipalContents(@Path("schoolId") String schoolId,
                                                                                 @Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize,
                                                                                 @Query("totalItems") int totalItems);


    //获取类别列表新
    @Headers("url_name:interface_host")
    @GET("uapi/plazaSections")
    Observable<ApiResponseNoDataWraper<NewSqureTypeInfo>> plazaSections();

    //获取学校通道统计
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/channelStat")
    Observable<ApiResponseNoDataWraper<MonitorChannelListModle>> GetSchoolChannelStat(@Path("schoolId") String schoolId);

    //获取学校班级监控统计
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/classMonitorStat")
    Observable<ApiResponseNoDataWraper<MonitorClassListModle>> GetSchoolClassMonitorStat(@Path("schoolId") String schoolId);

    //玩童记学生数据统计
    @Headers("url_name:interface_host")
    @GET("uapi/classes/{classId}/childMonitorStat")
    Observable<ApiResponseNoDataWraper<MonitorStudentListModle>> GetClassChildMonitorStat(@Path("classId") String classId);

    //获取学校监控购买统计
    @Headers("url_name:interface_host")
    @GET("uapi/schools/{schoolId}/monitorBuyStat")
    Observable<ApiResponseNoDataWraper<MonitorBuyListModle>> GetSchoolMonitorBuyStat(@Path("schoolId") String schoolId,
                                                                                     @Query("month") String month,
                                                                                     @Query("pageNo") int pageNo,
                                                                                     @Query("pageSize") int pageSize,
                                                                                     @Query("totalItems") int totalItems);

    //获取所有自己的班级的网窗及孩子
    @Headers("url_name:interface_host")
    @GET("uapi/selfSchoolAndClassList")
    Observable<ApiResponseNoDataWraper<SchoolInfoListModle>> GetSelfClasses(@Query("id") String id);


    //新增评论
    @Headers("url_name:interface_host")
    @POST("uapi/comments")
    @Multipart
    Observable<ApiResponseNoDataWraper<BaseEntity>> CreateComment(@Part List<MultipartBody.Part> parts);

    //删除评论
    @Headers("url_name:interface_host")
    @GET("uapi/comments/{id}")
    Observable<ApiResponseNoDataWraper<BaseEntity>> DeleteComment(@Path("id") String id);

    //关注用户
    @Headers("url_name:interface_host")
    @PUT("uapi/users/{userId}/follow")
    @Multipart
    Observable<ApiResponseNoDataWraper<BaseEntity>> SetUserFollow(@Path("userId") String userId, @Part List<MultipartBody.Part> parts);

    //点赞或取消点赞
    @Headers("url_name:interface_host")
    @PUT("uapi/contents/{contentId}/like")
    @Multipart
    Observable<ApiResponseNoDataWraper<BaseEntity>> SetContentLike(@Path("contentId") String contentId, @Part List<MultipartBody.Part> parts);


    /**
     * Overload of SetContentLike, selected when both arguments are Integers; the String version
     * takes a part list instead. It sends the same relative PUT path as a form-encoded body with
     * one field named action, filled from the distinctId parameter. A null distinctId leaves that
     * field out. The reply is read as YResultMoudle<BaseEntity> rather than
     * ApiResponseNoDataWraper, so the two overloads need different unwrapping even though they
     * reach the same URL.
     */
    @Headers("url_name:interface_host")
    @PUT("uapi/contents/{contentId}/like")
    @FormUrlEncoded
    Observable<YResultMoudle<BaseEntity>> SetContentLike(@Path("contentId") Integer contentId, @Field("action") Integer distinctId);

    //获取所有家长评论
    @Headers("url_name:interface_host")
    @GET("/uapi/contents/{contentId}/parentsComments")
    Observable<Response<commtentContent>> GetContentComments(
            @Path("contentId") Integer contentId,
            @Query("childId") Integer childId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId

    );

    //创建评论
    @Headers("url_name:interface_host")
    @POST("/uapi/parentsComments")
    @FormUrlEncoded
    Observable<Response<createCommtentContent>> CreateComment(
            @Field("contentId") Integer contentId,
            @Field("content") String content);

    //删除评论
    @Headers("url_name:interface_host")
    @DELETE("/uapi/parentsComments/{id}")
    Observable<Response<ResponseBody>> DeleteCommtent(@Path("id") Integer id);

    /**
     * Fetches the child options of one generic option through a relative path, which resolves
     * under the base URL's path. The id is a primitive int, so it can never be null and always
     * fills the path: id 7 requests common/genericOptions/7/options. The result uses the same
     * wrapper and model as GetOptionsByGroup below.
     */
    @Headers("url_name:interface_host")
    @GET("common/genericOptions/{id}/options")
    Observable<ApiResponseNoDataWraper<AEListEnumOptionModle>> GetOptionsByParentId(@Path("id") int id);

    @Headers("url_name:interface_host")
    @GET("common/genericOptions/groups/{groupType}/options")
    Observable<ApiResponseNoDataWraper<AEListEnumOptionModle>> GetOptionsByGroup(@Path("groupType") int groupType);

    //升级接口
    @Headers("url_name:interface_host")
    @GET("app/upgrades/1")
    Observable<ApiResponseNoDataWraper<UpdateInfoModle>> GetAppUpgradeInfo(@Query("versionCode") String versionCode, @Query("userId") int userId);

    //上传文件
    @Headers("url_name:old_oss_file")
    @Multipart
    @POST("UpdateFile")
    Observable<ApiResponseNoDataWraper<FileInfoModle>> UpdateFiles(@Part List<MultipartBody.Part> parts, @QueryMap RequestParam headParam);


    //广告相关
    @Headers("url_name:interface_host")
    @GET("/uapi/ad/byPhysical")
    Observable<YResultMoudle<ListMoudle<BannerBean>>> getAdsPhysical(@Query("adType") Integer adType,
                                                                     @Query("physicalType") Integer physicalType,
                                                                     @Query("physicalId") Integer physicalId,
                                                                     @Query("clientRole") Integer clientRole);

    //获取启动弹窗图片
    @Headers("url_name:interface_host")
    @GET("/uapi/ad/byPhysical")
    Observable<YResultMoudle<ListMoudle<BannerBean>>> getDialogAdsPhysical(
            @Query("physicalType") Integer physicalType,
            @Query("physicalId") Integer physicalId,
            @Query("clientRole") Integer clientRole);


    // 支付宝与微信支付接口
    @POST("AliAndWechatPaySetMeal")
    Observable<ApiResponseNoDataWraper<PayPackageModle>> AliAndWechatPaySetMeal(@Body RequestParam headerParam);


    // 免验证列表查询
    @POST("APReverseGroupQuery")
    Observable<ApiResponseNoDataWraper<MyMobilePackageModle>> APReverseGroupQuery(@Body RequestParam headerParam);


    // 员工免流量
    @POST("APReverseStaffQuery")
    Observable<ApiResponseNoDataWraper<MyMobilePackageModle>> APReverseStaffQuery(@Body RequestParam headerParam);


    // 免认证订购
    @POST("APReverseOrder")
    Observable<ApiResponseNoDataWraper<PackageOrderModle>> APReverseOrder(@Body RequestParam headerParam);


    // 移动免验证
    @POST("APReverseOrderConfirm")
    Observable<ApiResponseNoDataWraper<BaseModle>> APReverseOrderConfirm(@Body RequestParam headerParam);


    // 查询移动套餐
    @POST("GetSchoolSetMeal")
    Observable<ApiResponseNoDataWraper<MobilePackageModle>> GetSchoolSetMeal(@Body RequestParam headerParam);


    // 联系老师获取
    @POST("GetTeacherInfo")
    Observable<ApiResponseNoDataWraper<TeacherInfoModle>> SchoolGetTeacherInfo(@Body RequestParam headerParam);


    // 老师对孩子出勤上传
    @POST("SetChildAttendanceInfo")
    Observable<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>> SetChildAttendanceInfo(@Body RequestParam headerParam);


    //问题反馈
    @POST("AddQuestionInfo")
    Observable<ApiResponseNoDataWraper<SqureInfo>> AddQuestionInfo(@Body RequestParam headerParam);

    // 添加关注
    @POST("AddFollowInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddFollowInfo(@Body RequestParam headerParam);


    // 添加点赞
    @POST("AddLikeInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddLikeInfo(@Body RequestParam headerParam);


    // 新建食谱
    @POST("AddCookbook")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddCookbook(@Body RequestParam headerParam);


    // 新建父母评论
    @POST("AddDiscussInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddDiscussInfo(@Body RequestParam headerParam);


    // 新建广场信息
    @POST("AddSquareInfo")
    Observable<ApiResponseNoDataWraper<SqureInfo>> AddSquareInfo(@Body RequestParam headerParam);


    // 获取学校内部广场类型列表
    @POST("GetSquareGroupInfo")
    Observable<ApiResponseNoDataWraper<SqureTypeInfo>> GetSquareGroupInfo(@Body RequestParam headerParam);


    // 获取关注列表
    @POST("GetFollowInfo")
    Observable<ApiResponseNoDataWraper<WonderfulEntry>> GetFollowInfo(@Body RequestParam headerParam);


    // 获取点赞列表
    @POST("GetLikeInfo")
    Observable<ApiResponseNoDataWraper<LikeInfoModle>> GetLikeInfo(@Body RequestParam headerParam);


    // 获取幼儿园烹饪食谱信息
    @POST("GetCookbookInfo")
    Observable<ApiResponseNoDataWraper<footlistModle>> GetCookbookInfo(@Body RequestParam headerParam);


    // 获取父母评论
    @POST("GetDiscussInfo")
    Observable<ApiResponseNoDataWraper<DiscussInfoModle>> GetDiscussInfo(@Body RequestParam headerParam);


    // 获取班级通知圈子
    @POST("GetClassCircleInfo")
    Observable<ApiResponseNoDataWraper<WonderfulEntry>> GetClassCircleInfo(@Body RequestParam headerParam);


    // 获取我的评论
    @POST("GetMyDiscuss")
    Observable<ApiResponseNoDataWraper<WonderfulEntry>> GetMyDiscuss(@Body RequestParam headerParam);


    // 获取我的广场
    @POST("GetMySquare")
    Observable<ApiResponseNoDataWraper<WonderfulEntry>> GetMySquare(@Body RequestParam headerParam);


    // 获取广场信息
    @POST("GetSquareInfo")
    Observable<ApiResponseNoDataWraper<WonderfulEntry>> GetSquareInfo(@Body RequestParam headerParam);


    // 删除关注
    @POST("DeleteFollowInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteFollowInfo(@Body RequestParam headerParam);


    // 删除烹饪食谱
    @POST("DeleteCookbook")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteCookbook(@Body RequestParam headerParam);


    // 删除父母评论
    @POST("DeleteDiscussInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteDiscussInfo(@Body RequestParam headerParam);


    // 删除广场通知
    @POST("DeleteSquareInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteSquareInfo(@Body RequestParam headerParam);


    // 更新学校通知状态
    @POST("UpdateSchoolNoticeStats")
    Observable<ApiResponseNoDataWraper<BaseModle>> UpdateSchoolNotice(@Body RequestParam headerParam);


    // 手机号与验证码登录认证
    @POST("UserLogin")
    Observable<ApiResponseNoDataWraper<BaseModle>> getLoginCode(@Body RequestParam headerParam);


    // 确认登录
    @POST("UserLoginConfirm")
    Observable<ApiResponseNoDataWraper<LoginUserModle>> LoginUser(@Body RequestParam headerParam);


    // 将孩子接至该班级
    @POST("ChildIntoClass")
    Observable<ApiResponseNoDataWraper<BaseModle>> ChildIntoClass(@Body RequestParam headerParam);


    //获取请假信息
    @POST("GetChildAttendance")
    Observable<ApiResponseNoDataWraper<WorkAttendaceModle>> GetChildAttendance(@Body RequestParam headerParam);


    //老师对孩子出勤删除
    @POST("DelChildAttendance")
    Observable<ApiResponseNoDataWraper<SetChildAttendanceInfoModle>> DelChildAttendance(@Body RequestParam headerParam);

    //交互版本号信息
    @POST("GetUpdateInfo")
    Observable<ApiResponseNoDataWraper<UpdateInfoModle>> getUpdateInfo(@Body RequestParam headerParam);

    //获取首页轮播图列表
    @POST("GetAppBannerList")
    Observable<ApiResponseNoDataWraper<BannerListModle>> GetAppBannerList(@Body RequestParam headerParam);


    //支付接口
    @POST("GetPayInfo")
    Observable<ApiResponseNoDataWraper<PayInfoModle>> GetPayInfo(@Body RequestParam headerParam);


    //班级添加孩子
    @POST("AddChild")
    Observable<ApiResponseNoDataWraper<AddChildModle>> AddChild(@Body RequestParam headerParam);


    //获取家长列表
    @POST("GetParentList")
    Observable<ApiResponseNoDataWraper<ContactParentModle>> GetParentList(@Body RequestParam headerParam);


    //添加班级Group
    @POST("AddClass")
    Observable<ApiResponseNoDataWraper<AddClassModle>> AddClass(@Body RequestParam headerParam);


    //更新班级Group信息
    @POST("UpdateClass")
    Observable<ApiResponseNoDataWraper<AddClassModle>> UpdateClass(@Body RequestParam headerParam);


    //删除班级
    @POST("DeleteClass")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteClass(@Body RequestParam headerParam);


    //创建学校
    @POST("AddSchool")
    Observable<ApiResponseNoDataWraper<AddClassModle>> AddSchool(@Body RequestParam headerParam);

    //获取用户创建的学校
    @POST("GetUserCreateSchool")
    Observable<ApiResponseNoDataWraper<CreateSchoolModle>> GetUserCreateSchool(@Body RequestParam headerParam);


    //更新修改学校
    @POST("UpdateSchoolInfo")
    Observable<ApiResponseNoDataWraper<AddClassModle>> UpdateSchoolInfo(@Body RequestParam headerParam);

    //删除学校
    @POST("DeleteSchool")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteSchool(@Body RequestParam headerParam);


    // 添加老师信息
    @POST("AddTeacher")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddTeacher(@Body RequestParam headerParam);


    //更新老师信息
    @POST("UpdateTeacher")
    Observable<ApiResponseNoDataWraper<BaseModle>> UpdateTeacher(@Body RequestParam headerParam);


    //删除老师信息
    @POST("DeleteTeacher")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteTeacher(@Body RequestParam headerParam);


    //班级主播列表
    @POST("GetChannelListByClass")
    Observable<ApiResponseNoDataWraper<ChannelByClassModle>> GetChannelListByClass(@Body RequestParam headerParam);

    //获取直播列表
    @POST("GetLiveList")
    Observable<ApiResponseNoDataWraper<PlayerListModle>> getLiveList(@Body RequestParam headerParam);

    //获取直播播放地址
    @POST("GetLivePlayUrl")
    Observable<ApiResponseNoDataWraper<PlayerUrlModle>> getLivePlayUrl(@Body RequestParam headerParam);

    //获取直播授权
    @POST("GetLiveGrant")
    Observable<ApiResponseNoDataWraper<PlayerFunUrlModle>> GetLiveGrant(@Body RequestParam headerParam);


    /**
     * 批量设置通道开放时间
     */
    @POST("SetChannelOpenTimeBatch")
    Observable<ApiResponseNoDataWraper<ChannelOpenModle>> SetChannelOpenTimeBatch(@Body RequestParam headerParam);


    /**
     * 设置通道开放时间
     */
    @POST("SetChannelOpenTime")
    Observable<ApiResponseNoDataWraper<BaseModle>> setChannelOpenTime(@Body RequestParam headerParam);

    //批量设置通道开放周期
    @POST("SetChannelOpenCycleBatch")
    Observable<ApiResponseNoDataWraper<ChannelOpenModle>> SetChannelOpenCycleBatch(@Body RequestParam headerParam);

    //批量设置通道开放班级
    @POST("SetChannelOpenClassBatch")
    Observable<ApiResponseNoDataWraper<ChannelOpenModle>> SetChannelOpenClassBatch(@Body RequestParam headerParam);

    //添加子账号
    @POST("AddUserChildBind")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddUserChildBind(@Body RequestParam headerParam);


    //删除子账号
    @POST("DeleteUserChildBind")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteUserChildBind(@Body RequestParam headerParam);


    //设置用户通道名称
    @POST("SetChannelName")
    Observable<ApiResponseNoDataWraper<BaseModle>> SetChannelName(@Body RequestParam headerParam);


    //添加通道绑定
    @POST("AddChannelBind")
    Observable<ApiResponseNoDataWraper<BaseModle>> addChannelBind(@Body RequestParam headerParam);


    //获取班级List
    @POST("GetClassList")
    Observable<ApiResponseNoDataWraper<ClassListModle>> getClassList(@Body RequestParam headerParam);


    //获取学校信息统计
    @POST("GetSchoolInfoStats")
    Observable<ApiResponseNoDataWraper<SchoolInfoStatsModle>> GetSchoolInfoStats(@Body RequestParam headerParam);


    //获取学校通知
    @POST("GetSchoolNotice")
    Observable<ApiResponseNoDataWraper<NoticeModle>> GetSchoolNotice(@Body RequestParam headerParam);


    //获取我发布过的通知
    @POST("GetSchoolNoticeAll")
    Observable<ApiResponseNoDataWraper<NoticeModle>> GetSchoolNoticeAll(@Body RequestParam headerParam);


    //新建学校通知
    @POST("AddSchoolNotice")
    Observable<ApiResponseNoDataWraper<PublishNoticeModle>> AddSchoolNotice(@Body RequestParam headerParam);

    //删除通知
    @POST("DeleteSchoolNotice")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteSchoolNotice(@Body RequestParam headerParam);

    /**
     * Like the neighbouring RequestParam methods, it has no url_name header and uses a relative
     * operation name as its path. It sends the whole RequestParam object as the body through
     * Retrofit's converter, so the request content depends on which keys the caller put into the
     * parameter. Its result type NoticeStateModle differs from the NoticeModle returned by
     * GetSchoolNotice and GetSchoolNoticeAll, although all three post the same parameter type.
     */
    @POST("GetSchoolNoticeReadStats")
    Observable<ApiResponseNoDataWraper<NoticeStateModle>> GetSchoolNoticeReadStats(@Body RequestParam headerParam);


    //获取普通问题
    @POST("GetNormalQuestion")
    Observable<ApiResponseNoDataWraper<QuestionInfoModle>> GetNormalQuestion(@Body RequestParam headerParam);


    //获取交互问题
    @POST("GetOverQuestion")
    Observable<ApiResponseNoDataWraper<QuestionInfoModle>> GetOverQuestion(@Body RequestParam headerParam);


    //获取问题详情
    @POST("GetQuestionInfo")
    Observable<ApiResponseNoDataWraper<QuestionModle>> GetQuestionInfo(@Body RequestParam headerParam);

    //删除问题
    @POST("DeleteQuestionInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> DeleteQuestionInfo(@Body RequestParam headerParam);


    //添加问题回答
    @POST("AddAnswerInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> AddAnswerInfo(@Body RequestParam headerParam);


    //修改用户信息
    @POST("ModifyUserInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> modifyUserInfo(@Body RequestParam headerParam);

    //更新用户信息
    @POST("UpdateUserInfo")
    Observable<ApiResponseNoDataWraper<BaseModle>> UpdateUserInfo(@Body RequestParam headerParam);

    //获取用户信息
    @POST("GetUserInfo")
    Observable<ApiResponseNoDataWraper<UserInfoModle>> getUserInfo(@Body RequestParam headerParam);

    //获取用户公开信息
    @POST("GetUserPublicInfo")
    Observable<ApiResponseNoDataWraper<UserInfoModle>> getUserPublicInfo(@Body RequestParam headerParam);

    //获取用户学校信息
    @POST("GetUserSchoolInfo")
    Observable<ApiResponseNoDataWraper<SchoolInfoListModle>> getUserSchoolInfo(@Body RequestParam headerParam);


    //获取孩子基本信息
    @POST("GetChildInfo")
    Observable<ApiResponseNoDataWraper<StuduntInfoModle>> GetChildInfo(@Body RequestParam headerParam);

    //用户添加对应孩子
    @POST("UserUpdateChildInfo")
    Observable<ApiResponseNoDataWraper<AddChildModle>> UserUpdateChildInfo(@Body RequestParam headerParam);

    //获取老师详情基本信息
    @POST("GetTeacherInfo")
    Observable<ApiResponseNoDataWraper<TeacherInfoModle>> ClassGetTeacherInfo(@Body RequestParam headerParam);

    //获取用户孩子列表
    @POST("UserGetChildList")
    Observable<ApiResponseNoDataWraper<ChildInfoModle>> UserGetChildList(@Body RequestParam headerParam);

    //用户删除Child基本信息
    @POST("UserDeleteChild")
    Observable<ApiResponseNoDataWraper<BaseModle>> UserDeleteChild(@Body RequestParam headerParam);

    //获取班级孩子列表
    @POST("ClassGetChildList")
    Observable<ApiResponseNoDataWraper<ChildInfoModle>> ClassGetChildList(@Body RequestParam headerParam);

    //班级删除孩子
    @POST("ClassDeleteChild")
    Observable<ApiResponseNoDataWraper<BaseModle>> ClassDeleteChild(@Body RequestParam headerParam);

    //更新班级孩子信息接口
    @POST("UpdateChildClass")
    Observable<ApiResponseNoDataWraper<BaseModle>> UpdateChildClass(@Body RequestParam headerParam);

    //获取设备ID
    @POST("GetDeviceID")
    Observable<ApiResponseNoDataWraper<DeviceIdModle>> getUserId(@Body RequestParam headerParam);

    //get 对应孩子最新信息
    @Headers("url_name:interface_host")
    @GET("/uapi/childs/{id}")
    Observable<Response<NewStuduntInfoModle>> GetChildDetail(@Path("id") Integer id, @Query("optFields") Integer optFields);

    //get 获取班级主播
    @Headers("url_name:interface_host")
    @GET("/uapi/schools/{schoolId}/monitorChannels")
    Observable<Response<ListMoudle<MonitorChannel>>> GetMonitorChannels(@Path("schoolId") Integer schoolId, @Query("classId") Integer classId, @Query("optFields") Integer optFields);

    //get 获取对应主播信息
    @Headers("url_name:interface_host")
    @GET("/uapi/monitorChannels/{id}")
    Observable<Response<MonitorChannel>> GetSchoolCombos(@Path("id") Integer id);

    //修改监控通道与班级的绑定
    @HTTP(method = "PATCH", path = "/uapi/monitorChannelClassBinds", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> UpdateMonitorChannelClassBinds(@Body RequestBody requestBody);

    //修改监控通道
    @HTTP(method = "PATCH", path = "/uapi/monitorChannels", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> UpdateMonitorChannels(@Body RequestBody requestBody);

    //get 获取课程计划对应日期信息
    @GET("/uapi/schools/{schoolId}/eduTasksByDay")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<ListMoudle<JointEducationModel>>> GetEduTasksByDay(@Path("schoolId") Integer schoolId, @Query("classId") Integer classId, @Query("lastCreationTime") String lastCreationTime);

    //刷新获取教师或者班级获取通知接口
    @Headers("url_name:interface_host")
    @GET("/uapi/notifies/self")
    Observable<YResultMoudle<PagingListModule<Notifies>>> GetSelfNotifies(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("cacheId") String cacheId);

    //获取孩子最近档案
    @Headers("url_name:interface_host")
    @GET("/uapi/childs/{childId}/recenthArchives")
    Observable<Response<GrowthArchivesModle>> GetRecentArchives(@Path("childId") Integer childId);


    //创建通知接口
    @Headers("url_name:interface_host")
    @FormUrlEncoded
    @POST("/uapi/notifies")
    Observable<YResultMoudle<IdResultEntity>> CreateNotify(

            @Field("title") String title,
            @Field("content") String content,
            @Field("files") String files,
            @Field("targets") String targets,
            @Field("vote.Subject") String voteSubject,
            @Field("vote.ImageUrl") String voteImageUrl,
            @Field("vote.Type") @NonNull Integer voteType,
            @Field("vote.Options") List<String> voteOptions,
            @Field("vote.BeginTime") String voteBegintime,
            @Field("vote.EndTime") String voteEndTime,
            @Field("scheduled.PublishTime") String scheduledPublishTime,
            @Field("scheduled.BeforeAlertTime") @NonNull Integer scheduledBeforeAlertTime,
            @Field("scheduled.AfterAlertTime") @NonNull Integer scheduledAfterAlertTime
    );


    //删除通知
    @Headers("url_name:interface_host")
    @DELETE("/uapi/notifies/{id}")
    Observable<YResultMoudle<BaseEntity>> deleteNotify(@Path("id") Integer id);

    //提交作业评语
    @Headers("url_name:interface_host")
    @PATCH("/uapi/eduTaskWorks/{id}")
    @FormUrlEncoded
    Observable<YResultMoudle<BaseEntity>> commitComment(@Path("id") Integer id, @Field("content") String content);

    //获取内容列表
    @Headers("url_name:interface_host")
    @GET("/uapi/contentSections/{sectionId}/contentsV2")
    Observable<Response<PagingListModule<SectionContent>>> GetSectionContentsV2(@Path("sectionId") Integer sectionId,
                                                                                @Query("schoolId") Integer schoolId,
                                                                                @Query("classId") Integer classId,
                                                                                @Query("pageNo") Integer pageNo,
                                                                                @Query("pageSize") Integer pageSize,
                                                                                @Query("cacheId") String cacheId,
                                                                                @Query("creationTimeBegin") String creationTimeBegin,
                                                                                @Query("creationTimeEnd") String creationTimeEnd,
                                                                                @Query("user") String user,
                                                                                @Query("tag") String tag,
                                                                                @Query("refArchive") Boolean refArchive);

    //获取段落列表
    @Headers("url_name:interface_host")
    @GET("/uapi/contentSections")
    Observable<Response<ListMoudle<SectionsModule>>> GetSections();

    //获取用于筛选的内容标签
    @Headers("url_name:interface_host")
    @GET("/uapi/contentTags/forFilter")
    Observable<Response<ListMoudle<BeanTags>>> GetContentTagsForFilter();

    //获取产品分类
    @Headers("url_name:interface_host")
    @GET("/uapi/categories/products/{productType}")
    Observable<Response<ListMoudle<BeanClassify>>> GetProductCategories(@Path("productType") Integer productType,
                                                                        @Query("childsDepth") Integer childsDepth,
                                                                        @Query("schoolIds") List<Integer> schoolIds);

    //通过日期获取孩子内容创建
    @Headers("url_name:interface_host")
    @GET("/uapi/childs/{childId}/contentsByDay")
    Observable<Response<ListMoudle<ChildContentByDay>>> getChildContentByDay(@Path("childId") Integer childId, @Query("day") String day);

    //根据用户获取老师或者对应班级班级档案
    @Headers("url_name:interface_host")
    @GET("/uapi/users/{userId}/contents/v2")
    Observable<Response<PagingListModule<SectionContent>>> GetUserContentsV2(
            @Path("userId") Integer userId,
            @Query("filesType") Integer filesType,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId);

    //获取自己的角色
    @Headers("url_name:interface_host")
    @GET("/uapi/users/self/roles")
    Observable<YResultMoudle<ListMoudle<UserRoleBean>>> getSelfRoles(@Query("schoolId") Integer schoolId, @Query("roles") List<Integer> roles);

    //获取任务包标题信息
    @Headers("url_name:interface_host")
    @GET("/uapi/eduTaskTmpltePacks/{id}")
    Observable<Response<TitleBean>> getTitle(@Path("id") Integer id);

    //get 教师端首页
    @Headers("url_name:interface_host")
    @GET("/uapi/users/self")
    Observable<YResultMoudle<SelfUserInfo>> getEduTaskCount(@Query("schoolId") Integer schoolId, @Query("classId") Integer classId, @Query("childId") Integer childId, @Query("userRole") Integer userRole, @Query("reqFields") Integer reqFields);

    //get 进行中的任务列表
    @GET("/uapi/classes/{classId}/eduTasksByIng")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<PagingListModule<EduTaskModel>>> getClassEduTasksByIng(
            @Path("classId") Integer classId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId,
            @Query("optFields") Integer optFields
    );

    //get 已结束的任务列表
    @GET("/uapi/classes/{classId}/eduTasksByEnded")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<PagingListModule<EduTaskModel>>> getClassEduTasksByEnded(
            @Path("classId") Integer classId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId,
            @Query("optFields") Integer optFields
    );

    //微信code登录
    @Headers("url_name:interface_host")
    @FormUrlEncoded
    @POST("/uapi/wechat/loginByCode")
    Observable<YResultMoudle<WXLoginModel>> loginByWxCode(
            @Field("code") String code,
            @Field("app") Integer app,
            @Field("clientRole") Integer clientRole,
            @Field("deviceId") String did
    );

    //微信绑定手机号登录
    @Headers("url_name:interface_host")
    @FormUrlEncoded
    @POST("/uapi/wechat/bindLogin")
    Observable<YResultMoudle<WXLoginModel>> bindLogin(
            @Field("openAcctContext") String openAcctContext,
            @Field("mobile") String mobile,
            @Field("captcha") String captcha,
            @Field("deviceId") String did
    );

    //发送验证码
    @Headers("url_name:interface_host")
    @FormUrlEncoded
    @POST("/uapi/smsCaptchas")
    Observable<YResultMoudle<IdResultEntity>> sendSmsCaptcha(
            @Field("type") Integer type,
            @Field("mobile") String mobile
    );

    //校验验证码
    @Headers("url_name:interface_host")
    @GET("/uapi/smsCaptchas/valids")
    Observable<YResultMoudle<BaseEntity>> validMobileCaptch(
            @Query("type") Integer type,
            @Query("mobile") String mobile,
            @Query("captcha") String captcha
    );

    //注册
    @HTTP(method = "POST", path = "/uapi/users", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<CommonTokenEntity>> Register(@Body RequestBody requestBody);

    //上报行为数据
    @HTTP(method = "POST", path = "/uapi/behaviors/reported", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> ReportBehaveData(@Body RequestBody requestBody);

    //获取配置
    @HTTP(method = "POST", path = "/uapi/kvCfgs", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<StateEntity>> GetConfigs(@Body RequestBody requestBody);

    //设置配置
    @HTTP(method = "PUT", path = "/uapi/kvCfgs", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> SetConfigs(@Body RequestBody requestBody);

    //获取动态任务分组
    @Headers("url_name:interface_host")
    @GET("/common/genericOptions/groups/{groupType}/options")
    Observable<YResultMoudle<ListMoudle<TeacherHomeModel>>> getOptiionsByGroup(
            @Path("groupType") Integer groupType,
            @Query("name") String name,
            @Query("includeOptions") boolean includeOptions,
            @Query("schoolId") Integer schoolId
    );

    //获取oss config
    @GET("/fsapi/ossConfig")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<OssConfigMoudle>> getOssConfig(
    );

    //创建任务
    @Headers("url_name:interface_host")
    @POST("/uapi/eduTasks")
    @FormUrlEncoded
    Observable<YResultMoudle<ListMoudle<IdResultEntity>>> createTask(
            @Field("schoolId") Integer schoolId,
            @Field("classIds") Integer[] classIds,  //集合
            @Field("content") String content,
            @Field("files") String files,
            @Field("type") Integer type,
            @Field("attributes") String attributes,
            @Field("tags") String[] tags, //集合
            @Field("publishTime") String publishTime,
            @Field("expireTime") String expireTime
    );

    //获取班级
    @Headers("url_name:interface_host")
    @GET("/uapi/schools/{schoolId}/classes")
    Observable<YResultMoudle<ListMoudle<BeanClass>>> getSchoolClass(@Path("schoolId") int schoolId);

    //获取学校班级列表V2
    @Headers("url_name:interface_host")
    @GET("/uapi/schools/{schoolId}/classes/v2")
    Observable<Response<ListMoudle<ClassListBean>>> GetSchoolClassesV2(@Path("schoolId") Integer schoolId,
                                                                       @Query("optFields") Integer optFields);

    //获取可发布的广场版块
    @GET("/uapi/plazaSectionsByPublish")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<ListMoudle<SectionMoudle>>> getPlazaSectionsByPublish(
    );

    /**
     * Loads the short form of a class's children. The return type is
     * Response<ListMoudle<SampleChildInfo>>, so with the RxJava adapter an HTTP error arrives
     * through onNext with isSuccessful() false and a null body. Only transport failures reach
     * onError. classId is a boxed Integer, and a null value makes Retrofit reject the request with
     * IllegalArgumentException, because path segments may not be null.
     */
    @GET("/uapi/classes/{classId}/childs/forSimple")
    @Headers("url_name:interface_host")
    Observable<Response<ListMoudle<SampleChildInfo>>> GetClassChilds(@Path("classId") Integer classId);

    //获取班级详情
    @GET("/uapi/classes/{classId}")
    @Headers("url_name:interface_host")
    Observable<Response<ClassListBean>> GetClassDetail(@Path("classId") Integer classId,
                                                       @Query("optFields") Integer optFields);

    //获取班级加入申请列表
    @GET("/uapi/classes/{classId}/joinApplys")
    @Headers("url_name:interface_host")
    Observable<Response<PagingListModule<NewStudentBean>>> GetClassJoinApplys(@Path("classId") Integer classId,
                                                                              @Query("pageNo") Integer pageNo,
                                                                              @Query("pageSize") Integer pageSize,
                                                                              @Query("cacheId") String cacheId);

    //处理班级加入申请
    @HTTP(method = "PUT", path = "/uapi/classJoinApplys/{id}", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> UpdateClassJoinApply(@Path("id") Integer id,
                                                            @Body RequestBody requestBody);

    //获取任务包分页列表
    @GET("/uapi/eduTaskTmpltePacks")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<PagingListModule<EducationTemplate>>> getTaskTemplatePacks(
            @Query("schoolId") Integer schoolId,
            @Query("categoryId") Integer categoryId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId);

    //获取 模板包分页列表
    @GET("/uapi/eduTaskTmpltePacks/{tmpltePackId}/templates")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<PagingListModule<EducationTemplateList>>> getTaskTemplatePackTemplates(
            @Path("tmpltePackId") Integer tmpltePackId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("cacheId") String cacheId);

    //获取模板详情
    @GET("/uapi/eduTaskTmpltes/{id}")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<TemplateDetailModel>> getTemplateDetail(@Path("id") Integer id);

    //创建内容
    @Headers("url_name:interface_host")
    @POST("/uapi/contents")
    @FormUrlEncoded
    Observable<YResultMoudle<IdResultEntity>> createContent(
            @Field("sectionId") int sectionId,
            @Field("schoolId") int schoolId,
            @Field("classId") int classId,
            @Field("childId") int childId,
            @Field("body") String body,
            @Field("flags") int flag,
            @Field("visibility") int visibility,
            @Field("files") String files,
            @Field("videoTmplteId") String videoTmplteId);

    //创建内容V2
    @HTTP(method = "POST", path = "/uapi/contentsV2", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<IdResultEntity>> CreateContentV2(@Body RequestBody requestBody);

    //删除内容V2
    @DELETE("/uapi/contents/{id}/v2")
    @Headers("url_name:interface_host")
    Observable<Response<ResponseBody>> DeleteContentV2(@Path("id") Integer id,
                                                       @Query("refType") Integer refType,
                                                       @Query("refId") Integer refId);

    //创建老师家庭作业(独立接口)
    @Headers("url_name:interface_host")
    @POST("/uapi/eduTasks/{eduTaskId}/works")
    @FormUrlEncoded
    Observable<YResultMoudle<ListMoudle<IdResultEntity>>> CreateEduTaskWork(
            @Path("eduTaskId") Integer eduTaskId,
            @Field("childId") Integer childId,
            @Field("content") String content,
            @Field("files") String files);

    //家庭作业展示(个人)V2
    @Headers("url_name:interface_host")
    @GET("/uapi/eduTasks/{eduTaskId}/works/v2")
    Observable<YResultMoudle<ListMoudle<JointEducationModel>>> GetEduTaskWorks(
            @Path("eduTaskId") Integer eduTaskId,
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize,
            @Query("totalItems") Integer totalItems);

    //修改教师端首页任务图标详情数字 修改小红点 hiddenInHomePage:Boolean
    @PATCH("/uapi/schools/{schoolIds}/userRoles/{userIds}")
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<YResultMoudle<BaseEntity>> UpdateSchoolUserRole(
            @Path("schoolIds") String schoolIds,
            @Path("userIds") String userIds,
            @Body RequestBody requestBody);

    //删除教师端首页任务图标详情 hiddenInHomePage:Boolean
    @HTTP(method = "DELETE", path = "/uapi/schools/{schoolIds}/userRoles/{userIds}", hasBody = true)
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<YResultMoudle<BaseEntity>> deleteSchoolUserRole(
            @Path("schoolIds") String schoolIds,
            @Path("userIds") String userIds,
            @Body RequestBody requestBody);

    //撤销老师发的作业
    @DELETE("/uapi/eduTaskWorks/{id}")
    @Headers("url_name:interface_host")
    Observable<Response<ResponseBody>> DeleteEduTaskWork(@Path("id") Integer id);


    //获取自己班级和学校
    @GET("/uapi/selfSchoolAndClassList")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<ListMoudle<ClassSchoolMoudle>>> getSelfClasses();

    //获取自己的孩子
    @GET("/uapi/selfChilds")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<ListMoudle<KidMoudle>>> getSelfChilds();

    //获取自己的消息
    @GET("/uapi/messages/self")
    @Headers("url_name:interface_host")
    Observable<YResultMoudle<ListMoudle<BaseMessage>>> getSelfMessages();

    /**
     * Returns one edu task by id, typed as the same EduTaskModel that getClassEduTasksByIng and
     * getClassEduTasksByEnded return inside their paging lists. The YResultMoudle body type means
     * a non-2xx status surfaces as an HttpException in onError, unlike the Response-typed methods
     * nearby. A null id fails request building.
     */
    @Headers("url_name:interface_host")
    @GET("/uapi/eduTasks/{id}")
    Observable<YResultMoudle<EduTaskModel>> getEduTaskDetail(@Path("id") Integer id);

    //查询转码任务
    @Headers("url_name:interface_host")
    @GET("/fsapi/mediaJobs")
    Observable<Response<ListMoudle<TransCode>>> QueryMediaJob(@Query("jobIds") List<String> jobIds);

    @PATCH("/uapi/contents/{id}")
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> UpdateContent(
            @Path("id") Integer id,
            @Body RequestBody requestBody);

    @POST("/fsapi/formDataPolicy")
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<FormDataPolicy>> CreateFormDataPolicy(@Body RequestBody requestBody);


    //转换成为MP4
    @POST("/fsapi/mediaJobs/h264")
    @Headers({"url_name:interface_host", "Content-Type: application/json"})
    Observable<Response<TransCode>> CreateH264MediaJob(@Body RequestBody requestBody);

    /**
     * Sends a DELETE with no body to the relative path uapi/channels/{channelId}/watchUsers.
     * ChannelWatchBegin below POSTs to the same path, so the two calls act on the same resource
     * only when given the same channelId string. Because the reply type is
     * ApiResponseNoDataWraper, a non-2xx status reaches onError as an HttpException rather than a
     * Response.
     */
    @DELETE("uapi/channels/{channelId}/watchUsers")
    @Headers("url_name:interface_host")
    Observable<ApiResponseNoDataWraper<BaseModle>> ChannelWatchEnd(@Path("channelId") String channelId);

    /**
     * POST with no body parameter and no form or multipart annotation. Retrofit still attaches an
     * empty request body, because POST requires one. The channelId string is URL-encoded into the
     * path, so an id containing "/" is sent as %2F rather than splitting into an extra path
     * segment.
     */
    @Headers("url_name:interface_host")
    @POST("uapi/channels/{channelId}/watchUsers")
    Observable<ApiResponseNoDataWraper<BaseModle>> ChannelWatchBegin(@Path("channelId") String channelId);

    //语音评测
    @Headers("url_name:interface_host")
    @Multipart
    @POST("/uapi/audioEvaluate/simple")
    Observable<YResultMoudle<AudioEvaluateResultEntity>> evaluateAudio(@Part("audEnc") RequestBody audEnc,
                                                                       @Part("lang") RequestBody lang,
                                                                       @Part MultipartBody.Part audio,
                                                                       @Part("text") RequestBody text);

}
