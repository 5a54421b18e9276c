/*
 * Declares, as Retrofit annotations, every HTTP endpoint the app calls, so that a Retrofit
 * instance can generate the implementation. Each method builds one request and returns a Call,
 * which sends nothing until execute or enqueue is invoked on it. The response body is parsed into
 * the named bean type by the converter configured on that Retrofit instance. Most teacher and
 * course calls carry the caller's session in a per-call uuid header, while the older form-style
 * endpoints under /mobile take only query parameters. Paths without a leading slash resolve under
 * the base URL's path, paths starting with a slash resolve from the host root, and methods with an
 * @Url parameter take the whole address.
 */
package com.fenbevan.app.net.api;

import com.fenbevan.app.entity.bean.ActiveBean;
import com.fenbevan.app.entity.bean.ActiveBean2;
import com.fenbevan.app.entity.bean.AddScheduleBean;
import com.fenbevan.app.entity.bean.AddTeacherBean;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.ApprovalClassDetail;
import com.fenbevan.app.entity.bean.ApprovalClassListBean;
import com.fenbevan.app.entity.bean.ApprovalDetail;
import com.fenbevan.app.entity.bean.ApprovalMsgBean;
import com.fenbevan.app.entity.bean.ApproverBean;
import com.fenbevan.app.entity.bean.AtContactsBean;
import com.fenbevan.app.entity.bean.BeachCourseListBean;
import com.fenbevan.app.entity.bean.Calendar;
import com.fenbevan.app.entity.bean.CatagoryTreeBean;
import com.fenbevan.app.entity.bean.CheckAttendBean;
import com.fenbevan.app.entity.bean.CheckAttendDetailBean;
import com.fenbevan.app.entity.bean.ChooseTimeBean;
import com.fenbevan.app.entity.bean.ClassBean1;
import com.fenbevan.app.entity.bean.ClassBean2;
import com.fenbevan.app.entity.bean.ClassBean3;
import com.fenbevan.app.entity.bean.ClassCourseDetaileBean;
import com.fenbevan.app.entity.bean.ClassCourseListBean;
import com.fenbevan.app.entity.bean.ClassCourseTableBean;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.entity.bean.ClassMemberInfoBean;
import com.fenbevan.app.entity.bean.ClassRoom;
import com.fenbevan.app.entity.bean.CollectionLiveBean;
import com.fenbevan.app.entity.bean.ContactsBean;
import com.fenbevan.app.entity.bean.CountBean;
import com.fenbevan.app.entity.bean.CourseCommentBean;
import com.fenbevan.app.entity.bean.CourseDetailBean;
import com.fenbevan.app.entity.bean.CourseListBean;
import com.fenbevan.app.entity.bean.CourseName;
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.entity.bean.DownEvaBean;
import com.fenbevan.app.entity.bean.EvaBean;
import com.fenbevan.app.entity.bean.EvaResultBean;
import com.fenbevan.app.entity.bean.EvaluateBean;
import com.fenbevan.app.entity.bean.FloatWindowBean;
import com.fenbevan.app.entity.bean.GetTeacherTimeBean;
import com.fenbevan.app.entity.bean.Go2YorkBean;
import com.fenbevan.app.entity.bean.GroupTypeBean;
import com.fenbevan.app.entity.bean.HomeFragmentBean;
import com.fenbevan.app.entity.bean.HotSearchBean;
import com.fenbevan.app.entity.bean.InfoDialogBean;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.entity.bean.IntreastBean;
import com.fenbevan.app.entity.bean.LablesBean;
import com.fenbevan.app.entity.bean.LiveCommentBean;
import com.fenbevan.app.entity.bean.LiveListBean;
import com.fenbevan.app.entity.bean.LocationBean;
import com.fenbevan.app.entity.bean.LoginBean;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.entity.bean.MoneyAndDiscountBean;
import com.fenbevan.app.entity.bean.MoreLookBackBean;
import com.fenbevan.app.entity.bean.MyCourseBean;
import com.fenbevan.app.entity.bean.MyCourseTableBean;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_CEO;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_PartyPolicy;
import com.fenbevan.app.entity.bean.MyEvaluationBean;
import com.fenbevan.app.entity.bean.MyMoneyBean;
import com.fenbevan.app.entity.bean.MyOrderBean;
import com.fenbevan.app.entity.bean.NewEvaBean;
import com.fenbevan.app.entity.bean.NewFriendBean;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.entity.bean.NorBean;
import com.fenbevan.app.entity.bean.NormalBean;
import com.fenbevan.app.entity.bean.PersonalSignInBean;
import com.fenbevan.app.entity.bean.PlayBean;
import com.fenbevan.app.entity.bean.ProjectSureTimeBean;
import com.fenbevan.app.entity.bean.ProjectYorkBean;
import com.fenbevan.app.entity.bean.ProjectYorkListBean;
import com.fenbevan.app.entity.bean.PublicActionDetailBean;
import com.fenbevan.app.entity.bean.QuerySignInfoBean;
import com.fenbevan.app.entity.bean.RecommendTimeBean;
import com.fenbevan.app.entity.bean.SchoolFellowBean;
import com.fenbevan.app.entity.bean.SeeAlumnusBean;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.entity.bean.ShowApprovalDetailBean;
import com.fenbevan.app.entity.bean.ShowMesBean;
import com.fenbevan.app.entity.bean.ShowYorkTimeBean;
import com.fenbevan.app.entity.bean.StudentInfoBean;
import com.fenbevan.app.entity.bean.SubscribeLiveBean;
import com.fenbevan.app.entity.bean.SystemMessageBean;
import com.fenbevan.app.entity.bean.TeaDateDetailBean;
import com.fenbevan.app.entity.bean.TeaResScreenBean;
import com.fenbevan.app.entity.bean.TeacherCalendarViewBean;
import com.fenbevan.app.entity.bean.TeacherCalendarViewDetailBean;
import com.fenbevan.app.entity.bean.TeacherDetailBean;
import com.fenbevan.app.entity.bean.TeacherInfoBean;
import com.fenbevan.app.entity.bean.TeacherListBean;
import com.fenbevan.app.entity.bean.TeacherResourceBean;
import com.fenbevan.app.entity.bean.TeacherYorkBean;
import com.fenbevan.app.entity.bean.TicketAndSourceBean;
import com.fenbevan.app.entity.bean.TrainDetailListBean;
import com.fenbevan.app.entity.bean.UpDatePicBean;
import com.fenbevan.app.entity.bean.UpdateAppBean;
import com.fenbevan.app.entity.bean.UserInfoBean;
import com.fenbevan.app.entity.bean.WXPApprovalBean;
import com.fenbevan.app.entity.bean.WaterSignInBean;
import com.fenbevan.app.entity.bean.WaterSignInSuccessBean;
import com.fenbevan.app.entity.bean.WeChatUserBean;
import com.fenbevan.app.entity.bean.YearReportBean;
import com.fenbevan.app.entity.bean.YorkConditionBean;
import com.fenbevan.app.entity.bean.YorkInviteBean;
import com.fenbevan.app.entity.bean.YorkInviteSuccessBean;
import com.fenbevan.app.entity.bean.YorkTableBean;
import com.fenbevan.app.entity.bean.YorkingBean;
import com.fenbevan.app.entity.bean.YorkingTeacher;
import com.fenbevan.app.entity.model.EncryptModel;
import com.fenbevan.app.net.bean.ResponseInfo;
import com.fenbevan.app.net.bean.SignInBean;
import com.fenbevan.app.net.bean.WxResponseInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    //已上课程列表
    @GET("app/teacher/myAlreadyCourse/list")
    Call<MyMoneyBean> getTeachDollar(@Header("uuid") String uuid, @Query("teacherid") Integer teacherid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);
    //评价列表
    @GET("app/teacher/myEvaluate/list")
    Call<MyEvaluationBean> getTeachEval(@Header("uuid") String uuid, @Query("teacherid") Integer teacherid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);
    //评价详情
    @GET("app/teacher/common/evaluate/count")
    Call<EvaBean> showEvaTotal(@Header("uuid") String uuid, @Query("id") Integer id, @Query("courseid") Integer courseid);
    //重新开课
    @GET("app/teacher/cce/replace/approval")
    Call<SendVerCodeBean> specifiedClass(@Header("uuid") String uuid, @Query("id") Integer id, @Query("classid") Integer classid);
    //评价下滚动
    @GET("app/teacher/common/evaluate/comment")
    Call<DownEvaBean> showEvaTotalDown(@Header("uuid") String uuid, @Query("id") Integer id, @Query("courseid") Integer courseid, @Query("start") Integer start, @Query("limit") Integer limit);
    //上传极光推送registrationId
    @GET("app/course/user/update/jiguang")
    Call<SendVerCodeBean> tuiSong(@Header("uuid") String uuid, @Query("registrationId") String registrationId);
    //签到（完整地址）
    @GET
    Call<SignInBean> signInTo(@Header("uuid") String uuid, @Url String url);
    //审批情况
    @GET("app/teacher/cce/approval/message")
    Call<ApprovalMsgBean> ApprovalMsg(@Header("uuid") String uuid, @Query("pageId") Integer type);
    //处理推送消息
    @POST("/mobile/em/messageHandle.do")
    Call<ApprovalMsgBean> ChangelMsg(@Query("pushId") Integer pushId);
    //审批详情
    @GET("app/teacher/cce/approval/info")
    Call<ApprovalDetail> ApprovalDetail(@Header("uuid") String uuid, @Query("id") Integer type);
    //获取学生信息
    @GET("app/teacher/cce/classes/studentname/list")
    Call<StudentInfoBean> showStudentInfo(@Header("uuid") String uuid, @Query("courseid")Integer courseid, @Query("name")String name);
    //学生改号
    @GET("app/teacher/cce/classes/studentname/update")
    Call<SignInBean> changePhone(@Header("uuid") String uuid,@Query("id")Integer id,@Query("mobile")String mobile,@Query("name")String name);
    //获取签到列表
    @GET("app/teacher/cce/classes/signin/list")
    Call<CheckAttendBean> checkAttend(@Header("uuid") String uuid,@Query("id")Integer id);
    //获取签到详情
    @GET("app/teacher/cce/classes/signin/info")
    Call<CheckAttendDetailBean> checkDetailAttend(@Header("uuid") String uuid,@Query("id")Integer id,@Query("type")Integer type);
    //班级列表
    @GET("app/teacher/cce/classes/list")
    Call<ClassCourseTableBean> getClassCourseTable(@Header("uuid") String uuid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);
    //添加首批1
    @GET("app/teacher/cce/classes/classify")
    Call<AddTeacherBean> addTeacher(@Header("uuid") String uuid,@Query("parentid") Integer parentid);
    //添加首批2
    @GET("app/teacher/cce/classes/classify")
    Call<AddTeacherBean> addTeacherOne(@Header("uuid") String uuid);
    //添加首批3
    @Headers("Content-Type:application/json")
    @POST("app/teacher/cce/approval/info/save")
    Call<SendVerCodeBean> getApproval(@Header("uuid") String uuid, @Body RequestBody id);
    //首批获取未批准列表
    @GET("app/teacher/cce/approval/pending")
    Call<ApproverBean> approverList(@Header("uuid") String uuid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);
    //首批获取批准列表
    @GET("app/teacher/cce/approval/already")
    Call<ApproverBean> approverFinishList(@Header("uuid") String uuid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);
    //已批准课程列表
    @GET("app/teacher/cce/approval/classTotal/list")
    Call<ApprovalClassListBean> getApprovalClassList(@Header("uuid") String uuid,@Query("name") String name, @Query("start") Integer start,@Query("limit") Integer limit);
    //首批情况
    @GET("app/teacher/cce/approval/already/send/course/list")
    Call<ApprovalClassDetail> getApprovalDetail(@Header("uuid") String uuid, @Query("id") Integer id);
    //增加审评
    @Headers("Content-Type:application/json")
    @POST("app/teacher/cce/approval/info/comment/save")
    Call<SendVerCodeBean> getAddComments(@Header("uuid") String uuid, @Body RequestBody id);
    //待首批课程列表
    @GET("app/teacher/cce/approval/send/course/list")
    Call<ApprovalClassDetail> getNotSendApprovalDetail(@Header("uuid") String uuid, @Query("id") Integer classId);
    //未提交首批课程
    @Headers("Content-Type:application/json")
    @POST("app/teacher/cce/approval/send/two/save")
    Call<SendVerCodeBean> getSendSecond(@Header("uuid") String uuid, @Body RequestBody info);
    //查询教师课表
    @POST(" /mobile/ac/AcCourseController/infoTchCourse.do")
    Call<NewScheduleBean> showScheduleList(@Query("tchTime") String tchTime);
    //新课程资源接口
    @GET("app/teacher/student/classCourse/list")
    Call<MyCourseTableBean> getCourseTable(@Header("uuid") String uuid, @Query("classid") Long classid, @Query("name") String name, @Query("start") Integer start);
    //新课程评价
    @Headers("Content-Type:application/json")
    @POST("app/teacher/student/classCourse/evaluate/teacher")
    Call<SignInBean> commitEva(@Header("uuid") String uuid, @Body RequestBody info);
    //已批准课程列表
    @GET("app/teacher/cce/approval/already/send/classTotal/list")
    Call<ApprovalClassListBean> getYetApprovalClassList(@Header("uuid") String uuid,@Query("name") String name, @Query("start") Integer start,@Query("limit") Integer limit);
    //我的课程列表
    @GET("app/teacher/myCourse/list")
    Call<MyCourseBean> getMyCourseList(@Header("uuid") String uuid, @Query("teacherid") Integer teacherid, @Query("name") String name, @Query("start") Integer start, @Query("limit") Integer limit);

    //新的悬浮窗
    @GET("app/course/home/cce")
    Call<FloatWindowBean> showFloatWindow();

    //新的自动登录
    @GET("app/course/user/whoami")
    Call<LoginInfoBean> autoLogin(@Header("uuid") String version, @Query("uniqueId") String uniqueId);

    //新的our校友会
    @GET("app/course/alumni/list")
    Call<SeeAlumnusBean> seeAlumnus(@Header("uuid") String uuid, @Query("uniqueId") String uniqueId, @Query("start") Integer start, @Query("limit") Integer limit);

    //新的发布校友会
    @Headers("Content-Type:application/json")
    @POST("app/course/alumni/publish")
    Call<AliPayBean> sendAlumnus(@Header("uuid") String uuid, @Body RequestBody json);

    //新的校友会评论
    @Headers("Content-Type:application/json")
    @POST("app/course/alumni/comment")
    Call<AliPayBean> comment(@Header("uuid") String uuid, @Body RequestBody json);

    //校友会回复评论
    @POST("applets/fenbevan/alumni/comment")
    Call<AliPayBean> replyComment(@Header("fenbevanUid") String fenbevanUid, @Query("acId") Integer acId, @Query("comment") String comment, @Query("replyUId") String replyUId, @Query("replUserName") String replUserName);

    //新的校友会点赞
    @GET("app/course/alumni/islike")
    Call<AliPayBean> pointLike(@Header("uuid") String uuid,@Query("id") Integer id);

    //删除校友圈
    @GET("app/course/alumni/delete")
    Call<NorBean> deleteCircle(@Header("uuid") String uuid, @Query("id") Integer id);

    //删除校友圈评论
    @GET("app/course/alumni/delete")
    Call<NorBean> deleteComment(@Header("uuid") String uuid, @Query("infoid") Integer infoid);

    //新的课程表数据
    @GET("app/teacher/common/teachers/schedule/list")
    Call<TeacherCalendarViewBean> getTeaDate(@Header("uuid") String uuid,@Query("id") Integer id);

    //新的课程表详情
    @GET("app/teacher/common/teachers/schedule/info")
    Call<TeaDateDetailBean> getTeaDateDetail(@Header("uuid") String uuid,@Query("id") Integer id,@Query("date") String date);

    //新的老师资源数据
    @GET("app/teacher/common/teachers/info")
    Call<TeacherResourceBean> getTeaResDetail(@Header("uuid") String uuid,@Query("id") String id);

    //新的老师资源筛选数据
    @GET("app/teacher/common/teachers/label/list")
    Call<TeaResScreenBean>  teaRescouceScreen();

    //新的获取7天内别人修改后的课程表数据
    @GET("app/teacher/common/mySchedule/list")
    Call<TeacherCalendarViewBean> teacherCalendarViewInfo(@Header("uuid") String uuid);

    //新的获取某一天的老师课程表
    @GET("app/teacher/common/mySchedule/info")
    Call<TeacherCalendarViewDetailBean> teacherCalendarViewDetail(@Header("uuid") String uuid,@Query("date") String date);

    //新的点日历修改课程表时间
    @Headers("Content-Type:application/json")
    @POST("app/teacher/common/mySchedule/save")
    Call<AddScheduleBean> teacherClickDate(@Header("uuid") String uuid,@Body RequestBody body);

    //新的老师列表
    @GET("app/teacher/common/teachers/list")
    Call<NewTeacherListBean> teacherList(@Header("uuid") String uuid,@Query("evaluate") String evaluate,@Query("teaching") String teaching,@Query("name") String name,@Query("start") Integer start,@Query("label") String label,@Query("timeslot") String timeslot,@Query("bfStart") String bfStart,@Query("bfEnd") String bfEnd,@Query("type") Boolean type,@Query("evaluateEnd") String evaluateEnd,@Query("evaluateStart") String evaluateStart);

    //添加课程表时间
    @Headers("Content-Type:application/json")
    @POST("app/teacher/common/myScheduleInfo/save")
    Call<AddScheduleBean> addSchedule(@Header("uuid") String uuid,@Body RequestBody json);

    //老师资源筛选数据
    @GET("app/teacher/customized/sunag/myEvaluate/list")
    Call<NewTeacherListBean> getTeacherList(@Header("uuid") String uuid, @Query("name") String key);

    //获取币与优惠券数据
    @GET("app/course/order/pay/list")
    Call<MyOrderBean> getMyOrderInfo(@Header("uuid") String uuid,@Query("start") Integer start,@Query("limit") Integer limit);

    //首页最下面的数据 可以搜索
    @GET("app/course/home/list")
    Call<NewHomeFragmentBean> getHomeFragmentDate(@Query("title") String key,@Query("start") Integer start,@Query("limit") Integer limit);

    //热门搜索
    @GET("app/course/home/hotsearch/list")
    Call<HotSearchBean> getHotSearch();

    //阿里支付1
    @GET("app/course/order/laibi/courseBuy")
    Call<AliPayBean> buyCourse(@Header("uuid") String uuid, @Query("currid") Integer currid, @Query("money") double money, @Query("app") boolean app);

    //阿里支付2
    @GET("app/course/order/android/laibi/callPayChange")
    Call<AliPayBean> callPayChange(@Header("uuid") String uuid, @Query("msg") String msg, @Query("total_amount") String total_amount, @Query("trade_no") String trade_no, @Query("timestamp") String timestamp, @Query("out_trade_no") String out_trade_no, @Query("sign") String sign, @Query("sign_type") String sign_type);

    //首页最下面的数据 操作数量
    @GET("app/course/home/clickorshare")
    Call<HomeFragmentBean> getClickCount(@Query("id") Integer id);

    //首页最下面的数据 分享数量
    @GET("app/course/home/clickorshare")
    Call<HomeFragmentBean> getShareCount(@Query("id") Integer id, @Query("share") boolean share);

    //修改手机号 1
    @GET("app/course/user/getMobileCode")
    Call<SendVerCodeBean> getMobileCode(@Query("mobile") String phone, @Query("picCode") String code);

    //修改手机号 2
    @GET("app/course/user/updateMobile")
    Call<SendVerCodeBean> getChangePhone(@Header("uuid") String uuid,@Query("mobile") String mobile, @Query("code") String code);

   //阿里支付
    @GET("app/course/order/android/courseBuy")
    Call<AliPayBean> directBuyCourse(@Header("uuid") String uuid, @Query("currid") Integer currid, @Query("msg") String msg, @Query("total_amount") String total_amount, @Query("trade_no") String trade_no, @Query("timestamp") String timestamp, @Query("out_trade_no") String out_trade_no, @Query("sign") String sign, @Query("sign_type") String sign_type);

    //购买笔记或课程
    @GET("app/course/order/android/laibi")
    Call<AliPayBean> getAlipayInfo2(@Header("uuid") String uuid,@Query("money") String money);

    //用户信息 修改信息
    @Headers("Content-Type:application/json")
    @POST("app/course/user/modifyUser")
    Call<NormalBean> saveUserInfo(@Header("uuid") String uuid,@Body RequestBody json);

    //学记登录/注册
    @Headers("Content-Type:application/json")
    @POST("app/course/user/mobile/login")
    Call<LoginBean> login(@Body RequestBody body);

    //播放页面接口
    @GET("app/course/home/play")
    Call<PlayBean> play(@Query("id") Long id);

    //检查强制更新
    @GET("app/course/home/force/update")
    Call<UpdateAppBean> getCheckUpdate();

    //审批详情
    @GET("app/teacher/cce/approval/query/course/info")
    Call<ShowApprovalDetailBean> showApprovalDetail(@Header("uuid") String uuid,@Query("id") Integer id);

    //添加撤回理由（传id）
    @GET("app/teacher/cce/approval/revoke")
    Call<SendVerCodeBean> getWithdraw(@Header("uuid") String uuid,@Query("id") Integer id,@Query("explain") String explain);
    //未读数量
    @GET("app/teacher/cce/approval/unread/count")
    Call<CountBean> getCount(@Header("uuid") String uuid);
    //已读
    @GET("app/teacher/cce/approval/update/read")
    Call<SendVerCodeBean> getRead(@Header("uuid") String uuid,@Query("id") Integer id);
    //修改最终实际费用
    @GET("app/teacher/cce/approval/update/applyAmount")
    Call<SendVerCodeBean> getFastActual(@Header("uuid") String uuid, @Query("appid") Integer id, @Query("courseid") Integer courseid, @Query("apply") double apply);
    //添加实际费用
    @GET("app/teacher/cce/approval/update/actual")
    Call<SendVerCodeBean> getLastActual(@Header("uuid") String uuid,@Query("courseid") Integer count,@Query("actual") double start,@Query("date") String limit,@Query("appid") Integer type);
    //新首批
    @Headers("Content-Type:application/json")
    @POST("app/teacher/cce/approval/send/one/save")
    Call<SendVerCodeBean> getSendApproval(@Header("uuid") String uuid,@Body RequestBody info);
    //新补班
    @Headers("Content-Type:application/json")
    @POST("app/teacher/cce/approval/send/bs/save")
    Call<SendVerCodeBean> getSendSupplementary(@Header("uuid") String uuid,@Body RequestBody info);

    //上传图片 oss
    @Multipart
    @POST("pic/ups")
    Call<UpDatePicBean> PicUpDate(@Query("thisKey") String key,@Part List<MultipartBody.Part> parts);

    //上传头像
    @Multipart
    @POST("pic/ups")
    Call<UpDatePicBean> updateIcon(@Query("icon") String icon, @Part MultipartBody.Part part);

    //oss加密链接
    @GET("/share/secure/encryptcontroller/getpublickey.do?")
    Call<EncryptModel> getrsapublickey(@Query("uniqueId")String uniquid);
    /**
     * This overload hits the same public-key path as the one above but sends no uniqueId query
     * parameter. Java allows both because their parameter lists differ. Both parse into
     * EncryptModel. Because the path begins with a slash, it resolves from the host root, not
     * under the base URL's path.
     */
    @GET("/share/secure/encryptcontroller/getpublickey.do?")
    Call<EncryptModel> getrsapublickey();


    ////////////////////////////////////////////////////////////////////////////传统接口
    //获取验证码
    @GET("app/course/user/getCode")
    Call<SendVerCodeBean> sendVerCode2(@Query("mobile") String mobile);

    //获取参数
    @POST("/queryRemain.do")
    Call<TicketAndSourceBean> getTicketsAndSource();

    //获取订单金额、折扣
    @POST("/currentUser.do")
    Call<MoneyAndDiscountBean> getMoneyAndDiscount();

    //确认订单(支付）
    @POST("/AndroidShopp.do")
    Call<TicketAndSourceBean> confirmOrder(@Query("courseId") Integer courseId, @Query("discountId") Integer discountId, @Query("down") String down, @Query("integral") Integer integral, @Query("money") double money, @Query("payment") Integer payment);

    //阿里支付
    @POST("/AndroidPayVip.do")
    Call<AliPayBean> AliPayVIP(@Query("money") String money, @Query("vipTime") String vipTime);

    //开通vip
    @POST("/iapVip.do")
    Call<TicketAndSourceBean> dredgeVIP(@Query("money") String money, @Query("phoneType") Integer phoneType, @Query("vipTime") String vipTime);

    //系统消息
    @POST("/seeMessage.do")
    Call<ShowMesBean> showMes();

    //查询课表
    @GET("/mobile/ac/AcCourseController/infoAll.do")
    Call<ResponseInfo> getScheduleList(@Query("month") Integer timeStamp);

    //查看课程详情
    @GET("/mobile/ac/AcCourseController/coursedetail.do")
    Call<ResponseInfo> getCourseDetail(@Query("acid") Integer acid);
    //修改课程
    @GET("/mobile/ac/AcCourseController/save.do")
    Call<ResponseInfo> saveCourse(@Query("acid") Integer acid, @Query("name") String name, @Query("time") String[] time, @Query("interval") Integer[] interval, @Query("address") String address, @Query("memo") String memo, @Query("tchgroup") String tchgroup);

    //删除课程
    @POST("/mobile/ac/AcCourseController/delete.do")
    Call<ResponseInfo> deleteCourse(@Query("acid") Integer acid);

    //获取课程类型
    @GET("/mobile/cw/CoursewareController/getCatagoryTree.do")
    Call<CatagoryTreeBean> getCatagoryTree();

    //带参数精确查询课件列表
    @GET(" /mobile/cw/CoursewareController/infoAllSerach.do")
    Call<ResponseInfo> getcwlist(@Query("cateid") Integer[] type, @Query("viptype") Integer vip, @Query("sort") Integer sort, @Query("status") Integer status, @Query("pageNum") Integer page, @Query("text") String key);

    //获取课件列表
    @GET("/mobile/cw/CoursewareController/infoAllSerach.do")
    Call<CourseListBean> getCourse(@Query("cateid") Integer type, @Query("status") Integer status, @Query("pageNum") Integer page, @Query("text") String key);

    //课件详情
    @GET("/mobile/cw/CoursewareController/detail.do")
    Call<ResponseInfo> getCwDetail(@Query("ccrid") Integer ccrid);

    //课堂评论
    @POST("/mobile/cw/CoursewareHandleController/comment.do")
    Call<InterestBean> setCwComment(@Query("ccrid") Integer ccrid, @Query("text") String text);


    //课件点击
    @POST("/mobile/cw/CoursewareHandleController/click.do")
    Call<ResponseInfo> setCwOnclik(@Query("ccrid") Integer ccrid);

    //课件购买
    @POST("/mobile/cw/CoursewareController/buy.do")
    Call<ResponseInfo> cwBuy(@Query("ccrid") Integer ccrid);

    //课件分享
    @POST("/mobile/cw/CoursewareHandleController/share.do")
    Call<ResponseInfo> cwShare(@Query("ccrid") Integer ccrid);

    //课件点赞
    @POST("/mobile/cw/CoursewareHandleController/agree.do")
    Call<InterestBean> setCwAgree(@Query("ccrid") Integer ccrid);

    //课堂收藏
    @POST("/mobile/cw/CoursewareHandleController/collect.do")
    Call<ResponseInfo> setCwCollect(@Query("ccrid") Integer ccrid);

    //在高手页面收藏
    @POST("/mobile/cw/CoursewareHandleController/collect.do")
    Call<InterestBean> shoucang(@Query("ccrid") Integer ccrid);

    //获取课件评论列表
    @GET("/mobile/cw/CoursewareHandleController/commentList.do")
    Call<ResponseInfo> getCwCommentList(@Query("ccrid") Integer ccrid, @Query("PageNum") Integer page);

    //我的收藏
    @GET("/mobile/cw/CoursewareHandleController/collectRecord.do")
    Call<ResponseInfo> collectRecord(@Query("pageNum") Integer page);

    //观看记录
    @GET("/mobile/cw/CoursewareHandleController/viewHistory.do")
    Call<ResponseInfo> watchRecord(@Query("pageNum") Integer page);

    //清除观看记录
    @POST("/mobile/cw/CoursewareHandleController/deleteHistory.do")
    Call<ResponseInfo> cleanHistory(@Query("userid") Integer userid);

    //资讯
    @GET("/mobile/update/UpdateController/info.do")
    Call<ResponseInfo> getUpDateUrl();

    //查看项目提交
    @GET("/mobile/em/infoAll.do")
    Call<ResponseInfo> getTrainInfo(@Query("pageNum") Integer page, @Query("pageSize") Integer size);

    //查看项目详情
    @GET("mobile/em/detail.do")
    Call<ResponseInfo> getTrainDetail(@Query("id") Integer id);

    //查看项目详情列表
    @GET("/mobile/em/detail.do")
    Call<TrainDetailListBean> getTrainDetailList(@Query("id") Integer id);

    //加入项目
    @FormUrlEncoded
    @POST("/mobile/em/signUp.do")
    Call<ResponseInfo> trainSignUp(@FieldMap Map<String, String> map);

    //报名列表
    @GET("/mobile/em/getSignList.do")
    Call<ResponseInfo> signUpList(@Query("pageNum") Integer pageNum);

    //公开活动报名
    @POST("/mobile/em/signUpOpenActivity.do")
    Call<ResponseInfo> publicAction(@Query("age") Integer age, @Query("company") String company, @Query("ecid") Integer ecid, @Query("location") String location, @Query("name") String name, @Query("phone") String phone, @Query("position") String position, @Query("sex") Integer sex, @Query("teacher") String teacher, @Query("weChat") String weChat);

    //公开活动详情
    @GET("/mobile/em/detailOpenActivity.do")
    Call<PublicActionDetailBean> getPublicActionDetail(@Query("id") int id);

    //公开活动报名的全部用户头像
    @GET("/mobile/em/selectAllUserportrait.do")
    Call<PublicActionDetailBean> getMorePeople(@Query("id") int id);

    //发布项目
    @POST("/mobile/em/pubIntrol.do")
    Call<TrainDetailListBean> releaseProject(@Query("ecid") Integer ecid, @Query("endTime") String endTime, @Query("title") String title, @Query("trainCost") String trainCost, @Query("trainNum") Long trainNum, @Query("trainPer") String trainPer, @Query("trainPho") Long trainPho, @Query("userId") Integer userId);

    //获取联系人列表
    @GET("mobile/friend/friendUser/getContactList.do")
    Call<ResponseInfo> getContactList();

    //查看用户信息
    @GET("/mobile/groupMember/GroupMemberController/detail1011.do")
    Call<ResponseInfo> detail(@Query("usrid") int id);


    //查看好友信息
    @GET("/mobile/friend/friendUser/getFriendList.do")
    Call<ResponseInfo> getFriendList(@Query("crid") Integer crid);

    //获取申请信息列表
    @GET("mobile/friend/friendUser/getApplyMsg.do")
    Call<ResponseInfo> getApplyMsg();

    //获取新朋友列表
    @GET("mobile/friend/friendUser/getApplyMsg.do")
    Call<NewFriendBean> getNewFriend();

    //申请加好友
    @POST("/mobile/friend/friendUser/applyForFriend.do")
    Call<ResponseInfo> applyForFriend(@Query("friendid") Integer id);

    //添加好友
    @POST("/mobile/friend/friendUser/applyForFriend.do")
    Call<ApplyForFriendBean> addFriend(@Query("friendid") Integer id);

    //申请添加群
    @POST("/mobile/pub/group/applyForGroup.do")
    Call<ResponseInfo> applyForGroup(@Query("groupid") Integer id);

    //回复添加好友
    @POST("/mobile/friend/friendUser/replyForFriend.do")
    Call<ResponseInfo> replyForFriend(@Query("applyid") Integer applyid, @Query("friendid") Integer friendid, @Query("status") Integer status);

    //回复群加好友
    @POST("/mobile/pub/group/replyForGroup.do")
    Call<ResponseInfo> replyForGroup(@Query("applyid") Integer applyid, @Query("status") Integer status);

    //忽略好友
    @POST("/mobile/friend/friendUser/ignoreMsg.do")
    Call<ResponseInfo> ignoreFriend(@Query("applyid") Integer applyid);

    //忽略群
    @POST("/mobile/pub/group/GroupController/ignoreMsg.do")
    Call<ResponseInfo> ignoreGroup(@Query("applyid") Integer applyid);

    //删除好友
    @POST("mobile/friend/friendUser/removeFriend.do")
    Call<ResponseInfo> removeFriend(@Query("friendid") Integer friendid);

    //按名字搜索好友
    @GET("mobile/friend/friendUser/searchByName.do")
    Call<ResponseInfo> searchByName(@Query("text") String text, @Query("pageNum") Integer pageNum);

    //兴趣群详情
    @POST("/mobile/pub/group/querySingleInterest.do")
    Call<ResponseInfo> getInterestDetail(@Query("extragid") String extragid);

    //兴趣群详情@好友
    @POST("/mobile/pub/group/querySingleInterest.do")
    Call<AtContactsBean> getAtInterestDetail(@Query("extragid") String extragid);

    //兴趣群列表
    @POST("/mobile/pub/group/queryInterest.do")
    Call<InterestBean> getInterestList();

    //获取群信息
    @GET("/mobile/pub/group/detail.do")
    Call<ResponseInfo> getClassDetail(@Query("groupid") Integer groupid);

    //获取企业群
    @GET("/mobile/pub/group/getSignCourseGroup.do")
    Call<ResponseInfo> getClassList();

    //获取群签到信息
    @GET("/mobile/pub/group/getUserGroupSign.do")
    Call<ResponseInfo> getUserGroupSign(@Query("gid") Integer gid);

    //签到课程列表
    @GET("/mobile/pub/group/signCourseInfo.do")
    Call<ResponseInfo> getSignInList(@Query("pageNum") Integer pageNum, @Query("status") Integer status);

    //退出群
    @POST("/mobile/pub/group/exitFromGroup.do")
    Call<ResponseInfo> exitFromClass(@Query("groupid") Integer groupid);

    //获取教师信息
    @POST("/mobile/pub/group/getTeachDetail.do")
    Call<TeacherInfoBean> getTeacherInfo();
    //企业群推荐1
    @GET("/mobile/pub/group/search1026.do")
    Call<ClassBean1> getClassList1();

    //企业群推荐2
    @GET(" /mobile/pub/group/searchSecond.do")
    Call<ClassBean2> getClassList2(@Query("id") Integer id);

    //企业群推荐2 更多
    @GET(" /mobile/pub/group/searchSecond.do")
    Call<ClassBean2> getMoreClassList(@Query("id") Integer id, @Query("pageIndex") Integer pageIndex);

    //企业群推荐3
    @GET("/mobile/pub/group/searchThree.do")
    Call<ClassBean3> getClassList3(@Query("id") Integer id);

    //企业列表信息里的更多列表
    @POST("/mobile/pub/group/queryClassMember.do")
    Call<ClassMember> getMoreClassMember(@Query("id") Integer groupid, @Query("pageIndex") Integer index);

    //获取群同事
    @POST("/mobile/pub/group/queryClassMember.do")
    Call<ClassMember> getClassmate();

    //获取群同事ccd
    @POST("/mobile/pub/group/queryClassMember.do")
    Call<ClassMember> getClassMember(@Query("id") Integer groupid);
    //获取用户个人资料
    @POST("/mobile/pub/group/queryClassMemberDt.do")
    Call<ClassMemberInfoBean> getClassMemberInfo(@Query("classId") Integer classId, @Query("mobile") String mobile);

    //修改用户个人资料
    @POST("/mobile/pub/group/editClassMemberDt.do")
    Call<ApplyForFriendBean> saveClassMemberInfo(@Query("uEmail") String uEmail, @Query("uEnterprises") String uEnterprises, @Query("uFuture") String uFuture, @Query("uInterest") String uInterest, @Query("uMobile") String uMobile, @Query("uName") String uName, @Query("uResources") String uResources, @Query("uScope") String uScope, @Query("uSex") Integer uSex, @Query("uSocial") String uSocial, @Query("uStrengths") String uStrengths, @Query("uWorkunit") String uWorkunit, @Query("ulGid") Integer ulGid, @Query("worksocial") String worksocial);


    //获取用户类型
    @POST("/mobile/pub/group/queryGroupSort.do")
    Call<GroupTypeBean> getGroupType(@Query("extraGid") String groupid);

    //群内搜索
    @GET("/mobile/pub/group/search.do")
    Call<ResponseInfo> searchGroup(@Query("text") String text, @Query("pageNum") Integer pageNum);

    //群内查询活动详情
    @GET("/mobile/live/RoomController/detail.do")
    Call<ResponseInfo> getLiveDetail(@Query("id") Integer id, @Query("pagenum") Integer pagenum, @Query("pagesize") Integer pagesize);

    //群内活动详情打点赞
    @POST("/mobile/live/room/level.do")
    Call<ResponseInfo> level(@Query("id") Integer id);

    //群内活动查询朋友
    @GET("mobile/live/room/getFriendList.do")
    Call<ResponseInfo> getLiveFriend(@Query("id") Integer id, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    //群内直播
    @GET("mobile/live/RoomController/list.do")
    Call<ResponseInfo> getLiveList(@Query("status") Integer status, @Query("text") String text, @Query("pagenum") Integer pageNum);

    //二版直播
    @GET(" /mobile/live/RoomController/liveList.do")
    Call<LiveListBean> getLiveList2();

    //群内活动报名
    @GET("/mobile/live/room/signup.do")
    Call<ResponseInfo> signup(@Query("id") Integer id);

    //群内活动讨论发送
    @POST("/mobile/live/room/comment.do")
    Call<ResponseInfo> sendComment(@Query("lrid") Integer lrid, @Query("text") String text);

    //直播评论提交
    @POST("/mobile/live/room/comment.do")
    Call<InterestBean> commitComment(@Query("lrid") Integer lrid, @Query("text") String text);

    //群内访问活动
    @POST("/mobile/live/room/visit.do")
    Call<ResponseInfo> visit(@Query("id") Integer id);

    //群内基本按钮信息
    @POST("/mobile/em/activeSign.do")
    Call<ActiveBean> getActiveInfo();

    //微信分享链接
    @POST("/mobile/em/activeSign0830.do")
    Call<ActiveBean2> getActiveInfo2(@Query("id") String id);

    //微信分享链接2
    @GET("/mobile/em/recruit0903.do?")
    Call<ActiveBean2> shareTrain(@Query("recommend") Integer id);

    //    申请报名支付
    @POST("/mobile/em/SignUp.do")
    Call<AliPayBean> getAlipayInfo(@Query("activitymessage") String activitymessage, @Query("id") String id);

    //群内查询当前活动全部记录
    @POST(" /mobile/live/RoomController/lookBack.do")
    Call<MoreLookBackBean> getMoreLookBackList(@Query("liveId") String liveId);

    //群内即时留言
    @GET("/mobile/live/RoomController/detail.do")
    Call<LiveCommentBean> getLiveComment(@Query("id") Integer id, @Query("pagenum") Integer pageNum, @Query("pagesize") Integer pageSize);

    //群对应的活动信息分享
    @GET("mobile/chat/chatRoom/list.do")
    Call<ResponseInfo> getChatRoomList();

    //群对应的活动信息
    @GET("mobile/chat/chatRoom/detail.do")
    Call<ResponseInfo> getChatRoomDetail(@Query("crid") Integer id);

    //群获取自己进入的活动
    @GET("mobile/chat/chatRoom/detail.do")
    Call<AtContactsBean> getAtChatRoomDetail(@Query("crid") Integer crid);

    //好友详情
    @GET("/mobile/groupMember/GroupMemberController/detail0529.do")
    Call<ClassMemberInfoBean> getFriendDetail(@Query("usrid") int usrid);

    //群对应的活动信息@好友
    @GET("/mobile/pub/group/detail.do")
    Call<AtContactsBean> getAtContactsList(@Query("groupid") Integer id);

    //获取人脉
    @POST("/mobile/pub/group/selectMaybeKnowPerson.do")
    Call<ContactsBean> getRecommendContacts(@Query("mobileList") String mobileList);

    //查人脉通用
    @POST("/mobile/pub/group/selectCompanyInfo.do")
    Call<ContactsBean> searchCompanyInfo(@Query("info") String info);

    //人物详情
    @GET("mobile/friend/friendUser/getRelationByPhone.do")
    Call<ResponseInfo> getRelationByPhone(@Query("friendMobile") String[] phone);

    //好友聊天创建群聊
    @POST("mobile/chat/chatRoom/create.do")
    Call<ResponseInfo> create(@Query("memberlist") List<Integer> memlist);

    //好友聊天解散群聊
    @POST("mobile/chat/chatRoom/exit.do")
    Call<ResponseInfo> exitFromGroup(@Query("crid") Integer crid);

    //好友聊天发起群聊邀请
    @POST("/mobile/chat/chatRoom/invite.do")
    Call<ResponseInfo> invite(@Query("crid") Integer crid, @Query("memberlist") List<Integer> memlist);

    //好友聊天修改群名称
    @POST("/mobile/chat/chatRoom/modify.do")
    Call<ResponseInfo> groupNameModify(@Query("crid") Integer crid, @Query("name") String name);

    // 查询今日健康饮水情况
    @GET("/applets/water/todaySign")
    Call<WaterSignInBean> getWaterSignInDate(@Query("id") String id);

    // 新增/更新用户记录
    @GET("/applets/water/sign")
    Call<WaterSignInSuccessBean> getWaterSignInSuccessDate(@Query("id") String id);

    //代课1
    @GET("mobile/msg/msgcontroller/getunreadmsgcount.do")
    Call<ResponseInfo> getUnreadMsgCount();

    //代课2
    @GET("/mobile/ac/AcCourseController/askCourseInfo.do")
    Call<ResponseInfo> askCourseInfo();

    //代课同意/拒绝
    @POST("/mobile/ac/AcCourseController/agreeCourse.do")
    Call<ResponseInfo> agreeCourse(@Query("aacid") Integer id, @Query("id") Integer type);

    //代课同意/拒绝
    @POST("/mobile/ac/AcCourseController/refuseCourse.do")
    Call<ResponseInfo> refuseCourse(@Query("id") Integer id);

    /*交调用接口*/
    //获取交调用老师信息
    @POST("/mobile/ac/AcCourseController/getClassRoom.do")
    Call<ClassRoom> getClassRoom(@Query("info") String classId);

    //查询CCE成员
    @POST("/mobile/pub/group/selectCCE.do")
    Call<ClassMember> getCCE();

    //课件详情
    @GET("/mobile/ac/AcCourseController/infoAllClass.do")
    Call<ClassCourseDetaileBean> getDetailOfClassCourse(@Query("gid") Integer groupId, @Query("id") Integer classID, @Query("joinAppoint") String joinAppoint);

    //根据班级号查课程表
    @POST("/mobile/pub/group/courseList.do")
    Call<ClassCourseListBean> getClassCourseList(@Query("classId") Integer classId);

    //根据班级号查老师
    @POST("/mobile/ac/AcCourseController/teacherList.do")
    Call<YorkingTeacher> getYorkingTeacherList(@Query("joinAppoint") Integer classId);

    //根据班级号查老师进行中
    @POST("/mobile/ac/AcCourseController/teacherList.do")
    Call<YorkingTeacher> BatchYorkList(@Query("classId") Integer classId);

    //获取课程列表 交调用 第一步
    @POST(" /mobile/ac/AcCourseController/getCoursestatus0726.do")
    Call<YorkingBean> TeacherYorking(@Query("classId") Integer classId, @Query("courseId") Integer courseId, @Query("joinAppoint") Integer joinAppoint, @Query("status") Integer status, @Query("tchId") Integer tchId);

    //约课进行中
    @POST("/mobile/ac/AcCourseController/infoAllClass0720.do")
    Call<YorkingBean> yorking(@Query("classId") String classId, @Query("courseId") String courseId, @Query("joinAppoint") String joinAppoint, @Query("status") String status, @Query("tchId") Integer tchId);

    //刷新约课
    @POST("/mobile/ac/AcCourseController/getupdateCourse.do")
    Call<ProjectSureTimeBean> RefreshYork(@Query("classId") String classId, @Query("courseAddr") String courseAddr, @Query("courseId") String courseId, @Query("courseName") String courseName, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId, @Query("tchName") String tchName);

    //带时间刷新约课
    @POST("/mobile/ac/AcCourseController/getupdateCourse.do")
    Call<ProjectSureTimeBean> go2RefreshYork(@Query("classId") String classId, @Query("concreteTime") String concreteTime, @Query("courseAddr") String courseAddr, @Query("courseId") String courseId, @Query("dayTime") String dayTime, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId, @Query("time") String time);

    //查询可待选老师
    @POST("/mobile/ac/AcCourseController/selectTchAndCourse.do")
    Call<BeachCourseListBean> BatchCourseList(@Query("classId") Integer classId, @Query("tchId") String tchId, @Query("joinAppoint") String joinAppoint);

    //查询课程状况
    @POST("/mobile/ac/AcCourseController/getcourseList0725.do")
    Call<CourseName> getCourseList(@Query("info") String info, @Query("pageId") String type);

    //查询课表多少个课时
    @POST("/mobile/ac/AcCourseController/controllercheckmtime0922.do")
    Call<GetTeacherTimeBean> ProjectSureTime(@Query("joinAppoint") String joinAppoint, @Query("tchId") Integer tchId, @Query("classId") String classId);

    //老师评论打出分数
    @POST("/mobile/pub/group/getEvalSubmit.do")
    Call<InterestBean> commitEvaluate(@Query("anwser") String answer, @Query("courseId") Integer courseId);

    //接调用
    @POST("/mobile/ac/AcCourseController/updateCourseList0725.do")
    Call<ApplyForFriendBean> saveDate(@Query("classId") String classId, @Query("concreteTime") String concreteTime, @Query("courseAddr") String courseAddr, @Query("courseId") String courseId, @Query("courseName") String courseName, @Query("dayTime") String dayTime, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId, @Query("tchName") String tchName, @Query("time") String time);

    //微信登录
    @Headers("Content-Type:application/json")
    @POST("app/course/user/wechat/login")
    Call<LoginBean> wechatLogin(@Body RequestBody json);


    //微信绑定手机
    @POST("applets/fenbevan/wechatBindMobile")
    Call<UserInfoBean> bindPhone(@Query("unionid") String unionid, @Query("nickname") String nickname, @Query("openid") String openid, @Query("phone") String phone, @Query("code") String code);

    //切换身份
    @GET("applets/fenbevan/identity")
    Call<UserInfoBean> changeType(@Header("uuid") String uuid,@Query("isType") boolean isType);

    //微信获取access_token
    @GET("/sns/oauth2/access_token")
    Call<WxResponseInfo> getToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    //微信获取用户信息
    @GET("/sns/userinfo")
    Call<WeChatUserBean> getInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    //保存教师信息
    @POST(" /mobile/pub/group/updateTeachDetail.do")
    Call<TeacherInfoBean> saveTeacherInfo(@Query("bankCard") String bankCard, @Query("beforeTax") double beforeTax, @Query("email") String email, @Query("goodFiled") String goodFiled, @Query("idCard") String idCard, @Query("sex") Integer sex, @Query("tchName") String tchName, @Query("teachIntroduct") String teachIntroduct, @Query("teachType") Integer teachType, @Query("workNumber") String workNumber);


    //课堂同步列表
    @GET("/mobile/recommend/RecComendCWController/getRecommendCWList.do?maxsize=10")
    Call<ResponseInfo> getRecommendCWList();

    //记录学习记录，用户离开时调用
    @PUT("/mobile/recommend/RecComendCWController/logUserCWVisit.do")
    Call<ResponseInfo> logUserCWVisit(@Query("cwid") Integer cwid, @Query("viewlen") Integer viewlen, @Query("totallen") Integer totallen);

    //动态下一批要播放的课件
    @GET("/mobile/recommend/RecComendCWController/getRecommendCWList.do?maxsize=10")
    Call<ResponseInfo> getRecommendCWList(@Query("cwid") Integer cwid);

    //是否有新课件
    @GET("/mobile/recommend/RecComendCWController/haveNew.do")
    Call<ResponseInfo> haveNew(@Query("rctid") Integer rctid);

    //通知消息
    @POST("/mobile/recommend/RecComendCWController/notify.do")
    Call<SystemMessageBean> getAllMsg(@Query("notifyId") Integer rctid);

    //提交评价答案传courseId修改已评价 get
    @POST("/mobile/pub/group/getEvalSubmit0530.do")
    Call<InterestBean> TeacherCommitEvaluate(@Query("anwser") String answer, @Query("classId") Integer classId, @Query("courseId") Integer courseId);

    //获取评价问题
    @POST("/mobile/pub/group/getCourseEval1213.do")
    Call<NewEvaBean> getEvaQuestion(@Query("classId") String classId, @Query("courseId") String courseId, @Query("isEval") String isEval, @Query("tchId") String tchId);

    //查询教师年终报告
    @POST("/mobile/pub/group/getTchRecordOfEndyear.do")
    Call<YearReportBean> showYearReport();

    //开始约课
    @POST("/mobile/ac/AcCourseController/courseEdit0723.do")
    Call<ApplyForFriendBean> beginYork(@Query("classId") Integer classId, @Query("courseAddr") String courseAddr, @Query("courseId") String courseId, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId, @Query("tchId2") Integer tchId2, @Query("time") String time, @Query("dayTime") String dayTime, @Query("concreteTime") String concreteTime, @Query("status") String status);

    //提交老师2
    @POST("/mobile/ac/AcCourseController/infoAllClass0720.do")
    Call<Go2YorkBean> go2York(@Query("classId") String classId, @Query("courseId") String courseId, @Query("joinAppoint") String joinAppoint, @Query("status") String status, @Query("tchId") Integer tchId);

    //排课时教师的可选择时间--
    @POST(" /mobile/ac/AcCourseController/getpossibleTime.do")
    Call<RecommendTimeBean> getRecommendTime(@Query("classId") Integer classId, @Query("courseId") String courseId, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId);

    //管理员对课程的时间的确定--提交时间接口
    @POST("/mobile/ac/AcCourseController/getTchsubmit0922.do")
    Call<RecommendTimeBean> confirmRecommendTime(@Query("concreteTime") String concreteTime, @Query("courseId") String courseId, @Query("daytime") String daytime, @Query("joinAppoint") String joinAppoint, @Query("tchId") String tchId, @Query("time") String time);

    //确认约课时间
    @POST("/mobile/ac/AcCourseController/addCourse0723.do")
    Call<ShowYorkTimeBean> IConfirmDate(@Query("concreteTime") String concreteTime, @Query("courseId") String courseId, @Query("intervallist") String intervallist, @Query("joinAppoint") String joinAppoint, @Query("teacherId") String teacherId, @Query("timelist") String timelist);

    //免费报名
    @POST("/mobile/em/SignUpFree.do")
    Call<AliPayBean> signUpFree(@Query("activitymessage") String activitymessage, @Query("id") String id);

    //录播单次评论
    @POST("/mobile/cw/CoursewareHandleController/newComment.do")
    Call<InterestBean> SingleMp3Eva(@Query("ccrid") Integer ccrid,@Query("text")String text);
    /**
     * Lists the comments that SingleMp3Eva posts for the same ccrid. It parses them into
     * CourseCommentBean, as CourseCommentList does for the plain comment list. The page parameter
     * is sent literally as PageNum with a capital P, matching getCwCommentList. Most other paged
     * calls here send pageNum instead, and query keys are written exactly as given. A null pageNum
     * drops the parameter entirely.
     */
    @GET("/mobile/cw/CoursewareHandleController/commentAudio.do")
    Call<CourseCommentBean> getSingleMp3EvaList(@Query("ccrid") Integer ccrid,@Query("PageNum") Integer pageNum);

    //  查询已评价课程（传value（getEvalCount获取的答案为评别），courseId，evalType）
    @POST("/mobile/pub/group/getEvalCount0706.do")
    Call<MyEvaDetailBean_PartyPolicy> getMyEvaDetail_PartyPolicy(@Query("classId") String classId, @Query("courseId") String courseId, @Query("evalType") String evalType);

    //    查询CEO总体
    @POST("/mobile/pub/group/getEvalCount0706.do")
    Call<MyEvaDetailBean_CEO> getMyEvaDetail_CEO(@Query("classId") String classId, @Query("courseId") String courseId, @Query("evalType") String evalType);

    //    查询评价列表
    @POST(" /mobile/pub/group/getEvalCount0712.do")
    Call<EvaResultBean> getEvaResultList(@Query("classId") Integer classId, @Query("courseId") Integer courseId);

    //    查询评价sum
    @POST("/mobile/pub/group/getEvalCountnew0712.do")
    Call<EvaResultBean> getTeacherEvaSum(@Query("classId") Integer classId, @Query("courseId") Integer courseId);

    //    查询评价列表
    @POST("/mobile/pub/group/getCourseEval0511.do")
    Call<EvaluateBean> getEvaluateList(@Query("classId") Integer classId, @Query("courseId") Integer courseId, @Query("isEval") Integer isEval);

    //    查询下一个课程表
    @POST("/mobile/ac/AcCourseController/controllertime.do")
    Call<YorkInviteBean> controllerCheckTimeNext(@Query("classIdentify") Integer classIdentify, @Query("id") Integer id);

    //    查询第一个课程表
    @POST("/mobile/ac/AcCourseController/controllertime.do")
    Call<YorkInviteBean> controllerCheckTime(@Query("classIdentify") Integer classIdentify);

    //    管理员同意时间
    @POST("/mobile/ac/AcCourseController/sureTime.do")
    Call<ChooseTimeBean> controllerAgreeButton(@Query("allDay") Integer allDay, @Query("classIdentify") Integer classIdentify, @Query("courseId") Integer courseId, @Query("intervallist") String intervallist, @Query("joinAppoint") Integer joinAppoint, @Query("timelist") String timelist, @Query("type") Integer type);

    //    约课条件列表
    @GET("/mobile/ac/AcCourseController/classifyAll.do")
    Call<YorkConditionBean> getYorkConditionList(@Query("classIdentify") Integer classIdentify);

    //    约课条件列表（下一页）
    @GET("/mobile/ac/AcCourseController/classifyAll.do")
    Call<YorkConditionBean> getNextYorkConditionList(@Query("classIdentify") Integer classIdentify, @Query("id") Integer id);

    //    搜索约课条件列表
    @GET("/mobile/ac/AcCourseController/classifyAll.do")
    Call<YorkConditionBean> searchYorkConditionList(@Query("classIdentify") Integer classIdentify, @Query("text") String text);

    //    约课课表
    @GET("/mobile/ac/AcCourseController/infoClassCourse.do")
    Call<YorkTableBean> getYorkTableList(@Query("gid") Integer gid, @Query("joinAppoint") String joinAppoint);

    //    约课课表（下一页）
    @GET("/mobile/ac/AcCourseController/infoClassCourse.do")
    Call<YorkTableBean> getMoreYorkTableList(@Query("gid") Integer gid, @Query("id") Integer id, @Query("joinAppoint") String joinAppoint);

    //    约课成功列表
    @POST("/mobile/ac/AcCourseController/courseSuc.do")
    Call<ProjectYorkListBean> getProjectYorkList(@Query("classIdentify") Integer classIdentify);

    //    约课成功列表（下一页）
    @POST("/mobile/ac/AcCourseController/courseSuc.do")
    Call<ProjectYorkListBean> getMoreProjectYorkList(@Query("classIdentify") Integer classIdentify, @Query("id") Integer id);

    //    老师约课邀请成功列表
    @POST("/mobile/ac/AcCourseController/teachCourseSuc.do")
    Call<YorkInviteSuccessBean> getTeacherYorkInviteList();

    //    老师约课邀请成功列表（下一页）
    @POST("/mobile/ac/AcCourseController/teachCourseSuc.do")
    Call<YorkInviteSuccessBean> getTeacherYorkInviteListNext(@Query("id") Integer id);

    //    审批列表
    @POST("/mobile/ac/AcCourseController/IsTchList.do")
    Call<WXPApprovalBean> getWXPApprovalList(@Query("pageId") Integer pageId);

    //查询所有老师
    @POST("/mobile/pub/group/teacherList.do")
    Call<TeacherListBean> teaRescouce(@Query("avg") String avg, @Query("courseCount") String courseCount, @Query("info") String info, @Query("pageId") Integer pageId, @Query("lableName") String lableName, @Query("teacherMoney") String teacherMoney, @Query("teacherType") String teacherType, @Query("avgup") String avgup, @Query("avglow") String avglow);

    //    查询老师（有下一页）
    @POST(" /mobile/ac/AcCourseController/classifyAll0720.do")
    Call<TeacherYorkBean> getTeacherYorkTable(@Query("pageId") Integer pageId, @Query("text") String text);

    //    查询老师可接课程及时间
    @POST("/mobile/ac/AcCourseController/classifyAll0720.do")
    Call<ProjectYorkBean> getProjectYorkTable(@Query("text") String text);

    @POST(" /mobile/ac/AcCourseController/controllercheckmtime0808.do")
    Call<ChooseTimeBean> getControllerChooseTimeList(@Query("joinAppoint") String joinAppoint, @Query("tchId") Integer tchId);

    //    排课时教师的可选择时间--确定具体时间
    @POST("/mobile/ac/AcCourseController/getCoursestatus0726.do")
    Call<CourseTime> chooseTime(@Query("classId") Integer classId, @Query("courseId") Integer courseId, @Query("joinAppoint") Integer joinAppoint, @Query("status") Integer status, @Query("tchId") Integer tchId);

    //确定排课
    @POST(" /mobile/ac/AcCourseController/sureTime0723.do")
    Call<CourseTime> confirmTime(@Query("allDay") Integer allDay, @Query("classId") Integer classId, @Query("concreteTime") String concreteTime, @Query("courseId") Integer courseId, @Query("intervallist") String intervallist, @Query("joinAppoint") String joinAppoint, @Query("possibleTime") String possibleTime, @Query("tchId") Integer tchId, @Query("timelist") String timelist, @Query("type") Integer type, @Query("result") String result);

    //撤销排课
    @POST("/mobile/ac/AcCourseController/headNamedeleteCourse.do")
    Call<ProjectSureTimeBean> yorkSuccessCancle(@Query("joinAppoint") String joinAppoint, @Query("result") String tchId, @Query("tchId") String courseId);
    //撤销排课
    @POST("/mobile/ac/AcCourseController/headNamedelete.do")
    Call<ProjectSureTimeBean> cancleYork(@Query("joinAppoint") Integer tchId, @Query("tchId") Integer classId );

    //删除自己的日程
    @POST("/mobile/ac/AcCourseController/deleteOwnCourse.do")
    Call<InterestBean> removeSchedule(@Query("id") Integer id);

    //课表课程详情
    @POST(" /mobile/pub/group/getCourseDetail.do")
    Call<CourseDetailBean> getCourseTableDetail(@Query("classId") Integer classId, @Query("courseId") Integer courseId, @Query("joinAppoint") Integer joinAppoint);

    //日历
    @POST("/mobile/pub/group/getCalendar.do")
    Call<Calendar> getCalendar();

    //日历（带金额）
    @POST("/mobile/pub/group/getCalendar0713.do")
    Call<Calendar> getCalendarMoney(@Query("time") String time);

    //兴趣标签列表
    @POST("/mobile/groupMember/GroupMemberController/getInterestLable.do")
    Call<IntreastBean> getIntreastList();

    //用户标签列表
    @POST("/mobile/groupMember/GroupMemberController/getLableUser.do")
    Call<LablesBean> getLablesList();

    //保存兴趣标签
    @POST("/mobile/pub/group/updateInterestLable.do")
    Call<LablesBean> saveIntreastLables(@Query("InterestLable") String interestLable);

    //保存用户标签
    @POST("/mobile/pub/group/updateUserLable.do")
    Call<LablesBean> saveLables(@Query("userLable") String userLable);

    //校友列表
    @GET("/mobile/pub/group/queryschoolfellow.do")
    Call<SchoolFellowBean> getSchoolFellowList();

    //报名详情
    @POST(" /mobile/em/querySignUp.do")
    Call<QuerySignInfoBean> getSignDeatilInfo();

    // 获取直播回放详情
    @GET(" /back/liveRoom/RecordController/lookBackDetail.do")
    Call<LookBackDetail> getLookBackDetail(@Query("id") Integer id);

    // 课程视频播放详情
    @GET(" /mobile/cw/CoursewareController/NewCourseVideoPlay.do")
    Call<LookBackDetail> getCoursePlayDetail(@Query("id") Integer id);

    // 在线课堂提交表单
    @POST("/back/liveRoom/LiveRoomController/subScribe.do")
    Call<SubscribeLiveBean> subscribeQuery(@Query("isOrder") int isOrder, @Query("liveName") String liveName,@Query("orderTime") String orderTime);

    //获取我的收藏直播课程列表
    @GET("/mobile/cw/CoursewareHandleController/collectRecord1.do")
    Call<CollectionLiveBean> getCollectLiveList(@Query("pageNum") Integer pageNum);

    // 收藏直播课程
    @POST("/mobile/live/room/collect.do")
    Call<InterestBean> collect(@Query("id") int id);

    // 点赞直播课程
    @POST(" /mobile/live/room/agree.do")
    Call<InterestBean> agree(@Query("id") int id);

    // 获取老师详情
    @GET("mobile/ac/AcCourseController/mbSelectTch.do")
    Call<TeacherDetailBean> getTeacherDetail(@Query("text") String text);

    // 获取用户弹窗信息
    @GET("/mobile/groupMember/GroupMemberController/detail1011.do")
    Call<InfoDialogBean> getDialogInfo(@Query("usrid") int usrid);

    //注册
    @POST("mobile/user/UserController/register.do")
    Call<ResponseInfo> register(@Query("account") String account,@Query("phone") String phone,@Query("securepassword") String password,@Query("sex") int sex);

    //退出登录
    @POST("mobile/user/UserController/logout.do")
    Call<ResponseInfo> logout();

    //用户首页
    @GET("/mobile/user/UserController/index.do")
    Call<ResponseInfo> getIndex();

    //修改用户信息
    @FormUrlEncoded
    @POST("mobile/user/UserController/edit.do")
    Call<ResponseInfo> edit(@FieldMap Map<String, String> map);

    //修改教师信息
    @FormUrlEncoded
    @POST("mobile/user/UserController/editTch.do")
    Call<ResponseInfo> editTch(@FieldMap Map<String, String> map);

    //上传文件
    @Multipart
    @POST("/mobile/user/UserController/upload.do")
    Call<ResponseInfo> upload(@Part MultipartBody.Part part);

    //会员信息
    @GET("/mobile/vip/VipInfoController/info.do")
    Call<ResponseInfo> info();

    //购买会员
    @GET("/mobile/vip/VipInfoController/buy.do")
    Call<ResponseInfo> buy(@Query("viid") Integer viid);

    //购买记录
    @GET("/mobile/ap/ApOrderController/buyRecord.do")
    Call<ResponseInfo> buyRecord(@Query("pageNum") Integer pageNum);

    //充值下单
    @POST("/mobile/wallet/recharge/createorder.do")
    Call<ResponseInfo> createorder(@Query("fee") double fee, @Query("sel") int sel);

    //支付宝充值校验
    @FormUrlEncoded
    @POST("/mobile/wallet/recharge/alipay/checkpay.do")
    Call<ResponseInfo> checkpay(@Field("content") String content, @Field("sign") String sign, @Field("order") String order, @Field("fee") String fee);

    //地区数据
    @GET("/update/area.json")
    Call<LocationBean> location(@Query("id") Integer id);

    //检查更新（完整地址）
    @GET
    Call<ResponseInfo> getCheckUpdate(@Url String url, @Query("storeiduniqueid") String storeiduniqueid, @Query("productuniqueid") String productuniqueid, @Query("V") String v, @Query("R") String r, @Query("C") String c, @Query("B") String b, @Query("userAccount") String userAccount);

    // 获取评论列表
    @GET("/mobile/cw/CoursewareHandleController/commentList.do")
    Call<CourseCommentBean> CourseCommentList(@Query("ccrid") Integer ccrid, @Query("PageNum") Integer page);

    // 个人签到记录
    @POST("/back/group/GroupCourseSignController/queryCourseToPer.do")
    Call<PersonalSignInBean> getPersonalSignInRecord(@Query("gid") Integer uId, @Query("joinAppoint") Integer gId,@Query("userId") Integer jId);

    //编辑课程
    @POST("/mobile/ac/AcCourseController/courseEdit.do")
    Call<ApplyForFriendBean> sendInvite(@Query("classroom") String classroom,@Query("id") Integer id,@Query("joinAppoint") String joinAppoint,@Query("techerId") String techerId);
}
