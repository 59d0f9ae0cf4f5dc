/*
 * Adds an event to the device calendar and then a reminder row pointing at it, both through the
 * calendar ContentProvider, and deletes events by exact title. addCalendarEvent asks getCalendarId
 * for a target calendar. That method returns the first calendar row's ID or, when the query finds
 * none, inserts a local calendar through a sync-adapter URI and returns the new ID. The event must
 * be inserted before the reminder, since the reminder needs the event's row ID.
 */
package com.velvilia.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes events, each with a reminder, into the device calendar through Android's calendar
 * provider, and removes them by title.
 */
public class CalendarReminderUtils {
    /**
     * Used as the new calendar's name, display name, account name and owner, and as the account
     * name on the sync-adapter URI.
     */
    private static final String CALENDAR_NAME = "velvilia";
    /**
     * The reminder goes off when the event starts.
     */
    private static final int REMINDER_MINUTES = 0;

    /**
     * begin and end go straight into DTSTART and DTEND, which the calendar provider reads as epoch
     * milliseconds; the event's time zone is the device default at call time.
     */
    public static void addCalendarEvent(Context context, String title, String description, long begin, long end) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, getCalendarId(resolver));
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, begin);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);

        ContentValues reminder = new ContentValues();
        // The row ID is the last path segment of the URI the insert returned, e.g. .../events/3
        // gives 3.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * Removes every event whose title equals title exactly, so two events with the same title are
     * both removed.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
    }

    /**
     * The first calendar on the device, or a local one created when there is none.
     */
    private static long getCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // The query has no selection or sort, so the first calendar is whichever the provider
            // lists first; column 0 is _ID because it is the only projected column.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Only a sync adapter may create a calendar, so the local account acts as one.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        return ContentUris.parseId(resolver.insert(uri, calendar));
    }
}
