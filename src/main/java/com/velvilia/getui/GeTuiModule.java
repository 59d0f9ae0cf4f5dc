/*
 * Bridges the GeTui PushManager to JavaScript as GTManager: JS can bind or unbind a phone alias
 * and enable SDK debug logging. Native code sends events back to JS through the static sendEvent.
 * The constructor stores the React context statically, so sendEvent reaches JS only after a module
 * has been built, and uses the most recently built one.
 */
package com.velvilia.getui;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;

public class GeTuiModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext context;

    public GeTuiModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    /**
     * 绑定别名
     */
    @ReactMethod
    public void bindAlias(String phone) {
        // The same sequence string "seq-1" is passed on every bind and unbind call.
        PushManager.getInstance().bindAlias(context,phone,"seq-1");
    }

    /**
     * 解绑别名
     */
    @ReactMethod
    public void unBindAlias(String phone){
        PushManager.getInstance().unBindAlias(context,phone,true,"seq-1");
    }

    /**
     * 设置日志输出（调试）
     */
    @ReactMethod
    public void setDebugLogger() {
        // Each SDK log line is forwarded to Logcat at info level under the tag "getuilog:".
        PushManager.getInstance().setDebugLogger(context,new IUserLoggerInterface() {
            @Override
            public void log(String msg) {
                Log.i("getuilog:", msg);
            }
        });
    }

    /**
     * 发送事件
     */
    public static void sendEvent(String eventName, String params) {
        // Before any GeTuiModule has been constructed there is no JS to reach, and the event is
        // dropped. JS listeners subscribe by eventName.
        if (context == null) {
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @Override
    public String getName() {
        return "GTManager";
    }
}
