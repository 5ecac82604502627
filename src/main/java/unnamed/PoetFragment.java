/*
 * Fragment that lists poets grouped by dynasty beside an index bar. onCreateView inflates the
 * binding, setupRecyclerView creates the adapter and wires the bar, then loadPoets attaches the
 * click listener and starts PoetLoadTask; this order matters because loadPoets uses the adapter.
 * The task decrypts and parses an asset off the main thread, and onPostExecute fills both the bar
 * and the adapter from the same list. Clicking a poet opens a route carrying that poet's id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.book.databinding.BookFragmentBookPoetBinding;
import com.galdevex.poem.data.bean.DynastyInfo;
import com.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PoetFragment extends BasePermissionFragment {
    public BookFragmentBookPoetBinding binding;

    public PoetAdapter adapter;

    public PoetFragment() {
        // Required empty public constructor
    }

    /**
     * Built with the fragment, so it exists before loadPoets registers it.
     */
    public final GroupedAdapter.OnChildClickListener itemClickListener = (groupedAdapter, vh, groupPos, childPos) -> {
        onPoetClicked(groupedAdapter, vh, groupPos, childPos);
    };

    /**
     * 侧边栏索引点击事件
     *
     * @param layoutManager 布局管理器
     */
    private void scrollToSection(LinearLayoutManager layoutManager, String section, int sectionPosition) {
        // Skipped while the adapter has no items, e.g. before the load task delivers data; offset
        // 0 puts the section's first row at the top.
        if (adapter != null && adapter.getItemCount() != 0) {
            int position = adapter.getPositionForSection(sectionPosition);
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 获取新实例
     *
     * @return 片段实例
     */
    public static PoetFragment newInstance() {
        PoetFragment fragment = new PoetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onPoetClicked(GroupedAdapter groupedAdapter, BaseViewHolder vh, int groupPosition, int childPosition) {
        DynastyInfo.AncientPoetBean poetBean = adapter.getPoet(groupPosition, childPosition);
        // A null lookup result ends the click with no navigation.
        if (null == poetBean) {
            return;
        }
        // Opens the /book/EnumActivity route with resultFrom set to 1 and the clicked poet's id.
        ARouter.getInstance().build("/book/EnumActivity")
                .withInt("resultFrom", 1)
                .withInt("poetId", poetBean.getId())
                .navigation();
    }

    /**
     * Must run before loadPoets, which registers its listener on the adapter created here.
     */
    public final void setupRecyclerView() {
        // 初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PoetAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);

        // 设置侧边栏索引点击事件
        binding.sideBar.setOnSelectIndexItemListener(((index, position) -> scrollToSection(layoutManager, index, position)));
    }

    public final void loadPoets() {
        adapter.setOnChildClickListener(itemClickListener);
        // 加载数据
        new PoetLoadTask().execute();
    }

    public class PoetLoadTask extends AsyncTask<Void, Void, List<DynastyInfo>> {

        @Override
        public List<DynastyInfo> doInBackground(Void... params) {
            List<DynastyInfo> list = new ArrayList<>();
            InputStream inputStream = null;
            try {
                inputStream = requireContext().getAssets().open("dp.css");
                // The buffer length comes from available() on the freshly opened asset stream.
                int size = inputStream.available();

                // 读取文件字节数组
                byte[] buffer = new byte[size];
                inputStream.read(buffer);

                // 字节数组转换为字符串
                String json = new String(buffer, StandardCharsets.UTF_8);

                // The asset text is decrypted with CryptoUtils.aesDecrypt before it can be parsed
                // as a JSON array.
                json = CryptoUtils.aesDecrypt(json, "PLACEHOLDER_JSON_KEY");

                JSONArray jsonArray = new JSONArray(json);
                Gson gson = new Gson();
                // Each element's string form is parsed separately by Gson, so a bad element is
                // logged and skipped while the rest are kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        String jsonString = jsonArray.getString(i);
                        DynastyInfo dynastyInfo = gson.fromJson(jsonString, DynastyInfo.class);
                        list.add(dynastyInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // A failure in opening, reading, decrypting or parsing the array is logged, and
                // the list gathered so far, possibly empty, is returned.
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not reading succeeded; a failed close is only
                // logged.
                if (inputStream != null) {
                    try {
                        // 关闭数据流
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return list;
        }

        @Override
        public void onPostExecute(List<DynastyInfo> list) {
            super.onPostExecute(list);
            // Names are taken in list order, so bar position i and list entry i name the same
            // dynasty.
            String[] items = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                items[i] = list.get(i).getName();
            }
            binding.sideBar.setIndexItems(items);
            adapter.setDynasties(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookFragmentBookPoetBinding.inflate(inflater, container, false);

        setupRecyclerView();

        loadPoets();

        return binding.getRoot();
    }
}
