/*
 * Groups the app's shared identifiers. These are enums that map numeric or string ids to named
 * kinds, look-ups from an id back to a constant, intent and preference key strings, HTTP media
 * types and external storage paths. Several enums keep mutable ids. Many key texts are defined
 * twice under different names with the same value, so either name reaches the same extra.
 */
package com.cydeno.zainhr.util;

import android.os.Environment;

import okhttp3.MediaType;

public class Constants {
    /**
     * Ids are not contiguous (7 is skipped, the last two are 20 and 404) and never equal
     * ordinal(), so getId() is the value to send or store.
     */
    public enum PostType {
        Text(1),
        Link(2),
        Poll(3),
        Media(4),
        Event(5),
        ZddAcademy(6),
        Offers(8),
        Tickets(9),
        Loading(20),
        EmptyList(404);

        private final int id;

        PostType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Maps request ids to request kinds; 11 has no constant, so findById(11) yields NONE and
     * getRequestType(11) throws.
     */
    public enum RequestType {
        /**
         * The -1 sentinel that findById returns for any id no other constant holds.
         */
        NONE(-1),
        BANK_COMMITMENT(1),
        EMBASSY_LETTER(2),
        SALARY_LETTER(3),
        TAX_LETTER(4),
        ANNUAL_LEAVE(5),
        TIMEOUT(6),
        CONFERENCE_WORKSHOP(7),
        ACCESS_CARD(8),
        BUSINESS_CARDS(9),
        ID_STICKER(10),
        DIEZEL(12),
        PROVIDENT_FUND_LOAN(13),
        AIRLINE_TICKET_PREVIEW(14),
        HOTEL_RESERVATION_PERSONAL(15),
        PERFORMANCE_RATING(16),
        ZAIN_MA_SAWAIT(17),
        BUSINESS_TIMEOUT(18),
        TRAINING_AND_WORKSHOP_TIMEOUT(19);

        /**
         * Not final: setId changes the id of the shared constant for the whole process, and both
         * look-ups then match the new value instead of the old one.
         */
        private int id;

        RequestType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the id it stored; TAX_LETTER.setId(40) makes findById(40) return TAX_LETTER and
         * findById(4) return NONE.
         */
        public int setId(int id) {
            this.id = id;
            return this.id;
        }

        /**
         * Linear scan over all constants where the first match wins; unknown ids fall back to NONE
         * instead of failing.
         */
        public static RequestType findById(int id) {
            final RequestType[] values = RequestType.values();
            for (RequestType type : values) {
                if (type.id == id) {
                    return type;
                }
            }

            return Constants.RequestType.NONE;
        }

        /**
         * Same scan as findById but strict: an unknown id throws IllegalArgumentException, while
         * -1 still matches NONE.
         */
        public static RequestType getRequestType(int id) {
            for (RequestType type : RequestType.values()) {
                if (type.id == id) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Leg not found. Amputated?");
        }
    }

    public enum RequestTypeCategories {
        HOME_WALL(0),
        ADD_POST(1);

        /**
         * Mutable like RequestType's id, but this setId returns nothing.
         */
        private int id;

        RequestTypeCategories(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Carries no ids; ordinal() and name() are the only values a constant offers.
     */
    public enum DialogViewType {
        MyPost,
        MyProfilePost,
        MyComment,
        OtherPost,
        OtherComment,
        OtherCommentOnMyPost,
        Chat
    }

    public enum ItemType {
        HEADER, ROW, HEADER_REMOVEABLE, ROW_REMOVEABLE, EMPTY
    }

    /**
     * Ids run 1 to 7 in declaration order, so getId() is always ordinal() plus one.
     */
    public enum RequestStatus {
        PUBLISHED(1),
        REJECTED(2),
        APPROVED(3),
        CANCELED(4),
        PENDING(5),
        SUBMITTED(6),
        FINISHED(7);

        private int id;

        RequestStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }


    /**
     * Public and not final, so any code can reassign these keys at run time.
     */
    public static String pfNumberKey = "pfNumber";
    public static String commentIdKey = "commentId";
    /**
     * Same text as COMMENTS_COUNT below, just as numOfLikesKey matches LIKES_COUNT and pfNumberKey
     * matches USER_PF_NUMBER.
     */
    public static String numOfCommentsKey = "NumOfComments";
    public static String badgeKey = "badge";
    public static String numOfLikesKey = "NumOfLikes";
    public static String postPositionKey = "PostPosition";
    public static String categoriesIdsKey = "categoriesIds";
    public static String pageKey = "page";
    /**
     * Same value as USER_OBJECT below.
     */
    public static String parcelableKey = "PARCELABLE";

    public static String bundleKey = "BUNDLE";
    public static String notificationKey = "NOTIFICATION";
    public static String androidKey = "android";
    public static String postHandlingTypesKey = "POST_handling_types";

    /**
     * Each of these six values reappears among the final notification constants below;
     * notificationIdKey and NOTIFICATION_ID are both notification_id.
     */
    public static String notificationIdKey = "notification_id";
    public static String notificationTypeKey = "notification_type";
    public static String userIdKey = "user_id";
    public static String userNameKey = "user_name";
    public static String avatarUrlKey = "avatar_url";
    public static String sessionIdKey = "session_id";

    /**
     * tokenKey, numberOfCommentsKey and numberOfLikesKey match TOKEN, NUMBER_OF_COMMENTS and
     * NUMBER_OF_LIKES below.
     */
    public static String tokenKey = "token";
    public static String numberOfCommentsKey = "number_of_comments";
    public static String numberOfLikesKey = "number_of_likes";
    public static String apiVersion = "v1";
    public static String idKey = "id";
    public static String responseKey = "response";

    public static String clientIdKey = "client_id";
    public static String usernameKey = "username";
    public static String passwordKey = "password";
    public static String oldPasswordKey = "old_password";
    public static String newPasswordKey = "new_password";
    public static String nameKey = "name";
    /**
     * These two match REQUEST_OBJECT and REQUESTS_TYPE below.
     */
    public static String extraObjectKey = "extra_object";
    public static String requestTypeKey = "request_type";
    public static String cityIdKey = "CityId";
    public static String areaIdKey = "AreaId";
    public static String ntUsernameKey = "ntUsername";
    public static String ntPasswordKey = "ntPassword";
    public static String userTokenKey = "userToken";
    public static String refreshTokenKey = "refreshToken";
    public static String zainGroupIdKey = "zainGroupId";

    public static String userObjectKey = "user object";

    // Extras of the notification intent: the keys that NotificationIntentService puts
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NUMBER_OF_COMMENTS = "number_of_comments";
    public static final String NUMBER_OF_LIKES = "number_of_likes";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "user_name";
    public static final String AVATAR_URL = "avatar_url";
    public static final String SESSION_ID = "session_id";
    public static final String TOKEN = "token";

    // Extras of the request previews: the keys that their openers put
    public static final String REQUEST_OBJECT = "extra_object";
    public static final String REQUESTS_TYPE = "request_type";
    public static final String REQUEST_CATEGORY = "REQUEST_CATEGORY";

    // Extras of the comments and likes screens, as the other openers put them
    public static final String COMMENTS_COUNT = "NumOfComments";
    /**
     * Each alias holds the same string, so a read under either name finds an extra put under the
     * other.
     */
    public static final String EXTRA_COMMENTS_COUNT = COMMENTS_COUNT;
    public static final String LIKES_COUNT = "NumOfLikes";
    public static final String EXTRA_LIKES_COUNT = LIKES_COUNT;
    public static final String USER_PF_NUMBER = "pfNumber";
    public static final String EXTRA_PF_NUMBER = USER_PF_NUMBER;
    public static final String POST_POSITION = "PostPosition";
    public static final String EXTRA_POSITION = POST_POSITION;
    // BioActivity reads the user under parcelableKey
    public static final String USER_OBJECT = "PARCELABLE";

    // Preference keys
    public static final String USER_JSON = "USER_JSON";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String SAVED_USERNAME = "SAVED_USERNAME";
    public static final String SAVED_PASSWORD = "SAVED_PASSWORD";

    /** The camera mode asked of the media chooser: a photo. */
    public static final int CAMERA_OPTION = 0;

    /**
     * Carries no charset parameter, unlike jsonUtf8MediaType below.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json");

    /**
     * Resolved once, when the class is initialised, from the primary external storage root; the
     * trailing slash lets callers append a file name directly.
     */
    public static final String downloadsDirectory =
            Environment.getExternalStorageDirectory().getPath() + "/DT/DT Downloads/";

    public static final String imagesDirectory =
            Environment.getExternalStorageDirectory().getPath() + "/DT/Media/Zain Images/";

    public static final String videosDirectory =
            Environment.getExternalStorageDirectory().getPath() + "/DT/Media/Zain Videos/";

    public static final MediaType plainTextMediaType = MediaType.parse("text/plain");

    public static final MediaType jsonUtf8MediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * A full file path rather than a directory, inside a .Transcode folder under videosDirectory,
     * so every use writes to the same video.mp4.
     */
    public static final String transcodedVideoPath = Environment.getExternalStorageDirectory().getPath() + "/DT/Media/Zain Videos/.Transcode/video.mp4";

    /**
     * Each constant carries the text form of a chat kind; look-up by that text is exact and
     * case-sensitive.
     */
    public enum ChatTypes {
        MESSAGES("messages"),
        GROUPS("group"),
        ADMIN_GROUPS("adminGroup");

        private String type;

        ChatTypes(String type) {
            this.type = type;
        }


        public String getType() {
            return type;
        }

        /**
         * getChatRequestType("group") returns GROUPS; text that matches no constant, including
         * null, throws IllegalArgumentException.
         */
        public static ChatTypes getChatRequestType(String type) {
            for (ChatTypes chatType : ChatTypes.values()) {
                if (chatType.type.equals(type)) {
                    return chatType;
                }
            }
            throw new IllegalArgumentException("Leg not found. Amputated?");
        }

    }
}
