/*
 * Shows one fixed coordinate on an osmdroid map with a centred marker. The coordinate arrives in
 * lat and lon as route extras and is read once, when initMap centres the map and places the
 * marker. The map stacks a label tile layer from cvaSource over the vecSource base tiles and
 * limits zoom to levels 8 through 18. onResume and onPause are forwarded to the map view, and the
 * header back arrow closes the screen without a result.
 */
package com.galdevex.poem.work.ui.location;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.events.MapListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityLocationDatailBinding;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.TilesOverlay;

import unnamed.TianDiTuSources;

@Route(path = "/core/LocationDetailActivity", group = "core")
public class LocationDetailActivity extends BaseActivity implements View.OnClickListener {

    private CoreActivityLocationDatailBinding binding;

    @Autowired(name = "lon")
    public double lon;
    @Autowired(name = "lat")
    public double lat;

    private IMapController mapController;
    private Marker marker;
    /**
     * The field is static, so every instance shares it. It starts at 16 and nothing here changes
     * it, which keeps it inside the 8 to 18 range set in initMap.
     */
    private static float zoomLevel = 16;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityLocationDatailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMap();
    }

    /**
     * 初始化内置地图
     */
    private void initMap() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_location_info));
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        mapController = binding.mapView.getController();
        // 隐藏放大缩小按钮
        binding.mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // 设置支持多点触摸
        binding.mapView.setMultiTouchControls(true);
        // 设置地图来源
        binding.mapView.setTileSource(TianDiTuSources.vecSource);

        // This second tile provider draws cvaSource tiles as an overlay above the vecSource base
        // layer set just before it.
        TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(appContext, TianDiTuSources.cvaSource), appContext);
        binding.mapView.getOverlayManager().add(tilesOverlay);

        // 限制地图的缩放级别
        binding.mapView.setMinZoomLevel(8d);
        binding.mapView.setMaxZoomLevel(18d);

        // This must run before the marker.setPosition call below, because marker stays null until
        // addMarker creates it.
        addMarker();

        // 设置初始地图位置
        mapController.setZoom(zoomLevel);
        // If no extras arrived, lat and lon are still 0.0, and the map centres on 0,0.
        mapController.setCenter(new GeoPoint(lat, lon));
        marker.setPosition(new GeoPoint(lat, lon));

        binding.mapView.invalidate();
    }

    /**
     * 添加位置标记，图标居中
     */
    private void addMarker() {
        marker = new Marker(binding.mapView);
        // The anchor values are fractions of the icon's width and height, so 0.5, 0.5 puts the
        // icon's middle on the coordinate.
        marker.setAnchor(0.5f, 0.5f);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_location_on);
        marker.setIcon(drawable);
        // A null info window means tapping the marker opens no bubble.
        marker.setInfoWindow(null);
        binding.mapView.getOverlays().add(marker);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the header back arrow is handled, and finish sets no result.
        if (id == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is told about resume here and about pause in onPause, so it follows the
        // activity lifecycle.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    private final MapListener mapListener = new MapListener() {
        @Override
        public boolean onScroll(ScrollEvent event) {
            return false;
        }

        @Override
        public boolean onZoom(ZoomEvent event) {
            return false;
        }
    };
}
