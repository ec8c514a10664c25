/*
 * A picker for a price rule: no limit, more than, or less than a price. Tapping a row records type
 * 1, 2 or 3, highlights that row's label, and shows the price panel for 2 and 3 or hides it for 1.
 * Save (topMore1) calls the no-argument setResult, which checks the input and writes the chosen
 * label, plus the price and unit when the panel is visible, into the launching intent. It then
 * returns that intent with RESULT_OK. An incoming "setContext" extra prefills the price field.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.util.ToastUtil;

public class IssuePriceAskActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    /**
     * Holds the launching intent, which is reused as the result, so the caller's own extras come
     * back along with the added ones.
     */
    Intent intent = null;
    String price = null;
    @Bind(R.id.tv_price_unlimited)
    TextView tvPriceUnlimited;
    @Bind(R.id.layout_price_unlimited)
    RelativeLayout layoutPriceUnlimited;
    @Bind(R.id.tv_price_morethan)
    TextView tvPriceMorethan;
    @Bind(R.id.layout_price_morethan)
    RelativeLayout layoutPriceMorethan;
    @Bind(R.id.et_danwei)
    TextView etDanwei;
    @Bind(R.id.layout_price_lessthan)
    RelativeLayout layoutPriceLessthan;
    @Bind(R.id.layout_price)
    LinearLayout layoutPrice;
    @Bind(R.id.tv_price_lessthan)
    TextView tvPriceLessthan;
    @Bind(R.id.et_price)
    EditText etPrice;
    /**
     * 0 means no row chosen yet, and 1, 2 and 3 match the no-limit, more-than and less-than rows
     * set in onClick.
     */
    int type = 0;
    String setContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_price_ask);
        intent = getIntent();
        // Read before binding but only applied in initNav, after ButterKnife.bind has filled
        // etPrice.
        setContext = intent.getStringExtra("setContext");
        ButterKnife.bind(this);
        initListener();
        initNav();
    }

    private void initListener() {
        layoutPriceLessthan.setOnClickListener(this);
        layoutPriceMorethan.setOnClickListener(this);
        layoutPriceUnlimited.setOnClickListener(this);
        topMore1.setOnClickListener(this);
        topBack1.setOnClickListener(this);
    }

    private void initNav() {
        topTitle1.setText("价格要求");
        topMore1.setText("   保存   ");
        if (setContext != null) {
            etPrice.setText(setContext);
        }
        topMore1.setGravity(Gravity.CENTER);
        topMore1.setBackgroundResource(R.drawable.save_bg);
    }

    /**
     * A no-argument private method, separate from the framework's setResult(int, Intent) called
     * inside it. Which check runs depends only on whether the price panel is visible at save time.
     */
    private void setResult() {
        price = etPrice.getText().toString().trim();
        if (layoutPrice.getVisibility() == View.VISIBLE) {
            // When the panel is visible, the price is checked first. Unit and price go into the
            // intent before the type check, so a save with type 0 leaves them on the intent but
            // does not finish.
            if (TextUtils.isEmpty(price)) {
                ToastUtil.getInstance().showToast(this, "价格不能为空");
            } else {
                //保存时如果显示，价格的信息
                intent.putExtra("danwei", etDanwei.getText().toString());
                intent.putExtra("price", price);
                String content = null;
                // Type 0 means no row has been tapped, so the screen stays open.
                if (type < 1) {
                    ToastUtil.getInstance().showToast(this, "请选择价格限制");
                } else {

                    if (type == 1) {
                        content = tvPriceUnlimited.getText().toString();
                    }
                    if (type == 2) {
                        content = tvPriceMorethan.getText().toString();
                    }
                    if (type == 3) {
                        content = tvPriceLessthan.getText().toString();
                    }
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else {
            // With the panel hidden, no price is needed and type is not checked. With type 0 the
            // content extra is null and the screen still returns RESULT_OK.
            String content = null;
            if (type == 1) {
                content = tvPriceUnlimited.getText().toString();
            }
            if (type == 2) {
                content = tvPriceMorethan.getText().toString();
            }
            if (type == 3) {
                content = tvPriceLessthan.getText().toString();
            }
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_1:
                finish();
                break;
            case R.id.top_more_1:
                setResult();
                break;
            case R.id.layout_price_unlimited:
                // No limit hides the price panel, which sends the next save through the branch
                // that needs no price.
                layoutPrice.setVisibility(View.GONE);
                tvPriceUnlimited.setTextColor(getResources().getColor(R.color.theme));
                tvPriceLessthan.setTextColor(Color.GRAY);
                tvPriceMorethan.setTextColor(Color.GRAY);
                // Each row case sets its own label to the theme color and the other two to gray,
                // so only one label is highlighted at a time.
                type = 1;
                break;
            case R.id.layout_price_morethan:
                layoutPrice.setVisibility(View.VISIBLE);
                tvPriceMorethan.setTextColor(getResources().getColor(R.color.theme));
                tvPriceLessthan.setTextColor(Color.GRAY);
                tvPriceUnlimited.setTextColor(Color.GRAY);
                type = 2;
                break;
            case R.id.layout_price_lessthan:
                layoutPrice.setVisibility(View.VISIBLE);
                tvPriceLessthan.setTextColor(getResources().getColor(R.color.theme));
                tvPriceMorethan.setTextColor(Color.GRAY);
                tvPriceUnlimited.setTextColor(Color.GRAY);
                type = 3;
                break;
        }
    }


}
