/*
 * A full-screen popup with three linked wheels picks a three-level category from the list given to
 * the constructor. TypeResult.initProvinceDatas builds the per-level name arrays. Changing the
 * first wheel refills the second, and the second refills the third, each time resetting the lower
 * wheel to item 0. Each step writes the chosen names into TypeResult's static fields. Clicking a
 * third-wheel item turns those names into three IDs. Save and Cancel only dismiss the popup,
 * recording which button closed it in a static flag read through isCancel.
 */
package com.sytavel.jandl.baixian.modules.User.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelChangedListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelClickedListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelScrollListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;
import com.sytavel.jandl.baixian.modules.Home.view.widget.adapters.ArrayWheelAdapter;
import com.sytavel.jandl.baixian.modules.User.TypeResult;
import com.sytavel.jandl.baixian.util.ToastUtil;

import java.util.ArrayList;

/**
 * 分类选择对话框
 */
public class TypeDialog extends PopupWindow implements OnWheelChangedListener, OnWheelScrollListener {
	/**
	 * Holds newValue from the latest onChanged, for any wheel. onScrollingFinished reads the
	 * district wheel's own current item instead.
	 */
	int index;
	
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;
	private TextView tv_save;
	private View cancel,mView;
	private Context context;
	private ArrayList<TypeResult.C1List> typeList;
	/**
	 * Static, so the flag is shared by every TypeDialog and keeps the last result after dismissal;
	 * it is false until a Cancel press sets it.
	 */
	private static boolean selectCancel;
	
	public TypeDialog(Context context, ArrayList<TypeResult.C1List> type1,View.OnClickListener onClickListener, boolean isShowDistrict) {
		super(context);
		typeList = type1;
		this.context = context;
		mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.res_address_dialog, null);
		/**
		 * 保存按钮和Cancel按钮
		 */
		tv_save = mView.findViewById(R.id.res_tv_save);
		cancel = mView.findViewById(R.id.res_tv_cancel);
		
		// 获取view实例
		mViewProvince = mView.findViewById(R.id.res_id_province);
		mViewCity = mView.findViewById(R.id.res_id_city);
		mViewDistrict = mView.findViewById(R.id.res_id_district);
		mViewDistrict.setVisibility(View.VISIBLE);
		setUpData();
		
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		// 设置弹出窗体的View
		this.setContentView(mView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AddressAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 允许窗体外部的触摸
		this.setOutsideTouchable(true);
	}
	
	public static boolean isCancel(){
		return selectCancel;
	}
	
	private void setUpData() {
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);
		mViewProvince.addScrollingListener(this);
		mViewDistrict.addScrollingListener(this);
		mViewCity.addScrollingListener(this);
		mViewDistrict.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// The lookups run in this order because each lower level's ID lookup takes the IDs
				// already found for the levels above it.
				TypeResult.typeId1 = TypeResult.getC1ListId(TypeResult.typeName1, typeList);
				TypeResult.typeId2 = TypeResult.getC2ListId(TypeResult.typeId1, TypeResult.typeName2,typeList);
				TypeResult.typeId3 = TypeResult.getC3ListId(TypeResult.typeId1, TypeResult.typeId2, typeList, TypeResult.typeName3);
				ToastUtil.getInstance().showToast(context, "第一个分类ID"+TypeResult.typeId1+"第二个分类ID"+TypeResult.typeId2 + "第三个个分类ID"+TypeResult.typeId3);
				dismiss();
			}
		});
		// Must run before the first adapter is built, since it fills the TypeResult.typeList1
		// array used on the next line.
		TypeResult.initProvinceDatas(typeList);
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, TypeResult.typeList1));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		// Fills the second and third wheels for the first wheel's starting item, so all three show
		// data before any scroll.
		updateCities();
		updateAreas();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		index = newValue;
		// While a scroll is in progress (flag set by onScrollingStarted), lower wheels are not
		// refilled on each step; onScrollingFinished does that once from the settled position.
		if (!scrolling) {
			if (wheel == mViewProvince) {
				updateCities();
			} else if (wheel == mViewCity) {
				updateAreas();
			} else if (wheel == mViewDistrict) {
				TypeResult.typeName3 = areaName(newValue);
			}
		}
	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities() {
		int pCurrent = mViewProvince.getCurrentItem();
		if (TypeResult.typeList1 != null) {
			TypeResult.typeName1 = TypeResult.typeList1[pCurrent];
		}
		String[] cities = TypeResult.typeList2.get(TypeResult.typeName1);
		// A name with no entry in typeList2 gets a one-item array holding an empty string, so the
		// wheel still has an item 0 to select.
		if (cities == null) {
			cities = new String[] { "" };
		}
		
		System.out.println("cities"+"=="+cities.toString());
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
		mViewCity.getViewAdapter().getItemsCount();
		// Resets to the first entry so the index that updateAreas reads stays inside the new,
		// possibly shorter, array.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	/**
	 * Updates the area wheel
	 */
	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		if (TypeResult.typeList2 != null) {
			String[] cities = TypeResult.typeList2.get(TypeResult.typeName1);
			// Example: if typeName1 maps to {"A","B"} and the second wheel sits at 1, typeName2
			// becomes "B", and that name is the key for the third-level lookup below.
			TypeResult.typeName2 = cities != null ? cities[pCurrent] : "";
		}
		String[] areas = TypeResult.typeList3.get(TypeResult.typeName2);

		if (areas == null) {
			areas = new String[] { "" };
		}
		System.out.println("areas"+"=="+areas.toString());
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
		mViewDistrict.setCurrentItem(0);
		// Right after setCurrentItem(0) this reads areas[0], which is the empty-string placeholder
		// when no list exists for typeName2.
		TypeResult.typeName3 = areas[mViewDistrict.getCurrentItem()];
	}

	/**
	 * 滚动开始状态
	 */
	private boolean scrolling = false;

	@Override
	public void onScrollingStarted(WheelView wheel) {
		scrolling = true;
	}

	/**
	 * 滚动结束
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Cleared first so that later onChanged calls are allowed to refill the wheels again.
		scrolling = false;
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			TypeResult.typeName3 = areaName(mViewDistrict.getCurrentItem());
		}
	}

	/**
	 * Looks up the third-level names under the current typeName2 and returns an empty string when
	 * that name has no entry.
	 */
	private String areaName(int item) {
		String[] areas = TypeResult.typeList3.get(TypeResult.typeName2);
		return areas != null ? areas[item] : "";
	}
}
