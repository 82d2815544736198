// Stand-in for the ZLoadingDialog library (not served): the animation kinds it offers.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CHART_RECT
}
