/*
 * Lets the user type or edit one text value and returns it to the caller. The caller supplies the
 * title, which labels the bar and the hint, and optionally the current value as "setContext".
 * Pressing the top-right commit text returns the trimmed input as "content" with RESULT_OK, after
 * a phone check when the title is one of the two phone labels. The back and commit views share one
 * onClick.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;
import com.sytavel.jandl.baixian.config.Configuration;
import com.sytavel.jandl.baixian.util.ToastUtil;

public class InputContentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    @Bind(R.id.et_text)
    EditText etText;
    /**
     * Holds the starting intent, which is reused as the result intent, so the returned data also
     * carries the original title and setContext extras.
     */
    Intent intent = null;
    String title;
    String setContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_content);
        ButterKnife.bind(this);
        // Read before initView, which uses it to prefill the field; a missing or empty value
        // leaves only the hint visible.
        setContext = getIntent().getStringExtra("setContext");
        initView();
    }

    private void initView() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        topTitle1.setText(title);
        topMore1.setText(R.string.commit_text);
        topMore1.setGravity(17);
        etText.setHint("请填写" + title);
        if (setContext != null && setContext.length() > 0) {
            etText.setText(setContext);
        }
        topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
        // The commit text turns theme-coloured while it has focus and white otherwise.
        topMore1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    topMore1.setTextColor(getResources().getColor(R.color.theme));
                else
                    topMore1.setTextColor(getResources().getColor(R.color.white));
            }
        });

        topBack1.setOnClickListener(this);
        topMore1.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_1:
                finish();
                break;

            case R.id.top_more_1:
                // title is compared by content against the two phone labels. Only those titles are
                // checked with Configuration.isMobileNO, and a failing number gets a toast while
                // the screen stays open.
                if (title.equals("运营者电话") || title.equals("联系电话")) {
                    if (Configuration.isMobileNO(etText.getText().toString().trim())) {
                        setResult();
                    } else {
                        Toast.makeText(InputContentActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setResult();
                }

                break;
        }
    }

    /**
     * 验证数据并且传递返回
     */
    private void setResult() {
        // The setResult call below is the framework's two-argument method, not this no-argument
        // helper. An empty trimmed text shows a toast and keeps the screen open.
        String text = etText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("content", text);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.getInstance().showToast(this, "请正确填写!");
        }
    }


}
