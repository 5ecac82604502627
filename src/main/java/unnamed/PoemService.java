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
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Each method binds one server path to a typed reply. The strings in POST, Field and
 * Part are what the server receives. Renaming a Java method or parameter changes nothing
 * sent, but editing one of those strings does.
 */
public interface PoemService {
    /**
     * 创作首页user信息
     */
    @POST(value = "user/user_info")
    Observable<UserInfo> queryUserInfo();

    /**
     * 查看用户主页
     * tagUid:用户id
     */
    @FormUrlEncoded
    @POST(value = "user/show_user_home")
    Observable<HomePageUserInfo> showUserHome(@Field("tagUid") String tagUid);

    /**
     * 修改用户签名
     */
    @FormUrlEncoded
    @POST(value = "user/update_sign")
    Observable<SimpleInfo> updateSign(@Field("sign") String sign);

    /**
     * 修改用户性别
     */
    @FormUrlEncoded
    @POST(value = "user/update_sex")
    Observable<SimpleInfo> updateSex(@Field("sex") int sex);

    /**
     * 修改用户生日
     */
    @FormUrlEncoded
    @POST(value = "user/update_birth")
    Observable<SimpleInfo> updateBirth(@Field("birth") String birth);

    /**
     * 修改用户地址
     */
    @FormUrlEncoded
    @POST(value = "user/update_address")
    Observable<SimpleInfo> updateAddress(@Field("address") String address, @Field("hometown") String hometown);

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @POST(value = "user/update_nick_name")
    Observable<SimpleInfo> updateNickName(@Field("nickName") String nickName);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST(value = "user/update_avatar")
    Observable<UpdateHeadImgInfo> updateAvatar(@Part MultipartBody.Part file);

    /**
     * 根据唯一UID查fans列表
     * tagUid:当前id值, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/user_fans")
    Observable<AFUserInfo> queryUserFans(@Field("tagUid") String tagUid, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 根据唯一UID查attention列表
     * tagUid:当前id值, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/user_attention")
    Observable<AFUserInfo> queryUserAttention(@Field("tagUid") String tagUid, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 推荐关注列表
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/recommend_attention")
    Observable<RecommendAttentionInfo> queryRecommendAttention(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 优秀作者列表
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/good_author")
    Observable<GoodAuthorInfo> queryGoodAuthor(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 按关键字搜索作品
     * page: 第几页, pageSize:每页多少条, key:搜索关键字
     */
    @FormUrlEncoded
    @POST(value = "work/search_work")
    Observable<SearchInfo> searchWork(@Field("page") int page, @Field("pageSize") int pageSize, @Field("key") String key);

    /**
     * 按关键字搜索用户
     * page: 第几页, pageSize:每页多少条, key:搜索关键字
     */
    @FormUrlEncoded
    @POST(value = "user/search_user")
    Observable<SearchInfo> searchUser(@Field("page") int page, @Field("pageSize") int pageSize, @Field("key") String key);

    /**
     * 关注
     * tagUid: 需要关注用户的的唯一标示
     */
    @FormUrlEncoded
    @POST(value = "user/add_attention")
    Observable<SimpleInfo> addAttention(@Field("tagUid") String tagUid);

    /**
     * 取消关注
     * tagUid: 需要删除关注用户的唯一标示
     */
    @FormUrlEncoded
    @POST(value = "user/cancel_attention")
    Observable<SimpleInfo> cancelAttention(@Field("tagUid") String tagUid);

    /**
     * 拉黑此用户
     * tagUid: 需要拉黑用户的的唯一标示
     */
    @FormUrlEncoded
    @POST(value = "user/add_blacklist")
    Observable<SimpleInfo> addBlacklist(@Field("tagUid") String tagUid);

    /**
     * 黑名单解除
     * tagUid: 需要解除拉黑用户的唯一标示
     */
    @FormUrlEncoded
    @POST(value = "user/cancel_blacklist")
    Observable<SimpleInfo> cancelBlacklist(@Field("tagUid") String tagUid);

    /**
     * 黑名单列表
     * page: 第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/black_list")
    Observable<BlackListInfo> queryBlackList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST(value = "user/login")
    Observable<LoginInfo> login(@FieldMap HashMap<String, Object> map);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST(value = "user/logout")
    Observable<SimpleInfo> logout(@FieldMap HashMap<String, Object> map);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST(value = "user/login_out")
    Observable<SimpleInfo> loginOut(@FieldMap HashMap<String, Object> map);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST(value = "user/third_login")
    Observable<LoginInfo> thirdLogin(@FieldMap HashMap<String, Object> map);


    /**
     * 获取验证码,
     * phone : 用户手机号, type ：验证码类型
     */
    @FormUrlEncoded
    @POST(value = "user/code")
    Observable<SimpleInfo> queryCode(@Field("phone") String phone, @Field("exist") int exist, @Field("type") int type);

    /**
     * 验证码登陆
     */
    @FormUrlEncoded
    @POST(value = "user/code_login")
    Observable<LoginInfo> codeLogin(@FieldMap HashMap<String, Object> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(value = "user/register")
    Observable<SimpleInfo> register(@FieldMap HashMap<String, String> map);

    /**
     * 检测手机号验证码 是否正确,
     * phone : 用户手机号, code ：获取到的验证码
     */
    @FormUrlEncoded
    @POST(value = "user/verify_user")
    Observable<SimpleInfo> verifyUser(@Field("phone") String phone, @Field("code") String code);

    /**
     * 修改密码,
     * phone : 用户手机号, password :修改后的密码
     */
    @FormUrlEncoded
    @POST(value = "user/change_pw")
    Observable<SimpleInfo> changePw(@Field("phone") String phone, @Field("password") String password);

    /**
     * 用户是否VIP
     */
    @POST(value = "user/user_vip")
    Observable<VIPInfo> queryUserVip();

    /**
     * 查看用户等级
     */
    @POST(value = "user/user_level")
    Observable<UserLevelInfo> queryUserLevel();

    /**
     * 查询会员是否存在
     */
    @FormUrlEncoded
    @POST(value = "user/people_vip")
    Observable<PeopleInfo> queryPeopleVip(@FieldMap HashMap<String, Object> map);

    /**
     * 开通会员
     */
    @FormUrlEncoded
    @POST(value = "verify/open_vip")
    Observable<SimpleInfo> openVip(@FieldMap HashMap<String, Object> map);

    /**
     * 修改用户背景
     * file:图片
     */
    @Multipart
    @POST(value = "user/update_home_bg")
    Observable<SimpleStringInfo> updateHomeBg(@Part("type") RequestBody type, @Part("path") RequestBody path, @Part MultipartBody.Part file);

    /**
     * 查看用户积分明细
     */
    @POST(value = "user/user_integral_note")
    Observable<UserIntegralDetailInfo> queryUserIntegralNote();

    /**
     * 查看用户积分
     */
    @POST(value = "user/user_integral")
    Observable<UserIntegralInfo> queryUserIntegral();

    /**
     * 查看字体列表
     * kind:字体分类
     */
    @FormUrlEncoded
    @POST(value = "resource/query_font")
    Observable<FontListInfo> queryFont(@Field("kind") int kind);

    /**
     * 检查app中使用的字体状态
     */
    @FormUrlEncoded
    @POST(value = "user/check_app_font")
    Observable<SimpleInfo> checkAppFont(@FieldMap HashMap<String, Object> map);

    /**
     * 查询设置
     */
    @FormUrlEncoded
    @POST(value = "resource/query_set")
    Observable<SetInfo> querySet(@FieldMap Map<String, Object> map);

    /**
     * 查看是否需要更新
     */
    @FormUrlEncoded
    @POST(value = "resource/check_update")
    Observable<UpdateInfo> checkUpdate(@FieldMap HashMap<String, Object> map);

    /**
     * 搜索资源
     */
    @FormUrlEncoded
    @POST(value = "resource/search")
    Observable<SearchInfo> searchResource(@FieldMap HashMap<String, Object> map);

    /**
     * 购买字体
     * gid:Gid
     */
    @FormUrlEncoded
    @POST(value = "resource/buy_font")
    Observable<SimpleInfo> buyFont(@Field("gid") String gid);

    /**
     * 查询话题
     * key:搜索关键字,page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/enable_topic_list")
    Observable<TopicListInfo> enableTopicList(@Field("key") String key, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 发布话题
     */
    @FormUrlEncoded
    @POST(value = "work/publish_topic")
    Observable<TopicInfo> publishTopic(@FieldMap HashMap<String, Object> map);

    /**
     * 查询作品信息
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/show_work")
    Observable<WorkBean> showWork(@Field("workId") int workId);

    /**
     * 查看作品集列表
     * tagUid:用户id值
     */
    @FormUrlEncoded
    @POST(value = "work/query_literature_list")
    Observable<LiteratureListInfo> queryLiteratureList(@Field("tagUid") String tagUid);

    /**
     * 查看作品集包含作品
     * literatureId:作品集id, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_literature")
    Observable<LiteratureWorkInfo> queryLiterature(@Field("literatureId") int literatureId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 创建作品集
     */
    @Multipart
    @POST(value = "work/create_literature")
    Observable<SimpleInfo> createLiterature(@Part("name") RequestBody name, @Part("desc") RequestBody desc, @Part("privacy") RequestBody privacy, @Part MultipartBody.Part file);

    /**
     * 修改作品集
     * name:作品集名字, id:作品集id, desc:作品集简介, privacy:是否可见
     */
    @Multipart
    @POST(value = "work/update_literature")
    Observable<SimpleInfo> updateLiterature(@Part("id") RequestBody id, @Part("name") RequestBody name, @Part("desc") RequestBody desc, @Part("privacy") RequestBody privacy, @Part MultipartBody.Part file);

    /**
     * 删除作品集
     * id:作品集id
     */
    @FormUrlEncoded
    @POST(value = "work/delete_literature")
    Observable<SimpleInfo> deleteLiterature(@Field("id") int id);

    /**
     * 作品集添加作品
     * id:作品集id, workId:作品id
     */
    @FormUrlEncoded
    @POST(value = "work/add_literature")
    Observable<SimpleInfo> addLiterature(@Field("id") int id, @Field("workId") int workId);

    /**
     * 查看用户作品
     * page:第几页, pageSize:每页多少条, tagUid:用户id
     */
    @FormUrlEncoded
    @POST(value = "work/show_user_works")
    Observable<WorkListBean> showUserWorks(@Field("tagUid") String tagUid, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 移动作品集作品
     */
    @FormUrlEncoded
    @POST(value = "work/move_literature")
    Observable<SimpleNumberInfo> moveLiterature(@Field("id") int id, @Field("literatureId") int literatureId);

    /**
     * 预览作品集
     * literatureId:作品集id
     */
    @FormUrlEncoded
    @POST(value = "work/literature_preview")
    Observable<LiteraturePreListInfo> previewLiterature(@Field("literatureId") int literatureId);

    /**
     * 查看提示
     */
    @POST(value = "work/query_tip")
    Observable<TipInfo> queryTip();

    /**
     * 查看公告
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_placard")
    Observable<PlacardInfo> queryPlacard(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看排行榜
     * type:排行榜类型
     */
    @FormUrlEncoded
    @POST(value = "work/show_leader_board")
    Observable<LeaderBoardInfo> showLeaderBoard(@Field("type") int type);

    /**
     * 删除作品图片
     * workId:作品id值, imgPath:图片路径, thumbImgPath:缩略图路径
     */
    @FormUrlEncoded
    @POST(value = "work/delete_work_img")
    Observable<SimpleInfo> deleteWorkImg(@Field("workId") int workId, @Field("imgPath") String imgPath, @Field("thumbImgPath") String thumbImgPath);

    /**
     * 查看话题信息
     * topicId:话题id
     */
    @FormUrlEncoded
    @POST(value = "work/query_topic_detail")
    Observable<TopicInfo> queryTopicDetail(@Field("topicId") int topicId);

    /**
     * 删除作品
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/delete_work")
    Observable<SimpleInfo> deleteWork(@Field("workId") int workId);

    /**
     * 发布作品
     */
    @Multipart
    @POST(value = "work/publish_work")
    Observable<SimpleInfo> publishWork(@Part("work") RequestBody work, @Part List<MultipartBody.Part> file);

    /**
     * 查询作品状态信息
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/work_info")
    Observable<StateWorkInfo> queryWorkInfo(@Field("workId") int workId);

    /**
     * 查询作品评论
     * workId:作品id值, page:第几页, pageSize:每页多少条, type:评论类型
     */
    @FormUrlEncoded
    @POST(value = "work/show_work_comment")
    Observable<CommentListInfo> showWorkComment(@Field("workId") int workId, @Field("page") int page, @Field("pageSize") int pageSize, @Field("type") int type);

    /**
     * 查询作品楼中楼评论
     * commentId:评论id值, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/show_work_reply")
    Observable<ReplyListInfo> showWorkReply(@Field("commentId") int commentId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST(value = "work/reply_comment")
    Observable<SimpleInfo> replyComment(@FieldMap HashMap<String, Object> map);

    /**
     * 评论作品
     */
    @FormUrlEncoded
    @POST(value = "work/comment_work")
    Observable<SimpleNumberInfo> commentWork(@FieldMap HashMap<String, Object> mp);

    /**
     * 点赞
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/do_like")
    Observable<SimpleNumberInfo> doLike(@Field("workId") int workId);

    /**
     * 点踩
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/do_dislike")
    Observable<SimpleNumberInfo> doDislike(@Field("workId") int workId);

    /**
     * 收藏
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/do_collection")
    Observable<SimpleInfo> doCollection(@Field("workId") int workId);

    /**
     * 取消收藏
     * workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/cancel_collection")
    Observable<SimpleInfo> cancelCollection(@Field("workId") int workId);

    /**
     * 删除评论
     * commentId:评论id值, workId:作品id值
     */
    @FormUrlEncoded
    @POST(value = "work/delete_comment")
    Observable<SimpleNumberInfo> deleteComment(@Field("commentId") int commentId, @Field("workId") int workId);

    /**
     * 删除回复
     * replyId:回复id值
     */
    @FormUrlEncoded
    @POST(value = "work/delete_reply")
    Observable<SimpleInfo> deleteReply(@Field("replyId") int replyId);

    /**
     * 查看收藏列表
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/collection_list")
    Observable<WorkListBean> queryCollectionList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看审核中作品
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_checking_works")
    Observable<WorkListBean> queryCheckingWorks(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看审核失败作品
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_fail_works")
    Observable<WorkListBean> queryFailWorks(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 按关键字查询作品
     * key:搜索关键字, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_work")
    Observable<SimpleWorkInfo> queryWork(@Field("key") String key, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 广告横幅
     */
    @POST(value = "work/banner")
    Observable<BannerInfo> queryBanner();

    /**
     * 上传错误日志
     */
    @Multipart
    @POST(value = "user/error_log")
    Observable<SimpleInfo> uploadErrorLog(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * 查看反馈详情(审核)
     */
    @FormUrlEncoded
    @POST(value = "verify/feedback_detail")
    Observable<FeedbackInfo> verifyFeedbackDetail(@Field("id") int id);

    /**
     * 查看反馈信息
     */
    @FormUrlEncoded
    @POST(value = "user/query_feedback_detail")
    Observable<FeedbackInfo> queryFeedbackDetail(@Field("id") int id);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST(value = "user/push_feed_back")
    Observable<SimpleInfo> pushFeedBack(@FieldMap HashMap<String, Object> map);

    /**
     * 查看反馈列表
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "user/query_feedback")
    Observable<FeedbackListInfo> queryFeedback(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 删除反馈
     * id:反馈id
     */
    @FormUrlEncoded
    @POST(value = "user/delete_feedback")
    Observable<SimpleInfo> deleteFeedback(@Field("id") int id);

    /**
     * 查看反馈列表(审核)
     */
    @FormUrlEncoded
    @POST(value = "verify/feedback_list")
    Observable<FeedbackListInfo> verifyFeedbackList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 处理反馈信息
     * id:反馈id, reply:回复内容, state:状态
     */
    @FormUrlEncoded
    @POST(value = "verify/deal_feedback")
    Observable<SimpleInfo> dealFeedback(@Field("id") int id, @Field("reply") String reply, @Field("state") int state);

    /**
     * 查询待审核作品列表
     */
    @FormUrlEncoded
    @POST(value = "verify/list_verify_works")
    Observable<WorkListBean> listVerifyWorks(@Field("code") String code, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查重
     */
    @FormUrlEncoded
    @POST(value = "verify/duplicate_check")
    Observable<DuplicateCheckInfo> duplicateCheck(@FieldMap HashMap<String, Object> map);

    /**
     * 审查作品
     */
    @FormUrlEncoded
    @POST(value = "verify/verify_work")
    Observable<SimpleNumberInfo> verifyWork(@FieldMap HashMap<String, Object> map);

    /**
     * 查询审核列表
     */
    @POST(value = "verify/list_verify")
    Observable<VerifyListInfo> listVerify();

    /**
     * 查看待审核作品详情
     * workId:作品id
     */
    @FormUrlEncoded
    @POST(value = "verify/show_verify_work_detail")
    Observable<WorkBean> showVerifyWorkDetail(@Field("workId") int workId);

    /**
     * 查看使用统计信息
     */
    @POST(value = "verify/use_info")
    Observable<AppStatisticsInfo> useInfo();


    /**
     * 查看诗人信息及作品
     * page:第几页, pageSize:每页多少条, poetId:诗人id
     */
    @FormUrlEncoded
    @POST(value = "library/query_poem_by_poetId")
    Observable<AncientPoetWithPoemInfo> queryPoemByPoetId(@Field("page") int page, @Field("pageSize") int pageSize, @Field("poetId") int poetId);

    /**
     * 查看话题下最新作品
     * page:第几页, pageSize:每页多少条, topicId:话题id值
     */
    @FormUrlEncoded
    @POST(value = "work/query_new_work_by_topicId")
    Observable<WorkListBean> queryNewWorkByTopicId(@Field("topicId") int topicId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看话题下热门作品
     * page:第几页, pageSize:每页多少条, topicId:话题id值
     */
    @FormUrlEncoded
    @POST(value = "work/query_hot_work_by_topicId")
    Observable<WorkListBean> queryHotWorkByTopicId(@Field("topicId") int topicId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看主题下的诗词
     * page:第几页, pageSize:每页多少条, themeId:主题id
     */
    @FormUrlEncoded
    @POST(value = "library/query_poem_by_themeId")
    Observable<AncientPoetWithPoemInfo> queryPoemByThemeId(@Field("page") int page, @Field("pageSize") int pageSize, @Field("themeId") int themeId);


    /**
     * 查看所有主题
     */
    @POST(value = "library/query_all_theme")
    Observable<AncientKindWithThemeInfo> queryAllTheme();

    /**
     * 搜索诗人
     * page:第几页, pageSize:每页多少条, key:搜索关键字
     */
    @FormUrlEncoded
    @POST(value = "library/search_poet")
    Observable<SearchInfo> searchPoet(@Field("page") int page, @Field("pageSize") int pageSize, @Field("key") String key);


    /**
     * 查看诗词详情
     * poemId:诗词id
     */
    @FormUrlEncoded
    @POST(value = "library/query_poem_detail")
    Observable<AncientPoemDetailInfo> queryPoemDetail(@Field("poemId") int poemId);

    /**
     * 查看全部体裁
     */
    @POST(value = "library/query_all_poetry_genre")
    Observable<PoeticKindInfo> queryPoetryGenre();

    /**
     * 查询分析诗词结果
     */
    @FormUrlEncoded
    @POST(value = "study/analyze_sc")
    Observable<PoetryRuleInfo> analyzeSc(@FieldMap HashMap<String, Object> map);

    /**
     * 搜索诗词
     * page:第几页, pageSize:每页多少条, key:搜索关键字
     */
    @FormUrlEncoded
    @POST(value = "library/search_poem")
    Observable<SearchInfo> searchPoem(@Field("page") int page, @Field("pageSize") int pageSize, @Field("key") String key);

    /**
     * 提交纠错
     */
    @FormUrlEncoded
    @POST(value = "library/push_correction")
    Observable<SimpleInfo> pushCorrection(@FieldMap HashMap<String, Object> map);

    /**
     * 查询所有对联主题
     */
    @POST(value = "library/query_all_dl_theme")
    Observable<CoupletsThemeInfo> queryAllDlTheme();

    /**
     * 查询所有对联分类
     */
    @POST(value = "library/query_dl_all_kind")
    Observable<CoupletsThemeKindInfo> queryDlAllKind();

    /**
     * 查询对联
     * page:第几页, pageSize:每页多少, kindId:具体对联分类id值
     */
    @FormUrlEncoded
    @POST(value = "library/query_dl_by_kind")
    Observable<CoupletsListInfo> queryDlByKind(@Field("kind_id") int kindId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查看所有分类
     */
    @POST(value = "library/query_all_kind")
    Observable<KindInfo> queryAllKind();

    /**
     * 查询词牌
     * page:第几页, pageSize:每页多少, key:搜索关键字
     */
    @FormUrlEncoded
    @POST(value = "library/query_ciPai")
    Observable<CiPaiListInfo> queryCiPai(@Field("key") String key, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查询具体词牌
     * kindId:词牌id值
     */
    @FormUrlEncoded
    @POST(value = "library/query_ciPai_detail")
    Observable<CiPaiDetailInfo> queryCiPaiDetail(@Field("pai_id") int kindId);

    /**
     * 查看学习列表
     */
    @POST(value = "study/study_list")
    Observable<GameListInfo> studyList();

    /**
     * 完成积分任务所送积分
     * channelId:任务类型id
     */
    @FormUrlEncoded
    @POST(value = "user/complete_integral_task")
    Observable<UserTaskInfo> completeIntegralTask(@Field("channelId") int channelId);

    /**
     * 完成游戏积分任务所送积分
     */
    @FormUrlEncoded
    @POST(value = "user/game_integral_reward")
    Observable<UserTaskInfo> gameIntegralReward(@FieldMap HashMap<String, Object> map);

    /**
     * 学习项目
     * id:项目id
     */
    @FormUrlEncoded
    @POST(value = "study/study_project")
    Observable<GameProjectInfo> studyProject(@Field("id") int id);

    /**
     * 学习模块题库
     * type:类型, template_id:模板id
     */
    @FormUrlEncoded
    @POST(value = "study/query_knowledge")
    Observable<StudyQuestionInfo> queryKnowledge(@Field("type") int type, @Field("template_id") int kind);

    /**
     * 学习模块排行
     * type:类型, kind:分类
     */
    @FormUrlEncoded
    @POST(value = "study/query_knowledge_rank")
    Observable<RankingInfo> queryKnowledgeRank(@Field("type") int type, @Field("kind") int kind);

    /**
     * 查询知识模板
     * type:分类
     */
    @FormUrlEncoded
    @POST(value = "study/query_knowledge_template")
    Observable<KnowledgeTemplateInfo> queryKnowledgeTemplate(@Field("type") int type);

    /**
     * 查看聊天用户列表
     */
    @POST(value = "chat/query_waiters")
    Observable<ChatUserInfo> queryWaiters();

    /**
     * 查询服务端聊天记录
     * custom:会话对象id
     * page:第几页,
     * pageSize:每页数量
     */
    @FormUrlEncoded
    @POST(value = "chat/query_server_history")
    Observable<ServerChatMsgListInfo> queryServerHistory(@Field("custom") String custom, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查询服务端会话列表
     */
    @POST(value = "chat/query_server_custom")
    Observable<CustomListInfo> queryServerCustom();

    /**
     * 上传聊天文件
     */
    @Multipart
    @POST(value = "chat/upload_chat_file")
    Observable<UploadInfo> uploadChatFile(@Part("params") RequestBody params, @Part MultipartBody.Part image);

    /**
     * 常见问题
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/simple_question")
    Observable<HelperInfo> simpleQuestion(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 检查app
     */
    @FormUrlEncoded
    @POST(value = "user/check_app")
    Observable<SimpleInfo> checkApp(@FieldMap HashMap<String, Object> map);

    /**
     * 检查app皮肤
     */
    @FormUrlEncoded
    @POST(value = "user/check_app_skin")
    Observable<SkinLibInfo> checkAppSkin(@FieldMap HashMap<String, Object> map);

    /**
     * 获取开屏广告
     */
    @POST(value = "work/splash")
    Observable<SplashInfo> splash();

    /**
     * 用户日志
     */
    @FormUrlEncoded
    @POST(value = "user/use_log")
    Observable<SimpleInfo> useLog(@FieldMap HashMap<String, Object> map);

    /**
     * 拼诗
     * key:关键字, type:类型, style:拼诗风格
     */
    @FormUrlEncoded
    @POST(value = "library/splicing_poem")
    Observable<SimpleStringInfo> splicingPoem(@Field("key") String key, @Field("type") int type, @Field("style") int style);

    /**
     * 查询学习公告
     * kind:分类
     */
    @FormUrlEncoded
    @POST(value = "study/announcement")
    Observable<StudyNoticeInfo> queryAnnouncement(@Field("kind") String kind);

    /**
     * 查询韵字
     * word:字
     */
    @FormUrlEncoded
    @POST(value = "study/get_yun_word")
    Observable<YunWordInfo> getYunWord(@Field("word") String word);

    /**
     * 第三方账号绑定
     */
    @FormUrlEncoded
    @POST(value = "user/bind_third")
    Observable<SimpleInfo> bindThird(@FieldMap HashMap<String, Object> map);

    /**
     * 第三方账号解绑
     */
    @FormUrlEncoded
    @POST(value = "user/unbind_third")
    Observable<SimpleInfo> unbindThird(@FieldMap HashMap<String, Object> map);

    /**
     * 绑定邮箱
     * email:邮箱账号,code:验证码
     */
    @FormUrlEncoded
    @POST(value = "user/bind_email")
    Observable<SimpleStringInfo> bindEmail(@Field("email") String email, @Field("code") String code);

    /**
     * 绑定手机
     * phone:手机,code:验证码
     */
    @FormUrlEncoded
    @POST(value = "user/bind_phone")
    Observable<SimpleStringInfo> bindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST(value = "user/sign_in")
    Observable<UserTaskInfo> signIn(@FieldMap HashMap<String, Object> map);

    /**
     * 问卷查询
     * id:问卷id, tagUid:用户id
     */
    @FormUrlEncoded
    @POST(value = "study/query_survey_with_answer")
    Observable<SurveyInfo> querySurveyWithAnswer(@Field("id") int id, @Field("tagUid") String tagUid);

    /**
     * 上传问卷
     */
    @FormUrlEncoded
    @POST(value = "work/up_survey")
    Observable<SimpleInfo> upSurvey(@FieldMap HashMap<String, Object> map);

    /**
     * 查询名作列表
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "study/query_all_masterpiece")
    Observable<MasterPieceListInfo> queryAllMasterpiece(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 记录知识
     */
    @FormUrlEncoded
    @POST(value = "study/note_knowledge")
    Observable<SimpleInfo> noteKnowledge(@FieldMap HashMap<String, Object> map);


    /**
     * 查询创作设置
     * genreId:体裁id
     */
    @FormUrlEncoded
    @POST(value = "work/query_create_set")
    Observable<WorkCreateSetInfo> queryCreateSet(@Field("genreId") long action);

    /**
     * 查看分类下创作内容
     * styleId:风格id, page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_work_by_style")
    Observable<WorkListBean> queryWorkByStyle(@Field("styleId") int styleId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查询学习收听类型列表
     */
    @POST(value = "study/query_listen_kind")
    Observable<ListenKindInfo> queryListenKind();

    /**
     * 学习收听课程查询
     * group_id:收听分类id
     */
    @FormUrlEncoded
    @POST(value = "study/query_listen_list")
    Observable<ListenGroupInfo> queryListenList(@Field("group_id") int groupId);

    /**
     * 购买收听课程
     * group_id:收听分类id, sub_method:购买方式
     */
    @FormUrlEncoded
    @POST(value = "study/buy_listen")
    Observable<ListenBuyInfo> buyListen(@Field("group_id") int groupId, @Field("sub_method") int subMethod);

    /**
     * 查询积分兑换额度
     */
    @POST(value = "user/integral_exchange_list")
    Observable<IntegralExchangeInfo> queryIntegralExchangeList();

    /**
     * 积分兑换
     * channelId:兑换类型id
     */
    @FormUrlEncoded
    @POST(value = "user/exchange_integral_gift")
    Observable<SimpleInfo> exchangeIntegralGift(@Field("channelId") int channelId);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST(value = "user/report")
    Observable<SimpleInfo> report(@FieldMap HashMap<String, Object> map);

    /**
     * 查看已关注作品
     * page:第几页, pageSize:每页多少条
     */
    @FormUrlEncoded
    @POST(value = "work/query_attention_works")
    Observable<WorkListBean> queryAttentionWorks(@Field("page") int page, @Field("pageSize") int pageSize);

}
