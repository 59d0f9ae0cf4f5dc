package com.velvilia;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the JavaScript side of the started app: the modules that its registered packages create,
 * by JS name, and a JS engine whose event emitter records what it is sent.
 */
public class JsSide {
  public final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  public final ReactApplicationContext context = new ReactApplicationContext(app);
  public final RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);
  /**
   * Each registered package with the modules it created. Turbo packages (React's core and main
   * ones) hand out their modules lazily, so they list none here.
   */
  public final Map<ReactPackage, List<NativeModule>> packages = new LinkedHashMap<>();
  public final Map<String, NativeModule> modules = new LinkedHashMap<>();

  public JsSide() {
    for (ReactPackage reactPackage : app.getReactNativeHost().getReactInstanceManager().getPackages()) {
      List<NativeModule> created = reactPackage instanceof TurboReactPackage
          ? List.of() : reactPackage.createNativeModules(context);
      packages.put(reactPackage, created);
      for (NativeModule module : created) {
        modules.put(module.getName(), module);
      }
    }
    CatalystInstance js = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
    doReturn(emitter).when(js).getJSModule(RCTDeviceEventEmitter.class);
    context.initializeWithInstance(js);
  }

  @SuppressWarnings("unchecked")
  public <T extends NativeModule> T module(String name) {
    return (T) modules.get(name);
  }

  /** Brings an activity to the foreground, as the app's screen. */
  public Activity foreground() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.onHostResume(activity);
    return activity;
  }
}
