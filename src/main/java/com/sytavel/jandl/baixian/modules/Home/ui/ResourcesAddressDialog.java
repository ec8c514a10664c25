/*
 * Shows a full-screen popup with province, city and district wheels built from a list of Province
 * objects, plus save and cancel texts that both close it. A province or city change rebuilds the
 * wheels below it and stores the current names in AddressListData's static fields; a district
 * change stores only the district. Which text closed the popup is kept in a static flag read
 * through isCancel, so every instance shares that flag and it reflects only the latest press.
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
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;
import com.sytavel.jandl.baixian.modules.Home.view.widget.adapters.ArrayWheelAdapter;
import com.sytavel.jandl.baixian.util.AddressListData;

import java.util.ArrayList;

public class ResourcesAddressDialog extends PopupWindow implements OnWheelChangedListener {

    private View mView;
    private WheelView mViewProvince;
    private WheelView mViewCity, mViewDistrict;
    private TextView tv_save, cancel;
    private ArrayList<Province> provinces;

    /**
     * Static, so isCancel answers for whichever instance was pressed last; it starts false and
     * does not change when the popup is shown or dismissed by an outside touch.
     */
    private static boolean selectCancel;
    /**
     * Set by the constructor for this instance.
     */
    private Context context;

    public static boolean isCancel() {
        return selectCancel;
    }

    public ResourcesAddressDialog(Context context, ArrayList<Province> provinces, View.OnClickListener onClickListener, boolean isShowDistrict) {
        super(context);
        this.provinces = provinces;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.res_address_dialog, null);
        tv_save = mView.findViewById(R.id.res_tv_save);
        cancel = mView.findViewById(R.id.res_tv_cancel);

        mViewProvince = mView.findViewById(R.id.res_id_province);
        mViewCity = mView.findViewById(R.id.res_id_city);
        mViewDistrict = mView.findViewById(R.id.res_id_district);
        // Visibility is only raised here; when isShowDistrict is false the wheel keeps the
        // visibility the layout declares, yet setUpData still fills it.
        if (isShowDistrict) {//显示区
            mViewDistrict.setVisibility(View.VISIBLE);
        }
        // The wheels are filled before the change listeners are attached below, so setting their
        // first items here does not call back into onChanged.
        setUpData();
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on save so that an earlier cancel does not stick.
                selectCancel = false;
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCancel = true;
                dismiss();
            }
        });

        //点击省/市/区后滚动事件
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        //设置ListDialog的View
        this.setContentView(mView);
        //设置ListDialog的宽高
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置ListDialog弹出后可点击
        this.setFocusable(true);

        //设置ListDialog的动画
        this.setAnimationStyle(R.style.AddressAnimation);

        // 半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        this.setBackgroundDrawable(dw);

        //设置ListDialog外可点击
        this.setOutsideTouchable(true);

    }

    /**
     * 初始化省/市/区数据
     */
    private void setUpData() {

        AddressListData.initProvinceDatas(provinces);

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, AddressListData.mProvinceDatas);
        mViewProvince.setViewAdapter(adapter);
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each branch rebuilds only the wheels below the one that moved; a province change runs
        // through updateCities, which then calls updateAreas.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Looks the district list up again by the same province-plus-city key updateAreas
            // used, so newValue indexes the list the wheel shows; a missing list gives an empty
            // name.
            String[] areas = AddressListData.mDistrictDatasMap.get(AddressListData.mCurrentProviceName + AddressListData.mCurrentCityName);
            AddressListData.mCurrentDistrictName = areas == null ? "" : areas[newValue];
        }
    }

    /**
     * 滚动的时候调用
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        if (AddressListData.mProvinceDatas != null) {
            // Without province data, the previously stored province name is kept and used as the
            // lookup key.
            AddressListData.mCurrentProviceName = AddressListData.mProvinceDatas[pCurrent];
        }

        // A province with no city entry gets a single empty item, so the city wheel never receives
        // a null array.
        String[] cities = AddressListData.mCitisDatasMap.get(AddressListData.mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }

        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        // Resetting to 0 before updateAreas keeps its cities[pCurrent] read inside the new array,
        // which may be shorter than the previous one.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        String[] cities = AddressListData.mCitisDatasMap.get(AddressListData.mCurrentProviceName);
        // A missing city list gives an empty city name, so the district key below becomes the
        // province name alone.
        AddressListData.mCurrentCityName = cities == null ? "" : cities[pCurrent];

        // The key is the province name followed directly by the city name; for example, "A" and
        // "B" give "AB".
        String[] areas = AddressListData.mDistrictDatasMap.get(AddressListData.mCurrentProviceName + AddressListData.mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }

        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        // The wheel and mCurrentDistrictName are both reset to the first district here.
        mViewDistrict.setCurrentItem(0);
        AddressListData.mCurrentDistrictName = areas[0];
    }


}
