/*
 * Shows a screen where the user enters one value, such as a stock quantity or a price, and sends
 * it back to the calling activity as a result. onCreate inflates the layout and binds the views,
 * then reads type, title and setContext from the intent extras. initTopNav uses them to set the
 * header, the unit label, the hint and any prefilled text. On commit, the input is checked
 * according to type. The text is then returned under the "value" extra, with type used as the
 * result code.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.util.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 数量 价格提交
 */

public class AddQuoteSelectActivity extends BaseActivity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_back)
    ImageView topBack;
    @Bind(R.id.top_menu)
    TextView topMenu;
    @Bind(R.id.top_more)
    TextView topMore;
    @Bind(R.id.add_quote_select_edittext)
    EditText addQuoteSelectEdittext;
    @Bind(R.id.add_quote_select_commit)
    Button addQuoteSelectCommit;
    @Bind(R.id.add_quote_select_danwei)
    TextView danwei;

    private int type;
    private String title;
    private String setContext;//传入的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_quote_select);
        // Views must be bound before initTopNav runs, or the fields it uses would still be null.
        ButterKnife.bind(this);
        // getExtras() must not be null, and a missing "type" reads as 0, which falls through to
        // the unvalidated branch in commitLisenter.
        this.type = getIntent().getExtras().getInt("type");
        title = getIntent().getExtras().getString("title");
        setContext = getIntent().getExtras().getString("setContext");
        initTopNav();
    }

    private void initTopNav() {
        topMenu.setText("");
        topTitle.setText(title);
        topMore.setText("");
        // The title extra is required, because equals is called on it. It also picks the unit
        // label: "库存数量" shows KG and "价格" shows /KG, while any other title leaves the label as the
        // layout set it.
        if (title.equals("库存数量"))
            danwei.setText("KG");
        if (title.equals("价格"))
            danwei.setText("/KG");
        addQuoteSelectEdittext.setHint("请填写" + title);
        if (setContext != null && setContext.length() > 0)
            addQuoteSelectEdittext.setText(setContext);
    }

    //是否是整数(可带正负号)
    public static boolean isQuantity(String value) {
        // Accepts an optional sign followed by digits only. For example, "+12" and "-007" match,
        // but "1.5" and "12a" do not.
        String rexp = "^[-+]?(([0-9]+)(([0-9]+))?|(([0-9]+)))$";
        return value.matches(rexp);
    }

    //是否是数字(可带正负号和小数)
    public static boolean isPrice(String value) {
        // Accepts an optional sign with digits, digits plus a fraction, or a bare fraction. For
        // example, "3.14", ".5" and "-2" match, but "5." does not.
        String rexp = "^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$";
        return value.matches(rexp);
    }

    @OnClick(R.id.add_quote_select_commit)
    void commitLisenter() {
        // The empty check runs first, so neither validator is ever given an empty string.
        if (TextUtils.isEmpty(addQuoteSelectEdittext.getText()))
            ToastUtil.getInstance().showToast(this, title + "不能为空");
        else if (type == 6) {
            if (isQuantity(addQuoteSelectEdittext.getText().toString())){
                Intent intent = new Intent();
                intent.putExtra("value", addQuoteSelectEdittext.getText().toString());
                // The caller tells which field was edited from the result code, which is the type,
                // and reads the text from "value".
                setResult(type, intent);
                finish();
            } else
                ToastUtil.getInstance().showToast(this, "请输入数字且为整数");
        } else if (type == 9) {
            if (isPrice(addQuoteSelectEdittext.getText().toString())){
                Intent intent = new Intent();
                intent.putExtra("value", addQuoteSelectEdittext.getText().toString());
                setResult(type, intent);
                finish();
            } else
                ToastUtil.getInstance().showToast(this, "请输入数字");
        } else {
            // Any type other than 6 or 9 returns the text without checking it.
            Intent intent = new Intent();
            intent.putExtra("value", addQuoteSelectEdittext.getText().toString());
            setResult(type, intent);
            finish();
        }
    }

    @OnClick(R.id.top_back)
    void backLisenter() {
        // Finishing without setResult leaves the caller with the default canceled result and no
        // data.
        finish();
    }
}
