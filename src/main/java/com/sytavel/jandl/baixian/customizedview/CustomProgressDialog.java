package com.sytavel.jandl.baixian.customizedview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;

/**
 * A spinner with an optional message, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.custom_progress_diglog);
    }

    public static CustomProgressDialog show(Context context, CharSequence message, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView textView = new TextView(context);
            textView.setText(message);
            layout.addView(textView);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
