package com.velvilia;

import com.facebook.soloader.SoLoader;

/**
 * Plays the device's native libraries, which the JVM has none of, then starts the app as it is.
 */
public class TestMainApplication extends MainApplication {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
