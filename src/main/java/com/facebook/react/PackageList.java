package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages: React Native's autolinking writes this class at build time. The only
 * one linked here is React Native's own MainReactPackage.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /**
   * A new list on each call, so the caller may append its own packages.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
  }
}
