// Stand-in for the SwipeBackLayout library (not served): an AppCompatActivity whose touches
// pass through its SwipeBackLayout, so a swipe from the left edge finishes it.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);
    private boolean enabled;

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enabled) swipeBackLayout.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
