/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and county, all drawn
 * from one province list passed in. Each wheel's adapter reads its own shared list on every call,
 * so changing the list and invalidating the wheel is enough to refresh it. When the province wheel
 * settles, a delayed main-thread message reloads cities and counties from that province. When the
 * city wheel settles, the counties are reloaded the same way. The constructor must build the
 * wheels in initWheels before updateSelection positions them. Done reports the current item of
 * each wheel to the listener, and both buttons dismiss the dialog.
 */
package com.galdevex.common.view.cityPicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.galdevex.common.R;
import com.galdevex.common.view.cityPicker.address.City;
import com.galdevex.common.view.cityPicker.address.County;
import com.galdevex.common.view.cityPicker.address.Province;
import com.galdevex.common.view.cityPicker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelAdapter;
import unnamed.OnWheelChangedListener;

/**
 * Callers pass the three initial values to the constructor and receive the chosen values through
 * OnAreaSelectedListener; all wheel and list fields are public.
 */
public class CityPickerDialog extends AppCompatDialog {

    public final Activity activity;

    public interface OnAreaSelectedListener {
        void onAreaSelected(Province province, City city, County county);
    }

    /**
     * Initializes a new instance of a {@link CityPickerDialog} class.
     * @param activity      The activity on which you want to open a CityPickerDialog.
     * @param addressData   List of Province objects
     * @param initProvince  The initial province
     * @param initCity      The initial City
     * @param initCounty    The initial county
     * @param listener      Area selection listener
     */
    public CityPickerDialog(Activity activity,
                            List<Province> addressData,
                            Province initProvince,
                            City initCity,
                            County initCounty,
                            OnAreaSelectedListener listener) {
        super(activity);
        this.activity = activity;
        // init dialog views and params
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before setContentView below, because the window
        // rejects feature requests once content has been set.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.Dialog_AnimBottom);
        View root = getLayoutInflater().inflate(R.layout.com_dialog_city_picker, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();

        // The content is given the full screen width, so together with bottom gravity the dialog
        // spans the bottom of the screen.
        super.setContentView(root, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // The provinces are copied into this dialog's own list; the adapters and handler read only
        // that copy.
        provinces.addAll(addressData);
        initWheels();

        // This call must follow initWheels, because updateSelection sets the current item on wheel
        // fields that initWheels assigns.
        updateSelection(initProvince, initCity, initCounty);

        findViewById(R.id.done).setOnClickListener((v) -> confirmSelection(listener, v));

        findViewById(R.id.cancel).setOnClickListener((v) -> onCancelClicked(v));
    }

    /**
     * The province wheel.
     */
    public WheelView provinceWheel;

    /**
     * The city wheel.
     */
    public WheelView citiesWheel;

    /**
     * The county wheel (third level).
     */
    public WheelView countiesWheel;

    /**
     * Adaptador da roleta para a província.
     */
    public WheelAdapter provinceAdapter;

    /**
     * O adapter do wheel de cidades.
     */
    public WheelAdapter cityAdapter;

    /**
     * O adapter do wheel de condados (third level).
     */
    public WheelAdapter countyAdapter;

    /**
     * A lista de estados.
     */
    public ArrayList<Province> provinces = new ArrayList<Province>();

    /**
     * A lista de cidades da província selecionada
     */
    public ArrayList<City> cities = new ArrayList<City>();

    /**
     * A lista de condados da cidade selecionada
     */
    public ArrayList<County> counties = new ArrayList<County>();

    /**
     * Any pending city update is removed before a new one is queued, so several selections within
     * 50 ms collapse into one reload for the last index. arg1 carries the new province index, and
     * oldValue and wheel are ignored.
     */
    private void scheduleCitiesUpdate(WheelView wheel, int oldValue, int newValue) {
        handler.removeMessages(MESSAGEID_UPDATE_CITIES);
        Message message = Message.obtain();
        message.what = MESSAGEID_UPDATE_CITIES;
        message.arg1 = newValue;
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * This debounces the same way as scheduleCitiesUpdate, but arg1 is the selected city index and
     * only the counties are reloaded.
     */
    private void scheduleCountiesUpdate(WheelView wheel, int oldValue, int newValue) {
        handler.removeMessages(MESSAGEID_UPDATE_COUNTIES);
        Message message = Message.obtain();
        message.what = MESSAGEID_UPDATE_COUNTIES;
        message.arg1 = newValue;
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * Each level is read at its wheel's current item, and an empty list yields null for that
     * level. The dialog is dismissed whether or not a listener was given.
     */
    private void confirmSelection(OnAreaSelectedListener listener, View v) {
        if (listener != null) {
            Province province = provinces.size()>0?provinces.get(provinceWheel.getCurrentItem()):null;
            City city = cities.size()>0?cities.get(citiesWheel.getCurrentItem()):null;
            County county = counties.size()>0?counties.get(countiesWheel.getCurrentItem()):null;
            listener.onAreaSelected(province,city,county);
        }
        dismiss();
    }

    /**
     * Matches are made by comparing getAreaId with equals, and the first match wins. For example,
     * if initCity has the same id as the third city of the province, citySelection becomes 2. When
     * there is no match, the index stays at 0.
     */
    public final void updateSelection(Province initProvince, City initCity, County initCounty) {
        int provinceSelection = 0;
        int citySelection = 0;
        int countySelection = 0;
        Province selectedProvince = initProvince;

        // Set province wheel, default is first
        if (initProvince != null) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getAreaId().equals(initProvince.getAreaId())) {
                    provinceSelection = i;
                    break;
                }
            }
        }
        // With no initial province, the province at the chosen index, 0, provides the cities.
        if (selectedProvince == null) {
            selectedProvince = provinces.get(provinceSelection);
        }

        // Set cities wheel
        cities.clear();
        cities.addAll(selectedProvince.getCities());

        // City selection
        City selectedCity = initCity;
        // An empty city list gets one blank City so the wheel still has an entry at index 0. In
        // that case selectedCity stays initCity, which may be null.
        if (cities.isEmpty()) {
            cities.add(new City());
        } else if (initCity != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getAreaId().equals(initCity.getAreaId())) {
                    citySelection = i;
                    break;
                }
            }
        } else {
            // With no initial city, the first city supplies the counties.
            selectedCity = cities.get(citySelection);
        }

        // Set counties wheel
        counties.clear();
        if (selectedCity != null) {
            counties.addAll(selectedCity.getCounties());
        }

        // County selection
        if (counties.isEmpty()) {
            // A blank County is added the same way, so countiesWheel can be set to index 0.
            counties.add(new County());
        } else if (initCounty != null) {
            for (int i = 0; i < counties.size(); i++) {
                if (counties.get(i).getAreaId().equals(initCounty.getAreaId())) {
                    countySelection = i;
                    break;
                }
            }
        }


        // Passing false moves each wheel without animation.
        provinceWheel.setCurrentItem(provinceSelection,false);
        citiesWheel.setCurrentItem(citySelection,false);
        countiesWheel.setCurrentItem(countySelection,false);
    }

    /**
     * Wheel references and adapters are assigned here, and the selection listeners that chain the
     * levels are attached. The constructor calls this once, after the content view exists, so
     * findViewById can resolve the three wheels.
     */
    public final void initWheels() {
        // Init wheels
        provinceWheel = findViewById(R.id.provinceWheel);
        citiesWheel = findViewById(R.id.citiesWheel);
        countiesWheel = findViewById(R.id.countiesWheel);

        // Init province adapters
        provinceAdapter = new WheelAdapter(activity, R.layout.com_wheel_text) {
            @Override
            public int getItemsCount() {
                // Counts and texts come straight from the shared lists. Index-based reads
                // therefore expect the list to match what the wheel was last invalidated with.
                return provinces.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return provinces.get(index).getAreaName();
            }
        };

        // Init cities adapters
        cityAdapter = new WheelAdapter(activity, R.layout.com_wheel_text) {
            @Override
            public int getItemsCount() {
                return cities.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return cities.get(index).getAreaName();
            }
        };

        // Init counties adapters
        countyAdapter = new WheelAdapter(activity, R.layout.com_wheel_text) {
            @Override
            public int getItemsCount() {
                return counties.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return counties.get(index).getAreaName();
            }
        };

        // Set them
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        // Each wheel is non-cyclic and shows five items.
        provinceWheel.setVisibleItems(5);
        citiesWheel.setViewAdapter(cityAdapter);
        citiesWheel.setCyclic(false);
        citiesWheel.setVisibleItems(5);
        countiesWheel.setViewAdapter(countyAdapter);
        countiesWheel.setCyclic(false);
        countiesWheel.setVisibleItems(5);

        // Listeners: scroll to the touched item when it is not the current one
        OnWheelChangedListener tapListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int itemIndex) {
                // onChanged receives the touched item index; only an item other than the current
                // one triggers an animated scroll to it.
                if(itemIndex != wheel.getCurrentItem()){
                    wheel.scrollToItem(itemIndex,true,500);
                }
            }
        };

        provinceWheel.addChangingListener(tapListener);
        citiesWheel.addChangingListener(tapListener);
        countiesWheel.addChangingListener(tapListener);
        // The province and city wheels each trigger a debounced reload of the level below. The
        // county wheel has no selection listener, because its value is read only in
        // confirmSelection.
        provinceWheel.addSelectionListener(this::scheduleCitiesUpdate);
        citiesWheel.addSelectionListener((wheel, oldValue, newValue) -> scheduleCountiesUpdate(wheel, oldValue, newValue));
    }

    private static final int MESSAGEID_UPDATE_CITIES = 11;
    private static final int MESSAGEID_UPDATE_COUNTIES = 12;
    /**
     * The handler runs on the main looper, so the list changes and wheel refreshes happen on the
     * UI thread even though they are posted with a delay.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Protect by checking isShowing
            if (!isShowing()) {
                return;
            }
            switch (msg.what) {
                // arg1 is the province index. Cities and counties reset to the first entry; a
                // province without cities leaves both lists empty.
                case MESSAGEID_UPDATE_CITIES:
                    cities.clear();
                    cities.addAll(provinces.get(msg.arg1).getCities());
                    citiesWheel.invalidateWheel(true);
                    citiesWheel.setCurrentItem(0,false);
                    counties.clear();
                    if (!cities.isEmpty()) {
                        counties.addAll(cities.get(0).getCounties());
                    }
                    countiesWheel.invalidateWheel(true);
                    countiesWheel.setCurrentItem(0,false);
                    break;
                // arg1 is an index into the current cities list, and the counties wheel resets to
                // its first entry.
                case MESSAGEID_UPDATE_COUNTIES:
                    counties.clear();
                    counties.addAll(cities.get(msg.arg1).getCounties());
                    countiesWheel.invalidateWheel(true);
                    countiesWheel.setCurrentItem(0,false);
                    break;
            }
        }
    };

    private void onCancelClicked(View v) {
        dismiss();
    }
}
