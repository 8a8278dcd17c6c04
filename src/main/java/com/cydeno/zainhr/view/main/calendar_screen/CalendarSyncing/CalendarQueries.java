/*
 * Reads the device calendar through the ContentResolver: calendars, events, and event instances in
 * a time range. Each query can turn a key-value filter into a placeholder selection with
 * CalendarUtils, runs the query, converts every row into a model object with
 * CalendarUtils.cursorToObjects, and then closes the cursor. Events are wrapped as PostObjects
 * tagged SyncCalendar so they can sit in one list with posts.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class CalendarQueries {


    /**
     * Returns the calendars that match every key-value pair in selectionHashMap, joined with AND,
     * or all calendars when the map is null. No matches gives an empty list, not null.
     */
    public static ArrayList<SyncCalendarObject> getCalendars(Context context, String[] projection, HashMap<String, String> selectionHashMap){
        ArrayList<SyncCalendarObject>syncCalendarObjects = new ArrayList<>();
        Cursor calendarCursor = null;
        if (selectionHashMap != null) {
            // The selection and its args come from the same map, so each placeholder lines up with
            // its value.
            String selection = CalendarUtils.buildSelection(selectionHashMap);
            String[] selectionArgs = CalendarUtils.buildSelectionArgs(selectionHashMap);
            calendarCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, selectionArgs, null);
        } else {
            calendarCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        }
        /**
         * Check how many calendars are returned by the cursor.
         * Add checks to prevent the application from crashing in case the returned cursor size is 0.
         */
        if (calendarCursor.getCount() > 0) {
            // cursorToObjects returns a List typed as T, so the result is cast to a raw Collection
            // before it is added.
            syncCalendarObjects.addAll((Collection) CalendarUtils.cursorToObjects(calendarCursor, SyncCalendarObject.class));
        }
        else {
            Log.e("No calendar found", "No calendar found in the device");
        }
        // Closed here because cursorToObjects only moves the cursor and never closes it.
        calendarCursor.close();
        return syncCalendarObjects;
    }

    /**
     * Unlike the other two queries, this one checks READ_CALENDAR first and returns null after a
     * toast when the permission is missing. Callers must therefore handle null as well as an empty
     * list.
     */
    public static ArrayList<PostObject> getEvents(Context context, String[] projection, String selection, String[] selectionArgs){
        int hasReadCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        if (hasReadCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "CalendarPermissions Not Granted", Toast.LENGTH_SHORT).show();
            return null;
        }

        ArrayList<PostObject>eventsArrayList = new ArrayList<>();
        Cursor eventsCursor = null;

        // Here the caller's selection and args are passed through as given instead of being built
        // from a map.
        if (selection != null && selection != null) {
            eventsCursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
        } else {
            eventsCursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, null, null, null);
        }
        /**
         * Check how many events are returned by the cursor.
         * Add checks to prevent the application from crashing in case the returned cursor size is 0.
         */
        if (eventsCursor.getCount() > 0) {
            // Each row becomes an Event, which is then wrapped in a PostObject tagged
            // SyncCalendar, keeping cursor order.
            ArrayList<Event> events = (ArrayList<Event>) (Collection) CalendarUtils.cursorToObjects(eventsCursor, Event.class);
            for (int i = 0; i < events.size(); i++) {
                eventsArrayList.add(new PostObject()
                        .setViewType(PostsObject.ViewType.SyncCalendar)
                        .setEvent(events.get(i)));
            }
        }
        else {
            Log.e("No Event found", "No event found in the device");
        }

        eventsCursor.close();
        return eventsArrayList;
    }

    /**
     * Returns the event occurrences that fall between startMillis and endMillis, both in epoch
     * milliseconds.
     */
    public static ArrayList<CalendarInstance> getInstances(Context context, String[] projection, HashMap<String, String> selectionHashMap, long startMillis, long endMillis){

        ArrayList<CalendarInstance> calendarInstance = new ArrayList<>();
        Cursor eventsCursor = null;

        // The Instances URI needs the range appended as path segments. For example, 1000 and 2000
        // give .../instances/when/1000/2000.
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, startMillis);
        ContentUris.appendId(builder, endMillis);

        if (selectionHashMap != null) {
            String selection = CalendarUtils.buildSelection(selectionHashMap);
            String[] selectionArgs = CalendarUtils.buildSelectionArgs(selectionHashMap);
            eventsCursor = context.getContentResolver().query(builder.build(), projection, selection, selectionArgs, null);
        } else {
            eventsCursor = context.getContentResolver().query(builder.build(), projection, null, null, null);
        }
        /**
         * Check how many events are returned by the cursor.
         * Add checks to prevent the application from crashing in case the returned cursor size is 0.
         */
        if (eventsCursor.getCount() > 0) {
            calendarInstance.addAll((Collection) CalendarUtils.cursorToObjects(eventsCursor, CalendarInstance.class));
        }
        else {
            Log.e("No Event found", "No event found in the device");
        }
        eventsCursor.close();
        return calendarInstance;
    }
}
