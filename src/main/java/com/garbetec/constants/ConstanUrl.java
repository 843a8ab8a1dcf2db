/*
 * Gathers backend endpoints as full URL strings, each built by appending a relative path to
 * BASE_URL. BASE_URL picks the debug or production server from BuildConfig.DEBUG once, when the
 * class initializes, so the build type decides which server every listed endpoint points at.
 * BASE_URL is not a compile-time constant, so each endpoint is concatenated during static
 * initialization instead of being inlined. Its value is fixed at that point, and reassigning the
 * non-final BASE_URL later changes none of the endpoints already built. Most paths sit under a
 * module prefix such as qa/, confide/, consultation/ or my/, while a few sit directly under the
 * base.
 */
package com.garbetec.constants;

import com.example.myapplication.BuildConfig;

/**
 * 网络请求地址
 * 
 */
public class ConstanUrl {

	/**
	 * 服务器地址
	 **/
	public static String BASE_URL = BuildConfig.DEBUG
			?
			//调试服务器地址
            "http://dev.backend.example/smallProgram/"
            :
			//线上服务器地址
			"https://api.backend.example/smallProgram/";

	/**更新个人信息**/
	public final static String updateInfo = BASE_URL+"constomer/updateInfo";

	/**上报SDK支付结果**/
	public final static String insertSdkOrderResult = BASE_URL+"insertSdkOrderResult";

	/**清除搜索历史**/
	public final static String historyKeyWordClear = BASE_URL+"qa/historyKeyWord/clear";

	/**获取首页九宫格中的标签触发的请求**/
	public final static String listDiamondsNavigation = BASE_URL+"home/listDiamondsNavigation";
	
	/**获取首页卡片数据**/
	public final static String listCard = BASE_URL+"home/listCard";
	
	/**首页获取走马灯数据**/
	public final static String listNoticeHorseLight = BASE_URL+"home/listNoticeHorseLight";

	/**获取个案列表**/
	public final static String listIndividualCase = BASE_URL+"home/listIndividualCase";
	
	/**获取个案详情**/
	public final static String getIndividualCaseInfo = BASE_URL+"home/getIndividualCaseInfo";

	/**热门问答**/
	public final static String listHotQuestion = BASE_URL+"qa/listHotQuestion";
	
	/**全部问答**/
	public final static String listAllQuestion = BASE_URL+"qa/listAllQuestion";

	/**问题的回答列表**/
    public final static String listAnswerForQuestion = BASE_URL+"qa/listAnswerForQuestion";
    /**我的问题**/
	public final static String listMyQuestion = BASE_URL+"qa/listMyQuestion";
	/**我要提问**/
	public final static String askQuestions = BASE_URL+"qa/askQuestions";
	/**我要回答**/
	public final static String answer = BASE_URL+"qa/answer";
	/**专家列表**/
	public final static String listConsultant = BASE_URL+"qa/listConsultant";

	/**获取历史搜索关键词列表**/
	public final static String listSearchHistoryKeyWord = BASE_URL+"qa/listSearchHistoryKeyWord";
	/**搜索问题**/
	public final static String searchQuestion = BASE_URL+"qa/searchQuestion";
	/**删除我的问题**/
	public final static String deleteMyQuestion = BASE_URL+"qa/deleteMyQuestion";
	/**获取搜索热门词语**/
	public final static String listSearchHotKeyWord = BASE_URL+"qa/listSearchHotKeyWord";
    /**父问题和回答**/
    public final static String getAnswerForQuestion = BASE_URL+"qa/getAnswerForQuestion";
    /**问答点赞**/
    public final static String thumbsUp = BASE_URL + "qa/thumbsUp";
    /**问答取消点赞**/
    public final static String cancelThumbsUp = BASE_URL + "qa/cancelThumbsUp";
    /**获取父回复下的子评论**/
    public final static String list1LevelCommentQAAnswer = BASE_URL + "qa/list1LevelCommentQAAnswer";
    /**提交评论**/
    public final static String submitComment = BASE_URL + "qa/submitComment";
	

	/**倾诉首页获取倾诉剩余数量**/
	public final static String getConfideNum = BASE_URL+"confide/getConfideNum";
	
	/**取消发起的立即倾诉请求**/
	public final static String cancelImmediateConfide = BASE_URL+"confide/cancelImmediateConfide";
	
	
	
	
	
	/**倾诉首页咨询师列表**/
	public final static String getListConsultant = BASE_URL+"confide/listConsultant";
	/**倾诉个人详情页面**/
	public final static String getConsultantInfo = BASE_URL+"confide/getConsultantInfo";
	/**咨询个人详情页面**/
	public final static String getAdviceInfo = BASE_URL+"consultation/getConsultantInfo";
	/**咨询师评价列表**/
	public final static String listConsultantEvaluate = BASE_URL+"confide/listConsultantEvaluate";
	/**个人详情页面的文章数据**/
	public final static String listConsultantAnswer = BASE_URL+"consultation/listConsultantAnswer";
	/**获取预约时间列表**/
	public final static String listAppointmentTime = BASE_URL+"consultation/listAppointmentTime";
	/**每一天对应的下午和上午的预约**/
	public final static String getConsultantAppointmentInfo = BASE_URL+"consultation/getConsultantAppointmentInfo";
	/**咨询 模块列表数据 **/
	public final static String getListConsultantAdvice = BASE_URL+"consultation/listConsultant";
	
	
	/**咨询列表页面获取咨询师等级列表**/
	public final static String listConsultantLevel = BASE_URL+"listConsultantLevel";
	
	/**获取标签列表**/
	public final static String listTag = BASE_URL+"tag/listTag";
	
	/**获取用户常用标签列表**/
	public final static String listQinsu = BASE_URL+"tag/usedTag/list";

	/**获取标签树**/
	public final static String queryTagTree = BASE_URL+"tag/queryTagTree";

	/**将文件上传到阿里云**/
	public final static String uploadFileToOSS = BASE_URL+"uploadFileToOSS";

	/**关注**/
	public final static String follow = BASE_URL+"follow";

	/**取消关注**/
	public final static String unfollow = BASE_URL+"unfollow";

	/**获取我的个人中心页面的问题列表以及回答列表**/
	public final static String listQaQuestion = BASE_URL+"my/listQaQuestion";
	/**
	 * Answer-list counterpart to listQaQuestion under the same my/ prefix. The doc comment above
	 * listQaQuestion describes both, so keep the pair consistent if either path changes.
	 */
	public final static String listQaAnswer = BASE_URL+"my/listQaAnswer";

	/**获取验证码**/
	public final static String getVerfyCode = BASE_URL+"getVerfyCode";

	/**绑定手机号**/
	public final static String bindMobile = BASE_URL+"constomer/bindMobile";

	/**申请订单的订单编号**/
	public final static String applyOrderNo = BASE_URL+"consultation/applyOrderNo";

	/**填写基本信息**/
	public final static String fillInOrderInfo = BASE_URL+"consultation/fillInOrderInfo";

	/**登录接口**/
	public final static String login = BASE_URL+"constomer/login";

	/**我的页面查询订单列表**/
	public final static String listOrderInfo = BASE_URL+"my/listOrderInfo";

	/**更换用户头像**/
	public final static String changeHeadImage = BASE_URL+"constomer/changeHeadImage";

	/**个人中心获取用户信息**/
	public final static String getConstomerInfo = BASE_URL+"my/getConstomerInfo";

	/**构建音频会议**/
	public final static String buildAudioMeeting = BASE_URL+"imhx/buildAudioMeeting";

	/**查询订单是否有未完成的订单**/
	public final static String getUnaccomplishedOrderInfo = BASE_URL+"orderInfo/getUnaccomplishedOrderInfo";

	/**轮询，心跳调接口**/
	public final static String heartbeat = BASE_URL+"heartbeat";

	/**成功加入到音频会议**/
	public final static String joinAudioMeetingSuccess = BASE_URL+"imhx/joinAudioMeetingSuccess";

	/**订单生成后立即发起倾诉**/
	public final static String immediateConfide = BASE_URL+"confide/immediateConfide";

	/**挂断音频会议**/
	public final static String hangUpAudioMeeting = BASE_URL+"imhx/hangUpAudioMeeting";

	/**申请倾诉订单编号**/
	public final static String confideApplyOrderNo = BASE_URL+"confide/confideApplyOrderNo";

	/**确认订单**/
	public final static String confirmOrder = BASE_URL+"order/confirmOrder";
	
	/**发起咨询服务**/
	public final static String initiatingConsultingService= BASE_URL+"consultation/initiatingConsultingService";
	
	/**立即倾诉申请订单编号（立即倾诉使用）**/
	public final static String immediateConfideApplyOrderNo= BASE_URL+"confide/immediateConfideApplyOrderNo";
	
	
	
	/**统一下单支付**/
	public final static String uniformOrderForApp= BASE_URL+"pay/uniformOrderForApp";
	
	/**获取用户简要信息列表**/
	public final static String getSimpleUserList= BASE_URL+"getSimpleUserList";

	/**请求实时报价**/
	public final static String getImmediateConfideQuotation= BASE_URL+"confide/getImmediateConfideQuotation";

	/**分享回调接口**/
	public final static String uploadShareLog= BASE_URL+"share/uploadShareLog";

	/**走马灯**/
	public final static String listNoticeHorseLightQS= BASE_URL+"confide/listNoticeHorseLight";

	/**我要回答问题列表**/
	public final static String listMyAnswerForQuestion= BASE_URL+"qa/listMyAnswerForQuestion";

	/**删除我的回答**/
	public final static String deleteMyAnswer= BASE_URL+"qa/deleteMyAnswer";

	/**查询是否有未完成的立即倾诉的订单**/
	public final static String getUnaccomplishedImmediateConfideCount= BASE_URL+"confide/getUnaccomplishedImmediateConfideCount";

	/**倾诉评价**/
	public final static String submitEvaluate= BASE_URL+"confide/submitEvaluate";

	/**咨询评价**/
	public final static String submitEvaluateAdvice= BASE_URL+"consultation/submitEvaluate";

	/**订单反复利用下单人基本信息**/
	public final static String multiplexingOrderApplicantDetails= BASE_URL+"consultation/multiplexingOrderApplicantDetails";

	/**更换手机号**/
	public final static String verifyBeforeChangeMobile =BASE_URL+"constomer/verifyBeforeChangeMobile";
	/**
	 * Second half of the mobile-change pair, covered by the doc comment above
	 * verifyBeforeChangeMobile. The two differ only in their path under constomer/, and like every
	 * entry here its value is set once at class initialization.
	 */
	public final static String changeMobile =BASE_URL+"constomer/changeMobile";

	/**获取最新版本**/
	public final static String getNewest = BASE_URL+"appVersion/getNewest";
	/**退出登录**/
	public final static String logout = BASE_URL+"logout";

	/**获取问卷结果列表**/
	public final static String questionnaire =BASE_URL+"h5/questionnaire/result/list";

	/**轮播图获取接口**/
	public final static String carouselInfo =BASE_URL+"carouselInfo/list";

	/**绑定微信接口**/
	public final static String bindWeChat =BASE_URL+"bind/bindWeChat";
	/**获取分享码接口**/
	public final static String getShareId =BASE_URL+"share/getShareId";


	/**分页查询顾客消息接口**/
	public final static String listMessageForCustomer =BASE_URL+"message/listMessageForCustomer";
	/**分页查询订单信息接口**/
	public final static String getConsultantOrderList =BASE_URL+"message/getOrderList";
	/**分页获取操作日志**/
	public final static String getOperateLogList =BASE_URL+"message/getOperateLogList";
	/**分页获取我的--消息通知内容**/
	public final static String getSystemPushMessageList =BASE_URL+"message/getSystemPushMessageList";
	/**顾客消息已读接口**/
	public final static String setAlreadyReadForCustomer =BASE_URL+"message/setAlreadyReadForCustomer";

}
