package com.example.teleprompter.utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that moves its content on by one pixel every {@code speed} milliseconds while it is
 * scrolled and of type 0; a smaller speed scrolls faster. Type -1 or setScrolled(false) stops it.
 */
public class AutoScrollView extends ScrollView {
    private long speed = 10;
    private boolean scrolled;
    private int type;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scrolled && type == 0) {
                scrollBy(0, 1);
                postDelayed(this, speed);
            }
        }
    };

    public AutoScrollView(Context context, AttributeSet attrs) {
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
