// Stand-in for the SwipeBackLayout library (not served): tracks a drag that starts at the
// tracked edge and finishes the activity when it is let go past a third of the width.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;

public class SwipeBackLayout {
    public static final int EDGE_LEFT = 1;

    private final Activity activity;
    private int edgeFlags = EDGE_LEFT;
    private boolean tracking;
    private float startX;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void onTouch(MotionEvent event) {
        if ((edgeFlags & EDGE_LEFT) == 0) return;
        float edge = 20 * activity.getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                tracking = startX <= edge;
                break;
            case MotionEvent.ACTION_UP:
                int width = activity.getWindow().getDecorView().getWidth();
                if (tracking && event.getX() - startX > width / 3f) activity.finish();
                tracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
        }
    }
}
