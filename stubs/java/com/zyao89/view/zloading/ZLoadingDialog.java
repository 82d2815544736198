// Stand-in for the ZLoadingDialog library (not served): a dialog showing its hint text in the
// given colours; the loading animation is left out.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

public class ZLoadingDialog extends Dialog {
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        super(context);
        hint = new TextView(context);
        hint.setPadding(48, 48, 48, 48);
        setContentView(hint);
    }

    /**
     * The type, loading colour and duration are ignored here, so no animation is drawn, unlike the
     * library, which draws the chosen one.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        hint.setTextSize(size);
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hint.setTextColor(color);
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public ZLoadingDialog setDurationTime(double times) {
        return this;
    }
}
