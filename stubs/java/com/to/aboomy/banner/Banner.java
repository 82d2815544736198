// Stand-in for the aboomy Banner library (not served): a ViewPager of the pages the
// HolderCreator makes, with an IndicatorView over its bottom edge.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private ViewPager.OnPageChangeListener outerListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setSelected(position);
                if (outerListener != null) outerListener.onPageSelected(position);
            }
        });
    }

    /**
     * The flag is ignored in this stub, so pages change only when swiped, unlike the library,
     * where auto-play turns the pages on a timer.
     */
    public Banner setAutoPlay(boolean autoPlay) {
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.outerListener = listener;
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, 40, Gravity.BOTTOM));
        return this;
    }

    public Banner setHolderCreator(HolderCreator creator) {
        this.holderCreator = creator;
        return this;
    }

    public void setPages(List<?> items) {
        pages.clear();
        pages.addAll(items);
        if (indicator != null) indicator.setCount(pages.size());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
