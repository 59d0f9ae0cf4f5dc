/*
 * Exposes a JavaScript method, under the name OpenSettings, that opens the device's general
 * Settings screen from the current activity. The callback gets false when there is no activity,
 * true once the screen starts, or the exception's message if starting it fails.
 */
package com.velvilia.openSetting;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OpenSettingsModule extends ReactContextBaseJavaModule {
  public OpenSettingsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "OpenSettings";
  }

  @ReactMethod
  public void openNetworkSettings(Callback callback) {
    Activity activity = getCurrentActivity();
    if (activity == null) {
      callback.invoke(false);
      return;
    }
    try {
      activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
      callback.invoke(true);
    } catch (Exception e) {
      callback.invoke(e.getMessage());
    }
  }
}
