/*
 * Runs the home feed screen: a RecyclerView whose PostsAdapter starts with a create-post row, may
 * gain a weather card and a categories card above it, and then lists paged posts from the server.
 * onCreateView builds the list and its top rows, and onActivityCreated asks for categories and
 * page 0. Pull-to-refresh, category selection and load-more all go through loadPosts, which shares
 * pageNumber, categoryIds and the isLoading flag. The weather card starts as a placeholder and is
 * replaced in place when an admin announcement or a location forecast arrives, and shared
 * preferences decide when a dismissed card may come back. Row actions come back here as listener
 * calls and become server requests, confirmation dialogs or new activities, while a local
 * broadcast keeps the notification bell in step with the unread count.
 */
package com.cydeno.zainhr.view.main.home_wall;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.CategoryListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.listeners.CreatePostListener2;
import com.cydeno.zainhr.listeners.EventListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.WeatherListener;
import com.cydeno.zainhr.managers.LocationFetcher;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.ImagesObject;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.BottomNavigationFragment;
import com.cydeno.zainhr.view.main.chat.utils.DateUtils2;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.objects.ShowCaseVo;
import com.cydeno.zainhr.view.main.home_wall.view_holders.WeatherViewHolder;
import com.cydeno.zainhr.view.main.search.SearchFragment;
import com.cydeno.zainhr.view.notification.NotificationFragment;
import com.cydeno.zainhr.view.post_actions.comments.CommentsActivity;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.cydeno.zainhr.view.weather_screen.WeatherObject;
import com.myapp.base.server_requests.RequestCallback;
import com.myapp.base.server_requests.RequestManager;
import com.myapp.base.server_requests.ServerResponse;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.google.gson.Gson;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements each adapter listener interface itself, so every row event handled below arrives on
 * this fragment.
 */
public class HomeWallFragment extends BaseFragment implements
        View.OnClickListener,
        LoadMoreListener,
        PostClickListener,
        CategoryListener,
        PostActionListener,
        PollListener,
        ChoiceListener,
        CreatePostListener,
        EventListener,
        WeatherListener, CreatePostListener2,
        OnRefreshListener {

    // Components
    private PostsAdapter adapter;
    /**
     * Set while a categories or posts request runs, and cleared by whichever of them replies
     * first. onLoadMore checks it so one end-of-list trigger cannot move pageNumber on twice. It
     * is static, so every instance of this fragment shares it.
     */
    private static boolean isLoading;

    private ArrayList<ImagesObject> images = new ArrayList<>();
    /**
     * True between onResume and onPause, and updateNotificationIcon changes the bell only while it
     * holds.
     */
    public boolean isResumed;
    /**
     * Set when the going dialog is confirmed, to choose between the academy request and the event
     * toggle.
     */
    boolean isZddAcademyEvent = false;

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that method runs.
     */
    @BindView(R.id.fragmentHomeWall_PostsList_recycleView)
    RecyclerView rvPosts;
    /**
     * Pull-to-refresh container, with this fragment as its refresh listener.
     */
    @BindView(R.id.fragmentHomeWall_PostsList_swipeRefresh)
    SmartRefreshLayout swipeRefreshLayout;

    private LinearLayout searchLayout;

    private TextView searchText;

    /**
     * Passed to the adapter, with clearing, when page 0 fails to load.
     */
    private ArrayList<PostObject> posts = new ArrayList<>();
    // Data
    private Menu menu;

    /**
     * Preference key. While it holds true, resetWeatherCard delays the forecast fetch until the
     * 12:00 hour.
     */
    private static final String WEATHER_CASE = "Weather_canceled";
    /**
     * Set as text from the last location fix. fetchWeatherByLocation sends them and reads them
     * back with Double.valueOf, so it must run only after a fix has set them.
     */
    private String longitude = "", latitude = "";
    private final int startPage = 1;
    /**
     * Zero-based page index sent with each posts request. Refresh and category selection reset it
     * to 0, onLoadMore adds one, and a failed later page takes one off again so the next scroll
     * asks for the same page.
     */
    private int pageNumber = 0;
    private boolean isDefaultFeed = true;
    /**
     * Comma-separated ids of the selected categories, sent with every posts request. It stays
     * empty until onCategoriesSelected fills it.
     */
    private String categoryIds = "";
    /**
     * Daily times at which a dismissed weather card may come back. scheduleWeatherTimes fills it
     * and removeItem reads it.
     */
    private ArrayList<Long> eventTimes = new ArrayList<>();
    /**
     * The write-post hint overlay, kept so setUserVisibleHint can hide it when the tab is left.
     */
    private me.toptas.fancyshowcase.FancyShowCaseView showCase;
    /**
     * Created in onCreate. The delayed showcase call runs through it, and onDestroyView clears it.
     */
    private Handler handler;
    /**
     * The last value given to setUserVisibleHint. The showcase is only scheduled while it is true.
     */
    private boolean isUserVisible;

    /**
     * The receiver is registered in onResume() and unregistered in onPause(), so badge updates arrive only
     * between those two calls. A missing badge extra counts as 0, which shows the read icon.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int badge = intent.getIntExtra(Constants.badgeKey, 0);
            updateNotificationIcon(badge > 0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and no bell appears.
        setHasOptionsMenu(true);
        // Created here so that it exists before onWritePostViewBound can post the delayed
        // showcase.
        handler = new Handler();
        initManagers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_wall, container, false);
        // Binding must come before setupRecycler, which uses rvPosts.
        ButterKnife.bind(this, rootView);
        // Creates the adapter. Every insertItem call below depends on it.
        setupRecycler();
        // The flag defaults to true when never stored. The announcement reply later looks for the
        // weather placeholder added further down and replaces it.
        if (prefs.getBoolean("preference_key_can_show_weather", true)) {
            loadAdminWeatherMessage();
        }

        // MaterialHeader is the spinner shown during a refresh, tinted with the primary and white
        // colours set next.
        MaterialHeader classicsHeader = new MaterialHeader(context);
        swipeRefreshLayout.setPrimaryColorsId(R.color.colorPrimary, R.color.white);
        // Refresh Layout Properties
        swipeRefreshLayout.setRefreshHeader(classicsHeader);

        swipeRefreshLayout.setOnRefreshListener(this);

        // The create-post row goes in first at index 0, and later inserts at 0 push it down. After
        // the weather card it is [weather, create]; when categories arrive it becomes [categories,
        // weather, create]. That is why the weather lookups check only indexes 0 to 2.
        final PostObject createPost = new PostObject();
        createPost.setViewType(PostsObject.ViewType.CreatePost);

        adapter.insertItem(0, createPost);
        // With the flag off (the card was dismissed), the placeholder returns only once the time
        // stored by removeItem has passed. A missing time reads as 0, so the card then shows at
        // once.
        if (prefs.getBoolean("preference_key_can_show_weather", true)) {
            addWeatherCard();
        } else {
            long weatherNextTime = prefs.getLong("preference_key_time_weather_next", 0L);
            if (DateUtils2.now() >= weatherNextTime) {
                addWeatherCard();
            }
        }

        ((BottomNavigationFragment) getParentFragment()).setHomeWallFragment(this);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept for onWritePostViewBound, which shows the hint only on the visible tab.
        isUserVisible = isVisibleToUser;
        // Hides the showcase when the tab is left, so it does not cover another page.
        if (!isVisibleToUser && showCase != null && showCase.isShown()) {
            showCase.hide();
        }
    }

    /**
     * Fetches the admin announcement. If it is not empty, it fills the weather slot as an
     * AdminMessage card. An empty reply or a failure falls back to resetWeatherCard, which may
     * fetch a location forecast instead.
     */
    public void loadAdminWeatherMessage() {
        appManager.getAdminAnnouncement(new RequestCallback() {
            @Override
            public void onSuccess(ServerResponse response) throws JSONException {
                PostObject weatherObject = (PostObject) response.getData();
                // The reply is turned back into JSON to count its keys. Gson leaves out null
                // fields by default, so a reply whose fields are all null counts as 0 keys and is
                // treated as no announcement.
                Gson gson = new Gson();
                String json = gson.toJson(weatherObject);

                JSONObject jsonObject = new JSONObject(json);
                int size = jsonObject.length();
                if (size == 0) {
                    resetWeatherCard();
                } else {
                    // A new row is built rather than reusing the reply, so that only the
                    // description is carried over and the AdminMessage case tells the view holder
                    // how to draw it.
                    PostObject post = new PostObject();
                    post.setViewType(PostsObject.ViewType.WeatherView);
                    post.setDescription(weatherObject.getDescription());
                    WeatherObject weatherObject1 = new WeatherObject().setWeatherCases(WeatherViewHolder.WeatherCases.AdminMessage);
                    post.setWeatherObject(weatherObject1);
                    // Only positions 0 to 2 can hold the weather row, given the insert order in
                    // onCreateView and loadCategories. If none of them is a weather row, the
                    // announcement is not shown.
                    if (adapter.getPosts().get(0).getViewType() == PostsObject.ViewType.WeatherView) {
                        adapter.updateItem(0, post);
                    } else if (adapter.getPosts().get(1).getViewType() == PostsObject.ViewType.WeatherView) {
                        adapter.updateItem(1, post);
                    } else if (adapter.getPosts().get(2).getViewType() == PostsObject.ViewType.WeatherView) {
                        adapter.updateItem(2, post);
                    }
                    // Scrolls to the top so the replaced card is in view.
                    rvPosts.scrollToPosition(0);
                }

            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                // A failed announcement is handled like an empty one, so the card may still get a
                // forecast.
                resetWeatherCard();

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both search views use this fragment as click listener, and onClick opens SearchFragment
        // for either.
        searchText = view.findViewById(R.id.txt_search);
        searchText.setOnClickListener(this);
        searchLayout = view.findViewById(R.id.linear_search);
        searchLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load Data
        loadCategories();
        // Sent with pageNumber 0, no refresh animation and no clearing. It runs at the same time
        // as the categories request, and the two share isLoading.
        loadPosts(false, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The notification bell is expected at item 0, which every icon change in this class uses.
        inflater.inflate(R.menu.menu_notification, menu);
        // Kept so updateNotificationIcon and onResume can change the icon later.
        this.menu = menu;

        // The starting icon comes from the stored badge count, since broadcasts may have arrived
        // while this menu did not exist.
        if (prefs.getInt(Constants.badgeKey, 0) > 0) {
            menu.getItem(0).setIcon(R.drawable.notifcation_unread);
        } else {
            menu.getItem(0).setIcon(R.drawable.ic_notification);
        }

    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // The rebuilt menu has no bell while another tab shows.
        menu = null;
    }

    // update notification icon in the top based on its value
    public void updateNotificationIcon(boolean hasUnreadNotifications) {
        // Broadcasts are ignored unless isResumed is true.
        if (isResumed) {
            // Both branches skip the change when no menu exists yet, or when onDestroyOptionsMenu
            // has cleared it.
            if (hasUnreadNotifications) {
                if (menu != null) {
                    menu.getItem(0).setIcon(R.drawable.notifcation_unread);
                }
            } else {
                if (menu != null) {
                    menu.getItem(0).setIcon(R.drawable.ic_notification);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared together with the unregister, which pairs with the registration in onResume.
        isResumed = false;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(notificationReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The bell opens NotificationFragment in the main container. The superclass result is
        // still returned, so other items get their default handling.
        if (item.getItemId() == R.id.menu_notification) {
            NotificationFragment fragment = new NotificationFragment();
            addFragment(fragment, R.id.main_container, true);
        }

        return super.onOptionsItemSelected(item);
    }


    private void scheduleWeatherTimes() {
        // removeItem compares these values with DateUtils2.now() and adds a day in milliseconds to
        // the earliest, so they are expected as millisecond times on today's date.
        eventTimes.add(DateUtils2.timeOfDay(2, 0, 0, 0)); // 2am
        eventTimes.add(DateUtils2.timeOfDay(8, 0, 0, 0)); // 8am
        eventTimes.add(DateUtils2.timeOfDay(14, 0, 0, 0)); // 2pm
        eventTimes.add(DateUtils2.timeOfDay(20, 0, 0, 0)); // 8pm
    }

    private void setupRecycler() {

        // This fragment is passed for every listener parameter, so all row callbacks arrive at the
        // overrides below.
        adapter = new PostsAdapter(context, this,
                this,
                this,
                this,
                getActivity().getSupportFragmentManager(),
                this,
                this,
                this,
                this,
                this,
                this);
        // A loading state is shown before the first page. loadPosts hides it on reply and shows it
        // again after a non-empty page.
        adapter.showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.setAdapter(adapter);
        // The list's size does not depend on its content, so the RecyclerView can skip
        // re-measuring itself.
        rvPosts.setHasFixedSize(true);
        // Without an item animator, in-place updates such as swapping the weather card happen
        // without the default change animation.
        rvPosts.setItemAnimator(null);
    }

    /**
     * Builds the weather placeholder that the announcement or forecast replies later replace in
     * place.
     */
    private void addWeatherCard() {
        PostObject weatherObject = new PostObject();
        weatherObject.setViewType(PostsObject.ViewType.WeatherView);
        // Both permission checks must pass for the EmptyWeather case, which waits for a forecast.
        // Otherwise the card uses the Settings case.
        if (isLocationPermissionGranted() && android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            WeatherObject weatherObjectData = new WeatherObject().setWeatherCases(WeatherViewHolder.WeatherCases.EmptyWeather);
            weatherObject.setWeatherObject(weatherObjectData);
        } else {
            WeatherObject weatherObjectData = new WeatherObject().setWeatherCases(WeatherViewHolder.WeatherCases.Settings);
            weatherObject.setWeatherObject(weatherObjectData);
        }
        // Inserted at index 0, above the create-post row.
        adapter.insertItem(0, weatherObject);
    }

    private void loadCategories() {

        // Shares the flag with loadPosts, so onLoadMore waits while categories load too.
        isLoading = true;
        appManager.getAllCategories(Constants.RequestTypeCategories.HOME_WALL.getId(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        isLoading = false;
                        try {
                            // An unchecked cast of the reply. A bad type lands in the catch below
                            // and no categories card is added.
                            ArrayList<CategoryObject> categories = (ArrayList<CategoryObject>) response.getData();
                            // A null or empty list adds no card, and the feed then starts with the
                            // weather or create-post row.
                            if (categories != null && categories.size() > 0) {
                                PostObject categoriesObject = new PostObject();
                                categoriesObject.setViewType(PostsObject.ViewType.CategoriesView);
                                categoriesObject.setCategories(categories);
                                // Inserted at index 0, above the weather card, and the list
                                // scrolls up so the new card is in view.
                                adapter.insertItem(0, categoriesObject);
                                rvPosts.scrollToPosition(0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        isLoading = false;

                    }
                });
    }

    private void resetWeatherCard() {

        // While WEATHER_CASE is true, a fetch happens only when this runs during the 12:00 hour,
        // which also clears the flag. Otherwise the forecast is fetched at once.
        if (prefs.getBoolean(WEATHER_CASE, false)) {
            Calendar calendar = Calendar.getInstance();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // reset the time to show weather again ... after midday
            if (hour == 12 || hour == 24) {
                prefs.putBoolean(WEATHER_CASE, false);
                fetchWeatherIfPermitted();
            }

        } else {
            fetchWeatherIfPermitted();
        }
    }

    /**
     * Fetches a forecast only with location permission. requestLocationWeather then gets rationale
     * display turned on.
     */
    public void fetchWeatherIfPermitted() {
        // check if the permission is granted

        if (isLocationPermissionGranted()) {
            requestLocationWeather(true);
        }

    }

    /**
     * Loads one page of posts for pageNumber and categoryIds. showLoading starts the header
     * animation and scrolls to the top after a non-empty page. clearList goes to
     * addPostsAfterCreate: refresh and category selection pass true, and load-more passes false.
     */
    private void loadPosts(final boolean showLoading, final boolean clearList) {

        isLoading = true;
        // No request is made without prefs, since the user id comes from there.
        if (prefs != null) {
            if (showLoading) {
                swipeRefreshLayout.autoRefreshAnimationOnly();
            }
            // The stored user id goes with every request here. The default is empty.
            String pfNumber = prefs.getString("uid", "");
            appManager.getPostsForCategories(pfNumber,
                    categoryIds,
                    pageNumber,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(ServerResponse response) {
                            // Stops the refresh header whether or not this load started it.
                            swipeRefreshLayout.finishRefresh();
                            adapter.hideLoading();
                            if (response != null) {
                                // The local list hides the posts field inside this callback.
                                ArrayList<PostObject> posts = (ArrayList<PostObject>) response.getData();
                                // A non-empty page is added and the loading state shown again, so
                                // further scrolling can trigger onLoadMore. An empty page 0 clears
                                // the rows and shows the empty state. An empty later page leaves
                                // the rows, and pageNumber stays moved on.
                                if (posts.size() > 0) {
                                    adapter.addPostsAfterCreate(posts, clearList);
                                    adapter.showLoading();
                                    if (showLoading) {
                                        rvPosts.scrollToPosition(0);
                                    }
                                } else {
                                    if (pageNumber == 0) {
                                        adapter.addPostsAfterCreate(posts, true);
                                        adapter.showEmptyList();
                                    }
                                }
                            }
                            isLoading = false;
                            // Closes the progress dialog that onActivityResult request 2 opens
                            // before refreshing.
                            hideLoading();
                        }

                        @Override
                        public void onFailure(ServerResponse response) {
                            super.onFailure(response);

                            isLoading = false;
                            swipeRefreshLayout.finishRefresh();
                            // If page 0 fails, the feed is cleared to the empty state. If a later
                            // page fails, pageNumber is moved back. For example, page 3 fails,
                            // pageNumber goes back to 2, and the next onLoadMore asks for 3 again.
                            if (pageNumber == 0) {
                                adapter.addPostsAfterCreate(posts, true);
                                adapter.showEmptyList();
                            } else {
                                pageNumber--;
                            }
                            adapter.hideLoading();
                            hideLoading();
                        }
                    });
        }
    }

    private void requestLocationWeather(boolean permission) {
        // The argument turns the permission helper's rationale on or off before the check.
        // fetchWeatherIfPermitted passes true and onLocationSettingsRequested passes false.
        permissionHelper.setRationaleEnabled(permission);
        // Location is requested directly only when no permission prompt was started. Otherwise
        // onPermissionResult continues the work after the user answers.
        if (!permissionHelper.checkAndRequest(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            locationFetcher.requestLocation(new LocationFetcher.LocationCallback() {

                @Override
                public void onLocationReceived(Location location) {
                    // A null fix is ignored, so the card stays in its current state.
                    if (location != null) {
                        Log.d("Location", location.getLatitude() + " " + location.getLongitude());
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());

                        // The same show-time rule as onCreateView: always when the flag is on,
                        // otherwise only once the stored next time has passed.
                        if (prefs.getBoolean("preference_key_can_show_weather", true)) {
                            fetchWeather();
                        } else {
                            long weatherNextTime = prefs.getLong("preference_key_time_weather_next", 0L);
                            if (DateUtils2.now() >= weatherNextTime) {
                                fetchWeather();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onPermissionResult(boolean isRequestingPermission) {

        // Runs after the user answers the prompt started by requestLocationWeather. Unlike that
        // path, it fetches the forecast without checking the flag or the next-show time.
        if (isRequestingPermission) {
            locationFetcher.requestLocation(new LocationFetcher.LocationCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    if (location != null) {
                        Log.d("Location", location.getLatitude() + " " + location.getLongitude());
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        fetchWeather();
                    }
                }
            });
        }
    }

    protected void fetchWeather() {

        fetchWeatherByLocation();
    }

    /**
     * Requests the three-day forecast for the stored coordinates and puts it into the weather
     * slot.
     */
    private void fetchWeatherByLocation() {
        appManager.getThreeDaysWeather(longitude,
                latitude,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {

                        PostObject weatherObject = new PostObject();
                        weatherObject.setViewType(PostsObject.ViewType.WeatherView);
                        // The reply's WeatherObject is used as it is, and the coordinates are kept
                        // on the row.
                        weatherObject.setWeatherObject((WeatherObject) response.getData());
                        weatherObject.setLat(Double.valueOf(latitude));
                        weatherObject.setLon(Double.valueOf(longitude));
                        // Switches the card to the Weather case, so the view holder draws the
                        // forecast instead of a placeholder or admin message.
                        weatherObject.getWeatherObject().setWeatherCases(WeatherViewHolder.WeatherCases.Weather);
                        // The same 0 to 2 scan as the announcement reply. If no weather row is
                        // found, the forecast is not shown.
                        if (adapter.getPosts().get(0).getViewType() == PostsObject.ViewType.WeatherView) {
                            adapter.updateItem(0, weatherObject);
                        } else if (adapter.getPosts().get(1).getViewType() == PostsObject.ViewType.WeatherView) {
                            adapter.updateItem(1, weatherObject);
                        } else if (adapter.getPosts().get(2).getViewType() == PostsObject.ViewType.WeatherView) {
                            adapter.updateItem(2, weatherObject);
                        }

                        rvPosts.scrollToPosition(0);
                        // A forecast shown here turns the flag back on, undoing a dismissal
                        // recorded by removeItem. The stored next time is then no longer checked.
                        if (!prefs.getBoolean("preference_key_can_show_weather", true)) {
                            prefs.putBoolean("preference_key_can_show_weather", true);
                        }
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                    }
                });
    }


    @Override
    public void openComments(PostObject post, int position) {
        Intent intent = new Intent(context, CommentsActivity.class);
        // Opens only when the post has an author id and a post id. Otherwise the tap does nothing.
        if (post.getUser() != null && !AppUtils.isBlank(post.getUser().getPfNumber())
                && !AppUtils.isBlank(post.getPostId())) {
            intent.putExtra("postId", post.getPostId());
            if (!AppUtils.isBlank(post.getNumberOfComments())) {
                // The count is kept as text on the post and sent as an int, so it must hold only
                // digits.
                intent.putExtra(Constants.numOfCommentsKey, Integer.valueOf(post.getNumberOfComments()));
            }
            intent.putExtra(Constants.pfNumberKey, post.getUser().getPfNumber());
            // The position comes back in the result, so onActivityResult request 1 can update that
            // row's count.
            intent.putExtra(Constants.postPositionKey, position);
            startActivityForResult(intent, 1);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        }
    }

    @Override
    public void onLikeClicked(PostObject post, int position) {

        likePost(post, position);

    }

    @Override
    public void openLikes(PostObject post, int position) {
        Intent intent = new Intent(context, LikesActivity.class);
        if (!AppUtils.isBlank(post.getPostId())) {
            if (!AppUtils.isBlank(post.getNumberOflikes())) {
                // Unlike openComments, the like count is sent as the post's text value.
                intent.putExtra(Constants.numOfLikesKey, post.getNumberOflikes());
            }
            intent.putExtra("postId", post.getPostId());
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        }

    }

    @Override
    public void onDeletePost(final int position) {
        // Rows without a post id do nothing when deleted.
        if (!AppUtils.isBlank(adapter.getItem(position).getPostId())) {
            //ask for confirmation to delete post
            confirmDeletePost(position);
        }
    }

    private void confirmDeletePost(final int position) {
        showDialogWithActions(getString(R.string.general_attention),
                getString(R.string.are_you_sure_you_want_to_delete_the_post),
                getString(R.string.yes),
                getString(R.string.no), new com.rey.material.listener.ActionClickListener() {

                    @Override
                    public void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);

                        // The post id is read again at the moment of confirmation, from the
                        // position captured when the dialog opened.
                        deletePost(position, adapter.getItem(position).getPostId());
                        dialog.dismiss();

                    }

                    @Override
                    public void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onEditPost(int position) {

        Intent intent = new Intent(context, CreatePostsActivity.class);
        // The whole post is sent as an extra, so the edit screen gets its current content. Request
        // code 2 is shared with create-post, so both lead to a refresh in onActivityResult.
        intent.putExtra("POST OBJECT", adapter.getItem(position));
        intent.putExtra(Constants.postHandlingTypesKey, CreatePostsActivity.PostsHandlingTypes.EDIT_POST);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onPinPost(final int position) {

        if (!AppUtils.isBlank(adapter.getItem(position).getPostId())) {
            // Sends the pin toggle to the server. The row itself is not changed here.
            pinPost(adapter.getItem(position).getPostId());
        }


    }

    @Override
    public void onReportPost(final int position) {

        if (!AppUtils.isBlank(adapter.getItem(position).getPostId())) {
            // report post
            reportPost(adapter.getItem(position).getPostId());
        }


    }

    @Override
    public void onCategoriesSelected(ArrayList<CategoryObject> categories) {

        // Rebuilds the id list from scratch and skips blank ids. For example, ids "3", "" and "7"
        // give "3,7".
        categoryIds = "";

        for (int i = 0; i < categories.size(); i++) {
            if (!AppUtils.isBlank(categories.get(i).getCategoryid())) {
                if (categoryIds.equals("")) {
                    categoryIds = categories.get(i).getCategoryid();
                } else {
                    categoryIds = categoryIds + "," + categories.get(i).getCategoryid();
                }
            }
        }

        isDefaultFeed = false;
        // Resets to page 0 and replaces the feed. The header animation starts here rather than
        // through loadPosts' showLoading, so the list does not scroll to the top afterwards.
        pageNumber = 0;

        swipeRefreshLayout.autoRefreshAnimationOnly();

        loadPosts(false, true);

    }

    @Override
    public void onChoiceSelected(final int position, final String pollId) {

        confirmPollVote(position, pollId);
    }

    private void confirmPollVote(final int position, final String pollId) {
        // The confirmation text quotes the chosen option, which is looked up by pollId on the
        // row's post.
        final String body = getString(R.string.are_you_sure_to_choose) + " \"" + adapter.getItem(position).getPollOptionWithId(pollId).getText() + "\" ?";

        // removeSkinTone is applied to the post title and the text before they are shown.
        showDialogWithActions(AppUtils.removeSkinTone(adapter.getItem(position).getTitle()), AppUtils.removeSkinTone(body), getString(R.string.yes), getString(R.string.no), new com.rey.material.listener.ActionClickListener() {

                    @Override
                    public void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        // The choice is marked on the model and redrawn before the request goes
                        // out. The server reply does not change the row, even if it fails.
                        adapter.getItem(position).selectPollWithID(pollId);
                        adapter.notifyItemChanged(position);
                        // vote for a poll
                        if (!AppUtils.isBlank(adapter.getItem(position).getPostId())) {

                            // The vote is sent with the post id, the stored user id and the chosen
                            // option id.
                            String postId = adapter.getItem(position).getPostId();
                            String pfNumber = prefs.getString("uid", "");
                            appManager.toggleVotePoll(postId,
                                    pfNumber,
                                    pollId,
                                    new RequestCallback() {


                                        @Override
                                        public void onSuccess(ServerResponse response) {

                                        }


                                        @Override
                                        public void onFailure(ServerResponse response) {
                                            super.onFailure(response);
                                        }
                                    });

                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        // Redraws the row from its unchanged model, so the row again shows its
                        // stored poll state rather than the tapped choice.
                        adapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }
                },
                false);
    }

    private void likePost(final PostObject post, int position) {

        String pfNumber = prefs.getString("uid", "");
        // A blank post id sends nothing. The server reply is not used to change the row.
        if (!AppUtils.isBlank(post.getPostId())) {

            appManager.toggleLikePost(post.getPostId(),
                    pfNumber,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(ServerResponse response) {

                        }


                        @Override
                        public void onFailure(ServerResponse response) {
                            super.onFailure(response);
                        }
                    });
        }
    }

    private void deletePost(final int position, String id) {
        appManager.deletePost(id,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // Removes the row at the position captured when the delete dialog opened.
                        adapter.removeItemAt(position);
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                    }

                });
    }

    private void pinPost(final String postId) {
        String pfNumber = prefs.getString("uid", "");
        appManager.togglePinnedPost(postId,
                pfNumber,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                    }

                });
    }

    private void reportPost(String postId) {
        String pfNumber = prefs.getString("uid", "");
        appManager.reportPost(postId,
                pfNumber,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // The only user-visible result of a report is this message on success.
                        showMessageWithFlag(getString(R.string.report_successfully), false);
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // A missing count reads as 0 from getInt, and it is turned into text for
                        // updateCommentCount.
                        String numOfComments = String.valueOf(data.getExtras().getInt(Constants.numOfCommentsKey));
                        // This is the position that openComments put in, so the count goes to the
                        // row that was opened.
                        int postPosition = data.getExtras().getInt(Constants.postPositionKey);
                        adapter.updateCommentCount(postPosition, numOfComments);
                    }
                    break;
                case 2:
                    // After creating or editing a post, the feed reloads from page 0 after 50 ms
                    // with a progress dialog. That dialog is closed by hideLoading once loading
                    // finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoading(getString(R.string.general_Loading), false);
                            onRefresh((RefreshLayout) swipeRefreshLayout);
                        }
                    }, 50);

                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the receiver is registered, so badge broadcasts are applied as soon as they
        // arrive.
        isResumed = true;

        // listen for unread notification count changes
        LocalBroadcastManager.getInstance(context).registerReceiver(
                notificationReceiver,
                new IntentFilter("unread_notification_broadcast"));

        // Broadcasts sent while the fragment was paused were missed, so the bell is set again from
        // the stored badge count.
        if (menu != null && menu.hasVisibleItems() && isResumed) {
            if (prefs.getInt(Constants.badgeKey, 0) > 0) {
                menu.getItem(0).setIcon(com.zain.jo.ZConnect.R.drawable.notifcation_unread);
            } else {
                menu.getItem(0).setIcon(com.zain.jo.ZConnect.R.drawable.ic_notification);
            }
        }
    }

    // reload web service again in case we are in the end of the container
    @Override
    public void onLoadMore() {

        // Moves to the next page and appends. Triggers while a request is running are ignored.
        if (isLoading) {
            return;
        }
        // For example, after page 0 the next end-of-list trigger asks for page 1 with no clearing.
        pageNumber++;
        loadPosts(false, false);
    }

    @Override
    public void onClick(View v) {

        // The search bar and its text both open SearchFragment in the main container.
        switch (v.getId()) {
            case R.id.linear_search:
            case R.id.txt_search:
                addFragment(new SearchFragment(), R.id.main_container, true);
                break;

        }
    }

    @Override
    public void onEventGoingClicked(View view, int position, final Object object) {
        // Only PostObject rows are handled. Other objects leave the tap without a dialog.
        if (object instanceof PostObject) {

            showDialogWithActions(getString(R.string.confirmation),
                    getString(R.string.are_you_sure_you_want_to_go),
                    getString(R.string.confirm),
                    getString(R.string.cancel), new com.rey.material.listener.ActionClickListener() {
                        @Override
                        public void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
                            super.onPositiveActionClicked(dialog);
                            // A post without an Event is treated as the academy variant, and the
                            // flag chooses that request.
                            Event events = ((PostObject) object).getEvent();
                            isZddAcademyEvent = false;
                            if (events == null) {
                                events = ((PostObject) object).getZddAcademy();
                                isZddAcademyEvent = true;
                            }
                            if (isZddAcademyEvent) {
                                // Sends the item's current going value, which the row set before
                                // this callback.
                                applyForZddAcademy(events.getZddAcademyId(), events.isGoing());
                            } else {
                                // The progress dialog is closed in both callbacks, and on success
                                // every row is redrawn.
                                showLoading(HomeWallFragment.this.getString(R.string.general_Loading), false);
                                appManager.toggleEventJoin(events.getEventId(),
                                        events.isGoing(),
                                        new RequestCallback() {
                                            @Override
                                            public void onSuccess(ServerResponse response) {
                                                adapter.notifyDataSetChanged();
                                                hideLoading();
                                            }

                                            @Override
                                            public void onFailure(ServerResponse response) {
                                                super.onFailure(response);
                                                hideLoading();
                                            }
                                        });
                            }

                            dialog.dismiss();

                        }

                        @Override
                        public void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
                            super.onNegativeActionClicked(dialog);
                            // The card marked the post going on Accept; it stays going only once confirmed.
                            (((PostObject) object).getEvent() != null ? ((PostObject) object).getEvent() : ((PostObject) object).getZddAcademy()).setGoing(false);
                            dialog.dismiss();
                        }
                    });
        }
    }

    public void applyForZddAcademy(long zddAcademyId, boolean isGoing) {
        // The query string is built by hand from the id, the stored user id and the going flag.
        String url = ServerApi.mainUrl + "api/Event/ApplyUserForZDDAcademyPost?" + "zddAcademytId=" + zddAcademyId + "&pfNumber=" + prefs.getString("uid", "") + "&isGoing=" + String.valueOf(isGoing);

        requestManager.get(url, RequestManager.ShowErrorDialog.TRUE,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // On success the rows are redrawn and a fixed English notice is shown, not
                        // one from the resources.
                        hideLoading();
                        adapter.notifyDataSetChanged();
                        showDialog("", "Thank you for your interest, L&D team shall confirm your registration via email.", "Ok");
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onCreatePostClick() {
        Intent intent = new Intent(context, CreatePostsActivity.class);
        // Gives the create screen the adapter's categories, so it offers the same choices. Request
        // code 2 refreshes the feed on success.
        intent.putExtra("Categories", adapter.getCategories());
        intent.putExtra(Constants.postHandlingTypesKey, CreatePostsActivity.PostsHandlingTypes.ADD_POST);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onReserve(final int position, final String postId, String message) {
        // The row supplies the message text. Only a confirmation leads to the ticket request with
        // the stored user id.
        showDialogWithActions("Confirm", message, getString(R.string.yes), getString(R.string.no), new com.rey.material.listener.ActionClickListener() {
            @Override
            public void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
                super.onPositiveActionClicked(dialog);
                String pfNumber = prefs.getString("uid", "");
                applyForTicketOffer(pfNumber, postId, position);
                dialog.dismiss();
            }

            @Override
            public void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
                super.onNegativeActionClicked(dialog);
                dialog.dismiss();
            }
        });
    }

    /**
     * Success marks the row as applied.
     */
    void applyForTicketOffer(String userId, String itemId, final int position) {
        // Opens a progress dialog that both callbacks close.
        showLoading(getString(R.string.general_Loading), false);
        appManager.applyForTicketOffer(userId, itemId, new RequestCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                adapter.markTicketApplied(position);
                hideLoading();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    @Override
    public void removeItem(final int position) {
        // Fills eventTimes before they are compared with now.
        scheduleWeatherTimes();
        // Recording the dismissal makes onCreateView and requestLocationWeather check the
        // next-show time from now on.
        prefs.putBoolean("preference_key_can_show_weather", false);
        long currentTime = DateUtils2.now();
        ArrayList<Long> availableTimes = new ArrayList<>();
        // Keeps the slots later than now. For example, at 09:30 that leaves 14:00 and 20:00, and
        // the minimum, 14:00, is stored.
        for (long time : eventTimes) {
            if (time > currentTime) {
                availableTimes.add(time);
            }
        }

        // After 20:00 no time today is later, so the first time of the next day is taken.
        long nextAppearTimeWeather = availableTimes.isEmpty()
                ? Collections.min(eventTimes) + TimeUnit.DAYS.toMillis(1) : Collections.min(availableTimes);
        prefs.putLong("preference_key_time_weather_next", nextAppearTimeWeather);
    }

    @Override
    public void onLocationSettingsRequested() {

        // Without permission, the system location settings open. With it, the GPS flag is stored
        // and a location is requested with rationale turned off.
        if (!isLocationPermissionGranted()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else {
            prefs.putBoolean("preference_key_can_show_gps_permissions", true);
            requestLocationWeather(false);
        }
    }

    public void refreshAdapter() {
        // Does nothing before onCreateView has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWritePostViewBound(final View anchor) {
        // Shows the write-post hint at most once. The first-time flag is saved before the delayed
        // show, so binding the row again does not schedule it twice.
        ShowCaseVo showCaseVo = ShowCaseVo.getShowCaseVo(getActivity());
        if (isUserVisible) {
            if (!ShowCaseVo.getShowCaseVo(getActivity()).postHomeAppearsFirstTime) {
                showCaseVo.postHomeAppearsFirstTime = true;
                showCaseVo.save(getActivity());
                // Waits one second after the row binds. onDestroyView removes this callback if the
                // view goes away first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCase = showShowcase(anchor, getContext().getString(R.string.show_case_write_post));
                        showCase.show();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending callback and message on the handler, including
            // the showcase.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public void refreshList() {
        // Lets other screens start the same full refresh as pull-to-refresh.
        onRefresh((RefreshLayout) swipeRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 0, asks for the admin announcement again when the weather flag allows
        // it, and reloads with the header animation, clearing and scrolling to the top.
        pageNumber = 0;
        if (prefs.getBoolean("preference_key_can_show_weather", true)) {
            loadAdminWeatherMessage();
        }

        loadPosts(true, true);
    }

}
