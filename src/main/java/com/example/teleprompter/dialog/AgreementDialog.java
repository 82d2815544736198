/*
 * Shows a centered, full-width dialog whose message text holds two titles wrapped in 《 and 》
 * brackets, and turns each bracketed title into a tappable link. onCreate reads the text the
 * layout already set and uses getPosition and getPositionRight to find the first and second
 * bracket pairs. It then puts a clickable span over each pair. Tapping the first span opens the
 * agreement screen route with agreementType 0 and the second with agreementType 4; both spans are
 * drawn in blue without an underline.
 */
package com.example.teleprompter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.teleprompter.R;

public class AgreementDialog extends Dialog {
    /**
     * Span bounds; they stay 0 when the message text is empty, which gives empty spans.
     */
    int startIndex = 0, endIndex = 0,startIndex2 = 0, endIndex2 = 0;
    TextView tv_msg;

    public AgreementDialog(Context context) {
        super(context, R.style.agreementDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        tv_msg = findViewById(R.id.tv_msg);
        String fullString = tv_msg.getText().toString();
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullString);
        if (!TextUtils.isEmpty(fullString)) {
            // getPosition returns one past the opening bracket, so subtracting 1 starts the span
            // on the bracket itself; getPositionRight returns one past the closing bracket, which
            // is the exclusive end. For "a《X》b" the first pair gives start 1 and end 4, covering
            // 《X》.
            startIndex = getPosition(fullString, 1) - 1;
            endIndex = getPositionRight(fullString, 1);
            startIndex2 = getPosition(fullString, 2) - 1;
            endIndex2 = getPositionRight(fullString, 2);
        }
        Log.e("fhxx",startIndex+"--"+endIndex);
        stringBuilder.setSpan(new TextClick(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new TextClick2(), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(stringBuilder);

    }

    /**
     * Counts 《 characters from the left and returns the index just after the number-th one. If the
     * text has fewer than number such brackets it returns 1, so the span in onCreate falls on the
     * first character.
     */
    public int getPosition(String fullString, int number) {
        int index = 0;
        char[] ch = fullString.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '《') {
                index++;
            }
            if (index == number) {
                return i + 1;
            }
        }

        return 1;
    }

    /**
     * Same scan as getPosition but for 》, giving the exclusive end of the number-th bracketed
     * title.
     */
    public int getPositionRight(String fullString, int number) {
        int index = 0;
        char[] ch = fullString.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '》') {
                index++;
            }
            if (index == number) {
                return i + 1;
            }
        }
        return 1;
    }


    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            TextView tv = (TextView) widget;
            // A transparent highlight keeps the TextView from painting a selection background over
            // the span when it is tapped.
            tv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            ARouter.getInstance().build("/app/agreementActivity").withInt("agreementType", 0).navigation(getContext());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3478FD"));
            ds.setUnderlineText(false);
        }

    }
    private class TextClick2 extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            TextView tv = (TextView) widget;
            tv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            ARouter.getInstance().build("/app/agreementActivity").withInt("agreementType", 4).navigation(getContext());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3478FD"));
            ds.setUnderlineText(false);
        }

    }
}
