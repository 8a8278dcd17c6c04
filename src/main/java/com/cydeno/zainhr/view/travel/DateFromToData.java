/*
 * Holds one from/to date row's labels, type and picked dates; DateFromToViewHolder reads it and
 * the fragment fills it in.
 */
package com.cydeno.zainhr.view.travel;

public class DateFromToData {
    public int titleRes;

    public int toLabelRes;
    public String endDate;
    public boolean returnHidden;

    public int fromLabelRes;
    public String startDate;

    public DateFromToEnum dateType;

    public DateFromToData(DateFromToEnum type){
        dateType = type;
    }

    public DateFromToData(){

    }
}
