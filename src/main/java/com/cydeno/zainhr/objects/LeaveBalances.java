/*
 * Carries leave balances as Gson parses them, one String per balance, with no arithmetic. The
 * total is whatever the JSON supplied, not a sum of the other fields.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBalances {

    /**
     * The JSON key keeps its underscores and lowercase first letter while the field name drops the
     * underscores. Mapping follows the annotation string only, so the field can be renamed but the
     * key must match the JSON exactly.
     */
    @SerializedName("tIMEOUT_BALANCEField")
    @Expose
    private String tIMEOUTBALANCEField;

    @SerializedName("tOTALField")
    @Expose
    private String tOTALField;

    @SerializedName("cURRENT_YEAR_BALANCEField")
    @Expose
    private String cURRENTYEARBALANCEField;

    @SerializedName("pREVIOUS_YEAR_BALANCEField")
    @Expose
    private String pREVIOUSYEARBALANCEField;

    @SerializedName("cARRYOVER_YEAR_BALANCEField")
    @Expose
    private String cARRYOVERYEARBALANCEField;

    @SerializedName("sICK_LEAVE_BALANCEField")
    @Expose
    private String sICKLEAVEBALANCEField;

    public String getCarryOverYearBalance() {
        return cARRYOVERYEARBALANCEField;
    }

    public String getCurrentYearBalance() {
        return cURRENTYEARBALANCEField;
    }

    public String getPreviousYearBalance() {
        return pREVIOUSYEARBALANCEField;
    }

    public String getSickLeaveBalance() {
        return sICKLEAVEBALANCEField;
    }

    public String getTimeOutBalance() {
        return tIMEOUTBALANCEField;
    }

    public String getTotal() {
        return tOTALField;
    }
}
