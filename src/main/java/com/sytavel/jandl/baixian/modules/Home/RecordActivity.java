/*
 * Holding the record button records to a new MP3 file while a one-second Handler tick advances a
 * progress bar and an hh:mm:ss label; releasing stops both. The play button stops any recording
 * and plays the latest file through MediaReocderOpt. The commit button returns that file's path to
 * the caller as the "path" extra with RESULT_OK. ButterKnife fills the views in onCreate before
 * initView wires listeners, so that order is required.
 */
package com.sytavel.jandl.baixian.modules.Home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.BaseActivity;

public class RecordActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.btn_record)
    Button btnRecord;
    @Bind(R.id.btn_paly)
    Button btnPaly;

    @Bind(R.id.top_title_1)
    TextView topTitle1;
    @Bind(R.id.top_back_1)
    ImageView topBack1;
    @Bind(R.id.top_menu_1)
    TextView topMenu1;
    @Bind(R.id.top_more_1)
    TextView topMore1;
    @Bind(R.id.my_progress)
    ProgressBar myProgress;//录音 的进度
    @Bind(R.id.record_time)
    TextView recordTime;//录音时间
    /**
     * Seconds elapsed in the current recording; reset on each press and read by the tick.
     */
    private int i = 0;
    /**
     * Set on the first press in this screen, so commit ignores a path left in the static field by
     * an earlier visit.
     */
    private boolean recorded = false;
    private int time = 0;
    private int min = 1;
    /**
     * Tick delay in milliseconds.
     */
    private int TIME = 1000;
    Handler handler = new Handler();
    MediaReocderOpt mMediaOpt = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record);
        ButterKnife.bind(this);
        mMediaOpt = new MediaReocderOpt();
        initView();
    }

    private void initView() {
        topBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mMediaOpt.StopRecording();
            }
        });
        topTitle1.setText("录音");
        topMore1.setText(R.string.commit_text);
        topMore1.setBackgroundResource(R.drawable.shoping_car_bg_select);
        topMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PATH_NAME is static and may hold an earlier visit's file, so only a recording
                // made in this screen is handed back.
                if (recorded && !TextUtils.isEmpty(MediaReocderOpt.PATH_NAME)) {
                    // Reuses the launching intent, so its original extras go back along with
                    // "path".
                    Intent intent = getIntent();
                    intent.putExtra("path", MediaReocderOpt.PATH_NAME);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        btnPaly.setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        btnRecord.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_paly:
                // Stopping first makes sure the file is finished before it is played.
                mMediaOpt.StopRecording();
                mMediaOpt.StartPlaying();
                break;
        }

    }

    /**
     * Reposts itself every TIME ms until ACTION_UP or ACTION_CANCEL removes it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Rescheduling before the updates keeps the tick running even if an update throws.
                handler.postDelayed(this, TIME);//每秒刷新一次显示时间
                // Post-increment: on the first tick progress is set to 0 while the label shows
                // 00:00:01.
                myProgress.setProgress(i++);
                recordTime.setText(FormatMiss(i));
                System.out.println("do...");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    /**
     * 将秒数格式化为 hh:mm:ss
     */
    public String FormatMiss(int miss) {
        // Example: 3725 gives 3725/3600=1 → "01", 125/60=2 → "02", 125%60=5 → "05", so "01:02:05".
        // Values above 9 are not padded.
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0" + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0" + (miss % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * 按下开始录音，松开停止录音
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                btnRecord.setBackground(getResources().getDrawable(R.drawable.button_style_10));
                // Builds a fresh timestamped path, so each press records to a new file.
                mMediaOpt.Init();
                recorded = true;
                mMediaOpt.StartRecording();
                myProgress.setProgress(0);
                i = 0;
                recordTime.setText("00:00:00");
                // The first tick fires one second after the press.
                handler.postDelayed(runnable, TIME);
            }
            break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                btnRecord.setBackground(getResources().getDrawable(R.drawable.resgister_button));
                handler.removeCallbacks(runnable);
                mMediaOpt.StopRecording();
                break;
        }
        // Returning false lets the button's own touch handling go on, so its click listener still
        // fires; onClick has no branch for btn_record.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both the recorder and the player if the screen closes while either is active.
        mMediaOpt.Destory();
    }
}
