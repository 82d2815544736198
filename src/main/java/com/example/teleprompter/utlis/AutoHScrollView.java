package com.example.teleprompter.utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal twin of {@link AutoScrollView}: while scrolled and of type 0 it moves its content
 * one pixel to the side every {@code speed} milliseconds.
 */
public class AutoHScrollView extends HorizontalScrollView {
    private long speed = 10;
    private boolean scrolled;
    private int type;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scrolled && type == 0) {
                scrollBy(1, 0);
                postDelayed(this, speed);
            }
        }
    };

    public AutoHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isScrolled() {
        return scrolled;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        removeCallbacks(step);
        if (scrolled) {
            postDelayed(step, speed);
        }
    }
}
