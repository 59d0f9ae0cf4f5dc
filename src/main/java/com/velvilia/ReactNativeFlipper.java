/*
 * Provides the Flipper start-up hook that MainApplication calls; its body is empty, so both
 * arguments are ignored.
 */
package com.velvilia;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
    public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
