/*
 * Shows the screen of purchase orders the user has published. onCreate sets the layout, lets
 * ButterKnife fill the header fields, and then sets the header text. initTopNav has to run after
 * ButterKnife.bind, because the header fields are null until then. The back button's @OnClick
 * method closes the activity.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;

/**
 * 主要功能：我发布的采购订单列表页
 */

public class MyReleaseInPurchaseOrderActivity extends BaseActivity {



    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myreleaseinpurchaseorder);
        ButterKnife.bind(this);


        initTopNav();

    }


    //顶部导航栏
    private void initTopNav() {

        // The menu and more labels are emptied so that only the title text shows in the header.
        topMenu.setText("");
        topTitle.setText("我发布的采购订单");
        topMore.setText("");
    }



    @OnClick({R.id.top_back})
    void backLisenter() {
        finish();
    }

}
