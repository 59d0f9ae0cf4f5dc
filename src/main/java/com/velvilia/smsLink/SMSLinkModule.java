/*
 * Registers a JavaScript module named SMSManager and keeps the latest React context in a static
 * field. Any native code can then push a named string event to JavaScript through sendEvent, which
 * emits it on the device event emitter.
 */
package com.velvilia.smsLink;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class SMSLinkModule extends ReactContextBaseJavaModule {
  /**
   * Static so the static sendEvent can reach it; each new module replaces the previous context.
   */
  private static ReactApplicationContext context;
  public SMSLinkModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
  }

  @Override
  public String getName() {
    return "SMSManager";
  }

  @ReactMethod
  public void openNetworkSettings() {

  }

  /**
   * Before any SMSLinkModule has been constructed there is no JS to reach, and the event is dropped.
   */
  public static void sendEvent(String eventName,String params){
    if (context == null) {
      return;
    }
    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName,params);
  }
}
