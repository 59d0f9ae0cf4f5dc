/*
 * Starts the app under Robolectric and checks, through JsSide, which React packages it registers,
 * in what order, and the JavaScript names of the modules they create.
 */
package com.velvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.velvilia.calendar.CalendarPackage;
import com.velvilia.cloudFace.CloudFacePackage;
import com.velvilia.getui.GeTuiPackage;
import com.velvilia.natives.NativePackage;
import com.velvilia.openSetting.OpenSettingsPackage;
import com.velvilia.smsLink.SMSLinkPackage;
import com.velvilia.sobot.SobotPackage;
import com.velvilia.thirdPardSDKInit.ThirdSDKInitPackage;
import com.velvilia.upgrade.UpgradePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void startedAppRegistersEveryPackageAndItsModule() {
    JsSide js = new JsSide();
    // Robolectric creates the application before the test runs, so its startup must already have
    // initialized SoLoader.
    assertTrue(SoLoader.isInitialized());

    List<Class<?>> registered = new ArrayList<>();
    for (ReactPackage reactPackage : js.packages.keySet()) {
      registered.add(reactPackage.getClass());
    }
    // Only the tail is compared: with 12 registered packages the sublist covers indices 2 to 11,
    // so extra packages ahead of these ten do not fail the test.
    List<Class<?>> expected = Arrays.asList(MainReactPackage.class, NativePackage.class, SobotPackage.class,
        ThirdSDKInitPackage.class, CloudFacePackage.class, GeTuiPackage.class, CalendarPackage.class,
        OpenSettingsPackage.class, UpgradePackage.class, SMSLinkPackage.class);
    // React's own core package comes before the app's.
    assertEquals(expected, registered.subList(registered.size() - expected.size(), registered.size()));

    // Ten packages yield eight names: JsSide lists no modules for the Turbo core package and
    // UpgradePackage creates none, so the names follow the order of the remaining packages.
    assertEquals(Arrays.asList("RNUtilsManager", "SobotModule", "ThirdSDKInitModule", "TencentFaceModule",
        "GTManager", "CalendarModule", "OpenSettings", "SMSManager"), new ArrayList<>(js.modules.keySet()));
  }
}
