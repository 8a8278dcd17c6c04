/*
 * Describes a ticket or offer session parsed from JSON and turns its raw date and time strings
 * into display text. getTimeRange converts the two times. getSingleDateTimeRange and
 * getDateTimeRange format the start date (the latter also the end date) and append that time range
 * after " at ". Each formatter reads one fixed input pattern, and any parse failure is caught and
 * printed, so the methods return an empty string instead of throwing.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TicketAndOffer implements Serializable {
    @SerializedName("id")
    String id;

    @SerializedName("startDate")
    String startDate;
    @SerializedName("endDate")
    String endDate;
    @SerializedName("endSession")
    boolean endSession;
    @SerializedName("startTime")
    String startTime;
    @SerializedName("endTime")
    String endTime;
    @SerializedName("totalTickets")
    int totalTickets;
    @SerializedName("numberOfAppliedUsers")
    int numberOfAppliedUsers;
    @SerializedName("address")
    String address;
    @SerializedName("showMe")
    boolean showMe;
    @SerializedName("isApplied")
    boolean isApplied;
    /**
     * The key is spelled "fullyBoked" and must match the JSON exactly for Gson to fill this flag.
     */
    @SerializedName("fullyBoked")
    boolean fullyBoked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTotalTickets() {
        return totalTickets;
    }

    public void setTotalTickets(int totalTickets) {
        this.totalTickets = totalTickets;
    }

    public int getNumberOfAppliedUsers() {
        return numberOfAppliedUsers;
    }

    public void setNumberOfAppliedUsers(int numberOfAppliedUsers) {
        this.numberOfAppliedUsers = numberOfAppliedUsers;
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

    public boolean isShowMe() {
        return showMe;
    }

    public void setShowMe(boolean showMe) {
        this.showMe = showMe;
    }

    public boolean isEndSession() {
        return endSession;
    }

    public void setEndSession(boolean endSession) {
        this.endSession = endSession;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public boolean isFullyBoked() {
        return fullyBoked;
    }

    public void setFullyBoked(boolean fullyBoked) {
        this.fullyBoked = fullyBoked;
    }

    /**
     * Builds the start date plus the time range only and ignores endDate. The date is parsed as
     * yyyy-MM-dd and written with a three-letter English month, a two-digit day and a four-digit
     * year. A null or unparsable startDate throws inside the try and yields "". If only the times
     * fail, getTimeRange already returns "", so the result ends with " at " and nothing after it.
     */
    public String getSingleDateTimeRange() {
        // Formatters are created on each call because SimpleDateFormat holds mutable state, so
        // local instances keep concurrent calls apart. Locale.ENGLISH fixes the month names
        // whatever the device locale.
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        try {
            String startDate = writeFormat.format(readFormat.parse(this.startDate));
            String timeRange = getTimeRange();
            return startDate.concat(" at ").concat(timeRange);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public String getDateTimeRange() {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        try {
            Date startDate = readFormat.parse(this.startDate);
            Date endDate = readFormat.parse(this.endDate);
            // Both dates are parsed before anything is written, so a bad endDate discards the
            // whole string rather than showing half a range.
            String dateTimeString = String.format("%s to %s", writeFormat.format(startDate), writeFormat.format(endDate));
            String timeRange = getTimeRange();
            dateTimeString = dateTimeString.concat(" at ").concat(timeRange);
            return dateTimeString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads 24-hour HH:mm:ss and writes 12-hour time with an English AM/PM marker. For example,
     * startTime "14:30:00" and endTime "09:05:00" give "02:30 PM - 09:05 AM". Nothing checks the
     * order of the two times.
     */
    public String getTimeRange() {
        SimpleDateFormat readFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat writeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            Date startTime = readFormat.parse(this.startTime);
            Date endTime = readFormat.parse(this.endTime);
            return String.format("%s - %s", writeFormat.format(startTime), writeFormat.format(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
