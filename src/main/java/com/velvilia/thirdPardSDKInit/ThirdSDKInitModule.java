/*
 * Lets JavaScript start two third-party SDKs with one call. thirdInit first runs the chat SDK
 * setup in SobotUtil.init, then initialises the GeTui PushManager, both with the context stored at
 * construction. Each call repeats both steps.
 */
package com.velvilia.thirdPardSDKInit;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.igexin.sdk.PushManager;
import com.velvilia.sobot.SobotUtil;

public class ThirdSDKInitModule extends ReactContextBaseJavaModule {
  private ReactContext mReactContext;
  public ThirdSDKInitModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "ThirdSDKInitModule";
  }

  @ReactMethod
  public void thirdInit() {
    SobotUtil.init(mReactContext);
    initGeTui();
  }

  private void initGeTui() {
    PushManager.getInstance().initialize(mReactContext);
  }

}
