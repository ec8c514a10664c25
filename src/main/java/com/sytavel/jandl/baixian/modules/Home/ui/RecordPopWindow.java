/*
 * Shows the record_window layout in a full-screen, focusable popup over a translucent black
 * background, and a touch outside the popup dismisses it. All setup happens in the constructor;
 * showing the popup is left to the caller.
 */
package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.sytavel.jandl.baixian.R;

public class RecordPopWindow extends PopupWindow {

    private View view;
    private Context context;

    public RecordPopWindow(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.record_window, null);
        //设置ListDialog的View
        this.setContentView(view);
        //设置ListDialog的宽高
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置ListDialog弹出后可点击
        this.setFocusable(true);

        // 半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // On older Android releases a PopupWindow needs a non-null background for outside touches
        // to dismiss it.
        this.setBackgroundDrawable(dw);

        //设置ListDialog外可点击
        this.setOutsideTouchable(true);

    }
}
