/*
 * Text-entry screen whose title and input hint come from the launching intent's "title" extra,
 * with the field prefilled from "setContext". Commit trims the text and, if anything is left,
 * returns it as the "content" extra with RESULT_OK. Empty input only shows a toast naming the
 * title.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.util.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

public class WriteActivity extends BaseActivity {
    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    @Bind(R.id.et_write_issue)
    EditText etWriteIssue;
    @Bind(R.id.et_write_hint)
    TextView hint;

    Intent intent = null;
    String setContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.write_issue);
        intent = getIntent();
        setContext = intent.getStringExtra("setContext");
        // Bound after reading the extras but before initNav, which uses every view.
        ButterKnife.bind(this);

        initNav(intent.getStringExtra("title"));
    }

    /**
     * top_title must be non-null, since equals is called on it.
     */
    public void initNav(final String top_title) {
        topTitle1.setText(top_title);
        // Only this title shows the extra hint view.
        if (top_title.equals("付款方式")) {
            hint.setVisibility(View.VISIBLE);
        }
        if (setContext != null) {
            etWriteIssue.setText(setContext);
        }
        topBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topMore1.setText(R.string.commit_text);
        topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
        topMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input such as "   " counts as empty and shows the toast.
                if (TextUtils.isEmpty(etWriteIssue.getText().toString().trim())) {
                    ToastUtil.getInstance().showToast(WriteActivity.this, top_title + "不能为空");
                } else {
                    // putExtra returns the same launching intent, so the result carries its
                    // original extras plus "content".
                    setResult(Activity.RESULT_OK, intent.putExtra("content", etWriteIssue.getText().toString().trim()));
                    finish();
                }
            }
        });
        etWriteIssue.setHint("请输入" + top_title);
    }
}
