// Stand-in for the banner library, written from the app's callers only (MainFragment). It is not
// the library's code. Only the members the app calls exist, under the names the app uses.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of ImageViews over a title line. Auto-play turns a page every delay, wrapping around.
 * The style and indicator gravity are only stored: this stand-in draws no indicator.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int style;
    private int indicatorGravity;
    private boolean autoPlay = true;
    private boolean swipeable = true;
    private int delayTime = 2000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return swipeable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return swipeable && super.onTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setBackgroundColor(0x66000000);
        titleView.setPadding(24, 8, 24, 8);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    /** Sets the images, one page each. Each item goes as is to the ImageLoader. */
    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
    }

    /** Sets the page titles, in the order of the images. */
    public void setBannerTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }

    public void setBannerStyle(int style) {
        this.style = style;
    }

    public void setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Turns auto-play on or off; startAutoPlay() starts it. */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Allows or forbids turning pages by swiping. */
    public void setViewPagerIsScroll(boolean swipeable) {
        this.swipeable = swipeable;
    }

    /** Sets the time between two automatic turns, in milliseconds. */
    public void setDelayTime(int delayMs) {
        this.delayTime = delayMs;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one page per image through the ImageLoader, shows the first page and starts auto-play. */
    public void start() {
        final List<ImageView> built = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            built.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return built.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(built.get(position));
                return built.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(pager.getCurrentItem());
        startAutoPlay();
    }

    /** Starts auto-play if it is on. Calling it again restarts the delay. */
    public void startAutoPlay() {
        handler.removeCallbacks(turn);
        if (autoPlay) {
            handler.postDelayed(turn, delayTime);
        }
    }

    /** Stops auto-play. */
    public void stopAutoPlay() {
        handler.removeCallbacks(turn);
    }

    /** Releases the banner: stops auto-play and drops every pending callback. */
    public void releaseBanner() {
        handler.removeCallbacksAndMessages(null);
    }

    private void showTitle(int position) {
        boolean known = position >= 0 && position < titles.size();
        titleView.setText(known ? titles.get(position) : null);
        titleView.setVisibility(known ? VISIBLE : GONE);
    }
}
