/*
 * Inflates the threeclass_dialog layout into a PopupWindow, finds its three wheels and its save
 * text, and stores the ClassResult list it is given; the save text dismisses the popup. setUpData
 * registers this dialog as change and scroll listener on all three wheels, and the three callbacks
 * that receive those events have empty bodies. No code in this class sets wheel content.
 */
package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.ClassResult;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelChangedListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.OnWheelScrollListener;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;

import java.util.ArrayList;

public class ThreeClassDialog extends PopupWindow implements OnWheelChangedListener, OnWheelScrollListener {

    private View mView;
    private WheelView mViewOne;
    private WheelView mViewTwo, mViewThree;
    private TextView class_save;
    private ArrayList<ClassResult> oneClass;

    private Context context;

    /**
     * 是否正在滚动
     */
    private boolean scrolling = false;

    public ThreeClassDialog(Context context, ArrayList<ClassResult> oneClass, View.OnClickListener onClickListener, boolean isShowDistrict) {
        super(context);
        this.oneClass = oneClass;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.threeclass_dialog, null);
        class_save = mView.findViewById(R.id.threeclass_save);
        mViewOne = mView.findViewById(R.id.threeclass_one);
        mViewTwo = mView.findViewById(R.id.threeclass_two);
        mViewThree = mView.findViewById(R.id.threeclass_three);

        class_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Attaches this dialog to each wheel twice, once for item changes and once for scroll start
     * and end, so every callback below fires for all three wheels.
     */
    private void setUpData() {
        //三级分类滚轮的变化事件
        mViewOne.addChangingListener(this);
        mViewTwo.addChangingListener(this);
        mViewThree.addChangingListener(this);
        //滚动监听
        mViewOne.addScrollingListener(this);
        mViewTwo.addScrollingListener(this);
        mViewThree.addScrollingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
