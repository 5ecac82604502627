/*
 * Supplies SearchListFragment with the resource search. request builds the paged query and calls
 * the search service, items takes the resource list out of each response, createAdapter hands over
 * one adapter kept for the fragment's life, and open routes a tapped row to a viewer.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.galdevex.poem.data.bean.SearchInfo;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Search page "资源" (SearchActivity): the site's documents found for the keyword (resource/search); a row opens
 * the document.
 */
public class TagListFragment extends SearchListFragment<SearchInfo.DataBean.ResourceBean> {
    public final ResourceSearchAdapter resourceAdapter = new ResourceSearchAdapter();

    public static TagListFragment newInstance() {
        return new TagListFragment();
    }

    @Override
    public Observable<SearchInfo> request(int page, int pageSize, String key) {
        // Set on every request, so the adapter holds the latest search keyword even before its
        // results arrive.
        resourceAdapter.keyword = key;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("key", key);
        return HttpClient.getService(PoemService.class).searchResource(map);
    }

    @Override
    public List<SearchInfo.DataBean.ResourceBean> items(SearchInfo.DataBean data) {
        return data.getResource();
    }

    @Override
    public BaseQuickAdapter<SearchInfo.DataBean.ResourceBean, ?> createAdapter() {
        return resourceAdapter;
    }

    /**
     * Mime 1 opens PDFActivity, and any other value, 0 included, opens OfficeActivity; both get
     * the item's url and name.
     */
    @Override
    public void open(SearchInfo.DataBean.ResourceBean item) {
        // 0：文本，1：PDF
        ARouter.getInstance().build(item.getMime() == 1 ? "/common/PDFActivity" : "/common/OfficeActivity").withString("url", item.getUrl())
                .withString("title", item.getName()).navigation();
    }

    @Override
    public String noDataText() {
        return "未查询到相关资源";
    }
}
