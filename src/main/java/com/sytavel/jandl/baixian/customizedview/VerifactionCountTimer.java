/*
 * Counts down on a TextView used as a send button. Each tick disables it and shows the whole
 * seconds left with a resend notice; onFinish restores the text from a string resource and enables
 * it again. Text colors change only when the constructor taking a Context was used with positive
 * color resource ids.
 */
package com.sytavel.jandl.baixian.customizedview;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;

public class VerifactionCountTimer extends CountDownTimer {

	/**
	 * 总共60s
	 */
	public static final int TIME_COUNT = 60000;

	/**
	 * 按钮
	 */
	private TextView btn;

	/**
	 * 结束的字符串
	 */
	private int endStrRid;

	/**
	 * 倒计时过程中颜色
	 */
	private int timingColor;

	/**
	 * 结束时颜色
	 */
	private int normalColor;

	/**
	 * Set only by the constructor taking a Context; onTick and onFinish read it only when a color
	 * id is positive.
	 */
	private Context context;

	public VerifactionCountTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public VerifactionCountTimer(long millisInFuture, long countDownInterval,
			TextView btn, int endStrRid) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		this.endStrRid = endStrRid;
	}

	public VerifactionCountTimer(TextView btn, int endStrRid) {
		// 默认60s倒计时,间隔为1s
		super(TIME_COUNT, 1000);
		this.btn = btn;
		this.endStrRid = endStrRid;
	}

	public VerifactionCountTimer(TextView btn) {
		// 默认60s倒计时,间隔为1s
		super(TIME_COUNT, 1000);
		this.btn = btn;
		this.endStrRid = R.string.forget_password_verification_code;
	}

	public VerifactionCountTimer(Context context, TextView tv_varify,
			int normalColor, int timingColor) {
		this(tv_varify);
		this.context = context;
		this.normalColor = normalColor;
		this.timingColor = timingColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// A color id of 0, the default for constructors without colors, keeps the current text
		// color.
		if (timingColor > 0) {
			btn.setTextColor(context.getResources().getColor(timingColor));
		}
		// 倒计时过程中按钮不能点击
		btn.setEnabled(false);
		// Integer division drops the fraction, so 59400 ms left shows 59.
		btn.setText(millisUntilFinished / 1000 + "秒后重新发送");
	}

	@Override
	public void onFinish() {
		if (normalColor > 0) {
			btn.setTextColor(context.getResources().getColor(normalColor));
		}
		// 倒计时完毕置为可点击
		btn.setText(endStrRid);
		btn.setEnabled(true);
	}

}
