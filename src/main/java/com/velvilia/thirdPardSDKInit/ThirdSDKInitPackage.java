/*
 * Registers ThirdSDKInitModule with React Native. createNativeModules returns a list holding one
 * new module for the given context, and createViewManagers returns an empty list because this
 * package adds no views.
 */
package com.velvilia.thirdPardSDKInit;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ThirdSDKInitPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new ThirdSDKInitModule(reactContext));
  }
  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
