/*
 * Fills the works tab of the search page for SearchListFragment. request fetches one page of works
 * for the keyword, items takes the work list out of the response data, createAdapter returns the
 * one adapter held in a field, and open routes a tapped work to its detail screen.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdevex.poem.data.bean.SearchInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Search page "作品" (SearchActivity): the works found for the keyword (work/search_work); a row opens the work.
 */
public class HotPoemFragment extends SearchListFragment<SearchInfo.DataBean.WorkBean> {
    /**
     * Created with the fragment so that request can hand it the keyword before any results are
     * bound.
     */
    public final SearchWorkAdapter workAdapter = new SearchWorkAdapter();

    public static HotPoemFragment newInstance() {
        return new HotPoemFragment();
    }

    @Override
    public Observable<SearchInfo> request(int page, int pageSize, String key) {
        // Every page load passes the current key to the adapter, including later pages of the same
        // search.
        workAdapter.setKeyword(key);
        return HttpClient.getService(PoemService.class).searchWork(page, pageSize, key);
    }

    @Override
    public List<SearchInfo.DataBean.WorkBean> items(SearchInfo.DataBean data) {
        return data.getWork();
    }

    @Override
    public BaseQuickAdapter<SearchInfo.DataBean.WorkBean, ?> createAdapter() {
        return workAdapter;
    }

    @Override
    public void open(SearchInfo.DataBean.WorkBean item) {
        // With CLEAR_TOP, if the detail activity already sits in the task, the activities above it
        // are closed instead of stacking another copy.
        ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id", item.getId())
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
    }

    @Override
    public String noDataText() {
        return "未查询到相关作品";
    }
}
