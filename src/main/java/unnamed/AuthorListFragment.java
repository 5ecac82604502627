/*
 * Fills in the hooks of SearchListFragment for users: the request, how to take the list out of a
 * response, the adapter, what a row click opens and the empty-result text.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdevex.poem.data.bean.SearchInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Search page "用户" (SearchActivity): the users found for the keyword (user/search_user); a row opens the user's
 * home page.
 */
public class AuthorListFragment extends SearchListFragment<SearchInfo.DataBean.UserBean> {
    /**
     * Created with the fragment and returned by createAdapter, so request can hand it each
     * keyword.
     */
    public final UserSearchAdapter userAdapter = new UserSearchAdapter();

    public static AuthorListFragment newInstance() {
        return new AuthorListFragment();
    }

    @Override
    public Observable<SearchInfo> request(int page, int pageSize, String key) {
        // The keyword is stored on the adapter before the call, so rows bound from this response
        // see the same keyword.
        userAdapter.keyword = key;
        return HttpClient.getService(PoemService.class).searchUser(page, pageSize, key);
    }

    @Override
    public List<SearchInfo.DataBean.UserBean> items(SearchInfo.DataBean data) {
        return data.getUser();
    }

    @Override
    public BaseQuickAdapter<SearchInfo.DataBean.UserBean, ?> createAdapter() {
        return userAdapter;
    }

    @Override
    public void open(SearchInfo.DataBean.UserBean item) {
        ARouter.getInstance().build("/mine/HomePageActivity").withString("userId", item.getUid())
                .withString("share_avatar", item.getUserAvatar()).navigation();
    }

    @Override
    public String noDataText() {
        return "未查询到相关用户";
    }
}
