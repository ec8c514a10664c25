/*
 * A FrameLayout that shows a ViewPager of images loaded with Glide from a URL array and advances
 * the page on a timer. setImageUrls builds one ImageView per URL, then inflates the pager and
 * indicator on the first non-empty call. It then starts a single-thread scheduled executor whose
 * SlideShowTask bumps currentItem and posts an empty message. The Handler applies that with
 * setCurrentItem on the looper of the thread that created the view. SlidePageChangeListener writes
 * the shown page back into currentItem, and both writers lock on viewPager. Detaching shuts the
 * executor down and attaching again restarts it, so timing only begins once setImageUrls has run.
 */
package com.sytavel.jandl.baixian.customizedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.customizedview.widget.PageIndicator;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义轮播图
 */
public class SlideView extends FrameLayout
{

    /**
     * 滑动间隔时间
     */
    private static final int TIME_INTERVAL = 5;
    /**
     * 广告图片个数
     */
    private static final int IMAGE_COUNT = 5;
    /**
     * 轮播图片内容（图片资源URL）
     */
    private String[] imageUrls;
    /**
     * 是否自动播放
     */
    private static final boolean isAutoPlay = true;
    /**
     * 轮播图片列表
     */
    private List<ImageView> imageViewsList;
    /**
     * 当前轮播页
     */
    private int currentItem = 0;
    /**
     * 定时任务
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Kept so initImages can build ImageViews and the adapter can call Glide, both of which run
     * after construction.
     */
    private Context context;

    /**
     * Handler
     */
    private Handler handler = new Handler()
    {
        // Reads currentItem when the message is delivered, not from the message, so the latest
        // value set by SlideShowTask or onPageSelected wins. Doing the page change here keeps the
        // ViewPager call off the executor thread.
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentItem);
        }
    };

    /**
     * Null until initUI inflates the layout from a non-empty URL array; it doubles as the lock
     * that SlideShowTask and onPageSelected share when touching currentItem.
     */
    private ViewPager viewPager;
    /**
     * Created once with the pager; it reads imageViewsList and imageUrls on each call, so setting
     * it on the pager again makes it show a new URL array.
     */
    private SlidePagerAdapter slideAdapter;
    /**
     * 点击每页图片的监听事件
     */
    private OnClickImageListener onClickImageListener;

    public SlideView(Context context)
    {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Only the empty image list is prepared here; the layout is not inflated until setImageUrls
     * supplies URLs.
     */
    public SlideView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        // 初始化数据
        initData();
    }

    /**
     * 开始轮播图切换
     */
    private void startPlay()
    {
        // Stopping the old executor first keeps repeated setImageUrls calls from leaving two
        // timers advancing the page.
        if (scheduledExecutorService != null)
        {
            stopPlay();
        }
        // A new executor is created each time because a shut-down one rejects new tasks; the first
        // switch comes one second after start.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔10秒钟切换一下图片
        scheduledExecutorService.scheduleAtFixedRate(
                new SlideShowTask(), 1, 10, TimeUnit.SECONDS);
    }

    /**
     * 停止轮播图切换
     */
    private void stopPlay()
    {
        // shutdown() stops further runs but leaves the field pointing at the stopped executor,
        // which is how onAttachedToWindow tells that play was stopped.
        scheduledExecutorService.shutdown();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restarts only when an executor exists and was shut down, as after a detach; before the
        // first setImageUrls the field is null and nothing starts.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown())
        {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (scheduledExecutorService != null)
        {
            stopPlay();
        }
        // Drops any queued page-change message so handleMessage does not move the pager after it
        // has left the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 初始化相关Data
     */
    private void initData()
    {
        imageViewsList = new ArrayList<ImageView>();
    }

    /**
     * 初始化Views等UI
     */
    private void initUI(Context context)
    {

        // Once inflated, the existing pager is given the adapter again for the new images.
        if (viewPager != null)
        {
            viewPager.setAdapter(slideAdapter);
            // The page-change listener and indicator were bound on the first pass, so returning
            // here avoids adding a second listener.
            return;
        }

        // With no URLs nothing is inflated and viewPager stays null, so a later call that has URLs
        // takes the full path below.
        if (imageUrls == null || imageUrls.length == 0)
        {
            return;
        }

        // Passing this with attach set to true makes the layout a child of this view, which is why
        // findViewById on this view finds the pager and indicator.
        LayoutInflater.from(context).inflate(R.layout.custom_view_slide, this, true);
        viewPager = findViewById(R.id.pager);
        viewPager.setFocusable(true);

        slideAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(slideAdapter);
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.addOnPageChangeListener(new SlidePageChangeListener());

        //提示 指数器
        final PageIndicator indicator = findViewById(R.id.indicator);
        // Clears child views the indicator already holds before binding it to the pager.
        indicator.removeAllViews();
        indicator.setViewPager(viewPager);
    }

    /**
     * 初始化每页的ImageView
     */
    private void initImages()
    {
        // Clearing first means a second setImageUrls replaces the pages instead of appending,
        // leaving exactly one view per URL.
        imageViewsList.clear();
        for (int i = 0; i < imageUrls.length; i++)
        {
            ImageView imageView = new ImageView(context);
            if (i == 0)
            {
                // Only the first page gets the local banner resource as its background; the Glide
                // image is set as the view's content on top of it.
                imageView.setBackgroundResource(R.mipmap.banner);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // A final copy is captured so each listener reports its own index; the third image,
            // for example, reports 2.
            final int finalI = i;
            imageView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The listener field is read at click time, so setOnClickImageListener can be
                    // called before or after setImageUrls.
                    if (onClickImageListener != null)
                    {
                        onClickImageListener.onClick(view, finalI);
                    }
                }
            });

            imageViewsList.add(imageView);
        }
    }

    /**
     * 设置回调接口
     *
     * @param onClickImageListener
     */
    public void setOnClickImageListener(OnClickImageListener onClickImageListener)
    {
        this.onClickImageListener = onClickImageListener;
    }


    /**
     * 设置资源图片URL数组
     *
     * @param urls URL数组
     */
    public void setImageUrls(String[] urls)
    {
        // Order matters: images are built before initUI so the adapter counts the filled list, and
        // the timer starts only after the pager is set up.
        imageUrls = urls;
        initImages();
        initUI(context);
        startPlay();
    }

    /**
     * 获取指定位置ImageView的Bitmap
     *
     * @return
     */
    public Bitmap getImageBitmap(int index)
    {
        Bitmap bitmap = null;
        // The result is null when index is 5 or more, or when no image exists at that index.
        if (index < IMAGE_COUNT)
        {
            if (index < imageViewsList.size())
            {
                ImageView imageView = imageViewsList.get(index);
                // Building the drawing cache renders the view into a bitmap; it can come back null
                // when the view has no size yet, which the null check below handles.
                imageView.setDrawingCacheEnabled(true);
                imageView.buildDrawingCache();

                bitmap = imageView.getDrawingCache(true);
                if (bitmap != null)
                {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }

            }
        }
        return bitmap;
    }

    /**
     * 销毁等操作无关UI的资源
     */
    private void destoryBitmaps()
    {
        for (int i = 0; i < IMAGE_COUNT; i++)
        {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null)
            {
                // 解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }


    //***** 内部类 *****//
    private class SlidePagerAdapter extends PagerAdapter
    {

        /**
         * Page count follows the image list, which initImages sizes to the URL array.
         */
        @Override
        public int getCount()
        {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // Each page object is the ImageView itself, because instantiateItem returns the view
            // it adds.
            return arg0 == arg1;
        }

        /**
         * The view is removed from the pager but stays in imageViewsList, so instantiateItem can
         * add the same instance back when the page returns.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * 设置背景图片
         * 使用第三方图片加载框架Glide来请求网络图片
         *
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(View container, int position)
        {
            // Positions line up with imageUrls because initImages made one view per URL in order;
            // Glide is asked to load the URL each time the page is instantiated.
            ImageView imageView = imageViewsList.get(position);
            //使用第三方图片加载框架Glide来请求网络图片
            Glide.with(context)
                    .load(imageUrls[position])
                    .into(imageView);

            ((ViewPager) container).addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {
        }

        /**
         * No pager state is saved or restored; pages are rebuilt from imageUrls.
         */
        @Override
        public Parcelable saveState()
        {
            return null;
        }

        @Override
        public void startUpdate(View container)
        {
        }

        @Override
        public void finishUpdate(View container)
        {
        }

    }

    /**
     * 执行轮播图切换任务
     *
     */
    private class SlideShowTask implements Runnable
    {

        @Override
        public void run()
        {
            synchronized (viewPager)
            {
                // Wraps to the first page after the last: with three images, index 2 becomes (2 +
                // 1) % 3 = 0. The message carries no data; handleMessage reads the new value.
                currentItem = (currentItem + 1) % imageViewsList.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * ViewPager页面切换监听
     *
     */
    private class SlidePageChangeListener implements ViewPager.OnPageChangeListener
    {


        /**
         * Shadows the outer constant. Here it becomes false when a drag starts (state 1) and true
         * once the pager enters the settling state (2).
         */
        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int arg0)
        {
            switch (arg0)
            {
                case 1://手势滑动
                    isAutoPlay = false;
                    break;
                case 2://界面切换
                    isAutoPlay = true;
                    break;
                case 0://滑动结束
                    // 当前为最后一张，切换回第一张
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1
                            && !isAutoPlay)
                    {
                        // A drag that ends idle on the last page with no settling phase in between
                        // jumps to page 0; with 4 pages, idle on index 3 after such a drag goes to
                        // 0.
                        viewPager.setCurrentItem(0);
                    }
                    // 当前为第一张，切回到最后一张
                    else if (viewPager.getCurrentItem() == 0 && !isAutoPlay)
                    {
                        // The mirror case: a drag that ends idle on page 0 without settling jumps
                        // to the last index, count − 1.
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }


        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {

        }

        @Override
        public void onPageSelected(int pos)
        {
            synchronized (viewPager)
            {
                // Records each selection, whether it came from a swipe or from handleMessage, so
                // the next tick continues from the page shown.
                currentItem = pos;
            }
        }

    }

    /**
     * 点击图片的监听事件
     *
     */
    public interface OnClickImageListener
    {
        /**
         * 每页的点击事件
         *
         * @param view
         * @param position
         */
        void onClick(View view, int position);
    }

}
