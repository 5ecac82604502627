package unnamed;

import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.data.bean.AncientKindWithThemeInfo;
import com.galdevex.poem.data.bean.AncientPoemDetailInfo;
import com.galdevex.poem.data.bean.AncientPoetWithPoemInfo;
import com.galdevex.poem.data.bean.AppStatisticsInfo;
import com.galdevex.poem.data.bean.BannerInfo;
import com.galdevex.poem.data.bean.BlackListInfo;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.data.bean.CiPaiDetailInfo;
import com.galdevex.poem.data.bean.CiPaiListInfo;
import com.galdevex.poem.data.bean.CommentListInfo;
import com.galdevex.poem.data.bean.CoupletsListInfo;
import com.galdevex.poem.data.bean.CoupletsThemeInfo;
import com.galdevex.poem.data.bean.CoupletsThemeKindInfo;
import com.galdevex.poem.data.bean.CustomListInfo;
import com.galdevex.poem.data.bean.DuplicateCheckInfo;
import com.galdevex.poem.data.bean.FeedbackInfo;
import com.galdevex.poem.data.bean.FeedbackListInfo;
import com.galdevex.poem.data.bean.FontListInfo;
import com.galdevex.poem.data.bean.GameListInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;
import com.galdevex.poem.data.bean.GoodAuthorInfo;
import com.galdevex.poem.data.bean.HelperInfo;
import com.galdevex.poem.data.bean.HomePageUserInfo;
import com.galdevex.poem.data.bean.IntegralExchangeInfo;
import com.galdevex.poem.data.bean.KindInfo;
import com.galdevex.poem.data.bean.KnowledgeTemplateInfo;
import com.galdevex.poem.data.bean.LeaderBoardInfo;
import com.galdevex.poem.data.bean.ListenBuyInfo;
import com.galdevex.poem.data.bean.ListenGroupInfo;
import com.galdevex.poem.data.bean.ListenKindInfo;
import com.galdevex.poem.data.bean.LiteratureListInfo;
import com.galdevex.poem.data.bean.LiteraturePreListInfo;
import com.galdevex.poem.data.bean.LiteratureWorkInfo;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.bean.MasterPieceListInfo;
import com.galdevex.poem.data.bean.PeopleInfo;
import com.galdevex.poem.data.bean.PlacardInfo;
import com.galdevex.poem.data.bean.PoeticKindInfo;
import com.galdevex.poem.data.bean.PoetryRuleInfo;
import com.galdevex.poem.data.bean.RankingInfo;
import com.galdevex.poem.data.bean.RecommendAttentionInfo;
import com.galdevex.poem.data.bean.ReplyListInfo;
import com.galdevex.poem.data.bean.SearchInfo;
import com.galdevex.poem.data.bean.ServerChatMsgListInfo;
import com.galdevex.poem.data.bean.SetInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SimpleNumberInfo;
import com.galdevex.poem.data.bean.SimpleStringInfo;
import com.galdevex.poem.data.bean.SimpleWorkInfo;
import com.galdevex.poem.data.bean.SkinLibInfo;
import com.galdevex.poem.data.bean.SplashInfo;
import com.galdevex.poem.data.bean.StateWorkInfo;
import com.galdevex.poem.data.bean.StudyNoticeInfo;
import com.galdevex.poem.data.bean.StudyQuestionInfo;
import com.galdevex.poem.data.bean.SurveyInfo;
import com.galdevex.poem.data.bean.TipInfo;
import com.galdevex.poem.data.bean.TopicInfo;
import com.galdevex.poem.data.bean.TopicListInfo;
import com.galdevex.poem.data.bean.UpdateHeadImgInfo;
import com.galdevex.poem.data.bean.UpdateInfo;
import com.galdevex.poem.data.bean.UploadInfo;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.data.bean.UserIntegralDetailInfo;
import com.galdevex.poem.data.bean.UserIntegralInfo;
import com.galdevex.poem.data.bean.UserLevelInfo;
import com.galdevex.poem.data.bean.UserTaskInfo;
import com.galdevex.poem.data.bean.VIPInfo;
import com.galdevex.poem.data.bean.VerifyListInfo;
import com.galdevex.poem.data.bean.WorkBean;
import com.galdevex.poem.data.bean.WorkCreateSetInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.bean.YunWordInfo;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method binds one server path to a typed reply. The strings in RequestPath, QueryParam and
 * PartParam are what the server receives. Renaming a Java method or parameter changes nothing
 * sent, but editing one of those strings does.
 */
public interface PoemService {
    /**
     * 创作首页user信息
     */
    @RequestPath(value = "user/user_info")
    BaseValue<UserInfo> queryUserInfo();

    /**
     * 查看用户主页
     * tagUid:用户id
     */
    @MethodMarker2
    @RequestPath(value = "user/show_user_home")
    BaseValue<HomePageUserInfo> showUserHome(@QueryParam("tagUid") String tagUid);

    /**
     * 修改用户签名
     */
    @MethodMarker2
    @RequestPath(value = "user/update_sign")
    BaseValue<SimpleInfo> updateSign(@QueryParam("sign") String sign);

    /**
     * 修改用户性别
     */
    @MethodMarker2
    @RequestPath(value = "user/update_sex")
    BaseValue<SimpleInfo> updateSex(@QueryParam("sex") int sex);

    /**
     * 修改用户生日
     */
    @MethodMarker2
    @RequestPath(value = "user/update_birth")
    BaseValue<SimpleInfo> updateBirth(@QueryParam("birth") String birth);

    /**
     * 修改用户地址
     */
    @MethodMarker2
    @RequestPath(value = "user/update_address")
    BaseValue<SimpleInfo> updateAddress(@QueryParam("address") String address, @QueryParam("hometown") String hometown);

    /**
     * 修改用户昵称
     */
    @MethodMarker2
    @RequestPath(value = "user/update_nick_name")
    BaseValue<SimpleInfo> updateNickName(@QueryParam("nickName") String nickName);

    /**
     * 上传用户头像
     */
    @Multipart
    @RequestPath(value = "user/update_avatar")
    BaseValue<UpdateHeadImgInfo> updateAvatar(@PartParam MultipartBody.Part file);

    /**
     * 根据唯一UID查fans列表
     * tagUid:当前id值, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/user_fans")
    BaseValue<AFUserInfo> queryUserFans(@QueryParam("tagUid") String tagUid, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 根据唯一UID查attention列表
     * tagUid:当前id值, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/user_attention")
    BaseValue<AFUserInfo> queryUserAttention(@QueryParam("tagUid") String tagUid, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 推荐关注列表
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/recommend_attention")
    BaseValue<RecommendAttentionInfo> queryRecommendAttention(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 优秀作者列表
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/good_author")
    BaseValue<GoodAuthorInfo> queryGoodAuthor(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 按关键字搜索作品
     * page: 第几页, pageSize:每页多少条, key:搜索关键字
     */
    @MethodMarker2
    @RequestPath(value = "work/search_work")
    BaseValue<SearchInfo> searchWork(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("key") String key);

    /**
     * 按关键字搜索用户
     * page: 第几页, pageSize:每页多少条, key:搜索关键字
     */
    @MethodMarker2
    @RequestPath(value = "user/search_user")
    BaseValue<SearchInfo> searchUser(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("key") String key);

    /**
     * 关注
     * tagUid: 需要关注用户的的唯一标示
     */
    @MethodMarker2
    @RequestPath(value = "user/add_attention")
    BaseValue<SimpleInfo> addAttention(@QueryParam("tagUid") String tagUid);

    /**
     * 取消关注
     * tagUid: 需要删除关注用户的唯一标示
     */
    @MethodMarker2
    @RequestPath(value = "user/cancel_attention")
    BaseValue<SimpleInfo> cancelAttention(@QueryParam("tagUid") String tagUid);

    /**
     * 拉黑此用户
     * tagUid: 需要拉黑用户的的唯一标示
     */
    @MethodMarker2
    @RequestPath(value = "user/add_blacklist")
    BaseValue<SimpleInfo> addBlacklist(@QueryParam("tagUid") String tagUid);

    /**
     * 黑名单解除
     * tagUid: 需要解除拉黑用户的唯一标示
     */
    @MethodMarker2
    @RequestPath(value = "user/cancel_blacklist")
    BaseValue<SimpleInfo> cancelBlacklist(@QueryParam("tagUid") String tagUid);

    /**
     * 黑名单列表
     * page: 第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/black_list")
    BaseValue<BlackListInfo> queryBlackList(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 登陆
     */
    @MethodMarker2
    @RequestPath(value = "user/login")
    BaseValue<LoginInfo> login(@Encoded HashMap<String, Object> map);

    /**
     * 注销
     */
    @MethodMarker2
    @RequestPath(value = "user/logout")
    BaseValue<SimpleInfo> logout(@Encoded HashMap<String, Object> map);

    /**
     * 退出登录
     */
    @MethodMarker2
    @RequestPath(value = "user/login_out")
    BaseValue<SimpleInfo> loginOut(@Encoded HashMap<String, Object> map);

    /**
     * 第三方登录
     */
    @MethodMarker2
    @RequestPath(value = "user/third_login")
    BaseValue<LoginInfo> thirdLogin(@Encoded HashMap<String, Object> map);


    /**
     * 获取验证码,
     * phone : 用户手机号, type ：验证码类型
     */
    @MethodMarker2
    @RequestPath(value = "user/code")
    BaseValue<SimpleInfo> queryCode(@QueryParam("phone") String phone, @QueryParam("exist") int exist, @QueryParam("type") int type);

    /**
     * 验证码登陆
     */
    @MethodMarker2
    @RequestPath(value = "user/code_login")
    BaseValue<LoginInfo> codeLogin(@Encoded HashMap<String, Object> map);

    /**
     * 注册
     */
    @MethodMarker2
    @RequestPath(value = "user/register")
    BaseValue<SimpleInfo> register(@Encoded HashMap<String, Object> map);

    /**
     * 检测手机号验证码 是否正确,
     * phone : 用户手机号, code ：获取到的验证码
     */
    @MethodMarker2
    @RequestPath(value = "user/verify_user")
    BaseValue<SimpleInfo> verifyUser(@QueryParam("phone") String phone, @QueryParam("code") String code);

    /**
     * 修改密码,
     * phone : 用户手机号, password :修改后的密码
     */
    @MethodMarker2
    @RequestPath(value = "user/change_pw")
    BaseValue<SimpleInfo> changePw(@QueryParam("phone") String phone, @QueryParam("password") String password);

    /**
     * 用户是否VIP
     */
    @RequestPath(value = "user/user_vip")
    BaseValue<VIPInfo> queryUserVip();

    /**
     * 查看用户等级
     */
    @RequestPath(value = "user/user_level")
    BaseValue<UserLevelInfo> queryUserLevel();

    /**
     * 查询会员是否存在
     */
    @MethodMarker2
    @RequestPath(value = "user/people_vip")
    BaseValue<PeopleInfo> queryPeopleVip(@Encoded HashMap<String, Object> map);

    /**
     * 开通会员
     */
    @MethodMarker2
    @RequestPath(value = "verify/open_vip")
    BaseValue<SimpleInfo> openVip(@Encoded HashMap<String, Object> map);

    /**
     * 修改用户背景
     * file:图片
     */
    @Multipart
    @RequestPath(value = "user/update_home_bg")
    BaseValue<SimpleStringInfo> updateHomeBg(@PartParam("type") RequestBody id, @PartParam("path") RequestBody id2, @PartParam MultipartBody.Part file);

    /**
     * 查看用户积分明细
     */
    @RequestPath(value = "user/user_integral_note")
    BaseValue<UserIntegralDetailInfo> queryUserIntegralNote();

    /**
     * 查看用户积分
     */
    @RequestPath(value = "user/user_integral")
    BaseValue<UserIntegralInfo> queryUserIntegral();

    /**
     * 查看字体列表
     * kind:字体分类
     */
    @MethodMarker2
    @RequestPath(value = "resource/query_font")
    BaseValue<FontListInfo> queryFont(@QueryParam("kind") int kind);

    /**
     * 检查app中使用的字体状态
     */
    @MethodMarker2
    @RequestPath(value = "user/check_app_font")
    BaseValue<SimpleInfo> checkAppFont(@Encoded HashMap<String, Object> map);

    /**
     * 查询设置
     */
    @MethodMarker2
    @RequestPath(value = "resource/query_set")
    BaseValue<SetInfo> querySet(@Encoded HashMap<String, Object> map);

    /**
     * 查看是否需要更新
     */
    @MethodMarker2
    @RequestPath(value = "resource/check_update")
    BaseValue<UpdateInfo> checkUpdate(@Encoded HashMap<String, Object> map);

    /**
     * 搜索资源
     */
    @MethodMarker2
    @RequestPath(value = "resource/search")
    BaseValue<SearchInfo> searchResource(@Encoded HashMap<String, Object> map);

    /**
     * 购买字体
     * gid:Gid
     */
    @MethodMarker2
    @RequestPath(value = "resource/buy_font")
    BaseValue<SimpleInfo> buyFont(@QueryParam("gid") String gid);

    /**
     * 查询话题
     * key:搜索关键字,page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/enable_topic_list")
    BaseValue<TopicListInfo> enableTopicList(@QueryParam("key") String key, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 发布话题
     */
    @MethodMarker2
    @RequestPath(value = "work/publish_topic")
    BaseValue<TopicInfo> publishTopic(@Encoded HashMap<String, Object> map);

    /**
     * 查询作品信息
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/show_work")
    BaseValue<WorkBean> showWork(@QueryParam("workId") int workId);

    /**
     * 查看作品集列表
     * tagUid:用户id值
     */
    @MethodMarker2
    @RequestPath(value = "work/query_literature_list")
    BaseValue<LiteratureListInfo> queryLiteratureList(@QueryParam("tagUid") String tagUid);

    /**
     * 查看作品集包含作品
     * literatureId:作品集id, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_literature")
    BaseValue<LiteratureWorkInfo> queryLiterature(@QueryParam("literatureId") int literatureId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 创建作品集
     */
    @Multipart
    @RequestPath(value = "work/create_literature")
    BaseValue<SimpleInfo> createLiterature(@PartParam("name") RequestBody name, @PartParam("desc") RequestBody desc, @PartParam("privacy") RequestBody privacy, @PartParam MultipartBody.Part file);

    /**
     * 修改作品集
     * name:作品集名字, id:作品集id, desc:作品集简介, privacy:是否可见
     */
    @Multipart
    @RequestPath(value = "work/update_literature")
    BaseValue<SimpleInfo> updateLiterature(@PartParam("id") RequestBody id, @PartParam("name") RequestBody name, @PartParam("desc") RequestBody desc, @PartParam("privacy") RequestBody privacy, @PartParam MultipartBody.Part file);

    /**
     * 删除作品集
     * id:作品集id
     */
    @MethodMarker2
    @RequestPath(value = "work/delete_literature")
    BaseValue<SimpleInfo> deleteLiterature(@QueryParam("id") int id);

    /**
     * 作品集添加作品
     * id:作品集id, workId:作品id
     */
    @MethodMarker2
    @RequestPath(value = "work/add_literature")
    BaseValue<SimpleInfo> addLiterature(@QueryParam("id") int id, @QueryParam("workId") int workId);

    /**
     * 查看用户作品
     * page:第几页, pageSize:每页多少条, tagUid:用户id
     */
    @MethodMarker2
    @RequestPath(value = "work/show_user_works")
    BaseValue<WorkListBean> showUserWorks(@QueryParam("tagUid") String tagUid, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 移动作品集作品
     */
    @MethodMarker2
    @RequestPath(value = "work/move_literature")
    BaseValue<SimpleNumberInfo> moveLiterature(@QueryParam("id") int id, @QueryParam("literatureId") int literatureId);

    /**
     * 预览作品集
     * literatureId:作品集id
     */
    @MethodMarker2
    @RequestPath(value = "work/literature_preview")
    BaseValue<LiteraturePreListInfo> previewLiterature(@QueryParam("literatureId") int literatureId);

    /**
     * 查看提示
     */
    @RequestPath(value = "work/query_tip")
    BaseValue<TipInfo> queryTip();

    /**
     * 查看公告
     */
    @RequestPath(value = "work/query_placard")
    BaseValue<PlacardInfo> queryPlacard();

    /**
     * 查看排行榜
     * type:排行榜类型
     */
    @MethodMarker2
    @RequestPath(value = "work/show_leader_board")
    BaseValue<LeaderBoardInfo> showLeaderBoard(@QueryParam("type") int type);

    /**
     * 删除作品图片
     * workId:作品id值, imgPath:图片路径, thumbImgPath:缩略图路径
     */
    @MethodMarker2
    @RequestPath(value = "work/delete_work_img")
    BaseValue<SimpleInfo> deleteWorkImg(@QueryParam("workId") int workId, @QueryParam("imgPath") String imgPath, @QueryParam("thumbImgPath") String thumbImgPath);

    /**
     * 查看话题信息
     * topicId:话题id
     */
    @MethodMarker2
    @RequestPath(value = "work/query_topic_detail")
    BaseValue<TopicInfo> queryTopicDetail(@QueryParam("topicId") int topicId);

    /**
     * 删除作品
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/delete_work")
    BaseValue<SimpleInfo> deleteWork(@QueryParam("workId") int workId);

    /**
     * 发布作品
     */
    @Multipart
    @RequestPath(value = "work/publish_work")
    BaseValue<SimpleInfo> publishWork(@PartParam("work") RequestBody work, @PartParam List<MultipartBody.Part> file);

    /**
     * 查询作品状态信息
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/work_info")
    BaseValue<StateWorkInfo> queryWorkInfo(@QueryParam("workId") int workId);

    /**
     * 查询作品评论
     * workId:作品id值, page:第几页, pageSize:每页多少条, type:评论类型
     */
    @MethodMarker2
    @RequestPath(value = "work/show_work_comment")
    BaseValue<CommentListInfo> showWorkComment(@QueryParam("workId") int workId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("type") int type);

    /**
     * 查询作品楼中楼评论
     * commentId:评论id值, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/show_work_reply")
    BaseValue<ReplyListInfo> showWorkReply(@QueryParam("commentId") int commentId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 回复评论
     */
    @MethodMarker2
    @RequestPath(value = "work/reply_comment")
    BaseValue<SimpleInfo> replyComment(@Encoded HashMap<String, Object> map);

    /**
     * 评论作品
     */
    @MethodMarker2
    @RequestPath(value = "work/comment_work")
    BaseValue<SimpleNumberInfo> commentWork(@Encoded HashMap<String, Object> mp);

    /**
     * 点赞
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/do_like")
    BaseValue<SimpleNumberInfo> doLike(@QueryParam("workId") int workId);

    /**
     * 点踩
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/do_dislike")
    BaseValue<SimpleNumberInfo> doDislike(@QueryParam("workId") int workId);

    /**
     * 收藏
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/do_collection")
    BaseValue<SimpleInfo> doCollection(@QueryParam("workId") int workId);

    /**
     * 取消收藏
     * workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/cancel_collection")
    BaseValue<SimpleInfo> cancelCollection(@QueryParam("workId") int workId);

    /**
     * 删除评论
     * commentId:评论id值, workId:作品id值
     */
    @MethodMarker2
    @RequestPath(value = "work/delete_comment")
    BaseValue<SimpleNumberInfo> deleteComment(@QueryParam("commentId") int commentId, @QueryParam("workId") int workId);

    /**
     * 删除回复
     * replyId:回复id值
     */
    @MethodMarker2
    @RequestPath(value = "work/delete_reply")
    BaseValue<SimpleInfo> deleteReply(@QueryParam("replyId") int replyId);

    /**
     * 查看收藏列表
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/collection_list")
    BaseValue<WorkListBean> queryCollectionList(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查看审核中作品
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_checking_works")
    BaseValue<WorkListBean> queryCheckingWorks(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查看审核失败作品
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_fail_works")
    BaseValue<WorkListBean> queryFailWorks(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 按关键字查询作品
     * key:搜索关键字, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_work")
    BaseValue<SimpleWorkInfo> queryWork(@QueryParam("key") String key, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 广告横幅
     */
    @RequestPath(value = "work/banner")
    BaseValue<BannerInfo> queryBanner();

    /**
     * 上传错误日志
     */
    @Multipart
    @RequestPath(value = "user/error_log")
    BaseValue<SimpleInfo> uploadErrorLog(@ParamEncoding HashMap<String, RequestBody> params, @PartParam MultipartBody.Part file);

    /**
     * 查看反馈详情(审核)
     */
    @MethodMarker2
    @RequestPath(value = "verify/feedback_detail")
    BaseValue<FeedbackInfo> verifyFeedbackDetail(@QueryParam("id") int id);

    /**
     * 查看反馈信息
     */
    @MethodMarker2
    @RequestPath(value = "user/query_feedback_detail")
    BaseValue<FeedbackInfo> queryFeedbackDetail(@QueryParam("id") int id);

    /**
     * 提交反馈
     */
    @MethodMarker2
    @RequestPath(value = "user/push_feed_back")
    BaseValue<SimpleInfo> pushFeedBack(@Encoded HashMap<String, Object> map);

    /**
     * 查看反馈列表
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "user/query_feedback")
    BaseValue<FeedbackListInfo> queryFeedback(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 删除反馈
     * id:反馈id
     */
    @MethodMarker2
    @RequestPath(value = "user/delete_feedback")
    BaseValue<SimpleInfo> deleteFeedback(@QueryParam("id") int id);

    /**
     * 查看反馈列表(审核)
     */
    @MethodMarker2
    @RequestPath(value = "verify/feedback_list")
    BaseValue<FeedbackListInfo> verifyFeedbackList(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 处理反馈信息
     * id:反馈id, reply:回复内容, state:状态
     */
    @MethodMarker2
    @RequestPath(value = "verify/deal_feedback")
    BaseValue<SimpleInfo> dealFeedback(@QueryParam("id") int id, @QueryParam("reply") String reply, @QueryParam("state") int state);

    /**
     * 查询待审核作品列表
     */
    @MethodMarker2
    @RequestPath(value = "verify/list_verify_works")
    BaseValue<WorkListBean> listVerifyWorks(@QueryParam("code") String code, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查重
     */
    @MethodMarker2
    @RequestPath(value = "verify/duplicate_check")
    BaseValue<DuplicateCheckInfo> duplicateCheck(@Encoded HashMap<String, Object> map);

    /**
     * 审查作品
     */
    @MethodMarker2
    @RequestPath(value = "verify/verify_work")
    BaseValue<SimpleNumberInfo> verifyWork(@Encoded HashMap<String, Object> map);

    /**
     * 查询审核列表
     */
    @RequestPath(value = "verify/list_verify")
    BaseValue<VerifyListInfo> listVerify();

    /**
     * 查看待审核作品详情
     * workId:作品id
     */
    @MethodMarker2
    @RequestPath(value = "verify/show_verify_work_detail")
    BaseValue<WorkBean> showVerifyWorkDetail(@QueryParam("workId") int workId);

    /**
     * 查看使用统计信息
     */
    @RequestPath(value = "verify/use_info")
    BaseValue<AppStatisticsInfo> useInfo();


    /**
     * 查看诗人信息及作品
     * page:第几页, pageSize:每页多少条, poetId:诗人id
     */
    @MethodMarker2
    @RequestPath(value = "library/query_poem_by_poetId")
    BaseValue<AncientPoetWithPoemInfo> queryPoemByPoetId(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("poetId") int poetId);

    /**
     * 查看话题下最新作品
     * page:第几页, pageSize:每页多少条, topicId:话题id值
     */
    @MethodMarker2
    @RequestPath(value = "work/query_new_work_by_topicId")
    BaseValue<WorkListBean> queryNewWorkByTopicId(@QueryParam("topicId") int topicId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查看话题下热门作品
     * page:第几页, pageSize:每页多少条, topicId:话题id值
     */
    @MethodMarker2
    @RequestPath(value = "work/query_hot_work_by_topicId")
    BaseValue<WorkListBean> queryHotWorkByTopicId(@QueryParam("topicId") int topicId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查看主题下的诗词
     * page:第几页, pageSize:每页多少条, themeId:主题id
     */
    @MethodMarker2
    @RequestPath(value = "library/query_poem_by_themeId")
    BaseValue<AncientPoetWithPoemInfo> queryPoemByThemeId(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("themeId") int themeId);


    /**
     * 查看所有主题
     */
    @RequestPath(value = "library/query_all_theme")
    BaseValue<AncientKindWithThemeInfo> queryAllTheme();

    /**
     * 搜索诗人
     * page:第几页, pageSize:每页多少条, key:搜索关键字
     */
    @MethodMarker2
    @RequestPath(value = "library/search_poet")
    BaseValue<SearchInfo> searchPoet(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("key") String key);


    /**
     * 查看诗词详情
     * poemId:诗词id
     */
    @MethodMarker2
    @RequestPath(value = "library/query_poem_detail")
    BaseValue<AncientPoemDetailInfo> queryPoemDetail(@QueryParam("poemId") int poemId);

    /**
     * 查看全部体裁
     */
    @RequestPath(value = "library/query_all_poetry_genre")
    BaseValue<PoeticKindInfo> queryPoetryGenre();

    /**
     * 查询分析诗词结果
     */
    @MethodMarker2
    @RequestPath(value = "study/analyze_sc")
    BaseValue<PoetryRuleInfo> analyzeSc(@Encoded HashMap<String, Object> map);

    /**
     * 搜索诗词
     * page:第几页, pageSize:每页多少条, key:搜索关键字
     */
    @MethodMarker2
    @RequestPath(value = "library/search_poem")
    BaseValue<SearchInfo> searchPoem(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize, @QueryParam("key") String key);

    /**
     * 提交纠错
     */
    @MethodMarker2
    @RequestPath(value = "library/push_correction")
    BaseValue<SimpleInfo> pushCorrection(@Encoded HashMap<String, Object> map);

    /**
     * 查询所有对联主题
     */
    @RequestPath(value = "library/query_all_dl_theme")
    BaseValue<CoupletsThemeInfo> queryAllDlTheme();

    /**
     * 查询所有对联分类
     */
    @RequestPath(value = "library/query_dl_all_kind")
    BaseValue<CoupletsThemeKindInfo> queryDlAllKind();

    /**
     * 查询对联
     * page:第几页, pageSize:每页多少, kindId:具体对联分类id值
     */
    @MethodMarker2
    @RequestPath(value = "library/query_dl_by_kind")
    BaseValue<CoupletsListInfo> queryDlByKind(@QueryParam("kind_id") int kindId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查看所有分类
     */
    @RequestPath(value = "library/query_all_kind")
    BaseValue<KindInfo> queryAllKind();

    /**
     * 查询词牌
     * page:第几页, pageSize:每页多少, key:搜索关键字
     */
    @MethodMarker2
    @RequestPath(value = "library/query_ciPai")
    BaseValue<CiPaiListInfo> queryCiPai(@QueryParam("key") String key, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查询具体词牌
     * kindId:词牌id值
     */
    @MethodMarker2
    @RequestPath(value = "library/query_ciPai_detail")
    BaseValue<CiPaiDetailInfo> queryCiPaiDetail(@QueryParam("pai_id") int kindId);

    /**
     * 查看学习列表
     */
    @RequestPath(value = "study/study_list")
    BaseValue<GameListInfo> studyList();

    /**
     * 完成积分任务所送积分
     * channelId:任务类型id
     */
    @MethodMarker2
    @RequestPath(value = "user/complete_integral_task")
    BaseValue<UserTaskInfo> completeIntegralTask(@QueryParam("channelId") int channelId);

    /**
     * 完成游戏积分任务所送积分
     */
    @MethodMarker2
    @RequestPath(value = "user/game_integral_reward")
    BaseValue<UserTaskInfo> gameIntegralReward(@Encoded HashMap<String, Object> map);

    /**
     * 学习项目
     * id:项目id
     */
    @MethodMarker2
    @RequestPath(value = "study/study_project")
    BaseValue<GameProjectInfo> studyProject(@QueryParam("id") int id);

    /**
     * 学习模块题库
     * type:类型, template_id:模板id
     */
    @MethodMarker2
    @RequestPath(value = "study/query_knowledge")
    BaseValue<StudyQuestionInfo> queryKnowledge(@QueryParam("type") int type, @QueryParam("template_id") int kind);

    /**
     * 学习模块排行
     * type:类型, kind:分类
     */
    @MethodMarker2
    @RequestPath(value = "study/query_knowledge_rank")
    BaseValue<RankingInfo> queryKnowledgeRank(@QueryParam("type") int type, @QueryParam("kind") int kind);

    /**
     * 查询知识模板
     * type:分类
     */
    @MethodMarker2
    @RequestPath(value = "study/query_knowledge_template")
    BaseValue<KnowledgeTemplateInfo> queryKnowledgeTemplate(@QueryParam("type") int type);

    /**
     * 查看聊天用户列表
     */
    @RequestPath(value = "chat/query_waiters")
    BaseValue<ChatUserInfo> queryWaiters();

    /**
     * 查询服务端聊天记录
     * custom:会话对象id
     * page:第几页,
     * pageSize:每页数量
     */
    @MethodMarker2
    @RequestPath(value = "chat/query_server_history")
    BaseValue<ServerChatMsgListInfo> queryServerHistory(@QueryParam("custom") String custom, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查询服务端会话列表
     */
    @RequestPath(value = "chat/query_server_custom")
    BaseValue<CustomListInfo> queryServerCustom();

    /**
     * 上传聊天文件
     */
    @Multipart
    @RequestPath(value = "chat/upload_chat_file")
    BaseValue<UploadInfo> uploadChatFile(@PartParam("params") RequestBody params, @PartParam MultipartBody.Part image);

    /**
     * 常见问题
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/simple_question")
    BaseValue<HelperInfo> simpleQuestion(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 检查app
     */
    @MethodMarker2
    @RequestPath(value = "user/check_app")
    BaseValue<SimpleInfo> checkApp(@Encoded HashMap<String, Object> map);

    /**
     * 检查app皮肤
     */
    @MethodMarker2
    @RequestPath(value = "user/check_app_skin")
    BaseValue<SkinLibInfo> checkAppSkin(@Encoded HashMap<String, Object> map);

    /**
     * 获取开屏广告
     */
    @RequestPath(value = "work/splash")
    BaseValue<SplashInfo> splash();

    /**
     * 用户日志
     */
    @MethodMarker2
    @RequestPath(value = "user/use_log")
    BaseValue<SimpleInfo> useLog(@Encoded HashMap<String, Object> map);

    /**
     * 拼诗
     * key:关键字, type:类型, style:拼诗风格
     */
    @MethodMarker2
    @RequestPath(value = "library/splicing_poem")
    BaseValue<SimpleStringInfo> splicingPoem(@QueryParam("key") String key, @QueryParam("type") int type, @QueryParam("style") int style);

    /**
     * 查询学习公告
     * kind:分类
     */
    @MethodMarker2
    @RequestPath(value = "study/announcement")
    BaseValue<StudyNoticeInfo> queryAnnouncement(@QueryParam("kind") String kind);

    /**
     * 查询韵字
     * word:字
     */
    @MethodMarker2
    @RequestPath(value = "study/get_yun_word")
    BaseValue<YunWordInfo> getYunWord(@QueryParam("word") String word);

    /**
     * 第三方账号绑定
     */
    @MethodMarker2
    @RequestPath(value = "user/bind_third")
    BaseValue<SimpleInfo> bindThird(@Encoded HashMap<String, Object> map);

    /**
     * 第三方账号解绑
     */
    @MethodMarker2
    @RequestPath(value = "user/unbind_third")
    BaseValue<SimpleInfo> unbindThird(@Encoded HashMap<String, Object> map);

    /**
     * 绑定邮箱
     * email:邮箱账号,code:验证码
     */
    @MethodMarker2
    @RequestPath(value = "user/bind_email")
    BaseValue<SimpleStringInfo> bindEmail(@QueryParam("email") String email, @QueryParam("code") String code);

    /**
     * 绑定手机
     * phone:手机,code:验证码
     */
    @MethodMarker2
    @RequestPath(value = "user/bind_phone")
    BaseValue<SimpleStringInfo> bindPhone(@QueryParam("phone") String phone, @QueryParam("code") String code);

    /**
     * 签到
     */
    @MethodMarker2
    @RequestPath(value = "user/sign_in")
    BaseValue<UserTaskInfo> signIn(@Encoded HashMap<String, Object> map);

    /**
     * 问卷查询
     * id:问卷id, tagUid:用户id
     */
    @MethodMarker2
    @RequestPath(value = "study/query_survey_with_answer")
    BaseValue<SurveyInfo> querySurveyWithAnswer(@QueryParam("id") int id, @QueryParam("tagUid") String tagUid);

    /**
     * 上传问卷
     */
    @MethodMarker2
    @RequestPath(value = "work/up_survey")
    BaseValue<SimpleInfo> upSurvey(@Encoded HashMap<String, Object> map);

    /**
     * 查询名作列表
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "study/query_all_masterpiece")
    BaseValue<MasterPieceListInfo> queryAllMasterpiece(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 记录知识
     */
    @MethodMarker2
    @RequestPath(value = "study/note_knowledge")
    BaseValue<SimpleInfo> noteKnowledge(@Encoded HashMap<String, Object> map);


    /**
     * 查询创作设置
     * genreId:体裁id
     */
    @MethodMarker2
    @RequestPath(value = "work/query_create_set")
    BaseValue<WorkCreateSetInfo> queryCreateSet(@QueryParam("genreId") long action);

    /**
     * 查看分类下创作内容
     * styleId:风格id, page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_work_by_style")
    BaseValue<WorkListBean> queryWorkByStyle(@QueryParam("styleId") int styleId, @QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

    /**
     * 查询学习收听类型列表
     */
    @RequestPath(value = "study/query_listen_kind")
    BaseValue<ListenKindInfo> queryListenKind();

    /**
     * 学习收听课程查询
     * group_id:收听分类id
     */
    @MethodMarker2
    @RequestPath(value = "study/query_listen_list")
    BaseValue<ListenGroupInfo> queryListenList(@QueryParam("group_id") int groupId);

    /**
     * 购买收听课程
     * group_id:收听分类id, sub_method:购买方式
     */
    @MethodMarker2
    @RequestPath(value = "study/buy_listen")
    BaseValue<ListenBuyInfo> buyListen(@QueryParam("group_id") int groupId, @QueryParam("sub_method") int subMethod);

    /**
     * 查询积分兑换额度
     */
    @RequestPath(value = "user/integral_exchange_list")
    BaseValue<IntegralExchangeInfo> queryIntegralExchangeList();

    /**
     * 积分兑换
     * channelId:兑换类型id
     */
    @MethodMarker2
    @RequestPath(value = "user/exchange_integral_gift")
    BaseValue<SimpleInfo> exchangeIntegralGift(@QueryParam("channelId") int channelId);

    /**
     * 举报
     */
    @MethodMarker2
    @RequestPath(value = "user/report")
    BaseValue<SimpleInfo> report(@Encoded HashMap<String, Object> map);

    /**
     * 查看已关注作品
     * page:第几页, pageSize:每页多少条
     */
    @MethodMarker2
    @RequestPath(value = "work/query_attention_works")
    BaseValue<WorkListBean> queryAttentionWorks(@QueryParam("page") int page, @QueryParam("pageSize") int pageSize);

}
