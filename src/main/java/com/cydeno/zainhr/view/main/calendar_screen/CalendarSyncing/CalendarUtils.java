/*
 * Helpers for the calendar queries. They turn a key-value map into a selection string and a
 * matching argument array, convert any cursor into Gson-mapped objects, and request calendar
 * permissions at runtime. buildSelection and buildSelectionArgs must receive the same map so that
 * their orders agree.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarUtils {


    /**
     * Emits one "(key = ?)" clause per entry, joined by AND and wrapped in parentheses. For
     * example, {calendar_id: "3", visible: "1"} gives "((calendar_id = ?) AND (visible = ?))". The
     * map must hold at least one entry, because the last entry is read by index.
     */
    public static String buildSelection(HashMap<String, String> hashMapToSelection){
        String selectionArgument = "";
        List<Map.Entry<String,String>> entry=new ArrayList<>(hashMapToSelection.entrySet());
        // The copied list keeps the map's iteration order. Its last element is the entry that gets
        // no trailing AND, and since keys are unique, the key comparison finds exactly that entry.
        Map.Entry<String,String> lastEntry=entry.get(entry.size()-1);
        for(HashMap.Entry<String, String> entry1:hashMapToSelection.entrySet()){
            System.out.println(entry1.getValue());
            if(lastEntry.getKey().equals(entry1.getKey())){
                selectionArgument += "("+entry1.getKey()+" = ?)";
            }
            else selectionArgument+="("+entry1.getKey()+" = ?) AND ";
        }
        return "("+selectionArgument+")";
    }

    /**
     * Collects the values in the same order in which buildSelection emits its placeholders, giving
     * ["3", "1"] for the example above.
     */
    public static String[] buildSelectionArgs(HashMap<String, String> hashMapToSelectionArgs){
        List<String> list = new ArrayList<>();
        for(HashMap.Entry<String,String> entry:hashMapToSelectionArgs.entrySet()){
            System.out.println(entry.getValue());
            list.add(entry.getValue());
        }
        return list.toArray(new String[list.size()]);
    }


    /**
     * Returns the rows as a List typed as T. Every column is read as a string under its column
     * name, and Gson maps those names onto the SerializedName fields of the given class.
     */
    public static <T> T cursorToObjects(Cursor cursor, Class<T> clazz){

        // Saved so the cursor can be put back where the caller left it.
        int currentPosition = cursor.getPosition();

        //Instantiating a new list to store the converted objects
        List<T>al = new ArrayList<>();

        //Instantiating of Gson to convert JSON to OBJECT
        Gson gson = new Gson();

        JSONArray result = new JSONArray();

        //Iterate through the rows in the cursor
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();
            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (Exception e) {
                    }
                }
            }
            //convert the JSON to an OBJECT in the OBJECT list of this class
            al.add(gson.fromJson(rowObject.toString(), clazz));

            result.put(rowObject);
            cursor.moveToNext();
        }

        //This statement is used to get back cursor to the position it was before.
        cursor.moveToPosition(currentPosition);
        return (T) al;
    }


    /**
     * Returns true only when it has just requested WRITE_CALENDAR, READ_CALENDAR or both, with
     * request code 102. Below Android 6.0 it returns false, because permissions there are granted
     * at install time.
     */
    public static boolean requestCalendarPermissions(Context context,Activity activity ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissionsList = new ArrayList<>();
            boolean permissionRequired = false;

            int hasWriteCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);

            if (hasWriteCalendarPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_CALENDAR);
                permissionRequired = true;
            }
            int hasReadCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);

            if (hasReadCalendarPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_CALENDAR);
                permissionRequired = true;
            }

            if (permissionRequired) {
                ActivityCompat.requestPermissions(activity,
                        permissionsList.toArray(new String[permissionsList.size()]),
                        102);
            }
            return permissionRequired;
        }
        else return false;
    }

}
