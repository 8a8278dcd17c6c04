/*
 * Models a calendar event that Gson maps to and from JSON, with seat counts, attendance flags, a
 * category and an attendee list. The SerializedName keys bind dtstart and dtend to millisecond
 * timestamps and also let eventId arrive under _id. The startDate and endDate strings (yyyy-MM-dd)
 * and the startTime and endTime strings (HH:mm:ss) feed the helper methods, which parse them into
 * display text or a list of day keys. The text helpers return an empty string when parsing fails
 * instead of throwing.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.chat.utils.DateUtils2;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class Event implements Serializable {
    /**
     * During Gson deserialization, either the eventId key or the _id key fills this field.
     */
    @SerializedName(value = "eventId", alternate = "_id")
    private int eventId;
    /**
     * Has no setter in this class, so it reads as 0 unless set through deserialization.
     */
    private long zddAcademyId;

    @SerializedName("calendar_id")
    private String calendarId;

    @SerializedName("title")
    private String eventTitle;
    @SerializedName("eventLocation")
    private String eventLocation;

    /**
     * The sync helpers read this as a millisecond timestamp through DateUtils2.formatMillis.
     */
    @SerializedName("dtstart")
    private long eventStartMilli;
    @SerializedName("dtend")
    private long eventEndMilli;

    @SerializedName("eventTimezone")
    private String eventTimeZone;

    /**
     * Expected as yyyy-MM-dd by getStartDateObject, getDateTimeRange and getSingleDateTimeRange.
     * For other shapes the text helpers return an empty string.
     */
    private String startDate;
    private String endDate;
    /**
     * getTimeRange expects this as 24-hour HH:mm:ss.
     */
    private String startTime;
    private String endTime;
    private String address;
    private boolean showSeats;
    private int totalSeats;
    private int remainingSeats;
    /**
     * The element type is left open; this class only stores and returns the list.
     */
    private List<?> reservations;
    private List<UserObject> attendensUsers;
    private EventCategories eventCategories;
    private boolean fullyBoked;
    private boolean going;
    private boolean ignore;
    private boolean endSession;
    private int numberOfGoingUsers;


    public int getEventId() {
        return eventId;
    }

    public long getZddAcademyId() {
        return zddAcademyId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public int getRemainingSeats() {
        return remainingSeats;
    }

    public void setRemainingSeats(int remainingSeats) {
        this.remainingSeats = remainingSeats;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isShowSeats() {
        return showSeats;
    }

    public void setShowSeats(boolean showSeats) {
        this.showSeats = showSeats;
    }

    public EventCategories getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(EventCategories eventCategories) {
        this.eventCategories = eventCategories;
    }

    public List<?> getReservations() {
        return reservations;
    }

    public void setReservations(List<?> reservations) {
        this.reservations = reservations;
    }

    public List<UserObject> getAttendensUsers() {
        return attendensUsers;
    }

    public void setAttendensUsers(List<UserObject> attendensUsers) {
        this.attendensUsers = attendensUsers;
    }

    public boolean isFullyBoked() {
        return fullyBoked;
    }

    public void setFullyBoked(boolean fullyBoked) {
        this.fullyBoked = fullyBoked;
    }

    public boolean isGoing() {
        return going;
    }

    public void setGoing(boolean going) {
        this.going = going;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public int getNumberOfGoingUsers() {
        return numberOfGoingUsers;
    }

    public void setNumberOfGoingUsers(int numberOfGoingUsers) {
        this.numberOfGoingUsers = numberOfGoingUsers;
    }

    public boolean isEndSession() {
        return endSession;
    }

    public void setEndSession(boolean endSession) {
        this.endSession = endSession;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public long getEventStartMilli() {
        return eventStartMilli;
    }

    public void setEventStartMilli(long eventStartMilli) {
        this.eventStartMilli = eventStartMilli;
    }

    public long getEventEndMilli() {
        return eventEndMilli;
    }

    public void setEventEndMilli(long eventEndMilli) {
        this.eventEndMilli = eventEndMilli;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getEventTimeZone() {
        return eventTimeZone;
    }

    public void setEventTimeZone(String eventTimeZone) {
        this.eventTimeZone = eventTimeZone;
    }

    /**
     * Parses startDate with the pattern yyyy-MM-dd through AppUtils.parseDate. The result is the
     * start point for getDateBetweenStartAndEnd.
     */
    public Date getStartDateObject() {
        return AppUtils.parseDate(startDate, "yyyy-MM-dd");
    }

    public Date getEndDateObject() {
        return AppUtils.parseDate(endDate, "yyyy-MM-dd");
    }

    /**
     * Formats the start timestamp as a yyyy-MM-dd string and parses it back. This drops the time
     * of day, so the sync day walk steps over whole calendar days.
     */
    public Date getSyncStartDateObjectMilli() {
        return AppUtils.parseDate(DateUtils2.formatMillis(eventStartMilli, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    public Date getSyncEndDateObjectMilli() {
        String formattedEnd = DateUtils2.formatMillis(eventEndMilli, "yyyy-MM-dd");
        return AppUtils.parseDate(DateUtils2.formatMillis(eventEndMilli, formattedEnd), "yyyy-MM-dd");
    }

    /**
     * Lists each day from start to end inclusive as yyyy-M-d strings, with no zero padding on
     * month or day. A start two days before the end yields three entries, the last being the end
     * day. If start equals or follows end, the loop is skipped and only the end day is listed.
     */
    public ArrayList<String> getDateBetweenStartAndEnd() {
        ArrayList<String> list = new ArrayList<>();
        Date s = getStartDateObject();
        Date d = getEndDateObject();
        // The loop adds only days strictly before the end, and the end day is added once after it,
        // so the end day never appears twice.
        while (s.before(d)) {
            list.add(DateFormatUtils.format(s, "yyyy-M-d"));
            s = DateUtils.addDays(s, 1);
        }
        list.add(DateFormatUtils.format(d, "yyyy-M-d"));
        d = DateUtils.addDays(d, 1);

        return list;
    }

    /**
     * Does the same inclusive day walk as getDateBetweenStartAndEnd, but over the sync start and
     * end built from the millisecond fields.
     */
    public ArrayList<String> getSyncDateBetweenStartAndEnd() {
        ArrayList<String> list = new ArrayList<>();
        Date s = getSyncStartDateObjectMilli();
        Date d = getSyncEndDateObjectMilli();
        while (s.before(d)) {
            list.add(DateFormatUtils.format(s, "yyyy-M-d"));
            s = DateUtils.addDays(s, 1);
        }
        list.add(DateFormatUtils.format(d, "yyyy-M-d"));
        d = DateUtils.addDays(d, 1);

        return list;
    }


    /**
     * Converts startTime and endTime from 24-hour HH:mm:ss to hh:mm a. For example, 14:05:00 and
     * 16:30:00 give "02:05 PM - 04:30 PM". Any exception, including a null time, is printed and
     * the method returns "".
     */
    public String getTimeRange() {
        // Locale.ENGLISH keeps the AM/PM markers and month names in English whatever the device
        // locale is.
        SimpleDateFormat readFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date startDate;
        Date endDate;
        String formatedStartDate;
        String formatedEndDate;

        try {
            startDate = readFormat.parse(this.startTime);
            endDate = readFormat.parse(this.endTime);

            formatedStartDate = writeFormat.format(startDate);
            formatedEndDate = writeFormat.format(endDate);
            return String.format("%s - %s", formatedStartDate, formatedEndDate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds text shaped "MMM dd, yyyy to MMM dd, yyyy at " followed by getTimeRange. If only the
     * times fail to parse, getTimeRange returns "" and the text ends after " at ". If either date
     * fails to parse, the whole result is "".
     */
    public String getDateTimeRange() {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        Date startDate;
        Date endDate;
        String formatedStartDate;
        String formatedEndDate;

        try {
            startDate = readFormat.parse(this.startDate);
            endDate = readFormat.parse(this.endDate);


            formatedStartDate = writeFormat.format(startDate);
            formatedEndDate = writeFormat.format(endDate);

            String dateTime = String.format("%s to %s", formatedStartDate, formatedEndDate);
            String timeRange = getTimeRange();

            return dateTime.concat(" at ").concat(timeRange);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reformats a yyyy-MM-dd string to dd MMMM yyyy with the full English month name. It returns
     * "" for null or unparsable input.
     */
    public static String getDay(String date) {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        try {
            return writeFormat.format(readFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns yyyy-MM-dd HH:mm:ss into "MMM dd at hh:mm a", dropping the year and the seconds. Both
     * output formats read the same parsed Date, so the day and the time stay consistent; any
     * failure returns "".
     */
    public static String getDateTime(String dateTime) {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat writeFormat_date = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat_time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        try {
            Date date = readFormat.parse(dateTime);
            return String.format("%s at %s", writeFormat_date.format(date), writeFormat_time.format(date));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A single-day form of getDateTimeRange that reads only startDate and ignores endDate, still
     * appending the time range.
     */
    public String getSingleDateTimeRange() {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        Date startDate;
        String formatedStartDate;
        try {
            startDate = readFormat.parse(this.startDate);
            formatedStartDate = writeFormat.format(startDate);
            String timeRange = getTimeRange();
            return formatedStartDate.concat(" at ").concat(timeRange);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
