/*
 * Describes one kind of request: an id, English and Arabic names, an icon URL and the
 * RequestOptionsObject holding its options. It can move between Android components as a
 * Parcelable, written by writeToParcel and rebuilt through CREATOR and the Parcel constructor, or
 * by Java serialization. getRequestActivity maps the id onto the Activity class that handles that
 * kind of request, comparing it with the ids in Constants.RequestType.
 */
package com.cydeno.zainhr.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.annual_leaves.AnnualLeavesActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.conference_and_workshop.ConferenceAndWorkShopActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.letters.LettersRequestsActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.time_out.TimeOutRequestActivity;

import java.io.Serializable;

public class RequestTypeObject  implements Parcelable , Serializable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, value, string,
     * value); changing one side without the other shifts every later field.
     */
    protected RequestTypeObject(Parcel in) {
        id = in.readInt();
        nameEn = in.readString();
        // nameAr is typed Object and written with writeValue, so it is read back with readValue;
        // whatever it holds must be a type Parcel.writeValue supports.
        nameAr = in.readValue(Object.class.getClassLoader());
        iconUrl = in.readString();
        // RequestOptionsObject is Serializable but not Parcelable, so writeValue stores it through
        // Java serialization and readValue restores it; a null written here comes back as null and
        // the cast passes.
        requestOptions = (RequestOptionsObject) in.readValue(RequestOptionsObject.class.getClassLoader());
    }
    public RequestTypeObject()
    {

    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RequestTypeObject> CREATOR = new Creator<RequestTypeObject>() {
        @Override
        public RequestTypeObject createFromParcel(Parcel in) {
            return new RequestTypeObject(in);
        }

        @Override
        public RequestTypeObject[] newArray(int size) {
            return new RequestTypeObject[size];
        }
    };

    public int getId() {
          return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getNameEn() {
        // Returns an empty string instead of the stored name whenever AppUtils.isBlank judges it
        // blank; the setter itself stores any value unchanged.
        return  !AppUtils.isBlank(nameEn) ? nameEn : "";
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    private String nameEn;
    private Object nameAr;
    private String iconUrl;
    public RequestOptionsObject getRequestOptions() {
          return requestOptions;
    }

    public void setRequestOptions(RequestOptionsObject requestOptions) {
        this.requestOptions = requestOptions;
    }

    private RequestOptionsObject    requestOptions;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
         dest.writeInt(id);
        dest.writeString(nameEn);
        dest.writeValue(nameAr);
        dest.writeString(iconUrl);
        dest.writeValue(requestOptions);

    }

    public Object getNameAr() {
        return nameAr;
    }
    public void setNameAr(Object nameAr) {
        this.nameAr = nameAr;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Class getRequestActivity()
    {
        // The checks run top to bottom and the first matching id wins. All four letter types share
        // LettersRequestsActivity, and the three timeout kinds share TimeOutRequestActivity. Any
        // unmatched id, including the default 0 of a fresh object, falls back to
        // AnnualLeavesActivity; for example, an id equal to SALARY_LETTER's returns
        // LettersRequestsActivity.
        if(id == Constants.RequestType.ANNUAL_LEAVE.getId())
            return AnnualLeavesActivity.class;
        else  if(id == Constants.RequestType.TIMEOUT.getId())
            return TimeOutRequestActivity.class;
        else  if(id == Constants.RequestType.CONFERENCE_WORKSHOP.getId())
            return ConferenceAndWorkShopActivity.class;
        else  if(id == Constants.RequestType.TAX_LETTER.getId())
            return LettersRequestsActivity.class;
        else  if(id == Constants.RequestType.EMBASSY_LETTER.getId())
            return LettersRequestsActivity.class;
        else  if(id == Constants.RequestType.BANK_COMMITMENT.getId())
            return LettersRequestsActivity.class;
        else  if(id == Constants.RequestType.SALARY_LETTER.getId())
            return LettersRequestsActivity.class;
        else  if(id == Constants.RequestType.BUSINESS_TIMEOUT.getId())
            return TimeOutRequestActivity.class;
        else  if(id == Constants.RequestType.TRAINING_AND_WORKSHOP_TIMEOUT.getId())
            return TimeOutRequestActivity.class;
        else
            return AnnualLeavesActivity.class;
    }

}
