/*
 * Shows a full-screen popup with three linked wheels for picking a province, a city and a district
 * from a list of Province objects. The constructor loads the list into AddressListData's static
 * arrays and maps, then fills the wheels top down: province, that province's cities, then that
 * city's districts. Wheel changes and scroll ends keep the lower wheels in step and write the
 * current names back into AddressListData's static fields, so the choice stays there after the
 * popup closes. The scrolling flag makes onChanged skip refreshes while a wheel is dragged,
 * leaving the refresh to onScrollingFinished.
 */
package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.Province;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelChangedListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelScrollListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;
import com.sytavel.jandl.baixian.modules.Home.view.widget.adapters.ArrayWheelAdapter;
import com.sytavel.jandl.baixian.util.AddressListData;

import java.util.ArrayList;

public class AddressDialog extends PopupWindow implements OnWheelChangedListener, OnWheelScrollListener {

    private View mView;
    private WheelView mViewProvince;
    private WheelView mViewCity, mViewDistrict;
    private TextView tv_save;
    private Context context;
    /**
     * Handed to AddressListData.initProvinceDatas before any wheel reads AddressListData's static
     * arrays and maps.
     */
    private ArrayList<Province> provinces;

    /**
     * 是否正在滚动
     */
    private boolean scrolling = false;

    public AddressDialog(Context context, ArrayList<Province> provinces, View.OnClickListener onClickListener, boolean isShowDistrict) {
        super(context);
        this.provinces = provinces;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.address_dialog, null);
        tv_save = mView.findViewById(R.id.tv_save);
        mViewProvince = mView.findViewById(R.id.id_province);
        mViewCity = mView.findViewById(R.id.id_city);
        mViewDistrict = mView.findViewById(R.id.id_district);
        mViewDistrict.setVisibility(View.VISIBLE);
        // Fills all three wheels and registers this dialog as their listener before the popup gets
        // its content view.
        setUpData();
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置ListDialog的View
        this.setContentView(mView);
        //设置ListDialog的宽高
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Match-parent size lets the translucent background cover the whole window behind the
        // wheels.
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置ListDialog弹出后可点击
        this.setFocusable(true);

        //设置ListDialog的动画
        this.setAnimationStyle(R.style.AddressAnimation);

        // 半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // On older Android releases a PopupWindow needs a non-null background for outside touches
        // to dismiss it.
        this.setBackgroundDrawable(dw);

        //设置ListDialog外可点击
        this.setOutsideTouchable(true);

    }

    /**
     * 初始化省/市/区数据
     */
    private void setUpData() {
        //点击省/市/区后滚动事件
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
        //滚动监听
        mViewProvince.addScrollingListener(this);
        mViewDistrict.addScrollingListener(this);
        mViewCity.addScrollingListener(this);

        AddressListData.initProvinceDatas(provinces);

        // The province wheel is filled only here; the city and district wheels get a new adapter
        // on every change, from updateCities and updateAreas.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, AddressListData.mProvinceDatas);
        mViewProvince.setViewAdapter(adapter);
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // updateCities already ends by calling updateAreas, so after these lines both lower wheels
        // sit at item 0 of the current province's lists.
        updateCities();
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Holds the latest value from any wheel.
        index = newValue;
        // During a drag every step is skipped; onScrollingFinished runs the same refresh once the
        // wheel stops, so the lists are not rebuilt for each item passed.
        if (!scrolling) {
            if (wheel == mViewProvince) {
                updateCities();
            } else if (wheel == mViewCity) {
                updateAreas();
            } else if (wheel == mViewDistrict) {
                // areas is the array updateAreas last gave the district wheel, so newValue indexes
                // the list the user is looking at.
                AddressListData.mCurrentDistrictName = areas[newValue];
                String zipcode = AddressListData.mZipcodeDatasMap.get(AddressListData.mCurrentDistrictName);
            }
        }
    }

    /**
     * 滚动的时候调用
     */
    private void updateCities() {
        // The province index maps straight into mProvinceDatas; with no province array the
        // previous mCurrentProviceName is kept and used as the lookup key.
        int pCurrent = mViewProvince.getCurrentItem();
        if (AddressListData.mProvinceDatas != null) {
            AddressListData.mCurrentProviceName = AddressListData.mProvinceDatas[pCurrent];
        }
        // Cities are keyed by province name; a missing entry becomes a single empty item, so the
        // city wheel never gets a null array.
        String[] cities = AddressListData.mCitisDatasMap.get(AddressListData.mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        System.out.println("cities==" + cities.toString());
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        mViewCity.getViewAdapter().getItemsCount();
        // Resetting to 0 before updateAreas matters: updateAreas reads cities at the city wheel's
        // current item, and an index left over from a longer list could run past the new array.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Districts of the current city, shared between updateAreas, which fills it, and the
     * district-wheel callbacks, which index it.
     */
    String[] areas = null;
    int index;

    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        if (AddressListData.mCitisDatasMap != null) {
            String[] cities = AddressListData.mCitisDatasMap.get(AddressListData.mCurrentProviceName);
            // The city list is looked up again by province; when the province has none, the city
            // name becomes an empty string instead of keeping the old city.
            AddressListData.mCurrentCityName = cities != null ? cities[pCurrent] : "";
        }

        // The key is the province name followed directly by the city name; for example, province
        // "A" and city "B" give "AB". A missing key gives one empty district.
        areas = AddressListData.mDistrictDatasMap.get(AddressListData.mCurrentProviceName + AddressListData.mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }
        System.out.println("areas==" + areas.toString());
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        mViewDistrict.setCurrentItem(0);
        // Reads the index back from the wheel just reset to 0, so mCurrentDistrictName is the
        // first district after every city or province change.
        AddressListData.mCurrentDistrictName = areas[mViewDistrict.getCurrentItem()];
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Set when a drag starts so that onChanged ignores the in-between positions.
        scrolling = true;
    }

    /**
     * 滚动结束后进行操作
     *
     * @param wheel 滚动结束的控件
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        scrolling = false;
        // Same branching as onChanged, run once the wheel has settled on its final item.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            AddressListData.mCurrentDistrictName = areas[mViewDistrict.getCurrentItem()];
            String zipcode = AddressListData.mZipcodeDatasMap.get(AddressListData.mCurrentDistrictName);

        }
    }

}
