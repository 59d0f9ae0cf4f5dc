/*
 * Bridges two JavaScript calls to SobotUtil: startSobot hands over the user map and order
 * description to open a chat, and exitSobot clears the chat user's data. The constructor also
 * publishes its context through the package's static Variable holder.
 */
package com.velvilia.sobot;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class SobotModule extends ReactContextBaseJavaModule {
  private ReactContext mReactContext;
  public SobotModule(ReactApplicationContext reactContext) {
    mReactContext = reactContext;
    Variable.myContext = reactContext;
  }

  @Override
  public String getName() {
    return "SobotModule";
  }

  @ReactMethod
  public void startSobot(ReadableMap userInfo, String orderDesc) {
    // String.valueOf turns a null description into the text null for the log.
    Log.d("111", String.valueOf(orderDesc));
    SobotUtil.startSobotChat(userInfo, orderDesc, mReactContext);
  }

  @ReactMethod
  public void exitSobot() {
    SobotUtil.exitSobotChat(mReactContext);
  }
}
