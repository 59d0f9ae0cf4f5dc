/*
 * Starts the React Native app. The application object owns one host, and that host builds the
 * bridge from the autolinked packages plus the app's own native-module packages. The host loads
 * the JavaScript entry module "index" with Hermes, the old architecture and developer support
 * turned off. In onCreate the order is fixed: UiUtil gets the application context first, then
 * SoLoader loads native libraries, then the Flipper hook receives the host's instance manager.
 * getReactNativeHost returns the same host on every call.
 */
package com.velvilia;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.velvilia.calendar.CalendarPackage;
import com.velvilia.calendar.UiUtil;
import com.velvilia.cloudFace.CloudFacePackage;
import com.velvilia.getui.GeTuiPackage;
import com.velvilia.natives.NativePackage;
import com.velvilia.openSetting.OpenSettingsPackage;
import com.velvilia.smsLink.SMSLinkPackage;
import com.velvilia.sobot.SobotPackage;
import com.velvilia.thirdPardSDKInit.ThirdSDKInitPackage;
import com.velvilia.upgrade.UpgradePackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          // Autolinked packages come first and the hand-written packages are appended after them,
          // so the bridge exposes both sets.
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new NativePackage());
          packages.add(new SobotPackage());
          packages.add(new ThirdSDKInitPackage());
          packages.add(new CloudFacePackage());
          packages.add(new GeTuiPackage());
          packages.add(new CalendarPackage());
          packages.add(new OpenSettingsPackage());
          packages.add(new UpgradePackage());
          packages.add(new SMSLinkPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        protected boolean isNewArchEnabled() {
          return false;
        }

        @Override
        protected Boolean isHermesEnabled() {
          return true;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // This runs before anything else so that UiUtil's context-based helpers never see a null
    // context once startup has begun.
    UiUtil.setContext(this);
    SoLoader.init(this, false);
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }
}
