/*
 * Draws an ImageView's image and, when asked, a small red circle in its top-right corner.
 * setDotShow sets a flag and requests a redraw, and onDraw paints the circle after the image so
 * that it sits on top.
 */
package com.sytavel.jandl.baixian.modules.Home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带消息推送小圆点的图片
 */
public class ImageDotView extends ImageView {

    private static final int dotRadius = 8;
    private static final int PAD = 4;

    private boolean showDot = false;

    private Paint paint;

    public ImageDotView(Context context) {
        super(context);
        paint = new Paint();
        initView(context);
    }

    public ImageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ImageDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            // The centre is dotRadius plus PAD in from the right and top edges; on a view 100
            // pixels wide it lands at (88, 12) with radius 8, leaving a 4-pixel gap to each edge.
            canvas.drawCircle(getWidth() - dotRadius - PAD, dotRadius + PAD, dotRadius, paint);
        }
    }

    public void setDotShow(boolean isShow) {
        showDot = isShow;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }
}
