/*
 * Exposes device and app utilities to JavaScript as RNUtilsManager. They cover the channel number
 * from the app's manifest metadata, cache size and clearing through DataClearManager, the phone IP
 * through GetPhoneIp, and the Android SDK level. Most results come back through promises; the IP
 * uses a callback, and clearCache returns nothing.
 */
package com.velvilia.natives;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.velvilia.calendar.DataClearManager;
import com.velvilia.calendar.GetPhoneIp;

/**
 * native模块
 */
public class NativeModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext mContext;
    private static String REACT_CLASS = "RNUtilsManager";

    public NativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void getChannel(Promise promise) {
        // Resolves 0 when the package lookup fails or there is no metadata. Bundle.getInt also
        // returns 0 when "channel" is absent or not an int.
        int code = 0;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                code = appInfo.metaData.getInt("channel");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        promise.resolve(code);
    }

    @ReactMethod
    public void getCacheSize(Promise promise) {
        try {
            String cacheSize = DataClearManager.getTotalCacheSize(mContext);
            promise.resolve(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while computing the size rejects the promise instead of resolving it.
            promise.reject(e);
        }

    }

    @ReactMethod
    public void clearCache() {
        DataClearManager.clearAllCache(mContext);
    }

    /**
     * 获取手机IP
     */
    @ReactMethod
    public void getSpbillCreateIpWithCallback(Callback callback){
        // Uses the base class's current activity rather than mContext.
        callback.invoke(GetPhoneIp.getIPAddress(getCurrentActivity()));
    }

    /**
     * 获取系统版本号
     */
    @ReactMethod
    public void getSDK_INT(Promise promise){
        promise.resolve(Build.VERSION.SDK_INT);
    }
}
