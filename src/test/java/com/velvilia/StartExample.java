/*
 * Starts the app through JsSide and prints each registered package with the JavaScript names of
 * the modules it created. It then calls four module methods and prints what each callback or
 * promise returns.
 */
package com.velvilia;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.velvilia.calendar.CalendarModule;
import com.velvilia.natives.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the app and plays JavaScript for a few bridge calls, printing what comes back. Not a
 * test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  @Test
  public void run() {
    JsSide js = new JsSide();
    // Turbo packages print with nothing after the colon, because JsSide lists no modules for them.
    js.packages.forEach((reactPackage, modules) -> {
      StringBuilder names = new StringBuilder();
      modules.forEach(module -> names.append(' ').append(module.getName()));
      System.out.println(reactPackage.getClass().getName() + ":" + names);
    });
    NativeModule utils = js.module("RNUtilsManager");
    // A rejection prints under the label rejected instead of the method name.
    utils.getSDK_INT(new PromiseImpl(print("RNUtilsManager.getSDK_INT"), print("rejected")));
    utils.getChannel(new PromiseImpl(print("RNUtilsManager.getChannel"), print("rejected")));
    CalendarModule calendar = js.module("CalendarModule");
    calendar.getBrand(print("CalendarModule.getBrand"));
    calendar.getCacheSize(print("CalendarModule.getCacheSize"));
  }

  private static Callback print(String call) {
    // Each line is the label, an arrow and the arguments, e.g. CalendarModule.getCacheSize ->
    // [3kb].
    return args -> System.out.println(call + " -> " + Arrays.toString(args));
  }
}
