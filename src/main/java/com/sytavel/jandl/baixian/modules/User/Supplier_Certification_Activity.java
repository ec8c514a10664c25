/*
 * Lets the user choose between enterprise and individual supplier certification. After binding its
 * views and setting the top bar, it opens the chosen certification screen for a result. When that
 * screen reports result code 5, this screen passes the same code back and closes.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;

public class Supplier_Certification_Activity extends BaseActivity {

    @Bind(R.id.supplier_certification_Enterprise)
    TextView supplierCertificationEnterprise;
    @Bind(R.id.supplier_certification_Individual)
    TextView supplierCertificationIndividual;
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
        setContentView(R.layout.supplier_certification);
        // Binding must come after setContentView so the IDs resolve, and before initTopNav, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initTopNav();
    }

    private void initTopNav() {
        // Empties the side texts of the shared top bar so that only the title shows.
        topMenu.setText("");
        topTitle.setText("供应商认证");
        topMore.setText("");
    }

    @OnClick(R.id.top_back)
    void backLisenter(){
        finish();
    }

    @OnClick(R.id.supplier_certification_Enterprise)
    void enterpriseLisenter(){
        Intent intent = new Intent(this,Supplier_Certification_Enterprise_Activity.class);
        // Both choices use request code 600, and onActivityResult never looks at the request code,
        // so results from either screen are handled alike.
        startActivityForResult(intent,600);
    }

    @OnClick(R.id.supplier_certification_Individual)
    void skipPersonApprove(){
        Intent intent = new Intent(this,SupplierPersonApproveActivity.class);
        startActivityForResult(intent,600);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled child screen, leaves this screen open.
        switch (resultCode){
            case 5:
                setResult(5);
                finish();
                break;
        }
    }
}
