/*
 * Registers the chat bridge with React Native. Each call to createNativeModules builds one new
 * SobotModule for the given context, and no view managers are supplied.
 */
package com.velvilia.sobot;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SobotPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Constructing the module also overwrites Variable.myContext, so the newest context is the one
    // held.
    return Arrays.<NativeModule>asList(new SobotModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
