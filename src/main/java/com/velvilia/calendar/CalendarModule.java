/*
 * Exposes to JavaScript a native module named CalendarModule that groups unrelated device helpers:
 * calendar reminders, system settings, cache size and clearing, the SMS composer, map navigation,
 * IP address and device brand. Calendar, cache and IP work is handed to CalendarReminderUtils,
 * DataClearManager and GetPhoneIp; the other methods build intents and start them from the current
 * activity. The constructor stores its context in a static field and in Variable.myContext. As a
 * result, the static map checks work only after a module has been constructed, and each new module
 * replaces the shared context. Results go back to JavaScript through one-shot callbacks.
 */
package com.velvilia.calendar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.velvilia.scan.Variable;

import java.util.ArrayList;
import java.util.List;

public class CalendarModule extends ReactContextBaseJavaModule {
    /**
     * The field is static so that the static isInstallPackage can reach it, and every new instance
     * overwrites it.
     */
    private static ReactContext mReactContext;
    CalendarReminderUtils calendarReminderUtils;
    public CalendarModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        Variable.myContext = reactContext;
        calendarReminderUtils = new CalendarReminderUtils();
    }

    @ReactMethod
    public void addCalendarEvent(String startTimeString, String endTimeString, String title, String description) {
        // Both times arrive as decimal strings and are parsed to long here, so a non-numeric
        // string makes parseLong throw NumberFormatException.
        CalendarReminderUtils.addCalendarEvent(mReactContext, title, description, Long.parseLong(startTimeString), Long.parseLong(endTimeString));
    }

    @ReactMethod
    public void deleteCalendarEvent(String title) {
        CalendarReminderUtils.deleteCalendarEvent(mReactContext, title);
    }

    @ReactMethod
    public void openSetting() {
        Activity currentActivity = getCurrentActivity();
        // When there is no foreground activity the call returns quietly, and JavaScript gets no
        // signal that nothing opened.
        if (currentActivity == null) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            currentActivity.startActivity(intent);
        }catch (Exception e){
            Log.e("CalendarModule",""+e);
        }
    }

    /**
     * 获取缓存信息
     */
    @ReactMethod
    public void getCacheSize(Callback callback) {
        try {
            // If computing the size throws, the callback still gets a string: a random whole
            // number from 200 to 1199 followed by "kb". For example, a random value of 0.5 gives
            // 500 + 200 = "700kb".
            callback.invoke(DataClearManager.getTotalCacheSize(mReactContext));
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke((int) (Math.random() * 1000.0 + 200.0) + "kb");
        }

    }

    /**
     * 清除缓存
     */
    @ReactMethod
    public void clearCache() {
        DataClearManager.clearAllCache(mReactContext);
    }


    /**
     * 调用系统短信
     */
    @ReactMethod
    public void sendsMS(String phone,String message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // The "smsto:" URI prefills the recipient and "sms_body" prefills the text; the composer
        // opens and the user still sends the message.
        intent.setData(Uri.parse("smsto:"+phone));
        intent.putExtra("sms_body",  message); //内容
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        try {
            currentActivity.startActivity(intent);
        }catch (Exception e){
            Log.e("CalendarModule",""+e);
        }
    }

    /**
     * 是否安装高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断app是否已安装
     */
    private static boolean isInstallPackage(String packageName) {
        // getInstalledPackages(0) lists the packages visible to this app, and the target is then
        // matched by exact name. A null list counts as not installed. This call needs
        // mReactContext to have been set by the constructor.
        PackageManager packageManager = mReactContext.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageSet = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageSet.add(packageInfos.get(i).packageName);
            }
        }
        return packageSet.contains(packageName);
    }

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 跳转高德地图
     */
    @ReactMethod
    public void toGaoDeMap(String address) {
        // The install check runs before the intent is built, so the user gets a download hint
        // instead of an intent that no app can resolve.
        if (!isGdMapInstalled()) {
            Toast.makeText(getCurrentActivity(), "请先下载高德地图", Toast.LENGTH_SHORT).show();
            return;
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/");
        stringBuffer.append("?dname=").append(Uri.encode(address));
        stringBuffer.append("&dev=").append(0).append("&t=").append(0);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Pinning the package means only the app named in PN_GAODE_MAP can handle the intent.
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(stringBuffer.toString()));
        currentActivity.startActivity(intent);
    }

    @ReactMethod
    public void toBaiduMap(String gpsName, String lat, String lon) {
        if (!isBaiduMapInstalled()) {
            Toast.makeText(getCurrentActivity(), "请先下载百度地图", Toast.LENGTH_SHORT).show();
            return;
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // No package is set here, unlike the other map route, so any app that handles the baidumap
        // scheme can open it. The lat and lon values are inserted without encoding.
        Intent  intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Example: lat 30, lon 120 and name N give location=30,120&title=N&content=N; the name is
        // encoded.
        intent.setData(Uri.parse("baidumap://map/marker?location="+lat+","+lon+"&title="+Uri.encode(gpsName)+"&content="+Uri.encode(gpsName)+"&traffic=on&src=com.jdsq"));
        currentActivity.startActivity(intent);
    }

    @ReactMethod
    public void getIpAddress(Callback callback) {
        String ipAddress= GetPhoneIp.getIPAddress(getCurrentActivity());
        callback.invoke(ipAddress);
    }

    @ReactMethod
    public void getBrand(Callback callback) {
        callback.invoke(Build.BRAND);
    }


    @Override
    public String getName() {
        // JavaScript looks the module up in NativeModules under this name.
        return "CalendarModule";
    }
}
