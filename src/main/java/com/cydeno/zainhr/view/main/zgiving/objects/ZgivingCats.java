/*
 * Response container holding the current user's totals and a list of categories, shaped for Gson.
 * @SerializedName maps the JSON key "User" onto the user field, while the Categories field relies
 * on its own capitalised name matching the key.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZgivingCats implements Serializable {

    @SerializedName("User")
    User user;
    ArrayList<ZGivingCategoryObj> Categories;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<ZGivingCategoryObj> getCategories() {
        return Categories;
    }

    public void setCategories(ArrayList<ZGivingCategoryObj> categories) {
        Categories = categories;
    }

    public class User implements Serializable{
        /**
         * Both totals are kept as strings exactly as received, with no numeric parsing.
         */
        String zgivingUserTotalPoints;
        String zgivingUserTotalGiving;

        public String getZgivingUserTotalGiving() {
            return zgivingUserTotalGiving;
        }

        public void setZgivingUserTotalGiving(String zgivingUserTotalGiving) {
            this.zgivingUserTotalGiving = zgivingUserTotalGiving;
        }

        public String getZgivingUserTotalPoints() {
            return zgivingUserTotalPoints;
        }

        public void setZgivingUserTotalPoints(String zgivingUserTotalPoints) {
            this.zgivingUserTotalPoints = zgivingUserTotalPoints;
        }
    }
}
