/*
 * Inserts one event with an alert reminder into the device calendar through CalendarContract.
 * addEvent checks both calendar permissions, takes the _ID of the first row the calendars query
 * returns, and writes the event in the default time zone. It then adds a reminder keyed by the id
 * at the end of the returned event URI.
 */
package calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

import event.CalendarEvent;

/** Writes reminders into the device calendar (the first calendar found), with a 5-minute alert. */
public class CalendarHelper {

    public static boolean hasPermission(Context context) {
        // Both read and write permission are required; a null context counts as no permission.
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** Adds the event; false when there is no permission, no calendar or the insert failed. */
    public static boolean addEvent(Context context, CalendarEvent event) {
        if (event == null || !hasPermission(context)) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        // Stays -1 when the query returns a null cursor or no row, and the check below turns that
        // into false.
        long calendarId = -1;
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // The first row is used, whatever account or visibility that calendar has.
            if (c != null && c.moveToFirst()) {
                calendarId = c.getLong(0);
            }
        } catch (RuntimeException e) {
            return false;
        }
        if (calendarId < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.title);
        values.put(CalendarContract.Events.DTSTART, event.startTime);
        values.put(CalendarContract.Events.DTEND, event.endTime);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, 5);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The reminder insert's result is not checked, so true means the event row was
            // written.
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
