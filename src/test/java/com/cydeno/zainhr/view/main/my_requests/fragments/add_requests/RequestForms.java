package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.travel.CommonActivity;
import com.zain.jo.ZConnect.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/** The steps the request-form tests share: log in, pick a type from the add-request drawer, fill pickers, ask the server. */
final class RequestForms {

    /**
     * Holds static steps only, so it is never instantiated.
     */
    private RequestForms() {
    }

    /** Taps the request group (its place in the right drawer), then the type's row in the list that opens. */
    static void pickType(MainActivity main, int group, String type) throws Exception {
        // Calls the drawer's item handler directly with the group's position. No row view is
        // passed.
        main.onItemClick(null, group);
        AppHost.settle();
        RecyclerView list = main.findViewById(R.id.request_types_list);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast assumes each row of the type list is a TextView itself.
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(type)) {
                row.performClick();
                // Runs the posted work, so the fragment transaction or activity start has happened
                // before return.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no request type " + type);
    }

    /** Picks a type whose screen is an activity and opens that screen with the intent the app started. */
    static <T extends Activity> T openType(MainActivity main, int group, String type, Class<T> screen) throws Exception {
        pickType(main, group, type);
        // The screen is built from the intent the app started, so it reads the same type extras
        // the app sent.
        Intent next = AppHost.nextStarted(main);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void layOut(View view) {
        // This is an exact 1080 by 4000 box. Rows beyond 4000 px are never created, and row() then
        // gets a null view holder for them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps a date field and sets the day in the picker that opens (then the time, when one follows). */
    static void pickDate(View field, String day, int hour) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so "2027-03-01" becomes updateDate(2027, 2, 1). The day
        // string must be in yyyy-MM-dd form.
        date.updateDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(5, 7)) - 1,
                Integer.parseInt(day.substring(8, 10)));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With an hour of 0 or more, the field must open a time picker after the date, or the cast
        // fails. Minutes are always set to 0.
        if (hour >= 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, 0);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row at the position of a form's list (the form fragment's "rv"), laid out. */
    static View row(Fragment form, int position) {
        RecyclerView list = form.getView().findViewById(R.id.rv);
        layOut(list);
        // Returns null for a position that was not laid out, which causes a NullPointerException
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry with the label in the drop-down list that shows. */
    static void choose(String label) {
        // Takes the most recently shown popup, so the tap that opens the drop-down must come
        // first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView entry = list.getChildAt(i).findViewById(R.id.txt_popup);
            if (entry.getText().toString().equals(label)) {
                entry.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Runs the search screen that the caller started, types the query, taps the first hit and hands the result back. */
    static void searchAndPick(Activity caller, String query, int hit) throws Exception {
        // The caller must have started the search screen for a result. This consumes that started
        // activity.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        CommonActivity search = Robolectric.buildActivity(CommonActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText(query);
        AppHost.settle();
        RecyclerView results = search.findViewById(R.id.rv);
        layOut(results);
        // Takes the first result. A query with no results fails here with a NullPointerException.
        results.getChildAt(0).findViewById(hit).performClick();
        // Hands the search screen's result code and intent back to the caller, as a real return
        // would.
        shadowOf(caller).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One list of the server, as the given employee sees it. */
    static String list(AppHost host, String user, String endpoint) throws Exception {
        // Only page 0 is read, so a request that falls on a later page would not be found.
        return JobSteps.call(host, user, user + "123", "GET", endpoint + "?page=0");
    }
}
