/*
 * Describes one item of a feed list, with viewType saying which of the enum's kinds the item is
 * and the other fields carrying that item's data. Most setters return this, so an item can be
 * built in one chain. setLat, setLon, setWeatherObject and setEvent return void and need their own
 * statements. The three lists start empty, so their getters return a non-null list until a setter
 * is given null. Setters keep the lists, decoration, weather and event objects by reference, so
 * later changes the caller makes to them show through this item.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.decorations.GridSpacingItemDecoration;
import com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder.CategoryObject;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PostsObject implements Serializable {

    /**
     * ordinal() follows this order, starting at 0 for CategoriesView, so inserting a constant
     * shifts every later value; for example, NormalPost moves from 3 to 4 if a constant is added
     * before it.
     */
    public enum ViewType {

        CategoriesView, CreatePost , WeatherView , NormalPost , PostOneImage ,
        PostTwoImages , PostThreeImages , Post4OrMoreImages , PostLink ,
        PostPoll , PostTickets , Event , ZddAcademy ,  EmptyList , SyncCalendar ,
        EmptySyncCalendar , BirthDateEvent , Tickets , Offers , Line , Loading  }

    /**
     * Separate from postId; setId and setPostId each change only their own field.
     */
    private String id ;

    private String title ;

    private String subject ;

    private String userName ;

    private String role ;

    private String userImage ;

    private String pfNumber ;

    private String date ;

    private String uri ;

    /**
     * Stays null until setViewType runs, since no default is given.
     */
    private ViewType viewType ;

    private GridSpacingItemDecoration gridSpacingItemDecoration ;

    private int image ;

    /**
     * Read by both getPosition and position(), which return the same value.
     */
    private int position ;

    private Event event;

    /**
     * Starts false and changes only through setShowed.
     */
    private boolean showed = false;
    /**
     * lat and lon stay 0.0 until their setters run.
     */
    private double lat;

    private double lon;

    /**
     * Kept as text, so a numeric count must be parsed before any arithmetic.
     */
    private String numberOfComments;


    public String getNumberOfComments() {
        return numberOfComments;
    }

    public PostsObject setNumberOfComments(String numberOfComments) {
        this.numberOfComments = numberOfComments;
        return this ;
    }

    public String getPostId() {
        return postId;
    }

    public PostsObject setPostId(String postId) {
        this.postId = postId;
        return this ;
    }

    private String postId ;

    private WeatherObject weatherObject ;


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }


    public WeatherObject getWeatherObject() {
        return weatherObject;
    }

    public void setWeatherObject(WeatherObject weatherObject) {
        this.weatherObject = weatherObject;
    }

    public String getId() {
        return id;
    }


    public PostsObject setId(String id) {
        this.id = id;
        return this ;
    }

    public boolean isShowed() {
        return showed;
    }

    public PostsObject setShowed(boolean showed) {
        this.showed = showed;
        return this ;
    }


    /**
     * Starts as an empty list, as do pollList and Categories, so callers can add to it without a
     * null check.
     */
    private ArrayList<ImagesObject> imagesList = new ArrayList<>() ;

    private ArrayList<PollObject> pollList = new ArrayList<>() ;

    /**
     * setCategories can assign this field without "this." because its parameter is the lower-case
     * categories, which does not shadow it.
     */
    private ArrayList<CategoryObject> Categories = new ArrayList<>() ;

    public String getTitle() {
        return title;
    }

    public PostsObject setTitle(String title) {
        this.title = title;
        return this ;
    }

    public String getSubject() {
        return subject;
    }

    public PostsObject setSubject(String subject) {
        this.subject = subject;
        return this ;
    }

    public String getPfNumber() {
        return pfNumber;
    }

    public PostsObject setPfNumber(String pfNumber) {
        this.pfNumber = pfNumber;
        return this ;
    }

    public String getDate() {
        return date;
    }

    public PostsObject setDate(String date) {
        this.date = date;
        return this ;
    }

    public String getRole() {
        return role;
    }

    public PostsObject setRole(String role) {
        this.role = role;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public PostsObject setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserImage() {
        return userImage;
    }

    public PostsObject setUserImage(String userImage) {
        this.userImage = userImage;
        return this;
    }

    public ArrayList<CategoryObject> getCategories() {
        return Categories;
    }

    /**
     * Stores the caller's list, not a copy; passing null makes getCategories return null.
     */
    public PostsObject setCategories(ArrayList<CategoryObject> categories) {
        Categories = categories;
        return this ;
    }

    public String getUri() {
        return uri;
    }

    public PostsObject setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public ArrayList<PollObject> getPollList() {
        return pollList;
    }

    public PostsObject setPollList(ArrayList<PollObject> pollList) {
        this.pollList = pollList;
        return this ;
    }

    public GridSpacingItemDecoration getGridSpacingItemDecoration() {
        return gridSpacingItemDecoration;
    }

    public PostsObject setGridSpacingItemDecoration(GridSpacingItemDecoration gridSpacingItemDecoration) {
        this.gridSpacingItemDecoration = gridSpacingItemDecoration;
        return this ;
    }

    public ArrayList<ImagesObject> getImagesList() {
        return imagesList;
    }

    public PostsObject setImagesList(ArrayList<ImagesObject> imagesList) {
        this.imagesList = imagesList;
        return this;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public PostsObject setViewType(ViewType viewType) {
        this.viewType = viewType;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public int getImage() {
        return image;
    }

    public PostsObject setImage(int image) {
        this.image = image;
        return this ;
    }

    /**
     * Returns the same value as getPosition.
     */
    public int position() {
        return position;
    }

    public PostsObject setPosition(int position) {
        this.position = position;
        return this ;
    }


    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}
