/*
 * Keeps opened activities in one static list so they can be finished together, and reports whether
 * this app's process is in the foreground. addActivity only appends. finishAllActivity finishes
 * each entry that is not already finishing and then empties the list.
 */
package com.example.teleprompter.utlis;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity the app opens, so that logout can finish them all.
 */
public class ActivityCollectorUtil {
    /**
     * Duplicates are kept, which is harmless when finishing because each entry's isFinishing is
     * checked first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop rather than inside it, because removing during the
        // for-each would throw ConcurrentModificationException.
        activities.clear();
    }

    /**
     * Whether the app's process is the one in the foreground.
     */
    public static boolean isOnForground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The first process whose name equals the package name decides the result, so a
            // process named with a ":" suffix does not match.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
