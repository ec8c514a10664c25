/*
 * Shows one image for an order, either a payment receipt or invoicing details depending on the
 * type extra. onCreate reads the extras and binds the views, and then initTopNav sets the title
 * and loads the image from a fixed host plus the url extra through the shared ImageLoader. Tapping
 * the image opens it zoomed, and the back arrow closes the screen.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.AppAplication;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.config.Configuration;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BillingInfoActivity extends BaseActivity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.bia_image)
    ImageView biaImage;
    @Bind(R.id.bia_xuanze)
    TextView biaXuanze;
    @Bind(R.id.bia_commit)
    Button biaCommit;
    private int OrderID;
    private int type;//1支付 2开票
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_info_activity);
        ButterKnife.bind(this);
        this.OrderID = getIntent().getIntExtra("OrderID",0);
        // A missing type extra defaults to 1, which gives the payment-receipt title; any other
        // value picks the invoicing title.
        this.type = getIntent().getIntExtra("type",1);
        this.url = getIntent().getStringExtra("url");
        initTopNav();
    }

    private void initTopNav() {
        topMenu.setText("");
        if(type == 1){
            topTitle.setText("查看付款凭证");
        }else {
            topTitle.setText("查看开票信息");
        }
        topMore.setText("");
        // The path is logged only when present, since Log.d does not accept a null message.
        if (url != null){
            Log.d("BillingInfoActivity",url);
        }
        // The url extra is a path appended to the host, so when the extra is absent the path
        // becomes the text "null".
        ImageLoader.getInstance().displayImage("http://www.shop.example" + url,
                biaImage, AppAplication.setImageOptions((R.mipmap.morentu2)));

    }

    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }
    @OnClick(R.id.bia_image)
    void imageLisenter(){
        // The drawable passed is the one the image view holds at the moment of the click.
        Configuration.zoomImage(biaImage.getDrawable(),BillingInfoActivity.this);
    }

}
