/*
 * Checks under Robolectric that UiUtil holds the application, its package name and a handler on
 * the main looper, and that UiUtil's post helpers queue work there, which the test runs by moving
 * the main looper's clock by hand. A second test checks that an Intent with no value set reads 0
 * from getOc, and reads back the value putOc stored.
 */
package com.velvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvilia.calendar.UiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiUtilTest {
  @Test
  public void startedAppHandsUiUtilItsContextAndMainThread() {
    assertEquals(RuntimeEnvironment.getApplication(), UiUtil.getContext());
    assertEquals("com.velvilia", UiUtil.getPackName());
    assertEquals(Looper.getMainLooper(), UiUtil.getHandler().getLooper());

    List<String> ran = new ArrayList<>();
    Runnable cancelled = () -> ran.add("cancelled");
    UiUtil.postDelay(() -> ran.add("later"), 1000);
    UiUtil.postDelay(cancelled, 500);
    UiUtil.post(() -> ran.add("now"));
    UiUtil.remove(cancelled);
    // idle runs only tasks due at the current clock: "now" runs, "later" still waits its 1000 ms,
    // and the 500 ms task removed above never runs at all.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("now"), ran);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(List.of("now", "later"), ran);
  }

  @Test
  public void orderChannelTravelsOnTheIntent() {
    Intent intent = new Intent();
    assertEquals(0, UiUtil.getOc(intent));
    UiUtil.putOc(intent, 3);
    assertEquals(3, UiUtil.getOc(intent));
  }
}
