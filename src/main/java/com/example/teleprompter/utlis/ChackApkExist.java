/*
 * checkAppInstalled asks PackageManager for the package's info and treats NameNotFoundException as
 * not installed. getAppProcessName scans the running processes for the one whose pid equals this
 * process's pid and returns its name. When none matches, it falls back to the package name.
 */
package com.example.teleprompter.utlis;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class ChackApkExist {

    public static boolean checkAppInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The name of the process this code runs in.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return context.getPackageName();
    }
}
