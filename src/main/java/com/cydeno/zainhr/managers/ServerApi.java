/*
 * Wraps the app's backend calls, plus a few calls to the Sendbird platform API, in one shared
 * object. Each public method builds a URL from mainUrl, postsUrl or the stored Sendbird root and a
 * JSON, multipart or raw body, then hands both to RequestManager with an anonymous
 * ResponseCallback. On success most methods cast the reply data to a JSONObject, pick out a named
 * key and turn it into model objects through JsonMapper, then pass them on with response.setData;
 * the rest forward the response untouched. Many calls take the signed-in user from the "uid"
 * preference, and the base URL can be replaced through the "baseURL" preference or setBaseUrl. The
 * instance is also registered with RequestManager as its SessionExpiredListener, and
 * onSessionExpired logs out and returns to the login screen.
 */
package com.cydeno.zainhr.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.cydeno.zainhr.objects.AllowanceDetails;
import com.cydeno.zainhr.objects.EventCategories;
import com.cydeno.zainhr.objects.LeaveBalances;
import com.cydeno.zainhr.objects.MedicalNetworkArieas;
import com.cydeno.zainhr.objects.MedicalNetworkCities;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.objects.SearchSeacions;
import com.cydeno.zainhr.objects.ZmsDataObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.HomeMenuItem;
import com.cydeno.zainhr.view.main.settings.model.NotificationSettings;
import com.cydeno.zainhr.view.loans.BankVo;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingCats;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonateObj;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonationObj;
import com.cydeno.zainhr.view.model.DetailItem;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.cydeno.zainhr.view.model.ErrorResponse;
import com.cydeno.zainhr.view.model.ZmsCategoriesResponse;
import com.cydeno.zainhr.view.notification.DeviceTokenStore;
import com.cydeno.zainhr.view.notification.NotificationCount;
import com.cydeno.zainhr.view.notification.NotificationResponse;
import com.cydeno.zainhr.view.post_actions.comments.CommentObject;
import com.cydeno.zainhr.view.post_actions.comments.CommentsResponse;
import com.cydeno.zainhr.view.post_actions.likes.LikeListData;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.cydeno.zainhr.view.travel.CitySearchVo;
import com.cydeno.zainhr.view.travel.PreferredClassAirline;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;
import com.google.gson.Gson;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.RequestManager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi implements RequestManager.SessionExpiredListener {

    /**
     * Single shared instance, created lazily by getInstance; once set it is never replaced, so the
     * Context from the first call is the one kept for the life of the process.
     */
    private static ServerApi instance;

    /**
     * Base for every endpoint built with buildUrl. It is public and static, so setBaseUrl, or any
     * other code that writes it, changes the target of all later requests at once.
     */
    public static String mainUrl = "https://connect.example/HRApp/";


    public static String backupUrl = "http://203.0.113.76:8080/HRApp/";
    public static String alternateUrl = "https://portal.example/HRApp/";


    /**
     * Derived from mainUrl only when the class loads, so a direct write to mainUrl leaves it
     * pointing at the old host; setBaseUrl recomputes both. Example: a base of B gives a posts URL
     * of B followed by "api/post/".
     */
    public static String postsUrl = mainUrl + "api/post/";

    /**
     * Replaces the base for all later requests and rebuilds postsUrl from it. The base should end
     * with a slash, because buildUrl appends postfixes such as "userLogin" directly with no
     * separator.
     */
    public static void setBaseUrl(String base) {
        mainUrl = base;
        postsUrl = mainUrl + "api/post/";
    }

    private Handler mainHandler = new Handler();
    /**
     * Held statically so onSessionExpired can read the device token and start the login screen. It
     * is assigned only in the constructor, which getInstance runs once.
     */
    private static Context appContext;
    /**
     * Preference store for the "uid", "MANAGER_ID", "sendbirdURL", "baseURL" and "isLoggedIn"
     * values that many requests read; onSessionExpired clears it.
     */
    private PreferenceStore prefs;

    /**
     * Shared RequestManager that carries out every HTTP call in this class; this object is passed
     * to it as the session-expired listener.
     */
    private RequestManager requestManager;
    /**
     * Turns reply JSON into the model objects handed to callbacks; each endpoint uses the parse
     * method that matches its reply shape.
     */
    private JsonMapper dataParser;

    private String platformName;

    /**
     * Private, so getInstance is the only way to build one. The order matters: prefs must exist
     * before the saved base URL is read.
     */
    private ServerApi(Context appContext) {

        ServerApi.appContext = appContext;

        // Passing this as the second argument registers onSessionExpired with the request layer.
        this.requestManager = RequestManager.getInstance(appContext, this);
        this.prefs = new PreferenceStore(appContext);
        this.dataParser = new JsonMapper(appContext);

        this.platformName = Constants.apiVersion;

        // A missing or blank saved value keeps the compiled default. A saved value goes through
        // setBaseUrl rather than a plain assignment, so postsUrl follows it.
        String savedBaseUrl = prefs.getString("baseURL", null);
        if (savedBaseUrl != null && !AppUtils.isBlank(savedBaseUrl)) {
            setBaseUrl(savedBaseUrl);
        }
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot build two instances. The
     * Context argument is used only on the first call, and later arguments are ignored.
     */
    public synchronized static ServerApi getInstance(Context appContext) {

        if (instance == null) {
            instance = new ServerApi(appContext);

        }
        return instance;
    }


    /**
     * Plain concatenation of mainUrl and the postfix. No slash is added or trimmed and nothing is
     * encoded, so callers must pass query values in their final form.
     */
    private String buildUrl(String postfix) {
        return mainUrl + postfix;
    }

    /**
     * Same as buildUrl but on postsUrl; addZmsRequest uses it, so its postfix lands under
     * "api/post/" of the current base.
     */
    private String buildPostUrl(String postfix) {
        return postsUrl + postfix;
    }

    /**
     * Percent-encodes one query value as UTF-8 form data; for example "a b&c" becomes "a+b%26c".
     * String.valueOf turns null into the text "null" before encoding. Java always supports UTF-8,
     * so the fallback of returning the raw text is not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }


    /**
     * Logs in with a JSON PUT; the reply's "User" object is parsed into a UserLocalObject and
     * passed on as the response data. Login asks RequestManager for ShowErrorDialog.TRUE.
     */
    public void userLogin(String username, String password, String fcmToken, String udId, final ResponseCallback callback) {

        JSONObject params = new JSONObject();
        try {

            params.put(Constants.ntUsernameKey, username);
            params.put(Constants.ntPasswordKey, password);
            // The push token is optional; null leaves the key out of the body rather than sending
            // a JSON null.
            if (fcmToken != null) {
                params.put("fcmToken", fcmToken);
            }
            // The key is sent exactly as spelled, "platfrom"; changing the spelling changes the
            // payload key.
            params.put("platfrom", Constants.androidKey);
            params.put("udId", udId);


        } catch (JSONException e1) {
            // org.json put throws only for a null key or a non-finite number. If it did throw, the
            // request below would still go out with the keys added so far.
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("userLogin"), params, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                JSONObject jsonObj = (JSONObject) response.getData();

                // The default object is replaced by the parsed one. It reaches the caller only
                // when parsing succeeds, because the catch below returns early.
                UserLocalObject userObj = new UserLocalObject();
                try {
                    userObj = dataParser.parseUserLocal(jsonObj.getJSONObject("User"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After reporting the failure, return so that a bad "User" payload reaches the
                    // callback only once, as a failure.
                    failWithGeneralError(callback);
                    return;
                }

                if (callback != null) {
                    try {
                        // The caller's onSuccess may throw JSONException; here it is only logged
                        // and is not turned into a failure.
                        callback.onSuccess(response.setData(userObj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                // On this path the base handling runs first and the caller's callback after it.
                super.onFailure(response);

                if (callback != null) {
                    callback.onFailure(response);
                }
            }
        });

    }


    /**
     * Reports a failure that carries no server data, only the GENERAL_ERROR type, so callers can
     * handle it like any other failed request. A null callback makes this a no-op.
     */
    public void failWithGeneralError(ResponseCallback callback) {
        if (callback != null) {
            ServerResponse serverResponse = new ServerResponse()
                    .setErrorCodeType(ServerResponse.ErrorTypes.GENERAL_ERROR);
            callback.onFailure(serverResponse);
        }
    }


    public void getAllCategories(int typeOfRequest, final ResponseCallback callback) {

        // The uid is joined into the format string itself, and typeOfRequest fills the %s.
        // Example: type 2 and uid "77" give
        // "api/post/getAllCategories?typeOfRequest=2&pfNumber=77".
        String endpoint = String.format("api/post/getAllCategories?typeOfRequest=%s&pfNumber=" + prefs.getString("uid", ""), typeOfRequest);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The "Categories" array becomes a list of CategoryObject items.
                    JSONArray statJson = jsonObj.getJSONArray("Categories");
                    ArrayList<CategoryObject> categories = dataParser.parseCategoryList(statJson);
                    if (callback != null)
                        callback.onSuccess(response.setData(categories));
                } catch (JSONException e) {
                    // A missing or mistyped "Categories" array is reported through onFailure,
                    // carrying the original successful response.
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                // Here the caller is told first and the base handling runs after it, and both run
                // only when a callback was given.
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    /**
     * Loads one page of posts for the given user and categories.
     */
    public void getPostsForCategories(String pfNumber, String ids, int page, final ResponseCallback callback) {

        // String.valueOf turns a null ids into the text "null", which is not empty and so is sent
        // as the id list.
        String idsStr = String.valueOf(ids);


        // Empty ids drop the categoriesIds parameter entirely. Example: pfNumber "77", ids "" and
        // page 1 give "...?pfNumber=77&page=1".
        String endpoint = idsStr.isEmpty() ? "api/post/getPostsForCategories?" + "pfNumber=" + pfNumber + "&page=" + page :
                "api/post/getPostsForCategories?" + "pfNumber=" + pfNumber + "&categoriesIds=" + idsStr + "&page=" + page;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {

                JSONObject jsonObj = (JSONObject) response.getData();

                // Starts empty so that a missing or malformed "Posts" array still ends in
                // onSuccess, with an empty list rather than a failure.
                ArrayList<PostObject> returnList = new ArrayList<>();

                try {
                    returnList = dataParser.parsePostList(jsonObj
                            .getJSONArray("Posts"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    try {
                        callback.onSuccess(response.setData(returnList));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);

                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }

    public void getUserPosts(String pfNumber, boolean getMyPosts, int page, final ResponseCallback callback) {
        // getMyPosts is sent as the literal text true or false. The path has no "api/post/"
        // prefix, so it sits directly under mainUrl.
        String endpoint = "getPostsForUser?" + "pfNumber=" + pfNumber + "&getMyPosts=" + (getMyPosts ? "true" : "false") + "&page=" + page;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {

                JSONObject jsonObj = (JSONObject) response.getData();
                ArrayList<PostObject> returnList = new ArrayList<>();

                try {
                    returnList = dataParser.parsePostList(jsonObj
                            .getJSONArray("Posts"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    try {
                        callback.onSuccess(response.setData(returnList));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);

                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }


    public void getThreeDaysWeather(String userLongitude, String userLatitude, final ResponseCallback callback) {

        // Coordinates are sent as given, under the keys userLongitude and userLatituded, spelled
        // as the server query expects.
        String endpoint = "api/lookup/GetThreeDaysWeather?userLongitude=" + userLongitude + "&userLatituded=" + userLatitude;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The reply's "Weather" object is parsed into a single WeatherObject.
                    JSONObject statJson = jsonObj.getJSONObject("Weather");
                    WeatherObject weatherObject = dataParser.parseWeather(statJson);
                    if (callback != null)
                        callback.onSuccess(response.setData(weatherObject));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void getPostComments(String pfNumber, String postId, String page, final ResponseCallback callback) {
        // Loads one page of comments for a post, with the viewer's pfNumber in the query.
        String endpoint = "api/post/getPostComments?" + "postId=" + postId + "&page=" + page + "&pfNumber=" + pfNumber;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The whole reply object goes to parseCommentItem, so the CommentsResponse is
                    // built from the full reply rather than from one array.
                    CommentsResponse commentsResponse = dataParser.parseCommentItem(jsonObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(commentsResponse));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void getPostLikes(String postId, String page, final ResponseCallback callback) {
        // Same reply shape as getCommentLikes: parseLikeItem reads the whole object into a
        // LikeListData.
        String endpoint = "api/post/getPostLikes?postId=" + postId + "&page=" + page;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    LikeListData likeListData = dataParser.parseLikeItem(jsonObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(likeListData));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    /**
     * Sends a new comment as a JSON PUT with the author, post id and text.
     */
    public void addComment(String pfNumber, String postId, String text, final ResponseCallback callback) {
        JSONObject params = new JSONObject();
        try {

            params.put(Constants.pfNumberKey, pfNumber).put("postId", postId)
                    .put("text", text);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/post/addComment"), params, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    // The reply's "Comment" object comes back parsed, so callers receive the
                    // server's version of the new comment.
                    JSONObject commentObj = jsonObject.getJSONObject("Comment");
                    CommentObject comment = dataParser.parseComment(commentObj);

                    if (callback != null)
                        callback.onSuccess(response.setData(comment));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    /**
     * The comment id goes into the path and also into a multipart form part, while the new text
     * goes into a JSON object.
     */
    public void editComment(String commentId, String text, final ResponseCallback callback) {
        String endpoint = "api/post/editComment/" + commentId;

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(Constants.commentIdKey, commentId);
        MultipartBody body = builder.build();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // postJson receives both the JSON object and the multipart body built above.
        requestManager.postJson(buildUrl(endpoint), jsonObject, body, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    // Same parsing as addComment: the edited comment is read from the "Comment"
                    // key.
                    JSONObject commentObj = jsonObject.getJSONObject("Comment");
                    CommentObject comment = dataParser.parseComment(commentObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(comment));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void deleteComment(final String commentId, final ResponseCallback callback) {
        // The comment id rides in the query string; delete gets an empty body argument.
        String endpoint = "api/post/deleteComment?" + "commentId=" + commentId;

        requestManager.delete(buildUrl(endpoint), "", null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    if (callback != null)
                        callback.onSuccess(response.setData(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    /**
     * Reports a comment with fixed reason values: otherReason as the string "1" and reasonId as
     * the number 1. Only commentId and pfNumber vary between calls.
     */
    public void reportComment(String pfNumber, String commentId, final ResponseCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otherReason", "1").put("commentId", commentId).put("pfNumber", pfNumber)
                    .put("reasonId", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/post/addReportComment"), jsonObject, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    if (callback != null)
                        callback.onSuccess(response.setData(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void toggleCommentLike(String pfNumber, String postId, String commentId, final ResponseCallback callback) {
        // One endpoint both likes and unlikes, and all values ride in the query string.
        String endpoint = "api/post/toggleCommentLike?" + "commentId=" + commentId + "&postId=" + postId + "&pfNumber=" + pfNumber;


        // request is given a null body.
        requestManager.request(buildUrl(endpoint), null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    if (callback != null)
                        callback.onSuccess(response.setData(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void getUserProfile(String pfNumber, final ResponseCallback callback) {

        // The path starts with a slash and has no api prefix.
        String endpoint = "/getUserProfile?" + Constants.pfNumberKey + "=" + pfNumber;
        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // The reply's "User" object is parsed with the same parser as login,
                            // into a UserLocalObject.
                            JSONObject userObj = jsonObject.getJSONObject("User");
                            UserLocalObject userProfile = dataParser.parseUserLocal(userObj);
                            if (callback != null)
                                callback.onSuccess(response.setData(userProfile));
                        } catch (JSONException e) {
                            if (callback != null) {
                                e.printStackTrace();
                                callback.onFailure(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        if (callback != null) {
                            callback.onFailure(response);
                            super.onFailure(response);
                        }
                    }
                });
    }


    public void toggleVotePoll(String postId, String pfNumber, String optionId, final ResponseCallback callback) {
        // Toggles the vote for one poll option. Like the other toggles, all ids go in the query
        // and no body is sent.
        String endpoint = "api/post/toggleVotePoll?postId=" + postId + "&pfNumber=" + pfNumber + ("&optionId=" + optionId);

        requestManager.request(buildUrl(endpoint), null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) throws JSONException {
                if (callback != null)
                    callback.onSuccess(response.setData(response));
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }


    public void toggleLikePost(String postId, String pfNumber, final ResponseCallback callback) {
        // Same pattern as toggleVotePoll, keyed only by post and user, with the response passed on
        // as its own data.
        String endpoint = "api/post/toggleLikePost?postId=" + postId + "&pfNumber=" + pfNumber;

        requestManager.request(buildUrl(endpoint), null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) throws JSONException {
                if (callback != null)
                    callback.onSuccess(response.setData(response));
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void togglePinnedPost(String postId, String pfNumber, final ResponseCallback callback) {
        // Same request shape as toggleLikePost, on the togglePinnedPost path.
        String endpoint = "api/post/togglePinnedPost?postId=" + postId + "&pfNumber=" + pfNumber;


        requestManager.request(buildUrl(endpoint), null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) throws JSONException {
                if (callback != null)
                    callback.onSuccess(response.setData(response));
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void deletePost(String postId, final ResponseCallback callback) {
        // Mirrors deleteComment: the id goes in the query, the body argument is empty, and the
        // response itself becomes the data.
        String endpoint = "api/post/deletePost?postId=" + postId;
        requestManager.delete(buildUrl(endpoint), "", null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    if (callback != null)
                        callback.onSuccess(response.setData(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void reportPost(String postId, String pfNumber, final ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same fixed reason values as reportComment, keyed by postId instead of commentId.
            jsonObject.put("otherReason", "1").put("postId", postId).put("pfNumber", pfNumber)
                    .put("reasonId", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.putJson(buildUrl("api/post/addReportPost"), jsonObject, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                try {
                    if (callback != null)
                        callback.onSuccess(response.setData(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });

    }

    /**
     * Creates a post as a multipart form upload; the reply is forwarded to the caller unparsed.
     */
    public void addPost(PostObject postObject, boolean isVideo, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The author is always the stored uid, not a field of postObject; the group id part is
        // fixed at "1".
        builder.addFormDataPart("pfNumber", prefs.getString("uid", ""));
        builder.addFormDataPart("title", postObject.getTitle());
        builder.addFormDataPart("description", postObject.getDescription());
        builder.addFormDataPart("postTypeId", String.valueOf(postObject.getPostTypeId()));
        // The link part is added only when it is not blank per AppUtils.isBlank.
        if (!AppUtils.isBlank(postObject.getLink()))
            builder.addFormDataPart("link", postObject.getLink());
        builder.addFormDataPart("zainGroupId", "1");
        // The categories part is added only for a positive id, so 0 or less sends the post with no
        // category.
        if (postObject.getCategoryId() > 0)
            builder.addFormDataPart("categoriesIds", String.valueOf(postObject.getCategoryId()));


        if (postObject.getFiles() != null) {

            // Every file goes under the same part name, "file", and isVideo types them all alike
            // as video/mp4 or image/jpeg, so one post cannot mix both kinds.
            for (File file : postObject.getFiles()) {
                if (isVideo)
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
                else
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
        }

        MultipartBody body = builder.build();
        String endpoint = "api/post/addPost";
        // On success the caller gets the raw response; nothing is parsed here.
        requestManager.request(buildUrl(endpoint), body, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }


            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }
            }
        });
    }

    public void editPost(PostObject postObject, boolean isVideo, final ResponseCallback callback) {
        // Edits a post in place. The post id goes into both the path and a form part; unlike
        // addPost, no author part is sent.
        String endpoint = "api/post/editPost/" + postObject.getPostId();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("postId", postObject.getPostId());
        builder.addFormDataPart("title", postObject.getTitle());
        builder.addFormDataPart("description", postObject.getDescription());
        builder.addFormDataPart("postTypeId", String.valueOf(postObject.getPostTypeId()));
        if (!AppUtils.isBlank(postObject.getLink()))
            builder.addFormDataPart("link", postObject.getLink());
        builder.addFormDataPart("zainGroupId", "1");
        // categoriesIds is always sent here, even when the id is 0, unlike addPost.
        builder.addFormDataPart("categoriesIds", String.valueOf(postObject.getCategoryId()));


        if (postObject.getFiles() != null) {

            for (File file : postObject.getFiles()) {
                if (!file.getPath().startsWith("http:/") && !file.getPath().startsWith("https:/")) {
                    if (isVideo)
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
                    else
                        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));

                }
            }
        }

        // Removed images are sent as one part. The list's toString "[a, b]" loses its brackets and
        // becomes "a, b", with a space after each comma.
        if (postObject.getImagesUrlDeleted() != null && !postObject.getImagesUrlDeleted().isEmpty())
            builder.addFormDataPart("deletedImages", postObject.getImagesUrlDeleted().toString().replaceAll("[\\[\\]]", ""));


        MultipartBody body = builder.build();


        requestManager.request(buildUrl(endpoint), body, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }


            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }
            }
        });
    }

    /**
     * Creates a poll post as a multipart form, with the author taken from the stored uid and the
     * group id part fixed at "1".
     */
    public void addPollPost(PostObject postObject, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("pfNumber", prefs.getString("uid", ""));
        builder.addFormDataPart("title", postObject.getTitle());
        builder.addFormDataPart("description", postObject.getDescription());
        // The expiry date is sent only when it is not blank, in whatever format postObject holds.
        if (!AppUtils.isBlank(postObject.getExpirytDate()))
            builder.addFormDataPart("expirytDate", postObject.getExpirytDate());
        // postTypeId is always the Poll type from Constants, whatever postObject holds.
        builder.addFormDataPart("postTypeId", String.valueOf(Constants.PostType.Poll.getId()));
        builder.addFormDataPart("zainGroupId", "1");
        if (postObject.getCategoryId() > 0)
            builder.addFormDataPart("categoriesIds", String.valueOf(postObject.getCategoryId()));

        // The single optional file is typed image/png whatever its real format.
        if (postObject.getFile() != null) {
            builder.addFormDataPart("file", postObject.getFile().getName(), RequestBody.create(MediaType.parse("image/png"), postObject.getFile()));
        }

        // Options are sent as one comma-separated value
        String pollOptionString = "";
        for (String pollOption : postObject.getPollOptionsString()) {
            // The blank check is on the string built so far, so while it is still blank the next
            // option replaces it instead of gaining a comma. Example: options "Yes", "No", "Maybe"
            // give "Yes,No,Maybe".
            if (AppUtils.isBlank(pollOptionString))
                pollOptionString = pollOption;
            else
                pollOptionString += "," + pollOption;

        }

        builder.addFormDataPart("pollOptionsArray", pollOptionString);
        String endpoint = "api/post/addPollOptionPost";
        MultipartBody body = builder.build();
        requestManager.request(buildUrl(endpoint), body, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }


            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void getMySentRequests(int page, final ResponseCallback callback) {

        // Sends the stored uid with the page number as text; the path sits directly under mainUrl.
        String endpoint = "/getMySentRequests?pfNumber=" + prefs.getString("uid", "") + "&page=" + String.valueOf(page);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    // The reply's "requests" array is parsed into RequestObject items.
                    JSONArray requests = jsonObject.getJSONArray("requests");
                    ArrayList<RequestObject> resultList = dataParser.parseRequestList(requests);
                    if (callback != null)
                        callback.onSuccess(response.setData(resultList));
                } catch (Exception e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                callback.onFailure(response);
            }
        });
    }

    public void getMyPendingReceivedRequests(int page, final ResponseCallback callback) {

        // Same query, parsing and broad catch as getMySentRequests, on the
        // getMyPendingReceivedRequests path.
        String endpoint = "/getMyPendingReceivedRequests?pfNumber=" + prefs.getString("uid", "") + "&page=" + String.valueOf(page);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    JSONArray requests = jsonObject.getJSONArray("requests");
                    ArrayList<RequestObject> resultList = dataParser.parseRequestList(requests);
                    if (callback != null)
                        callback.onSuccess(response.setData(resultList));
                } catch (Exception e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                callback.onFailure(response);
            }
        });
    }

    public void getMyHistoryReceivedRequests(int page, final ResponseCallback callback) {
        // Same query, parsing and broad catch as getMySentRequests, on the
        // getMyHistoryReceivedRequests path.
        String endpoint = "/getMyHistoryReceivedRequests?pfNumber=" + prefs.getString("uid", "") + "&page=" + String.valueOf(page);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    JSONArray requests = jsonObject.getJSONArray("requests");
                    ArrayList<RequestObject> resultList = dataParser.parseRequestList(requests);
                    if (callback != null)
                        callback.onSuccess(response.setData(resultList));
                } catch (Exception e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                callback.onFailure(response);
            }
        });
    }

    /**
     * The id goes as a string in a JSON PUT. The same body shape serves rejectRequest and
     * approveRequest, which differ only in path, and each forwards a successful reply unparsed.
     */
    public void cancelSentRequest(int requestMasterId, final ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestMasterId", String.valueOf(requestMasterId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.putJson(buildUrl("cancelSentRequest"), jsonObject, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });

    }

    /**
     * Same body and handling as cancelSentRequest, on the rejectRequest path.
     */
    public void rejectRequest(int requestMasterId, final ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestMasterId", String.valueOf(requestMasterId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.putJson(buildUrl("rejectRequest"), jsonObject, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });

    }

    /**
     * Same body and handling as cancelSentRequest, on the approveRequest path.
     */
    public void approveRequest(int requestMasterId, final ResponseCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestMasterId", String.valueOf(requestMasterId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.putJson(buildUrl("approveRequest"), jsonObject, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    public void getRequestCategories(int zainGroupId, final ResponseCallback callback) {
        // The group id is sent as text in the query.
        String endpoint = "api/post/getRequestCategories?ZainGroupId=" + String.valueOf(zainGroupId);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    JSONArray RequestGroupsArray = jsonObject.getJSONArray("RequestGroups");
                    // The "RequestGroups" array is parsed into HomeMenuItem entries.
                    ArrayList<HomeMenuItem> requestCategories = dataParser.parseHomeItemList(RequestGroupsArray);
                    if (callback != null)
                        callback.onSuccess(response.setData(requestCategories));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                callback.onFailure(response);
            }
        });
    }

    public void getCategoriesTypes(int groupId, final ResponseCallback callback) {
        String endpoint = "api/post/getCategoriesTypes?groupId=" + String.valueOf(groupId);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    // The "requestType" array is parsed into RequestTypeObject items for the given
                    // group.
                    JSONArray RequestGroupsArray = jsonObject.getJSONArray("requestType");
                    ArrayList<RequestTypeObject> requestTypes = dataParser.parseRequestTypeList(RequestGroupsArray);
                    if (callback != null)
                        callback.onSuccess(response.setData(requestTypes));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                callback.onFailure(response);
            }
        });
    }

    /**
     * Builds one JSON body for every kind of request. Keys for fields the object left null are
     * left out, while numeric and flag fields are always sent, each turned into text by
     * String.valueOf.
     */
    public void addRequest(RequestObject requestObject, final ResponseCallback callback) {
        String endpoint = "/api/post/AddRequest";

        JSONObject request = new JSONObject();


        try {
            // typeId is sent only when a request type is set and its id is not zero.
            if (requestObject.getRequestTypes() != null && requestObject.getRequestTypes().getId() != 0)
                request.put("typeId", String.valueOf(requestObject.getRequestTypes().getId()));
            // The sender is the stored uid and the receiver the stored "MANAGER_ID", each an empty
            // string when the preference is missing.
            request.put("senderPfNumber", prefs.getString("uid", ""));
            request.put("receiverPfNumber", String.valueOf(prefs.getString("MANAGER_ID", "")));
            if (requestObject.getNotes() != null)
                request.put("note", requestObject.getNotes());
            if (requestObject.getFromDate() != null)
                request.put("fromDate", requestObject.getFromDate());
            if (requestObject.getToDate() != null)
                request.put("toDate", requestObject.getToDate());
            if (requestObject.getTimeoutDay() != null)
                request.put("timeoutDay", requestObject.getTimeoutDay());
            // The language is always sent, as text.
            request.put("language", String.valueOf(requestObject.getLanguage()));
            if (requestObject.getToWhom() != null)
                request.put("toWhom", String.valueOf(requestObject.getToWhom()));
            if (requestObject.getLiterQauntity() != null)
                request.put("literQauntity", String.valueOf(requestObject.getLiterQauntity()));
            if (requestObject.getDeliveryAddress() != null)
                request.put("deliveryAddress", String.valueOf(requestObject.getDeliveryAddress()));
            if (requestObject.getDeliveryAddress() != null)
                request.put("allowance", String.valueOf(requestObject.isAllowance()));
            // From here on most numeric and flag fields are always present, so a value the form
            // never filled still goes out as whatever its getter returns, such as "0" for an int
            // left at its default.
            request.put("payRoll", String.valueOf(requestObject.isPayRoll()));
            request.put("allowanceAmount", String.valueOf(requestObject.getAllowanceAmount()));
            request.put("installementsCount", String.valueOf(requestObject.getInstallementsCount()));
            request.put("requestedLoanAmount", String.valueOf(requestObject.getRequestedLoanAmount()));
            request.put("currentBankInstallementAmount", String.valueOf(requestObject.getCurrentBankInstallementAmount()));
            request.put("otherIncomeAmount", String.valueOf(requestObject.getOtherIncomeAmount()));
            request.put("thereOtherIncomeAmount", String.valueOf(requestObject.isThereOtherIncomeAmount()));
            request.put("flyingFromcity", String.valueOf(requestObject.getFlyingFromcityInt()));
            request.put("flyingToCity", String.valueOf(requestObject.getFlyingToCityInt()));
            request.put("ticketClassId", String.valueOf(requestObject.getTicketClassId()));
            request.put("airlineId", String.valueOf(requestObject.getAirlineId()));
            if (requestObject.getDepartureDate() != null)
                request.put("departureDate", requestObject.getDepartureDate());
            if (requestObject.getReturnDate() != null)
                request.put("returnDate", String.valueOf(requestObject.getReturnDate()));
            request.put("numberOfAdults", String.valueOf(requestObject.getNumberOfAdults()));
            request.put("numberOfChildrens", String.valueOf(requestObject.getNumberOfChildrens()));
            request.put("numberOfInfants", String.valueOf(requestObject.getNumberOfInfants()));
            request.put("isOneWayTicket", String.valueOf(requestObject.isOneWayTicket()));
            if (requestObject.getCheckInDate() != null)
                request.put("checkInDate", String.valueOf(requestObject.getCheckInDate()));
            if (requestObject.getCheckOutDate() != null)
                request.put("checkOutDate", String.valueOf(requestObject.getCheckOutDate()));
            request.put("numberRooms", String.valueOf(requestObject.getNumberRooms()));
            if (requestObject.getHotelName() != null)
                request.put("hotelName", String.valueOf(requestObject.getHotelName()));
            request.put("hotelRoomTypeId", String.valueOf(requestObject.getHotelRoomTypeId()));
            if (requestObject.getFullNameEnglish() != null)
                request.put("fullNameEnglish", String.valueOf(requestObject.getFullNameEnglish()));
            if (requestObject.getFullNameArabic() != null)
                request.put("fullNameArabic", String.valueOf(requestObject.getFullNameArabic()));
            if (requestObject.getJobTitle() != null)
                request.put("jobTitle", String.valueOf(requestObject.getJobTitle()));
            if (requestObject.getDepartment() != null)
                request.put("department", String.valueOf(requestObject.getDepartment()));
            if (requestObject.getApplyingDate() != null)
                request.put("applyingDate", String.valueOf(requestObject.getApplyingDate()));
        } catch (Exception e) {
            // Any exception while building stops further keys from being added, but the request
            // below still goes out with the keys added so far.
            e.printStackTrace();
        }

        // The endpoint starts with a slash; a successful reply is forwarded unparsed.
        requestManager.putJson(buildUrl(endpoint), request, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {


                if (callback != null)
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }


    public void getUserZmsPoints(final ResponseCallback callback) {

        // The points request carries only the stored uid.
        String endpoint = "/getUserZmsPoints?pfNumber=" + prefs.getString("uid", "");

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The whole reply object goes to parseZmsData rather than one named key.
                    ZmsDataObject zmsDataObject = dataParser.parseZmsData(jsonObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(zmsDataObject));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    public void getVacationBalance(final ResponseCallback callback) {

        // Only the stored uid is sent; the whole reply is parsed by parseVacationBalance into a
        // LeaveBalances object.
        String endpoint = "/GetEmployeeVacationBalance?pfNumber=" + prefs.getString("uid", "");

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    LeaveBalances leaveBalances = dataParser.parseVacationBalance(jsonObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(leaveBalances));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    public void getEmployeeAllowance(final ResponseCallback callback) {

        // Only the stored uid is sent with this request.
        String endpoint = "/GetEmployeeAllowance?pfNumber=" + prefs.getString("uid", "");

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The "EmployeeAllowance" array is parsed with parseObjectList into
                    // AllowanceDetails items.
                    JSONArray allowances = jsonObj.getJSONArray("EmployeeAllowance");
                    ArrayList<AllowanceDetails> allowanceObj = dataParser.parseObjectList(allowances);
                    if (callback != null)
                        callback.onSuccess(response.setData(allowanceObj));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    public void getEventCategories(final ResponseCallback callback) {
        // Reads the "Categories" key, as getAllCategories does, but parses it into
        // EventCategories.
        String endpoint = "api/Event/getEventCategories";

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    JSONArray events = jsonObj.getJSONArray("Categories");
                    ArrayList<EventCategories> eventCategories = dataParser.parseEventCategoryList(events);
                    if (callback != null)
                        callback.onSuccess(response.setData(eventCategories));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    public void getEventsPerMonth(String monthDate, String categoryId, final ResponseCallback callback) {
        // monthDate and categoryId are sent as given, together with the stored uid.
        String endpoint = "api/Event/getEventPerMonth?monthDate=" + monthDate + "&categoryId=" + categoryId + "&pfNumber=" + prefs.getString("uid", "");

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    JSONArray events = jsonObj.getJSONArray("Events");
                    // Events come back as PostObject items, parsed with the same parsePostList as
                    // the feed.
                    ArrayList<PostObject> eventsPerMonth = dataParser.parsePostList(events);
                    if (callback != null)
                        callback.onSuccess(response.setData(eventsPerMonth));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }
            }
        });
    }

    /**
     * An academy post has no event: going is sent to its own endpoint, and the reply goes to the
     * callback as it is.
     */
    public void applyForZddAcademy(long zddAcademyId, boolean isGoing, final ResponseCallback callback) {
        // isGoing is joined into the query as true or false, and the user comes from the stored
        // uid.
        String endpoint = "api/Event/ApplyUserForZDDAcademyPost?zddAcademytId=" + zddAcademyId + "&pfNumber=" + prefs.getString("uid", "") + "&isGoing=" + isGoing;
        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, callback);
    }

    public void toggleEventJoin(int eventId, boolean isGoing, final ResponseCallback callback) {
        // Changes the user's going status for one event, with isGoing sent as true or false.
        String endpoint = "api/Event/toggleJoinAndAcceptStatus?eventId=" + eventId + "&pfNumber=" + prefs.getString("uid", "") + "&isGoing=" + String.valueOf(isGoing);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The reply's "Event" object is parsed with parsePost, so the caller receives
                    // the updated event as a PostObject.
                    PostObject participatedEvent = dataParser.parsePost(jsonObj.getJSONObject("Event"));
                    if (callback != null)
                        callback.onSuccess(response.setData(participatedEvent));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);

                }

            }
        });
    }

    public void getMedicalNetworkCities(final ResponseCallback callback) {

        // Needs no user or query values, only the fixed path.
        String endpoint = "/api/MedicalNetwork/getCitiesForMedicalNetwork";

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();
                JSONArray statJson = jsonObj.getJSONArray("Cities");

                ArrayList<MedicalNetworkCities> cities = dataParser.parseCityList(statJson);


                callback.onSuccess(response.setData(cities));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    public void getMedicalNetworkAreas(int cityId, final ResponseCallback callback) {

        // The city id is the only query value.
        String endpoint = "api/Area/?cityId=" + cityId;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();
                JSONArray statJson = jsonObj.getJSONArray("Areas");

                ArrayList<MedicalNetworkArieas> areas = dataParser.parseAreaList(statJson);


                callback.onSuccess(response.setData(areas));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    public void searchMedicalNetwork(int userType, int pfNumber, int cityId, int areaId, String subCategoryName, double longitude, double latitude, final ResponseCallback callback) {

        String endpoint;
        // The keyword is URL-encoded once, up front, and reused by whichever branch is chosen
        // below.
        subCategoryName = encodeQueryValue(subCategoryName);

        // The narrowest location wins: a positive areaId is sent alone, otherwise a positive
        // cityId, otherwise neither. Example: areaId 5 with cityId 2 sends only areaId=5.
        if (areaId > 0) {
            endpoint = "api/MedicalNetwork/getMedicalNetworkForUserByUserType?" + "&pfNumber=" + pfNumber + "&areaId=" + areaId + "&SerchKeyword=" + subCategoryName;
        } else if (cityId > 0) {
            endpoint = "api/MedicalNetwork/getMedicalNetworkForUserByUserType?" + "&pfNumber=" + pfNumber + "&cityId=" + cityId + "&SerchKeyword=" + subCategoryName;
        } else {
            endpoint = "api/MedicalNetwork/getMedicalNetworkForUserByUserType?" + "&pfNumber=" + pfNumber + "&SerchKeyword=" + subCategoryName;
        }


        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();
                // The reply's "searchSections" object is parsed into one SearchSeacions result.
                JSONObject searchSectionsJSON = jsonObj.getJSONObject("searchSections");

                SearchSeacions searchResult = dataParser.parseSearch(searchSectionsJSON);


                callback.onSuccess(response.setData(searchResult));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    public void getCities(String countryName, final ResponseCallback callback) {
        // The countryName argument is encoded and sent under the cityName key.
        String endpoint = "api/post/getCities?cityName=" + encodeQueryValue(countryName);

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();
                JSONArray Cities = jsonObj.getJSONArray("Cities");

                // The "Cities" array becomes CitySearchVo items; a parse error throws out of
                // onSuccess.
                ArrayList<CitySearchVo> cityResults = dataParser.parseCitySearchList(Cities);


                callback.onSuccess(response.setData(cityResults));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    public void getPreferredTicketClass(final ResponseCallback callback) {
        String endpoint = "api/post/getPreferredTicketClassAndAirline";

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();

                // The whole reply goes to parsePreferredClass and comes back as one
                // PreferredClassAirline.
                PreferredClassAirline preferredClassAirline = dataParser.parsePreferredClass(jsonObj);


                callback.onSuccess(response.setData(preferredClassAirline));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    public void getZmsCategories(final ResponseCallback callback) {
        String endpoint = "api/post/getZmsCategories";

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) throws JSONException {

                JSONObject jsonObj = (JSONObject) response.getData();

                // The whole reply is parsed by parseDetail into a ZmsCategoriesResponse.
                ZmsCategoriesResponse zmsCategoriesResponse = dataParser.parseDetail(jsonObj);


                callback.onSuccess(response.setData(zmsCategoriesResponse));

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }


    public void searchUsersForZmsPoints(String userName, final ResponseCallback callback) {

        // The user name is URL-encoded, and the path sits directly under mainUrl.
        String endpoint = "getSearchUsersForZmsPoints?userName=" + encodeQueryValue(userName);
        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // The whole reply is parsed into one DetailItem, which becomes the
                            // response data.
                            DetailItem searchResultsObj = dataParser.parseDetailItem(jsonObject);
                            callback.onSuccess(response.setData(searchResultsObj));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }

                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });

    }

    /**
     * The caller supplies the complete JSON text, which is sent unchanged with a UTF-8 JSON media
     * type under postsUrl.
     */
    public void addZmsRequest(String jsonString, final ResponseCallback callback) {
        String endpoint = "AddRequestZmsOriginal";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        requestManager.request(buildPostUrl(endpoint), requestBody,
                RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // A successful reply is parsed into an ErrorResponse by
                            // parseDetailRecord and still passed through onSuccess, so the caller
                            // decides the outcome from its fields.
                            ErrorResponse errorResponse = dataParser.parseDetailRecord(jsonObject);
                            callback.onSuccess(response.setData(errorResponse));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }


                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }

                });
    }

    public void searchUsers(int page, String userName, final ResponseCallback callback) {

        // The user name is URL-encoded and the page number added.
        String endpoint = "getSearchUsers?userName=" + encodeQueryValue(userName) + "&page=" + page;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();

                            Gson gson = new Gson();
                            // Gson maps the "Users" array straight to EmployeeProfile objects.
                            EmployeeProfile[] userArray = gson.fromJson(jsonObject.getJSONArray("Users").toString(), EmployeeProfile[].class);
                            // Arrays.asList wraps the array in a fixed-size list, so a caller that
                            // needs to add or remove items must copy it first.
                            List<EmployeeProfile> users = Arrays.asList(userArray);

                            JSONArray usersJson = jsonObject.getJSONArray("Users");
                            dataParser.parseGroupList(usersJson);
                            callback.onSuccess(response.setData(users));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }

                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });

    }

    public void searchPosts(String keyword, String pfNumber, String ids, int page, final ResponseCallback callback) {

        String idsStr = String.valueOf(ids);

        // The keyword is URL-encoded before it goes into either form of the query.
        String encodedKeyword = encodeQueryValue(keyword);

        // An empty ids leaves out categoriesIds, as in getPostsForCategories.
        String endpoint = ids.isEmpty() ? "api/post/searchPostsForCategories?" + "pfNumber=" + pfNumber + "&page=" + page + "&keyWordSearch=" + encodedKeyword :
                "api/post/searchPostsForCategories?" + "pfNumber=" + pfNumber + "&categoriesIds=" + idsStr + "&page=" + page + "&keyWordSearch=" + encodedKeyword;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {

                JSONObject jsonObj = (JSONObject) response.getData();

                // As in getPostsForCategories, a missing "Posts" array still yields an empty list
                // through onSuccess.
                ArrayList<PostObject> returnList = new ArrayList<>();

                try {
                    returnList = dataParser.parsePostList(jsonObj
                            .getJSONArray("Posts"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    try {
                        callback.onSuccess(response.setData(returnList));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);

                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }


    public void leaveSendbirdChannel(String pfNumber, String channelUrl, final ResponseCallback callback) {
        // Calls the Sendbird platform API, not the app backend: the root comes from the
        // "sendbirdURL" preference with a built-in default, and the channel URL is placed in the
        // path.
        String endpoint = prefs.getString("sendbirdURL", "https://api.sendbird.com/v3/") + "group_channels/" + channelUrl + "/leave";

        ArrayList<String> messageListToBePushed = new ArrayList<>();
        messageListToBePushed.add(pfNumber);

        // Gson writes the one-item list as a JSON array, so pfNumber "42" gives the body
        // {"user_ids":["42"]}.
        String userPfJson = new Gson().toJson(messageListToBePushed);

        String json = "{\"user_ids\":" + userPfJson + "}";
        RequestBody requestBody = RequestBody.create(Constants.jsonUtf8MediaType, json);
        // Sent with put; the reply object is passed on as it is.
        requestManager.put(endpoint, requestBody, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObject = (JSONObject) response.getData();
                    if (callback != null)
                        callback.onSuccess(response.setData(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                callback.onFailure(response);
                super.onFailure(response);
            }
        });
    }

    /**
     * Adds a user to a Sendbird channel, the counterpart of leaveSendbirdChannel, with a body of
     * {"user_ids":["<userId>"]}.
     */
    public void inviteMember(String userId, String channelUrl, final ResponseCallback callback) {
        // Same root and path layout as leaveSendbirdChannel, ending in "/invite".
        String endpoint = prefs.getString("sendbirdURL", "https://api.sendbird.com/v3/") + "group_channels/" + channelUrl + "/invite";
        String json = "{\"user_ids\":" + new Gson().toJson(Arrays.asList(userId)) + "}";
        RequestBody requestBody = RequestBody.create(Constants.jsonUtf8MediaType, json);
        // Sent through request rather than put; a successful reply is forwarded unparsed.
        requestManager.request(endpoint, requestBody, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) throws JSONException {
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) callback.onFailure(response);
            }
        });
    }

    /** Drops the calls still in flight, as when the stored session is given up. */
    public void reset() {
        requestManager.cancelAll();
    }


    /**
     * Uploads a picture to EditMyProfile; the file is typed image/jpeg whatever its format.
     */
    public void updateProfilePicture(File file, boolean isCover, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("pfNumber", prefs.getString("uid", ""));

        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        // isCoverPic is sent as true or false to mark whether the file is the cover picture.
        builder.addFormDataPart("isCoverPic", String.valueOf(isCover));

        MultipartBody body = builder.build();


        requestManager.request(buildUrl("EditMyProfile"), body,
                RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // The updated user comes back under "Users" as a single object and is
                            // parsed into a UserObject; updateBio reads the same key.
                            JSONObject usersJson = jsonObject.getJSONObject("Users");
                            UserObject user = dataParser.parseUser(usersJson);
                            callback.onSuccess(response.setData(user));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }


                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    /**
     * Shares the EditMyProfile endpoint with updateProfilePicture; only the editBio part differs.
     */
    public void updateBio(String bio, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("pfNumber", prefs.getString("uid", ""));
        builder.addFormDataPart("editBio", bio);

        MultipartBody body = builder.build();


        requestManager.request(buildUrl("EditMyProfile"), body,
                RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            JSONObject usersJson = jsonObject.getJSONObject("Users");
                            UserObject user = dataParser.parseUser(usersJson);
                            callback.onSuccess(response.setData(user));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }


                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    /**
     * Uses the Sendbird platform API ("sendbirdURL", else its own host), so buildUrl is bypassed and the stored uid serves as the
     * Sendbird user id.
     */
    public void getUnreadMessageCount(final ResponseCallback callback) {
        String endpoint = prefs.getString("sendbirdURL", "https://api.sendbird.com/v3/") + "users/" + prefs.getString("uid", "") + "/unread_message_count";

        requestManager.get(endpoint, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {

                try {
                    // The raw reply object is passed on, leaving it to the caller to read the
                    // count from it.
                    JSONObject jsonObj = (JSONObject) response.getData();
                    if (callback != null)
                        callback.onSuccess(response.setData(jsonObj));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                callback.onFailure(response);
                super.onFailure(response);
            }
        });
    }

    /**
     * Sends the device id and the new push token as form parts; a successful reply is forwarded
     * unparsed.
     */
    public void updateDeviceToken(String udId, String newFcmToken, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("udId", udId);
        builder.addFormDataPart("newFcmToken", newFcmToken);

        MultipartBody body = builder.build();

        requestManager.request(buildUrl("api/notification/updateDeviceToken"),
                body, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            callback.onSuccess(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    /**
     * Sends the device id and push token in a JSON PUT and passes on the parsed DetailItem;
     * onSessionExpired calls it with the values it reads.
     */
    public void logout(String udId, String fcmToken, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        JSONObject params = new JSONObject();
        try {

            params.put("udId", udId);
            params.put("fcmToken", fcmToken);


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/notification/logout"),
                params, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            DetailItem detailItem = dataParser.parseDetailItem(jsonObject);
                            callback.onSuccess(response.setData(detailItem));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    public void getPostById(String postId, final ResponseCallback callback) {

        // The stored uid is sent with the post id.
        String endpoint = "api/post/getPostById?postId=" + postId +
                "&pfNumber=" + prefs.getString("uid", "");

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {

                JSONObject jsonObj = (JSONObject) response.getData();

                PostObject postObject = new PostObject();

                try {
                    // The reply's "Post" object is parsed with parsePost; if it is missing, the
                    // empty PostObject is still delivered through onSuccess.
                    postObject = dataParser.parsePost(jsonObj.getJSONObject("Post"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    try {
                        callback.onSuccess(response.setData(postObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);

                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }

    public void getNotifications(String page, final ResponseCallback callback) {

        // The page is sent as the given text with the stored uid.
        String endpoint = "api/notification/getNotificationList?" +
                "pfNumber=" + prefs.getString("uid", "") + "&page=" + page;
        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // parseNotificationItem builds a NotificationResponse from the whole
                            // reply.
                            NotificationResponse notificationResponse = dataParser.parseNotificationItem(jsonObject);
                            callback.onSuccess(response.setData(notificationResponse));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);

                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }
                });

    }

    public void readNotification(String notificationId, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Marks one notification by its id, sent in a form part.
        builder.addFormDataPart("notification_id", notificationId);

        MultipartBody body = builder.build();


        requestManager.request(buildUrl("api/notification/readNotification"), body,
                RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        JSONObject jsonObject = (JSONObject) response.getData();
                        NotificationCount notificationCount = new NotificationCount();
                        // parseNotification declares no JSONException, so it runs outside any try,
                        // and its NotificationCount replaces the placeholder made above.
                        notificationCount = dataParser.parseNotification(jsonObject);
                        if (callback != null)
                            try {
                                callback.onSuccess(response.setData(notificationCount));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }


                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }

                });

    }

    public void readAllNotifications(final ResponseCallback callback) {
        // Same reply handling as readNotification, with the stored uid sent as userId to cover all
        // notifications at once.
        String userId = prefs.getString("uid", "");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", userId);

        MultipartBody body = builder.build();


        requestManager.request(buildUrl("api/notification/readAllNotification"), body,
                RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        JSONObject jsonObject = (JSONObject) response.getData();
                        NotificationCount notificationCount = new NotificationCount();
                        notificationCount = dataParser.parseNotification(jsonObject);
                        if (callback != null)
                            try {
                                callback.onSuccess(response.setData(notificationCount));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }


                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }

                });

    }


    /**
     * pfNumber comes from the caller as a number here, not from the stored uid.
     */
    public void createZgivingCase(long pfNumber, CaseObj caseObj, final ResponseCallback callback) {

        JSONObject params = new JSONObject();
        try {
            params.put("description", caseObj.getZgivingDescription());
            params.put("target", caseObj.getTarget());
            // The category id is fixed at "1", not taken from caseObj.
            params.put("zgivingCatId", "1");
            params.put("pfNumber", pfNumber);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/zgivingCase/"),
                params, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // On success the reply's "message" text replaces the data. If that key
                            // is missing, getString throws and the success becomes onFailure.
                            response.setData(jsonObject.getString("message"));
                            callback.onSuccess(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    public void getZgivingCategories(final ResponseCallback callback) {


        requestManager.get(buildUrl("api/zgivingCategory/"), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The whole reply is parsed into one ZgivingCats object.
                    ZgivingCats zgivingCats = dataParser.parseZgivingCats(jsonObj);
                    callback.onSuccess(response.setData(zgivingCats));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }


    public void getZgivingCases(int categotyId, boolean isCompleted, final ResponseCallback callback) {

        // The category id goes into the path rather than the query.
        String endpoint = "api/zgivingCategory/" + String.valueOf(categotyId) + "/zgivingCases";

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {

                    // Both branches read the "ZgivingCases" array. With isCompleted the whole list
                    // is passed on; otherwise only its first case is passed, as a single CaseObj.
                    if (isCompleted) {
                        JSONObject jsonObj = (JSONObject) response.getData();
                        JSONArray commetsJson = jsonObj.getJSONArray("ZgivingCases");
                        ArrayList<CaseObj> caseObjs = dataParser.parseCaseList(commetsJson);
                        callback.onSuccess(response.setData(caseObjs));
                    } else {
                        JSONObject jsonObj = (JSONObject) response.getData();
                        JSONArray commetsJson = jsonObj.getJSONArray("ZgivingCases");
                        ArrayList<CaseObj> caseObjs = dataParser.parseCaseList(commetsJson);
                        if (!caseObjs.isEmpty())
                            callback.onSuccess(response.setData(caseObjs.get(0)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }

    public void getZgivingDonations(int filter, final ResponseCallback callback) {

        // filter is sent as filter_type text, next to the stored uid.
        String endpoint = "api/zgivingDonation/?pfNumber=" + prefs.getString("uid", "") + "&filter_type=" + String.valueOf(filter);


        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    JSONArray donationsJson = jsonObj.getJSONArray("Donations");
                    // The "Donations" array becomes ZgivingDonationObj items.
                    ArrayList<ZgivingDonationObj> caseObjs = dataParser.parseDonationList(donationsJson);
                    callback.onSuccess(response.setData(caseObjs));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }


    /**
     * The dates are sent as given in a JSON PUT, and the reply is forwarded unparsed, so the
     * caller reads any result from it.
     */
    public void validateAnnualLeave(String fromVcation, String toVacation, final ResponseCallback callback) {

        JSONObject params = new JSONObject();
        try {

            params.put("fromDate", fromVcation);
            params.put("toDate", toVacation);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/post/validateAnnualLeaveRequest"),
                params, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            callback.onSuccess(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    /**
     * delegatedPfNumber goes as a JSON number and the dates as the given text; the reply is
     * forwarded unparsed.
     */
    public void createDelegation(int delegatedPfNumber, String fromDate, String toDate, final ResponseCallback callback) {

        JSONObject params = new JSONObject();
        try {

            params.put("delegatedPfNumber", delegatedPfNumber);
            params.put("fromDate", fromDate);
            params.put("toDate", toDate);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/post/createDelegation"),
                params, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            callback.onSuccess(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }


    public void donate(ZgivingDonateObj donateObj, int caseId, final ResponseCallback callback) {

        // The donor is the stored uid, sent as a string, unlike createZgivingCase, which takes a
        // number from the caller.
        String pfNumber = prefs.getString("uid", "");

        JSONObject params = new JSONObject();
        try {

            params.put("amount", donateObj.getAmount());
            // donationDate is always sent as an empty string.
            params.put("donationDate", "");
            params.put("paymentMethod", donateObj.getPaymentMethod());
            params.put("paymentRate", donateObj.getPaymentRate());
            params.put("pfNumber", pfNumber);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The case id is part of the path, so the same body goes to a different URL for each case.
        String endpoint = "api/zgivingCase/" + String.valueOf(caseId) + "/zgivingDonation/";


        requestManager.putJson(buildUrl(endpoint),
                params, null, RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // As in createZgivingCase, the reply's "message" text becomes the
                            // data, and a missing key turns into onFailure.
                            response.setData(jsonObject.getString("message"));
                            callback.onSuccess(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {

                        // Failure data, when present, is cast to a JSONObject and rebuilt by
                        // parseServerResponse, so the callback gets a ServerResponse made from the
                        // server's error body instead of the raw one.
                        if (response.getData() != null) {
                            JSONObject error = (JSONObject) response.getData();
                            ServerResponse response1 = dataParser.parseServerResponse(error);
                            callback.onFailure(response1);
                        }
                        super.onFailure(response);
                    }
                });
    }


    public void getBanks(final ResponseCallback callback) {


        requestManager.get(buildUrl("api/lookup/getBanks"), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The "listOfBanks" array is parsed into BankVo items.
                    JSONArray banks = jsonObj.getJSONArray("listOfBanks");
                    ArrayList<BankVo> results = dataParser.parseBankList(banks);
                    callback.onSuccess(response.setData(results));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }

            }
        });
    }

    public void applyForTicketOffer(String pfNumber, String offerId, final ResponseCallback callback) {

        // A GET with the user and offer ids in the query; the reply is forwarded unparsed.
        String endpoint = "api/Event/ApplyUserForTicketAndOffers?pfNumber=" + pfNumber + "&TicketOfferId=" + offerId;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    callback.onSuccess(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                callback.onFailure(response);
                super.onFailure(response);
            }
        });

    }


    public void getRequestById(String id, final ResponseCallback callback) {

        // The stored uid is sent with the request id.
        String endpoint = "api/post/getRequestById?pfNumber=" + prefs.getString("uid", "") + "&requestMasterId=" + id;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    // The reply's "request" object is parsed into one RequestObject.
                    JSONObject request = jsonObj.getJSONObject("request");
                    RequestObject requestObject = dataParser.parseRequest(request);
                    callback.onSuccess(response.setData(requestObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (callback != null) {
                    callback.onFailure(response);
                }
            }
        });
    }

    public void updateNotificationSettings(String chat, String request, String community, final ResponseCallback callback) {

        JSONObject params = new JSONObject();
        try {

            // pfNumber is always sent, taken from the stored uid.
            params.put("pfNumber", prefs.getString("uid", ""));

            // Each setting is added only when it is not blank, so a blank argument leaves that key
            // out of the body.
            if (!AppUtils.isBlank(chat))
                params.put("chatNotification", chat);

            if (!AppUtils.isBlank(request))
                params.put("requestNotification", request);

            if (!AppUtils.isBlank(community))
                params.put("socialNotification", community);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        requestManager.putJson(buildUrl("api/notification/settingNotification"),
                params, null, RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // The reply is parsed into NotificationSettings, so callers receive
                            // settings built from the server's answer.
                            NotificationSettings notificationSettings = dataParser.parseSettings(jsonObject);
                            callback.onSuccess(response.setData(notificationSettings));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        callback.onFailure(response);
                        super.onFailure(response);
                    }
                });
    }

    public void getAdminAnnouncement(final ResponseCallback callback) {

        String endpoint = "/api/post/getAdminAnnouncementPost";

        requestManager.get(buildUrl(endpoint),
                RequestManager.ShowErrorDialog.TRUE, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        try {
                            JSONObject jsonObject = (JSONObject) response.getData();
                            // Reads the "Post" object as getPostById does, but here a missing key
                            // is reported through onFailure.
                            PostObject announcement = dataParser.parsePost(jsonObject.getJSONObject("Post"));
                            callback.onSuccess(response.setData(announcement));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }
                });
    }

    public void getCommentLikes(String commentId, String page, final ResponseCallback callback) {
        // Same parser and data type as getPostLikes, on the getCommentsLikes path keyed by comment
        // id.
        String endpoint = "api/post/getCommentsLikes?commentId=" + commentId + "&page=" + page;

        requestManager.get(buildUrl(endpoint), RequestManager.ShowErrorDialog.FALSE, new ResponseCallback() {

            @Override
            public void onSuccess(ServerResponse response) {
                try {
                    JSONObject jsonObj = (JSONObject) response.getData();
                    LikeListData likeListData = dataParser.parseLikeItem(jsonObj);
                    if (callback != null)
                        callback.onSuccess(response.setData(likeListData));
                } catch (JSONException e) {
                    if (callback != null) {
                        e.printStackTrace();
                        callback.onFailure(response);
                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                if (callback != null) {
                    callback.onFailure(response);
                    super.onFailure(response);
                }
            }
        });
    }

    // Clears the stored session, unregisters the device and returns to the login screen
    @Override
    public void onSessionExpired() {

        // The device token and id are read into locals before anything is cleared, so the logout
        // call below still has them.
        String fcmToken = DeviceTokenStore.getFcmToken(appContext);
        String udId = DeviceTokenStore.getDeviceId(appContext);
        boolean isLogin = prefs.getBoolean("isLoggedIn", false);

        // Only a session marked logged in is torn down; if "isLoggedIn" is false or missing,
        // nothing happens.
        if (isLogin) {
            prefs.clear();
            Intent i = new Intent(appContext, LoginActivity.class);
            // Logout is sent after the local session is cleared. Only its success is handled, by
            // removing the launcher badge count through ShortcutBadger; failures fall to the
            // default ResponseCallback handling.
            logout(udId, fcmToken, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {
                    ShortcutBadger.removeCount(appContext);
                }


            });
            // CLEAR_TASK together with NEW_TASK makes the login screen the only activity in a
            // fresh task, so Back cannot return to screens of the expired session. NEW_TASK is
            // also needed when an activity is started from a Context that is not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Toast.makeText(appContext, "Authorization Failed", Toast.LENGTH_SHORT).show();
            appContext.startActivity(i);
        }
    }
}
