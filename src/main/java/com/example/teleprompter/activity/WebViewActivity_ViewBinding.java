/*
 * Wires WebViewActivity's title text view, web view and back-button click by looking up ids under
 * a root view and storing the results in the activity's fields. The activity must set its content
 * view before creating one of these, because the required lookups fail when an id is absent. It
 * must call unbind once, since a second call throws.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Kept only so unbind can detach the click listener, which holds a reference to the activity.
     */
    private View includeBackView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's layout can be
     * found.
     */
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.webView = null;

        includeBackView.setOnClickListener(null);
        includeBackView = null;
    }
}
