/*
 * Converts org.json objects and arrays into model objects with Gson. Each method serialises its
 * input back to JSON text and hands it to a new Gson instance, so calls share no parser state.
 * Single-object methods pass the target class, while list methods pass a TypeToken type so Gson
 * knows the element class. Methods taking a JSONObject call toString directly and throw
 * NullPointerException on null input. The JSONArray methods other than parseCategoryList use
 * String.valueOf, so a null array becomes the text null and the result is null.
 */
package com.cydeno.zainhr.managers;

import android.content.Context;

import com.cydeno.zainhr.objects.AllowanceDetails;
import com.cydeno.zainhr.objects.EventCategories;
import com.cydeno.zainhr.objects.GroupExtraDataObject;
import com.cydeno.zainhr.objects.LeaveBalances;
import com.cydeno.zainhr.objects.MedicalNetworkArieas;
import com.cydeno.zainhr.objects.MedicalNetworkCities;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.objects.SearchSeacions;
import com.cydeno.zainhr.objects.WhatsNewObj;
import com.cydeno.zainhr.objects.ZmsDataObject;
import com.cydeno.zainhr.view.main.HomeMenuItem;
import com.cydeno.zainhr.view.main.settings.model.NotificationSettings;
import com.cydeno.zainhr.view.loans.BankVo;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingCats;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonationObj;
import com.cydeno.zainhr.view.model.DetailItem;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.cydeno.zainhr.view.model.ErrorResponse;
import com.cydeno.zainhr.view.model.ZmsCategoriesResponse;
import com.cydeno.zainhr.view.notification.NotificationCount;
import com.cydeno.zainhr.view.notification.NotificationResponse;
import com.cydeno.zainhr.view.post_actions.comments.CommentObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsResponse;
import com.cydeno.zainhr.view.post_actions.likes.LikeListData;
import com.cydeno.zainhr.view.travel.CitySearchVo;
import com.cydeno.zainhr.view.travel.PreferredClassAirline;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.myapp.base.server_requests.ServerResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a class to map json response data to related POJO class
 */
public class JsonMapper {

    /**
     * Static, so constructing any JsonMapper replaces the value shared by all instances, and the
     * value stays held for as long as the class is loaded.
     */
    private static Context context;

    public JsonMapper(Context context) {
        JsonMapper.context = context;
    }

    /**
     * This is a method to return the weather object.
     */
    public WeatherObject parseWeather(JSONObject data) {
        // Keys missing from the JSON leave the matching WeatherObject fields at their Java
        // defaults, and keys with no matching field are ignored.
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), WeatherObject.class);
    }

    /**
     * This is a method to return the list of post list object.
     */
    public ArrayList<PostObject> parsePostList(JSONArray data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<PostObject> at runtime despite erasure;
        // passing PostObject.class alone would not tell Gson to read an array of posts.
        Type listType = new TypeToken<List<PostObject>>() {
        }.getType();
        // The cast holds because Gson builds an ArrayList for a List type; an empty JSON array
        // yields an empty list.
        return (ArrayList<PostObject>) gson.fromJson(String.valueOf(data), listType);
    }

    public PostObject parsePost(JSONObject data) {
        Gson gson = new Gson();
        // A field whose JSON value has the wrong type makes Gson throw JsonSyntaxException, which
        // is not caught here.
        return gson.fromJson(data.toString(), PostObject.class);
    }

    public ArrayList<CategoryObject> parseCategoryList(JSONArray data) {
        // Returned unchanged when parsing throws, so callers get an empty list instead of an
        // exception.
        ArrayList<CategoryObject> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<ArrayList<CategoryObject>>() {
            }.getType();
            // Example: [] replaces the list with a new empty one, while a null data fails inside
            // the try at toString and the pre-built empty list comes back.
            list = gson.fromJson(data.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public CommentObject parseComment(JSONObject data) {
        Gson gson = new Gson();
        // Same whole-object mapping as parsePost, targeting CommentObject.
        return gson.fromJson(data.toString(), CommentObject.class);
    }

    public UserLocalObject parseUserLocal(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), UserLocalObject.class);
    }

    public ZmsDataObject parseZmsData(JSONObject data) throws JSONException {
        Gson gson = new Gson();
        // Only the nested zmsObject value is mapped. getJSONObject throws JSONException when that
        // key is absent or not an object, and the throws clause passes it to the caller.
        return gson.fromJson(data.getJSONObject("zmsObject").toString(), ZmsDataObject.class);
    }

    public LeaveBalances parseVacationBalance(JSONObject data) throws JSONException {
        Gson gson = new Gson();
        // Reads the nested VacationBalance object the same way, so a response without it fails
        // with JSONException rather than returning null.
        return gson.fromJson(data.getJSONObject("VacationBalance").toString(), LeaveBalances.class);
    }

    public ArrayList<AllowanceDetails> parseObjectList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<AllowanceDetails>>() {
        }.getType();
        // Elements are read as AllowanceDetails even though the method name is generic; a JSON
        // null yields null, not an empty list.
        return (ArrayList<AllowanceDetails>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<RequestObject> parseRequestList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<RequestObject>>() {
        }.getType();
        // Each element becomes a RequestObject; parseRequest maps a single object of the same
        // class.
        return (ArrayList<RequestObject>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<HomeMenuItem> parseHomeItemList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<HomeMenuItem>>() {
        }.getType();
        // Same TypeToken and cast pattern as parsePostList, for HomeMenuItem elements.
        return (ArrayList<HomeMenuItem>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<RequestTypeObject> parseRequestTypeList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<RequestTypeObject>>() {
        }.getType();
        return (ArrayList<RequestTypeObject>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<EventCategories> parseEventCategoryList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<EventCategories>>() {
        }.getType();
        // Array order is kept, so the list matches the server's element order.
        return (ArrayList<EventCategories>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<MedicalNetworkCities> parseCityList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<MedicalNetworkCities>>() {
        }.getType();
        return (ArrayList<MedicalNetworkCities>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<MedicalNetworkArieas> parseAreaList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<MedicalNetworkArieas>>() {
        }.getType();
        return (ArrayList<MedicalNetworkArieas>) gson.fromJson(String.valueOf(data), listType);
    }

    public SearchSeacions parseSearch(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), SearchSeacions.class);
    }

    public GroupExtraDataObject parseGroupExtraData(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), GroupExtraDataObject.class);
    }

    public ArrayList<CitySearchVo> parseCitySearchList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CitySearchVo>>() {
        }.getType();
        // An element that is not a JSON object makes Gson throw JsonSyntaxException for the whole
        // list.
        return (ArrayList<CitySearchVo>) gson.fromJson(String.valueOf(data), listType);
    }

    public PreferredClassAirline parsePreferredClass(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), PreferredClassAirline.class);
    }

    public ZmsCategoriesResponse parseDetail(JSONObject data) {
        Gson gson = new Gson();
        // Maps the whole object into ZmsCategoriesResponse; parseDetailItem is the method that
        // yields DetailItem.
        return gson.fromJson(data.toString(), ZmsCategoriesResponse.class);
    }

    public DetailItem parseDetailItem(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), DetailItem.class);
    }

    public ErrorResponse parseDetailRecord(JSONObject data) {
        Gson gson = new Gson();
        // The target class here is ErrorResponse, whatever the method name suggests.
        return gson.fromJson(data.toString(), ErrorResponse.class);
    }

    public NotificationSettings parseSettings(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), NotificationSettings.class);
    }

    public ArrayList<EmployeeProfile> parseGroupList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<EmployeeProfile>>() {
        }.getType();
        // Elements become EmployeeProfile objects, one per array entry.
        return (ArrayList<EmployeeProfile>) gson.fromJson(String.valueOf(data), listType);
    }

    public UserObject parseUser(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), UserObject.class);
    }

    public NotificationCount parseNotification(JSONObject data) {
        Gson gson = new Gson();
        // Maps the counts object directly; nothing is unwrapped from a nested key.
        return gson.fromJson(data.toString(), NotificationCount.class);
    }

    public NotificationResponse parseNotificationItem(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), NotificationResponse.class);
    }

    public ZgivingCats parseZgivingCats(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), ZgivingCats.class);
    }

    public ServerResponse parseServerResponse(JSONObject data) {
        Gson gson = new Gson();
        // ServerResponse comes from the base library package, so its field names decide which keys
        // are read.
        return gson.fromJson(data.toString(), ServerResponse.class);
    }

    public RequestObject parseRequest(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), RequestObject.class);
    }

    public CommentsResponse parseCommentItem(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), CommentsResponse.class);
    }

    public LikeListData parseLikeItem(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), LikeListData.class);
    }

    public ArrayList<CaseObj> parseCaseList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CaseObj>>() {
        }.getType();
        return (ArrayList<CaseObj>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<ZgivingDonationObj> parseDonationList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ZgivingDonationObj>>() {
        }.getType();
        return (ArrayList<ZgivingDonationObj>) gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<BankVo> parseBankList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BankVo>>() {
        }.getType();
        // No explicit cast: fromJson's return type is inferred as ArrayList<BankVo> and the
        // compiler inserts the cast, so this behaves like the explicit casts above.
        return gson.fromJson(String.valueOf(data), listType);
    }

    public ArrayList<WhatsNewObj> parseWhatsNewList(JSONArray data) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<WhatsNewObj>>() {
        }.getType();
        // Same inferred cast as parseBankList, for WhatsNewObj elements.
        return gson.fromJson(String.valueOf(data), listType);
    }
}
