/*
 * Boots one activity of the app under Robolectric and dumps its visible text to standard output as
 * an indented tree. start chooses the intent and builds and sets up the activity. It then runs the
 * main looper for about three seconds of wall time so asynchronous responses can arrive, and
 * prints the window plus any dialog still showing. print walks the view tree depth first.
 */
package com.example.teleprompter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.teleprompter.base.AppUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host: the manifest's launcher activity, or the screen of the route named
 * by -Dapp.route with -Dapp.msg as its "msg" extra, against the backend named by
 * -Dteleprompter.baseurl, and prints what the screen shows. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        // This is the application Robolectric built from the app's manifest.
        Context app = RuntimeEnvironment.getApplication();
        // Without app.route, the manifest's launcher activity is opened.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String route = System.getProperty("app.route");
        if (route != null) {
            Postcard postcard = ARouter.getInstance().build(route);
            // completion fills the postcard's destination from ARouter's route tables, and that
            // class becomes the intent's component. The msg extra is null when app.msg is unset.
            LogisticsCenter.completion(postcard);
            intent = new Intent(app, postcard.getDestination()).putExtra("msg", System.getProperty("app.msg"));
        }
        // The class is loaded by name so that any activity can be built without naming it at
        // compile time.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume and makes the window visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Real time passes as well as looper work. idle runs whatever is queued, and the 50 ms
        // sleeps give network threads time to post their answers. After 3 s, whatever has arrived
        // is printed.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + screen.getSimpleName() + " against " + AppUrl.BASEURL);
        print(activity.getWindow().getDecorView(), "");
        // Only the most recent dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== open dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // EditText is tested before TextView because it is a TextView. It prints its text in
        // brackets and its hint in parentheses.
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getText() + "] (" + ((EditText) view).getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "<" + view.getContentDescription() + ">");
        }
        // Children are printed two spaces deeper, so the indentation shows the depth.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
