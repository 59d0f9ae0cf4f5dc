/*
 * Drives CalendarModule, the RNUtilsManager module and the settings module through JsSide as
 * JavaScript would, collecting callback and promise values in results. CalendarStore is an
 * in-memory SQLite provider at the calendar authority that picks its table from the URI's first
 * path segment. This lets calendar writes be read back as text with rows; the other jobs are
 * checked through Robolectric shadows.
 */
package com.velvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.provider.Settings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.velvilia.calendar.CalendarModule;
import com.velvilia.natives.NativeModule;
import com.velvilia.openSetting.OpenSettingsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Calendar, cache, settings, SMS, map and device-fact jobs, called as JavaScript calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
  /**
   * JUnit builds a new instance for every test, so each test gets a fresh JsSide and an empty
   * results list.
   */
  private final JsSide js = new JsSide();
  private final CalendarModule calendar = js.module("CalendarModule");
  private final NativeModule utils = js.module("RNUtilsManager");
  private final List<Object> results = new ArrayList<>();
  /**
   * Keeps only the first argument of each call; the promises below use this callback for both
   * outcomes, so resolved and rejected values land here alike.
   */
  private final Callback result = args -> results.add(args[0]);

  /** Plays the device's calendar provider, one table a path. */
  public static class CalendarStore extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      // A null path gives an in-memory database that lives until it is closed.
      db = SQLiteDatabase.create(null);
      // Columns are named by the CalendarContract constants so the module's ContentValues keys
      // match, and INTEGER PRIMARY KEY numbers rows 1, 2, 3 in insert order.
      db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, " + String.join(",", Calendars.NAME,
          Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars.OWNER_ACCOUNT,
          Calendars.CALENDAR_ACCESS_LEVEL, Calendars.VISIBLE, Calendars.SYNC_EVENTS) + ")");
      db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, " + String.join(",", Events.CALENDAR_ID,
          Events.TITLE, Events.DESCRIPTION, Events.DTSTART, Events.DTEND, Events.HAS_ALARM, Events.EVENT_TIMEZONE) + ")");
      db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, " + String.join(",", Reminders.EVENT_ID,
          Reminders.MINUTES, Reminders.METHOD) + ")");
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // Returns the inserted row's URI, e.g. row 2 of events gives .../events/2, which the module
      // parses back into an ID.
      return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return db.delete(uri.getPathSegments().get(0), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    /**
     * Renders each row as its columns joined by | and ended by ;, e.g. rows (1, LOCAL) and (2,
     * LOCAL) give 1|LOCAL;2|LOCAL;.
     */
    String rows(String sql) {
      StringBuilder text = new StringBuilder();
      try (Cursor cursor = db.rawQuery(sql, null)) {
        while (cursor.moveToNext()) {
          for (int i = 0; i < cursor.getColumnCount(); i++) {
            text.append(i == 0 ? "" : "|").append(cursor.getString(i));
          }
          text.append(';');
        }
      }
      return text.toString();
    }
  }

  @Test
  public void calendarEventsAreAddedWithRemindersAndDeletedByTitle() {
    // Registering at CalendarContract.AUTHORITY routes the module's calendar provider calls to
    // this store.
    CalendarStore store = Robolectric.buildContentProvider(CalendarStore.class).create(CalendarContract.AUTHORITY).get();

    // Start and end are passed as millisecond strings, followed by title and description.
    calendar.addCalendarEvent("1700000000000", "1700003600000", "Pay rent", "flat 3");
    calendar.addCalendarEvent("1800000000000", "1800003600000", "Dentist", "at 9");
    calendar.addCalendarEvent("1900000000000", "1900003600000", "Pay rent", "flat 4");

    // The device had no calendar: one local calendar is made, then used for every event.
    assertEquals("1|LOCAL;", store.rows("SELECT _id, account_type FROM calendars"));
    // Every event goes to calendar 1 with hasAlarm 1, and the event IDs follow insert order.
    assertEquals("1|1|Pay rent|flat 3|1700000000000|1700003600000|1;"
            + "2|1|Dentist|at 9|1800000000000|1800003600000|1;3|1|Pay rent|flat 4|1900000000000|1900003600000|1;",
        store.rows("SELECT _id, calendar_id, title, description, dtstart, dtend, hasAlarm FROM events"));
    // Each event gets one reminder, and every reminder has method 1, the value of
    // Reminders.METHOD_ALERT.
    assertEquals("1|1;2|1;3|1;", store.rows("SELECT event_id, method FROM reminders"));

    calendar.deleteCalendarEvent("Pay rent");
    // Both events titled Pay rent are deleted, and the Dentist event stays.
    assertEquals("Dentist;", store.rows("SELECT title FROM events"));

    // Times are parsed as numbers, so a non-numeric start reaches the caller as
    // NumberFormatException.
    assertThrows(NumberFormatException.class, () -> calendar.addCalendarEvent("tomorrow", "1", "t", "d"));
    store.db.close();
  }

  @Test
  public void cacheSizeIsReportedAndClearedByBothModules() throws Exception {
    File cache = js.app.getCacheDir();
    new File(cache, "images").mkdirs();
    // 2048 bytes in a subfolder plus 1024 at the top make 3072 bytes, which both modules report as
    // 3kb.
    Files.write(new File(cache, "images/a.png").toPath(), new byte[2048]);
    Files.write(new File(cache, "b.json").toPath(), new byte[1024]);

    calendar.getCacheSize(result);
    utils.getCacheSize(new PromiseImpl(result, result));
    assertEquals(List.of("3kb", "3kb"), results);

    utils.clearCache();
    // The cache folder itself survives, so list() returns an empty array rather than null.
    assertEquals(0, cache.list().length);
    calendar.getCacheSize(result);
    assertEquals("0kb", results.get(2));

    Files.write(new File(cache, "c.json").toPath(), new byte[1024]);
    calendar.clearCache();
    assertEquals(0, cache.list().length);
  }

  @Test
  public void settingsScreenIsStarted() {
    OpenSettingsModule settings = js.module("OpenSettings");
    settings.openNetworkSettings(result);
    assertEquals(false, results.get(0));

    // onHostResume makes this activity the context's current one, and with it the same call now
    // reports true and starts the settings screen.
    Activity activity = js.foreground();
    settings.openNetworkSettings(result);
    assertEquals(true, results.get(1));
    // openNetworkSettings opens the general settings screen, the same action openSetting uses
    // below.
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    calendar.openSetting();
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void smsIsSentThroughTheMessagingApp() {
    Activity activity = js.foreground();
    calendar.sendsMS("13800000000", "hello");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, intent.getAction());
    // The number becomes an smsto: URI, and the text travels in the sms_body extra.
    assertEquals("smsto:13800000000", intent.getDataString());
    assertEquals("hello", intent.getStringExtra("sms_body"));
  }

  @Test
  public void mapAppsAreStartedWhenInstalledAndAskedForWhenNot() {
    Activity activity = js.foreground();
    calendar.toGaoDeMap("West Lake");
    assertEquals("请先下载高德地图", ShadowToast.getTextOfLatestToast());
    calendar.toBaiduMap("N", "30", "120");
    assertEquals("请先下载百度地图", ShadowToast.getTextOfLatestToast());
    // With neither map app installed, each call only shows a toast and no activity is started.
    assertNull(shadowOf(activity).getNextStartedActivity());

    for (String name : new String[]{CalendarModule.PN_GAODE_MAP, CalendarModule.PN_BAIDU_MAP}) {
      PackageInfo map = new PackageInfo();
      map.packageName = name;
      // Installing both package names in the shadow package manager makes the module's installed
      // check pass.
      shadowOf(js.app.getPackageManager()).installPackage(map);
    }
    calendar.toGaoDeMap("West Lake");
    Intent gaode = shadowOf(activity).getNextStartedActivity();
    assertEquals(CalendarModule.PN_GAODE_MAP, gaode.getPackage());
    // The destination is percent-encoded, so a space becomes %20, and the intent is bound to the
    // map app's package.
    assertEquals("amapuri://route/plan/?dname=West%20Lake&dev=0&t=0", gaode.getDataString());
    calendar.toBaiduMap("N", "30", "120");
    // The arguments are name, latitude, longitude: location is latitude,longitude, and the name
    // fills both title and content.
    assertEquals("baidumap://map/marker?location=30,120&title=N&content=N&traffic=on&src=com.jdsq",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void deviceFactsAreReported() {
    calendar.getIpAddress(result);
    utils.getSpbillCreateIpWithCallback(result);
    calendar.getBrand(result);
    utils.getSDK_INT(new PromiseImpl(result, result));
    utils.getChannel(new PromiseImpl(result, result));

    String ip = (String) results.get(0);
    // The result must be a dotted IPv4 address that is not loopback, and both modules must report
    // the same one.
    assertTrue(ip, ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
    assertFalse(ip.startsWith("127."));
    assertEquals(ip, results.get(1));
    // The brand comes first, then the SDK level of the Robolectric run (35), then channel 1.
    assertEquals(List.of(Build.BRAND, 35, 1), results.subList(2, 5));
  }
}
