/*
 * Lets the user pick a nearby place and returns it to the caller. init puts a "no location" row
 * first. It also shows the previously chosen place when city and poiId were passed in, then asks
 * the network and GPS providers for location updates. Each fix stores latitude and longitude and
 * calls searchPois, which sends a nearby search through HttpHelper. The reply comes to handler on
 * the main thread, which rebuilds the list in this order: the no-location row, a city row, the
 * earlier choice when its title differs from the city, then nearby POIs other than the earlier
 * one. Tapping a row returns it via setResult, and onDestroy removes the location listener.
 */
package com.galdevex.poem.work.ui.location;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationListenerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.LocationInfo;
import com.galdevex.poem.data.bean.LocationListBean;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityPoiListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpHelper;
import unnamed.ListDividerDecoration;
import unnamed.Logger;
import unnamed.PoiAdapter;
import unnamed.ResourceHelper;
import unnamed.ToastUtils;

@Route(path = "/core/POIListActivity", group = "core")
public class POIListActivity extends BaseActivity implements View.OnClickListener {

    private CoreActivityPoiListBinding binding;

    private PoiAdapter adapter;
    private double latitude;
    private double longitude;

    /**
     * pageSize is both the count sent in each request and the unit of the paging check in
     * onLoadMore.
     */
    private final int pageSize = 20;
    private int page = 1;
    /**
     * onLoadMore compares this with page * pageSize. For example, with totalCount 45 and page 2,
     * 45 > 40, so page becomes 3. At page 3, 45 > 60 fails, and loading ends with no more data.
     */
    private int totalCount = 0;

    @Autowired(name = "city")
    public String city;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "address")
    public String address;
    /**
     * The route key is "poiID", with different case from this field's name.
     */
    @Autowired(name = "poiID")
    public String poiId;
    @Autowired(name = "lonLat")
    public String lonLat;

    /**
     * 定位管理器
     */
    private LocationManager locationManager;
    /**
     * 当前所在的城市
     */
    private String currentCity = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityPoiListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init must run before initListeners, because initListeners attaches the item click
        // listener to the adapter that init creates.
        init();
        initListeners();
    }

    private void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_current_location));
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        adapter = new PoiAdapter();

        binding.layoutRecyclerView.recyclerView.setHasFixedSize(true);
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration divider = new ListDividerDecoration(appContext, LinearLayoutManager.HORIZONTAL, 2, color, dividerHeight);
        binding.layoutRecyclerView.recyclerView.addItemDecoration(divider);

        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);

        // 添加不定位的itemView
        LocationInfo notLocation = new LocationInfo();
        // State -1 marks this first row. returnPoiResult treats position 0 as "no location" and
        // returns no place.
        notLocation.setState(-1);
        adapter.add(notLocation);

        // The earlier choice is shown only when both city and poiId are non-empty. Its state is -1
        // when its title equals its city, meaning the city row itself was picked, and 0 otherwise.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(poiId)) {
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setCity(city);
            locationInfo.setState(city.equals(title) ? -1 : 0);
            locationInfo.setName(title);
            locationInfo.setAddress(address);
            locationInfo.setHotPointID(poiId);
            locationInfo.setLonlat(lonLat);
            // This tells the adapter which id to mark as selected.
            adapter.setSelectedPoiId(poiId);
            adapter.add(locationInfo);
        }

        // 需要定位的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(getString(R.string.no_locate_permission));
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(getString(R.string.no_locate_permission));
            return;
        }
        // 使用网络和GPS进行定位
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 1, locationListener);
        // Both providers feed the same listener. An update can come after 2000 ms and 1 metre of
        // movement, and each update reruns the search.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1, locationListener);
    }

    /**
     * 定位监听器
     */
    private final LocationListenerCompat locationListener = new LocationListenerCompat() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Each fix overwrites both coordinates, so the latest fix from either provider wins.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Logger.debug("POIListActivity", "onLocationChanged: >>>>>");
            Logger.debug("POIListActivity","latitude:" + latitude);
            Logger.debug("POIListActivity","longitude:" + longitude);
            searchPois();
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            LocationListenerCompat.super.onProviderDisabled(provider);
            // When a provider is switched off, the search reruns with the last stored coordinates.
            // It sends nothing if no fix has arrived, because of the zero check in searchPois.
            searchPois();
        }
    };

    private void initListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(onRefreshListener);
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        // autoRefresh leads to onRefresh, which resets page to 1 and calls searchPois. Without a
        // fix yet, the list keeps the rows added in init.
        binding.layoutRecyclerView.refreshLayout.autoRefresh();
    }

    /**
     * 使用天地图POI搜索接口
     */
    private void searchPois() {
        // Both fields start at 0, so a zero in either is treated as no fix yet, and no request is
        // sent.
        if (latitude == 0 || longitude == 0) return;

        // The query searches the keyword within radius 1000 around pointLonlat, written as
        // "longitude,latitude". start is fixed at 0 and count is pageSize, so every request asks
        // for the first pageSize results.
        JSONObject keyword = new JSONObject();
        try {
            keyword.put("keyWord", "街道");
            keyword.put("level", 12);
            keyword.put("pointLonlat", longitude + "," + latitude);
            keyword.put("queryRadius", 1000);
            keyword.put("queryType", 3);
            keyword.put("dataTypes", "");
            keyword.put("start", 0);
            keyword.put("count", pageSize);
            keyword.put("show", 2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String urlKey = "YOUR_TIANDITU_KEY";
        // postStr carries the JSON text built above, and tk carries urlKey.
        String url = String.format("https://api.tianditu.gov.cn/v2/search?postStr=%s&type=query&tk=%s", keyword.toString(), urlKey);
        // The reply is handled in handler below, which reads the body from the "result" key of the
        // message data.
        HttpHelper.get(handler, url);
    }

    private final OnRefreshListener onRefreshListener = this::onRefresh;
    private final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // page advances only while more results remain than page * pageSize, per the example
            // at totalCount.
            if (totalCount > page * pageSize)
                page++;
            else
                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging, then searches again with the latest stored coordinates.
        page = 1;
        searchPois();
    }

    private final BaseQuickAdapter.OnItemClickListener<LocationInfo> onItemClickListener = (adapter, view, position) -> returnPoiResult(adapter, view, position);

    private void returnPoiResult(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LocationInfo locationInfo = (LocationInfo) adapter.getItem(position);
        Intent intent = new Intent();
        // Position 0 is the no-location row, so the caller gets RESULT_OK with an Intent that has
        // no extras. For other rows, an empty city, title or address becomes "", while poiID and
        // lonLat are passed as they are.
        if (position != 0 && locationInfo != null) {
            intent.putExtra("city", TextUtils.isEmpty(locationInfo.getCity()) ? "" : locationInfo.getCity());
            intent.putExtra("title", TextUtils.isEmpty(locationInfo.getName()) ? "" : locationInfo.getName());
            intent.putExtra("address", !TextUtils.isEmpty(locationInfo.getAddress()) ? locationInfo.getAddress() : "");
            intent.putExtra("poiID", locationInfo.getHotPointID());
            intent.putExtra("lonLat", locationInfo.getLonlat());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_back) {
            finish();
        }
    }

    /**
     * The handler is bound to the main looper, so handleMessage can update the views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Loading is hidden first, so it is cleared on every outcome below.
            hideLoading();

            Bundle data = msg.getData();
            if (null == data) {
                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "获取定位失败");
                binding.layoutRecyclerView.refreshLayout.finishRefresh();
                return;
            }

            String result = data.getString("result");

            Logger.info("POIListActivity", "onPoiItemSearched result:" + result);
            // A null result string makes Gson return null, which takes the no-data branch below.
            LocationListBean locationListBean = new Gson().fromJson(result, LocationListBean.class);
            // count is compared as the string "0", not as a number.
            if (locationListBean == null || Objects.equals(locationListBean.getCount(), "0") || locationListBean.getPois() == null || locationListBean.getPois().isEmpty()) {
                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "获取定位失败");
                binding.layoutRecyclerView.refreshLayout.finishRefresh();
                return;
            }
            List<LocationInfo> locationInfos = new ArrayList<>();
            LocationInfo notLocation = new LocationInfo();
            notLocation.setState(-1);
            notLocation.setAddress("");
            locationInfos.add(notLocation);
            // currentCity is fixed once from the first POI's city. For example, if the first
            // reply's first POI is in city A, later replies still label the city row A.
            String city = TextUtils.isEmpty(currentCity) ? locationListBean.getPois().isEmpty() ? "" : locationListBean.getPois().get(0).getCity() : currentCity;
            currentCity = city;
            LocationInfo cityInfo = new LocationInfo();
            cityInfo.setCity(city);
            cityInfo.setName(city);
            cityInfo.setAddress("");
            // The city row uses hot point id "-1", state -1, and the first POI's lonLat as its
            // coordinate.
            cityInfo.setHotPointID("-1");
            cityInfo.setLonlat(locationListBean.getPois().get(0).getLonlat());
            cityInfo.setState(-1);
            locationInfos.add(cityInfo);

            // 当前城市与传入的标题不一致时，追加传入的POI
            if (currentCity != null && !currentCity.equals(title)) {
                // The field is qualified here because the local variable city declared above hides
                // it.
                if (!TextUtils.isEmpty(POIListActivity.this.city) && !TextUtils.isEmpty(poiId)) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setCity(POIListActivity.this.city);
                    locationInfo.setName(title);
                    locationInfo.setAddress(address);
                    locationInfo.setHotPointID(poiId);
                    locationInfo.setLonlat(lonLat);
                    locationInfos.add(locationInfo);
                }
            }

            for (LocationInfo location : locationListBean.getPois()) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setCity(location.getCity());
                locationInfo.setLonlat(location.getLonlat());
                locationInfo.setName(location.getName());
                locationInfo.setAddress(location.getAddress());
                locationInfo.setHotPointID(location.getHotPointID());
                // 跳过与传入POI重复的项
                if (!TextUtils.isEmpty(poiId) && poiId.equals(location.getHotPointID())) {
                    continue;
                }
                locationInfos.add(locationInfo);
            }
            // submitList replaces the whole list, including the rows added in init, so each reply
            // rebuilds the list from scratch.
            adapter.submitList(locationInfos);
            binding.layoutRecyclerView.refreshLayout.finishRefresh();
            binding.layoutRecyclerView.refreshLayout.finishRefresh();
        }
    };

    @Override
    public void onDestroy() {
        // locationManager is null when init returned early for missing permission, and then no
        // listener was registered.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
}
