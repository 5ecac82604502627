/*
 * Screen that sends a poem, ci or couplet text to a server for a rhyme and tonal rule check and
 * shows the verdict in a local HTML page. onCreate inflates the binding, then initViews wires the
 * spinners, check boxes, popup menu and WebView, and starts a background thread that fills the
 * ci-pattern name suggestions from an encrypted asset. The type spinner rebuilds the rhyme spinner
 * and keeps type_yun current, while the check boxes maintain nsjs. The search click validates
 * input, disables the rhyme spinner and the button, and calls startCheck. On success, startCheck
 * hands the data to showResult, which passes JSON to the page's show_res function.
 */
package com.galdevex.poem.find.ui.poetry;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.PoetryRuleInfo;
import com.galdevex.poem.data.bean.SpinnerItemInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityCheckPoetryBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.KeyboardUtils;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PoemService;
import unnamed.MenuPopup;
import unnamed.ResourceHelper;
import unnamed.SearchableListAdapter;
import unnamed.SpinnerItemAdapter;
import unnamed.SpinnerSelection;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(path = "/find/CheckPoetryActivity", group = "find")
public class CheckPoetryActivity extends BaseActivity {

    //检查内容
    @Autowired(name = "content")
    public String content;

    /**
     * Set in onCreate before initViews runs; every other member that reads it depends on that
     * order.
     */
    public FindActivityCheckPoetryBinding binding;

    /**
     * Position 0 is the prompt item; positions 1, 2 and 3 are poem, ci and couplet, as built by
     * createTypeItems.
     */
    public SpinnerItemAdapter<SpinnerItemInfo> typeAdapter;

    public SearchableListAdapter cpAdapter;

    public SpinnerItemAdapter<SpinnerItemInfo> yunAdapter;

    /**
     * Rhyme code sent as "yun". It starts as "psy", the desc of the first poem rhyme item, which
     * matches the list yunAdapter holds when the screen opens.
     */
    public String type_yun="psy";

    public MenuPopup popupMenu;

    /**
     * Holds one entry per checked box, with keys 1 to 3 mapped to the same digit as a string.
     * SparseArray keeps its keys sorted, so checking box 3 and then box 1 still joins as "1,3" in
     * startCheck.
     */
    public SparseArray<String> nsjs=new SparseArray<>();


    /**
     * Each box owns a fixed key. Checking a box twice only overwrites its entry, and unchecking
     * removes it, so no duplicates build up.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener=(buttonView, isChecked) -> {
        if(buttonView.getId()==R.id.cb_h_cj){
            if(isChecked){
                nsjs.put(1,"1");
            }else{
                nsjs.remove(1);
            }
        }else if(buttonView.getId()==R.id.cb_h_gp){
            if(isChecked){
                nsjs.put(2,"2");
            }else{
                nsjs.remove(2);
            }
        }else if(buttonView.getId()==R.id.cb_h_dj){
            if(isChecked){
                nsjs.put(3,"3");
            }else{
                nsjs.remove(3);
            }
        }
    };


    public final SpinnerItemAdapter.ItemSelectedListener typeSelectListener=new SpinnerItemAdapter.ItemSelectedListener() {
        @Override
        public void onItemSelected(SpinnerSelection spinnerSelection, int position, View view) {
            // Clearing first ensures the rhyme list never mixes poem and ci schemes.
            yunAdapter.clear();

            //诗、楹联用诗韵，词用词韵
            if(position==1){
                binding.llYun.setVisibility(View.VISIBLE);
                yunAdapter.addAll(createPoemRhymeItems());
            }else if(position==2){
                binding.llYun.setVisibility(View.VISIBLE);
                yunAdapter.addAll(createCiRhymeItems());

            }else if(position==3){
                binding.llYun.setVisibility(View.VISIBLE);
                yunAdapter.addAll(createPoemRhymeItems());
            }else{
                // The prompt item hides the rhyme row and leaves yunAdapter empty. The range check
                // below then skips the type_yun update, and type_yun keeps its last value.
                binding.llYun.setVisibility(View.GONE);
            }
            // The rhyme spinner keeps its position without a callback, so type_yun follows the new item there.
            int yunPos=binding.spPoetryYun.getSelectedItemPosition();
            if(yunPos>=0&&yunPos<yunAdapter.getCount()){
                type_yun=yunAdapter.getItem(yunPos).getDesc();
            }
            // The help panel shows only for poems, and the ci-pattern input shows only for ci.
            binding.llHelp.setVisibility(position==1?View.VISIBLE:View.GONE);
            binding.llCp.setVisibility(position==2?View.VISIBLE:View.GONE);

        }
    };

    public final SpinnerItemAdapter.ItemSelectedListener yunSelectListener=new SpinnerItemAdapter.ItemSelectedListener() {
        @Override
        public void onItemSelected(SpinnerSelection spinnerSelection, int position, View view) {
            // Stores the code, such as "psy" or "clzy", that startCheck sends as "yun".
            type_yun=spinnerSelection.get_sp_desc();
        }
    };

    public final AdapterView.OnItemClickListener cpClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a suggestion ends editing of the ci-pattern field and hides the soft
            // keyboard.
            binding.etCp.clearFocus();
            KeyboardUtils.hideSoftInput(appContext);
        }
    };

    public final DebouncedClickListener clickListener=new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {

            if(v.getId()==R.id.iv_head_back){
                finish();
            }else if(v.getId()==R.id.iv_page_menu){
                if(popupMenu!=null){
                    popupMenu.show();
                }
            }else if(v.getId()==R.id.bt_search){

                // The login check runs before any input validation, so a logged-out user only sees
                // the login tip.
                if(!isLoggedIn()){
                    showLoginTip();
                    return;
                }

                int type=typeAdapter.getSelectedPosition();

                // A position below 1 means the prompt item is still selected.
                if(type<1){
                    ToastUtils.show(getString(R.string.please_select_type_tip));
                    return;
                }

                String ciPaiName=binding.etCp.getText().toString();
                // The ci-pattern name is required only for ci; for the other types, whatever the
                // field holds is still sent after trimming.
                if(type==2&&StringUtils.isEmpty(ciPaiName)){
                    ToastUtils.show(getString(R.string.select_input_ci_pai_name_tip));
                    return;
                }

                String content=binding.etContent.getText().toString();
                if(StringUtils.isEmpty(content)){
                    ToastUtils.show(getString(R.string.com_no_content_tip));
                    return;
                }
                // When checkFrequency reports true for the 2200 ms window, the request is refused
                // with a toast and no further state changes.
                if (checkFrequency(2200L)){
                    ToastUtils.show(getString(R.string.forbid_frequent_click));
                    return;
                }
                binding.etContent.clearFocus();

                // Both controls stay disabled while the request runs, so the rhyme cannot change
                // and no second request can start. onFinish in startCheck turns them back on.
                binding.spPoetryYun.setEnabled(false);
                binding.btSearch.setEnabled(false);
                // The server type is zero-based: spinner position 1 (poem) becomes 0, 2 (ci)
                // becomes 1 and 3 (couplet) becomes 2. Only the ci name is trimmed; the content is
                // passed as typed.
                startCheck(type-1,ciPaiName.trim(),content);

            }
        }
    };


    /**
     * The ids match those set in initPopupMenu: 1 copies the content and 2 clears the content
     * field.
     */
    private void onPopupMenuItemClick(MenuItemClickHolder holder, MenuItem menuItem) {

        if(menuItem.getId()==1){
            copyContent();
        }else if(menuItem.getId()==2){
            binding.etContent.setText("");
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {

         WebSettings webSettings = webView.getSettings();

         webSettings.setJavaScriptEnabled(true);
         webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means no link navigation ever loads inside this WebView.
                return true;
            }
        });

        WebChromeClient chromeClient = new WebChromeClient();
        webView.setWebChromeClient(chromeClient);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String userAgent=webSettings.getUserAgentString();
        userAgent=userAgent+" Rong/2.0";
        webSettings.setUserAgentString(userAgent);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false); //允许加载网络图片
    }


    /**
     * Concatenates the strings in pz_check_res.content into one result text and sends res_desc,
     * result and, for poems only, a rhyme line to the page.
     */
    public final void showResult(PoetryRuleInfo.DataBean dataBean){

        List<String> content_sl=new ArrayList<>();
        String ya="";
        // When any level is null, ya stays "" and content_sl stays empty, so the page receives an
        // empty result string.
        if(dataBean.getPz_check_res()!=null){
            if(dataBean.getPz_check_res().getContent()!=null){
                // ya is read only when content is present, so a class object without content is
                // ignored.
                if(dataBean.getPz_check_res().getClassX()!=null){
                    ya=dataBean.getPz_check_res().getClassX().getYa();
                }
                content_sl=dataBean.getPz_check_res().getContent();
            }
        }


        StringBuilder contents= new StringBuilder();
        for (String item:content_sl) {
            contents.append(item);

        }

        JSONObject data = new JSONObject();
        try {
            data.put("res_desc", dataBean.getRes_desc());

            // The rhyme line is added only while the type spinner is on poem. It is formatted from
            // the returned name and ya.
            if(typeAdapter.getSelectedPosition()==1){
                data.put("type_yun",getString(R.string.sc_name_yun,dataBean.getName(),ya));
            }
            data.put("result", contents.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // JSONObject.toString yields an object literal, so the script runs as show_res({...}) and
        // passes an object, not a string.
        binding.wbResult.evaluateJavascript("javascript:show_res("+data+")", null);
        binding.tvCheckDesc.setText(getString(R.string.com_check_pz_description));

    }

    /**
     * Builds the two-item overflow menu anchored on v; onPopupMenuItemClick branches on the ids
     * given here.
     */
    public final void initPopupMenu(View v) {

        popupMenu=new MenuPopup(appContext,v);

        MenuItem item1=new MenuItem();
        item1.setId(1);
        item1.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        item1.setTitle(getString(R.string.copy_content));

        popupMenu.addItem(item1);

        MenuItem item2=new MenuItem();
        item2.setId(2);
        item2.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_history_delete));
        item2.setTitle(getString(R.string.empty_content));
        popupMenu.addItem(item2);

        popupMenu.setListener(this::onPopupMenuItemClick);

    }


    /**
     * List index equals the spinner position. The search click, typeSelectListener and showResult
     * compare positions 1 to 3 against this order, so reordering changes the meaning of those
     * checks.
     */
    public final List<SpinnerItemInfo> createTypeItems(){

        List<SpinnerItemInfo> list=new ArrayList<>();

        SpinnerItemInfo item0=new SpinnerItemInfo();
        item0.setId(0);
        item0.setName("点击选择类别");
        item0.setDesc("0");
        list.add(item0);

        SpinnerItemInfo item2=new SpinnerItemInfo();
        item2.setId(1);
        item2.setName("诗");
        item2.setDesc("1");
        list.add(item2);

        SpinnerItemInfo item3=new SpinnerItemInfo();
        item3.setId(2);
        item3.setName("词");
        item3.setDesc("2");
        list.add(item3);

        SpinnerItemInfo item4=new SpinnerItemInfo();
        item4.setId(3);
        item4.setName("楹联");
        item4.setDesc("3");
        list.add(item4);

        return list;

    }

    /**
     * Each desc is the rhyme code stored into type_yun and sent as "yun".
     */
    public final List<SpinnerItemInfo> createPoemRhymeItems(){

        List<SpinnerItemInfo> list=new ArrayList<>();

        SpinnerItemInfo item0=new SpinnerItemInfo();
        item0.setId(1);
        item0.setName("平水韵");
        item0.setDesc("psy");

        list.add(item0);

        SpinnerItemInfo item2=new SpinnerItemInfo();
        item2.setId(2);
        item2.setName("中华新韵");
        item2.setDesc("zhxy");

        list.add(item2);

        SpinnerItemInfo item3=new SpinnerItemInfo();
        item3.setId(3);
        item3.setName("中华通韵");
        item3.setDesc("zhty");

        list.add(item3);

        return list;

    }

    /**
     * Differs from the poem list only in its first code. Positions 1 and 2 carry the same codes in
     * both lists, so switching type keeps the same rhyme at those positions.
     */
    public final List<SpinnerItemInfo> createCiRhymeItems(){

        List<SpinnerItemInfo> list=new ArrayList<>();

        SpinnerItemInfo item0=new SpinnerItemInfo();
        item0.setId(1);
        item0.setName("词林正韵");
        item0.setDesc("clzy");

        list.add(item0);

        SpinnerItemInfo item2=new SpinnerItemInfo();
        item2.setId(2);
        item2.setName("中华新韵");
        item2.setDesc("zhxy");

        list.add(item2);

        SpinnerItemInfo item3=new SpinnerItemInfo();
        item3.setId(3);
        item3.setName("中华通韵");
        item3.setDesc("zhty");

        list.add(item3);

        return list;

    }

    /**
     * Runs on the thread started in initViews. It reads the cp.pm asset, decrypts it with
     * CryptoUtils.aesDecrypt, parses a JSON array of objects and collects each object's "name" for
     * the suggestion adapter.
     */
    public final void loadPoemNames() {

        InputStream inputStream = null;
        try {
            inputStream =getAssets().open("cp.pm");
            int sizeOfJsonFile = inputStream.available();

            byte[] bytes = new byte[sizeOfJsonFile];

            inputStream.read(bytes);
            String json=new String(bytes, StandardCharsets.UTF_8);
            try{
                String decrypted = CryptoUtils.aesDecrypt(json, "YOUR_ASSET_KEY");
                JSONArray array=new JSONArray(decrypted);

                List<String> list=new ArrayList<>();
                for(int i = 0;i< array.length();i++){
                    JSONObject remindInfo = array.getJSONObject(i);
                    String content= remindInfo.getString("name");
                    list.add(content);
                }
                // cpAdapter backs a view, so the list is handed to the main thread rather than
                // applied on this worker thread.
                runOnUiThread(() -> updateSuggestions(list));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on every path where it was opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void updateSuggestions(List<String> list){

        cpAdapter.replaceData(list);

    }


    public final void initViews() {

        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.find_check_poetry));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable=ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        //处理第一个下拉框
        typeAdapter=new SpinnerItemAdapter<>(appContext,R.layout.com_spinner_item,createTypeItems());
        typeAdapter.bindSpinner(binding.spType);
        typeAdapter.setItemSelectedListener(typeSelectListener);

        cpAdapter=new SearchableListAdapter(appContext,R.layout.com_search_filter_item,new ArrayList<>());
        binding.etCp.setAdapter(cpAdapter);
        binding.etCp.setOnItemClickListener(cpClickListener);

        yunAdapter=new SpinnerItemAdapter<>(appContext,R.layout.com_spinner_item,createPoemRhymeItems());
        yunAdapter.bindSpinner(binding.spPoetryYun);
        yunAdapter.setItemSelectedListener(yunSelectListener);


        binding.btSearch.setOnClickListener(clickListener);

        // Pre-fills the editor with text passed in through the "content" route extra, if any.
        if(!TextUtils.isEmpty(content)){
            binding.etContent.setText(content);
        }
        // The entry is added by hand because setChecked(true) runs before the listener is attached
        // and so does not reach nsjs. By default, only box 1 is checked.
        nsjs.put(1,"1");
        binding.cbHCj.setChecked(true);
        binding.cbHCj.setOnCheckedChangeListener(checkedChangeListener);
        binding.cbHGp.setOnCheckedChangeListener(checkedChangeListener);
        binding.cbHDj.setOnCheckedChangeListener(checkedChangeListener);

        initPopupMenu(binding.layoutHead.ivPageMenu);
        setupWebView(binding.wbResult);
        // Loads the local page that defines show_res, which showResult calls.
        binding.wbResult.loadUrl("file:///android_asset/web/analyze_result.html");

        // Reading and decrypting the asset happens off the main thread.
        new Thread(this::loadPoemNames).start();

    }

    public final void copyContent(){

        String source= binding.etContent.getText().toString();

        if (TextUtils.isEmpty(source)){
            ToastUtils.show(getString(R.string.com_no_content_tip));
        }else{
            // The boolean from copyToClipboard selects the success or failure toast.
            boolean result=StringUtils.copyToClipboard(appContext,source);
            ToastUtils.show(getString(result?R.string.com_copy_success:R.string.com_copy_fail));
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initViews, which dereferences it throughout.
        binding=FindActivityCheckPoetryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is stopped, blanked, cleared and detached from its clients before destroy(),
        // which comes last because a destroyed WebView must not be called again.
        binding.wbResult.stopLoading();
        binding.wbResult.loadUrl("about:blank");
        binding.wbResult.clearCache(false);
        binding.wbResult.clearHistory();
        binding.wbResult.setWebViewClient(null);
        binding.wbResult.setWebChromeClient(null);

        binding.wbResult.removeAllViews();
        binding.wbResult.setVisibility(View.GONE);
        binding.wbResult.destroy();
        nsjs.clear();
    }


    /**
     * 开始检查
     */
    public final void startCheck(int type,String ciPaiName,String content){

        // The request body has five fields: yun, type, ci_pai, content and nj.
        HashMap<String,Object> params=new HashMap<>();
        params.put("yun",type_yun);

        params.put("type",type);

        // Both texts pass through StringUtils.normalize before sending.
        params.put("ci_pai", StringUtils.normalize(ciPaiName));
        params.put("content",StringUtils.normalize(content));

        // Joins the checked box keys with commas. For example, boxes 1 and 3 give "1,3", and no
        // checked box gives "".
        StringBuilder nj=new StringBuilder();
        for (int i = 0; i < nsjs.size(); i++) {
            if(i>0){
                nj.append(",");
            }
            nj.append(nsjs.valueAt(i));
        }
        params.put("nj",nj.toString());

        // The call runs on the io scheduler and delivers on the main thread with a dialog
        // attached. bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed,
        // so callbacks do not touch the torn-down views.
        HttpClient.create(PoemService.class)
                .analyzeSc(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PoetryRuleInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables the rhyme spinner and the search button that the search click
                        // disabled.
                        binding.spPoetryYun.setEnabled(true);
                        binding.btSearch.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure, the result area is hidden so an earlier verdict is not shown
                        // as current.
                        binding.llResult.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(PoetryRuleInfo poetryRuleInfo) {
                        super.onSuccess(poetryRuleInfo);
                        // The page is updated first, then the result area is made visible.
                        showResult(poetryRuleInfo.getData());
                        binding.llResult.setVisibility(View.VISIBLE);
                    }
                });

    }



}
