/*
 * Models one wall post: text, dates, counters kept as strings, author, type, categories, poll
 * options, media and comments, plus attachments such as an event, weather, a ticket or local
 * files. Most setters return this for chaining. getViewType works out the row layout from the post
 * type id and the media count, then caches it. The post type must therefore be set before the
 * layout is first read, and changing the type later has no effect unless setViewType is called.
 * Poll helpers find options by id and record a vote in place, and two static filters pick the
 * posts whose event covers a given day.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.objects.TicketAndOffer;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.post_actions.comments.CommentLikeObject;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang3.time.DateFormatUtils;

public class PostObject implements Serializable {
    private String id;
    /**
     * numberOflikes, numberOfComments and numberOfReports are held as strings, so callers must
     * parse them before doing arithmetic.
     */
    private String postId, title, description, postDate, lastEditDate, link, zainGroupId, numberOflikes, numberOfComments, numberOfReports;
    /**
     * All of these flags default to false until set.
     */
    private boolean pinned, activeStatus, liked, showed, isFromCalender;
    /**
     * Public with no accessor, so it is read and written directly.
     */
    public boolean isTopPost;
    private PostTypeObject postType;
    /**
     * Cached layout, null until getViewType computes it or setViewType stores one. Its type is
     * PostsObject.ViewType, not the ViewType enum declared in this class.
     */
    private PostsObject.ViewType viewType;

    private UserObject user;
    private ArrayList<String> pollOptionsString;

    /**
     * These four lists start empty, so their getters return non-null unless a setter was passed
     * null. By contrast, files, pollOptionsString and imagesUrlDeleted start null.
     */
    private ArrayList<CommentLikeObject> comments = new ArrayList<>();
    private ArrayList<CategoryObject> categories = new ArrayList<>();
    private ArrayList<PollObject> pollOption = new ArrayList<>();
    private ArrayList<PostMediaObject> postMedias = new ArrayList<>();
    /**
     * Both stay 0.0 until their setters run.
     */
    private double lat, lon;
    private WeatherObject weatherObject;
    private Event event;
    private boolean isExpiryPoll;
    private File file;
    private ArrayList<File> files;
    private String thumbnailUrl;
    private String expirytDate;
    /**
     * Public and also exposed through getZddAcademy and setZddAcademy; both routes touch the same
     * field.
     */
    public Event zddAcademy;


    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    TicketAndOffer ticketAndOffer;

    boolean hasVideo;

    public boolean isFromCalender() {
        return isFromCalender;
    }

    public void setFromCalender(boolean fromCalender) {
        isFromCalender = fromCalender;
    }

    public TicketAndOffer getTicketAndOffer() {
        return ticketAndOffer;
    }

    public void setTicketAndOffer(TicketAndOffer ticketAndOffer) {
        this.ticketAndOffer = ticketAndOffer;
    }

    public String getExpirytDate() {
        return expirytDate;
    }

    public void setExpirytDate(String expirytDate) {
        this.expirytDate = expirytDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public Event getZddAcademy() {
        return zddAcademy;
    }

    public void setZddAcademy(Event zddAcademy) {
        this.zddAcademy = zddAcademy;
    }

    /**
     * Plain option strings kept apart from the pollOption objects; getPollOptionWithId and
     * selectPollWithID read only pollOption.
     */
    public ArrayList<String> getPollOptionsString() {
        return pollOptionsString;
    }

    public void setPollOptionsString(ArrayList<String> pollOptionsString) {
        this.pollOptionsString = pollOptionsString;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    private ArrayList<Integer> imagesUrlDeleted;
    private int postTypeId;
    private int categoryId;

    /**
     * An int kept separately from postType's string id; getViewType reads only postType.
     */
    public int getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public double getLat() {
        return lat;
    }

    public PostObject setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLon() {
        return lon;
    }

    public PostObject setLon(double lon) {
        this.lon = lon;
        return this;
    }

    public boolean isShowed() {
        return showed;
    }

    public PostObject setShowed(boolean showed) {
        this.showed = showed;
        return this;
    }

    public String getId() {
        return id;
    }

    public PostObject setId(String id) {
        this.id = id;
        return this;
    }

    public WeatherObject getWeatherObject() {
        return weatherObject;
    }

    public PostObject setWeatherObject(WeatherObject weatherObject) {
        this.weatherObject = weatherObject;
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this post. The same
     * holds for the other list getters.
     */
    public ArrayList<CommentLikeObject> getComments() {
        return comments;
    }

    public PostObject setComments(ArrayList<CommentLikeObject> comments) {
        this.comments = comments;
        return this;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    /**
     * An int kept separately from the categories list; setting one does not update the other.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getPostId() {
        return postId;
    }

    public PostObject setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PostObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PostObject setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getPostDate() {
        return postDate;
    }

    public PostObject setPostDate(String postDate) {
        this.postDate = postDate;
        return this;
    }

    public String getLastEditDate() {
        return lastEditDate;
    }

    public PostObject setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public PostObject setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public String getLink() {
        return link;
    }

    public PostObject setLink(String link) {
        this.link = link;
        return this;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public PostObject setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
        return this;
    }

    public String getZainGroupId() {
        return zainGroupId;
    }

    public PostObject setZainGroupId(String zainGroupId) {
        this.zainGroupId = zainGroupId;
        return this;
    }

    public String getNumberOflikes() {
        return numberOflikes;
    }

    public PostObject setNumberOflikes(String numberOflikes) {
        this.numberOflikes = numberOflikes;
        return this;
    }

    public String getNumberOfComments() {
        return numberOfComments;
    }

    public PostObject setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
        return this;
    }

    public Event getEvent() {
        return event;
    }

    public PostObject setEvent(Event event) {
        this.event = event;
        return this;
    }

    public String getNumberOfReports() {
        return numberOfReports;
    }

    public PostObject setNumberOfReports(String numberOfReports) {
        this.numberOfReports = numberOfReports;
        return this;
    }

    public UserObject getUser() {
        return user;
    }

    public PostObject setUser(UserObject user) {
        this.user = user;
        return this;
    }

    public PostTypeObject getPostType() {
        return postType;
    }

    public PostObject setPostType(PostTypeObject postType) {
        this.postType = postType;
        return this;
    }

    public ArrayList<CategoryObject> getCategories() {
        return categories;
    }

    public PostObject setCategories(ArrayList<CategoryObject> categories) {
        this.categories = categories;
        return this;
    }

    public ArrayList<PollObject> getPollOption() {
        return pollOption;
    }

    public PostObject setPollOption(ArrayList<PollObject> pollOption) {
        this.pollOption = pollOption;
        return this;
    }

    /**
     * Linear search by option id. When nothing matches, it returns a fresh PollObject with every
     * field unset instead of null, so callers need no null check. That object is not in
     * pollOption, so changes to it are lost. Each option's id must be non-null, because equals is
     * called on it.
     */
    public PollObject getPollOptionWithId(String id) {
        for (PollObject poll : pollOption) {
            if (poll.getOptionId().equals(id))
                return poll;
        }
        return new PollObject();
    }

    public boolean isExpiryPoll() {
        return isExpiryPoll;
    }

    public void setExpiryPoll(boolean expiryPoll) {
        isExpiryPoll = expiryPoll;
    }

    /**
     * Records a vote for every option whose id equals id: sets selected and voted and adds one to
     * its voter count. Other options keep their selected flag, so clearing an earlier choice is up
     * to the caller. Each option's id must be non-null.
     */
    public void selectPollWithID(String id) {
        for (PollObject poll : pollOption) {
            if (poll.getOptionId().equals(id)) {
                poll.setSelected(true);
                poll.setVoted(true);
                // When AppUtils.isNullOrEmpty reports no count, the count starts at "1". Otherwise
                // it must parse as a decimal int: for example "4" becomes "5", while non-numeric
                // text makes Integer.valueOf throw NumberFormatException.
                if (AppUtils.isNullOrEmpty(poll.getNumberOfVoters())) {
                    poll.setNumberOfVoters("1");
                } else {
                    poll.setNumberOfVoters(String.valueOf(Integer.valueOf(poll.getNumberOfVoters()) + 1));
                }
            }
        }
    }

    public ArrayList<PostMediaObject> getPostMedias() {
        return postMedias;
    }

    public PostObject setPostMedias(ArrayList<PostMediaObject> postMedias) {
        this.postMedias = postMedias;
        return this;
    }

    public boolean isLiked() {
        return liked;
    }

    public PostObject setLiked(boolean liked) {
        this.liked = liked;
        return this;
    }

    /**
     * Computes the layout once and stores it in viewType; later calls return that cached value.
     * getPostType() must be non-null here. Type ids are compared as strings against String.valueOf
     * of each Constants.PostType id.
     */
    public PostsObject.ViewType getViewType() {
        if (viewType == null) {
            // A post type with no id falls through to NormalPost in the outer else.
            if (!AppUtils.isNullOrEmpty(getPostType().getId())) {
                if (getPostType().getId().equals(String.valueOf(Constants.PostType.Text.getId())))
                    setViewType(PostsObject.ViewType.NormalPost);
                else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Poll.getId())))
                    setViewType(PostsObject.ViewType.PostPoll);
                else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Link.getId())))
                    setViewType(PostsObject.ViewType.PostLink);
                else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Media.getId()))) {
                    // Media posts choose a layout by item count: for example, five items give
                    // Post4OrMoreImages, and an empty list gives NormalPost. If postMedias is null
                    // nothing is stored, so this call returns null and the next call tries again.
                    if (getPostMedias() != null) {
                        if (getPostMedias().size() == 1)
                            setViewType(PostsObject.ViewType.PostOneImage);
                        else if (getPostMedias().size() == 2)
                            setViewType(PostsObject.ViewType.PostTwoImages);
                        else if (getPostMedias().size() == 3)
                            setViewType(PostsObject.ViewType.PostThreeImages);
                        else if (getPostMedias().size() > 3)
                            setViewType(PostsObject.ViewType.Post4OrMoreImages);
                        else setViewType(PostsObject.ViewType.NormalPost);
                    }
                } else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Event.getId()))) {
                    setViewType(PostsObject.ViewType.Event);
                } else if (getPostType().getId().equals(String.valueOf(Constants.PostType.ZddAcademy.getId()))) {
                    setViewType(PostsObject.ViewType.ZddAcademy);
                } else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Tickets.getId()))) {
                    setViewType(PostsObject.ViewType.Tickets);
                } else if (getPostType().getId().equals(String.valueOf(Constants.PostType.Offers.getId()))) {
                    setViewType(PostsObject.ViewType.Offers);
                } else {
                    // Any other type id uses PostOneImage for exactly one media item and
                    // NormalPost otherwise. postMedias must be non-null on this path.
                    if (getPostMedias().size() == 1)
                        setViewType(PostsObject.ViewType.PostOneImage);
                    else setViewType(PostsObject.ViewType.NormalPost);
                }
            } else {
                setViewType(PostsObject.ViewType.NormalPost);
            }
        }
        return viewType;
    }


    /**
     * Returns, in list order, the posts whose event starts on date, ends on date, or starts before
     * and ends after the date parsed with the same pattern. Posts without an event are skipped.
     * date must use the "yyyy-M-d" form, with month and day unpadded, because the match compares
     * formatted strings. DateFormatUtils formats in the default time zone.
     */
    public static ArrayList<PostObject> getPostsByDate(ArrayList<PostObject> list, String date) {
        ArrayList<PostObject> postObjects = new ArrayList<>();
        for (PostObject object : list)
            if (object.getEvent() != null) {
                if (DateFormatUtils.format(object.getEvent().getStartDateObject(), "yyyy-M-d").equals(date))
                    postObjects.add(object);
                else if (DateFormatUtils.format(object.getEvent().getEndDateObject(), "yyyy-M-d").
                        equals(date)) {
                    postObjects.add(object);
                } else if (object.getEvent().getStartDateObject().before(AppUtils.parseDate(date, "yyyy-M-d"))
                        && object.getEvent().getEndDateObject().after(AppUtils.parseDate(date, "yyyy-M-d"))) {
                    postObjects.add(object);
                }
            }
        return postObjects;
    }


    /**
     * Same selection as getPostsByDate, but it uses the event's sync start and end dates from
     * getSyncStartDateObjectMilli and getSyncEndDateObjectMilli.
     */
    public static ArrayList<PostObject> getSyncPostsByDate(ArrayList<PostObject> list, String date) {
        ArrayList<PostObject> postObjects = new ArrayList<>();
        for (PostObject object : list)
            if (object.getEvent() != null) {
                if (DateFormatUtils.format(object.getEvent().getSyncStartDateObjectMilli(), "yyyy-M-d").equals(date))
                    postObjects.add(object);
                else if (DateFormatUtils.format(object.getEvent().getSyncEndDateObjectMilli(), "yyyy-M-d").
                        equals(date)) {
                    postObjects.add(object);
                } else if (object.getEvent().getSyncStartDateObjectMilli().before(AppUtils.parseDate(date, "yyyy-M-d"))
                        && object.getEvent().getSyncEndDateObjectMilli().after(AppUtils.parseDate(date, "yyyy-M-d"))) {
                    postObjects.add(object);
                }
            }
        return postObjects;
    }

    /**
     * Overrides or primes the layout cached by getViewType; passing null makes the next
     * getViewType call compute it again.
     */
    public PostObject setViewType(PostsObject.ViewType viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Separate from PostsObject.ViewType, which is the type that viewType and getViewType use;
     * values of the two enums cannot be swapped.
     */
    public enum ViewType {
        CategoriesView, CreatePost, WeatherView, NormalPost, PostOneImage,
        PostTwoImages, PostThreeImages, Post4OrMoreImages, PostLink, PostPoll,
        PostTickets, Event, ZddAcademy, EmptyList, SyncCalendar, EmptySyncCalendar, BirthDateEvent, Tickets, Offers, Line, Loading
    }

    public ArrayList<Integer> getImagesUrlDeleted() {
        return imagesUrlDeleted;
    }

    public void setImagesUrlDeleted(ArrayList<Integer> imagesUrlDeleted) {
        this.imagesUrlDeleted = imagesUrlDeleted;
    }
}
