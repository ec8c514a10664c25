/*
 * Lets the user choose between enterprise and individual buyer certification. Each choice starts
 * its certification screen for a result with request code 600. A result code of 5 from either
 * screen is passed up to this screen's caller before this screen closes, and any other result
 * leaves it open.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;

public class BuyerApproveActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.buyer_certification_Enterprise)
    TextView buyerCertificationEnterprise;//企业认证
    @Bind(R.id.buyer_certification_Individual)
    TextView buyerCertificationIndividual;//个人认证
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_approve);
        ButterKnife.bind(this);
        initView();

    }
    /**
     * Must run after ButterKnife.bind because it uses the bound fields; the activity itself
     * handles clicks on both entries.
     */
    private void initView(){
        buyerCertificationEnterprise.setOnClickListener(this);
        buyerCertificationIndividual.setOnClickListener(this);
        topTitle.setText("采购商认证");
    }
    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buyer_certification_Enterprise: //企业认证
                    Intent intent = new Intent(BuyerApproveActivity.this, BuyerApproveFirmActivity.class);
                    startActivityForResult(intent,600);
                break;
            case R.id.buyer_certification_Individual: //个人认证
                intent = new Intent(BuyerApproveActivity.this, BuyerApprovePersonActivity.class);
                startActivityForResult(intent,600);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and not requestCode, so a result of 5 from any screen started
        // here also closes this one, and its own caller receives 5 in turn.
        switch (resultCode){
            case 5:
                setResult(5);
                finish();
                break;
            }

    }

}
