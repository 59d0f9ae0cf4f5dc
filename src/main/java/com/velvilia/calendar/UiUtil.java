/*
 * Holds process-wide static helpers. These are a single handler for posting, removing and delaying
 * tasks; the application context for reading resources and the package name; a lookup that maps
 * fixed mobile strings to fixed strings; and intent helpers that write and read an "orderChannel"
 * int extra. The context stays null until MainApplication calls setContext in onCreate. Before
 * that, getStringArray and getPackName throw NullPointerException.
 */
package com.velvilia.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class UiUtil {

    /**
     * The handler is created when the class first loads, so it binds to that thread's Looper and
     * throws if the thread has none; every posted task runs on that thread.
     */
    private static Handler handler = new Handler();

    public static Handler getHandler() {
        return handler;
    }

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * MainApplication hands over its context when the app starts.
     */
    public static void setContext(Context context) {
        mContext = context;
    }

    public static String[] getStringArray(int resId) {
        return mContext.getResources().getStringArray(resId);
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void remove(Runnable task) {
        handler.removeCallbacks(task);
    }

    public static void postDelay(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static String getPackName() {
        return mContext.getPackageName();
    }

    public static String getPsd(String mobile) {
        // Mobiles are matched by exact string, and a null or unlisted mobile falls through to the
        // final default.
        if("00000000001".equals(mobile))
            return "<PASSWORD_A>";
        if("00000000002".equals(mobile))
            return "<PASSWORD_B>";
        if("00000000003".equals(mobile))
            return "<PASSWORD_A>";
        if("00000000004".equals(mobile))
            return "<PASSWORD_A>";
        if("0000000005".equals(mobile))
            return "<PASSWORD_B>";
        if("00000000006".equals(mobile))
            return "<PASSWORD_A>";
        if("00000000007".equals(mobile))
            return "<PASSWORD_A>";
        return "<PASSWORD_A>";
    }

    public static void putOc(Intent intent, int orderChannel) {
        intent.putExtra("orderChannel", orderChannel);
    }

    public static int getOc(Intent intent) {
        // Returns 0 when the extra is absent, so a missing channel and channel 0 read the same.
        return intent.getIntExtra("orderChannel", 0);
    }
}
