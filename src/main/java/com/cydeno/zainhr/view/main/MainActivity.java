/*
 * Hosts the app's main screen: a left navigation drawer that swaps fragments into the main
 * container, a right drawer listing request categories fetched from the server, and a
 * bottom-navigation fragment shown first. onCreate builds the header, toggle, drawers and default
 * fragment in a fixed order, then hands any notification extras to NotificationClickHandler after
 * a short delay; onNewIntent does the same for later intents. The shared prefs store drives login
 * state, header text, the avatar URL and whether the fifth left-menu item is visible, and a local
 * broadcast can change that visibility at runtime. Back presses fall through showcases, an
 * optional interceptor, open drawers, the bottom fragment and finally the back stack.
 */
package com.cydeno.zainhr.view.main;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.util.ImageUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.medical_network.MedicalSearchFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.CreateRequestFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.main.settings.SettingsFragment;
import com.cydeno.zainhr.view.main.zdd_academy.ZddAcademyFragment;
import com.cydeno.zainhr.view.main.zgiving.ZgivingFragment;
import com.cydeno.zainhr.view.notification.DeviceTokenStore;
import com.cydeno.zainhr.view.notification.NotificationClickHandler;
import com.cydeno.zainhr.view.notification.NotificationItem;
import com.cydeno.zainhr.view.notification.UpdateFCMToken;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Handles navigation between home_wall, medical network, & ZDD academy modules
 */
public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, ItemClickListener2, MyRequestsFragment.OnMyRequestsFragmentInteractionListener {
    private static String TAG = "MainActivity";
    /**
     * Created once in onCreate and reused by showMainFragment, so going home puts this same
     * instance back into the container instead of a new one.
     */
    private BottomNavigationFragment bottomNavigationFragment;
    @BindView(R.id.mainActivity_DrawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mainActivity_navigationView)
    NavigationView navigationView;
    @BindView(R.id.mainActivity_navigationView_right_ID)
    NavigationView navigationViewRight;
    @BindView(R.id.navigationViewItems_Logout_Linear)
    LinearLayout llLogout;
    @BindView(R.id.mainActivity_rightSideMenu_recyclerView_ID)
    RecyclerView sideMenuRightRecyclerView;
    /**
     * Request categories shown in the right drawer; onItemClick indexes this list by adapter
     * position, so it must stay in the adapter's order, which setupRightMenu keeps by filling both
     * from the same response.
     */
    ArrayList<HomeMenuItem> sideMenuItems = new ArrayList<>();
    private ActionBarDrawerToggle drawerToggle;
    private SimpleDraweeView profileImageView;
    private Handler handler;
    private LinearLayout profileLinear;
    /**
     * Created lazily by addShowcase; onBackPressed hides the first showcase in this list that is
     * still on screen.
     */
    private List<FancyShowCaseView> showcaseViews;
    private SideMenuRightAdapter adapter;
    private SideMenuHeaderViewHolder sideMenuHeader;
    /**
     * Consulted by onBackPressed before the drawers are checked; while it is null that step is
     * skipped.
     */
    private BackPressInterceptor backPressInterceptor;
    /**
     * Current visibility of the fifth left-menu item; starts from the SHOW_ZGIVING pref and is
     * overwritten by each matching broadcast.
     */
    private boolean showZgiving;
    /**
     * Reacts to local broadcasts with UpdateFCMToken.ACTION_UPDATE; broadcasts without the
     * SHOW_ZGIVING extra change nothing, and the default true applies only when the extra is
     * present but not a boolean.
     */
    private BroadcastReceiver showZgivingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("SHOW_ZGIVING")) {
                showZgiving = intent.getBooleanExtra("SHOW_ZGIVING", true);
                setZgivingMenuVisible(showZgiving);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //support keyboard and keep it hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registered before the login check, so it is registered even when the activity goes
        // straight to the login screen; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(showZgivingReceiver,
                new IntentFilter(UpdateFCMToken.ACTION_UPDATE));

        // A user who is not logged in is sent to LoginActivity and this activity is finished;
        // finish() takes effect only after onCreate returns, so the setup below still runs.
        if (!prefs.getBoolean("isLoggedIn", false)) {
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();
        }

        // Created here because handleIntentDelayed below posts to it and onDestroy clears it.
        handler = new Handler();
        setupLayout();
        setupNavigationHeader();
        setupDrawerToggle();
        // The bottom fragment must exist before showMainFragment puts it into the container.
        initBottomFragment();
        setupNavigationListener();
        setupRightMenu();
        showMainFragment();
        // A missing pref means the item is shown.
        showZgiving = prefs.getBoolean("SHOW_ZGIVING", true);
        // Notification extras open a screen only on a fresh launch; a launch from the recents list
        // delivers the old intent again and would reopen the same notification. This check needs
        // the notification ID, while openNotification itself needs the type.
        if (getIntent().getStringExtra(Constants.NOTIFICATION_ID) != null &&
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            handleIntentDelayed(getIntent());
        }
        // The token is only logged here; logout reads its token from DeviceTokenStore instead.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i("token", "refreshedToken=" + refreshedToken);
        setZgivingMenuVisible(showZgiving);
    }

    /**
     * Shows or hides the menu item at index 4, the fifth by order, of the left drawer's menu; the
     * index is positional, so reordering that menu changes which item this affects.
     */
    void setZgivingMenuVisible(boolean visibility) {
        android.support.design.widget.NavigationView bottomNavigationView = navigationView;
        android.view.MenuItem bottomItem = bottomNavigationView.getMenu().getItem(4);
        bottomItem.setVisible(visibility);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Called when activity already started and just gets new intent (for example by reorder, via clear top)
        Log.i(TAG, "Handle Intent");
        // Same delayed path as a cold start, but without the recents-launch check that onCreate
        // applies.
        handleIntentDelayed(intent);
    }

    /**
     * Opens notification when the app is opened from background or if is not open at all
     */

    private void handleIntentDelayed(final Intent intent) {
        // The notification opens 500 ms later rather than inside onCreate, after the fragment
        // transaction committed there has had time to run; onDestroy removes a still-pending
        // runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNotification(intent);
            }
        }, 500);
    }

    /**
     * Converts notification details received in Intent to {@link NotificationItem} object
     * and opens the notification by process it's type
     */

    private void openNotification(Intent intent) {
        String notificationType = intent.getStringExtra(Constants.NOTIFICATION_TYPE);
        // Intents without a type, such as a plain launcher start, open nothing.
        if (notificationType == null) {
            return;
        }
        NotificationItem notificationItem = new NotificationItem();
        notificationItem.notificationId = intent.getStringExtra(Constants.NOTIFICATION_ID);

        // isRead keeps its default unless the extra is present; the value arrives as a string, so
        // "true" in any letter case parses as true and anything else as false.
        if (intent.getStringExtra("is_read") != null) {
            notificationItem.isRead = Boolean.parseBoolean(intent.getStringExtra("is_read"));
        }

        notificationItem.notificationType = notificationType;
        // The remaining fields are copied as raw strings and are null for any extra that is
        // absent.
        notificationItem.numberOfLikes = intent.getStringExtra(Constants.NUMBER_OF_LIKES);
        notificationItem.numberOfComments = intent.getStringExtra(Constants.NUMBER_OF_COMMENTS);
        notificationItem.postId = intent.getStringExtra("post_id");
        notificationItem.userId = intent.getStringExtra(Constants.USER_ID);
        notificationItem.username = intent.getStringExtra(Constants.USERNAME);
        notificationItem.avatarUrl = intent.getStringExtra(Constants.AVATAR_URL);
        notificationItem.sessionId = intent.getStringExtra(Constants.SESSION_ID);
        notificationItem.token = intent.getStringExtra(Constants.TOKEN);
        notificationItem.requestMasterId = intent.getStringExtra("requestMasterId");
        notificationItem.requestTypeId = intent.getStringExtra("requestTypeId");

        NotificationClickHandler notificationClickHandler = new NotificationClickHandler(notificationItem, this);
        notificationClickHandler.openNotification();
    }

    /**
     * show home_wall fragment in the center
     */
    private void showMainFragment() {
        // Uses replace without addToBackStack, so the home screen is the base of the stack and
        // back from it is handled in onBackPressed rather than by popping.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, bottomNavigationFragment)
                .commit();
    }

    /**
     * initialize bottom navigation fragment
     */
    private void initBottomFragment() {
        bottomNavigationFragment = new BottomNavigationFragment();
    }

    /**
     * setup drawer menu button and toggle
     */
    private void setupDrawerToggle() {
        setupToolbar(R.id.toolbar,
                R.id.toolbar_text,
                "",
                true,
                ContextCompat.getDrawable(context,
                        R.drawable.ic_navigation));

        // Each open or close invalidates the options menu so it is rebuilt for the new drawer
        // state.
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState matches the toggle's indicator to whether the drawer is currently open, once
        // the toggle is registered as a listener.
        drawerToggle.syncState();
    }

    /**
     * set side menu header values
     */
    private void setupNavigationHeader() {
        // The header is inflated in code, so its views are looked up here instead of being bound
        // with the activity's fields; SideMenuHeaderViewHolder binds the same header views for its
        // own use.
        View header = navigationView.inflateHeaderView(R.layout.side_menu_header);
        profileLinear = (LinearLayout) header.findViewById(R.id.linear_profile);
        sideMenuHeader = new SideMenuHeaderViewHolder(this, header);
        ((TextView) header.findViewById(R.id.mainNavigationDrawer_UserName_TextView))
                .setText(prefs.getString("login_username", ""));

        TextView jobTitle = (TextView) header.findViewById(R.id.mainNavigationDrawer_JobTitle_TextView);
        jobTitle.setText(prefs.getString("USER_POSITION", ""));
        jobTitle.setVisibility(View.GONE);
        profileImageView = (SimpleDraweeView) header.findViewById(R.id.mainNavigationDrawer_ProfilePicture_ImageView);
        String userImageUrl = prefs.getString("USER_IMAGE", "");
        // USER_IMAGE is empty until stored; onStart and refreshUserAvatar later replace the
        // picture with the server's URL.
        ImageUtils.loadImage(profileImageView, userImageUrl);
        // Both the profile area and the picture go to onClick, which opens MyProfileActivity for
        // either id.
        profileLinear.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
    }

    /**
     * init navigation listener
     */
    private void setupNavigationListener() {
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * initliaze adapter for right side menu & get request types from server
     */
    private void setupRightMenu() {

        adapter = new SideMenuRightAdapter(context, this);
        sideMenuRightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        sideMenuRightRecyclerView.setHasFixedSize(true);
        sideMenuRightRecyclerView.setAdapter(adapter);
        /*
       Calling this API to get list of request types from server
        */
        serverApi.getRequestCategories(1, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The cast relies on getData returning a list of HomeMenuItem for this call; both
                // the field and the adapter are replaced so positions in onItemClick line up.
                sideMenuItems = (ArrayList<HomeMenuItem>) response.getData();
                adapter.clearAll();
                adapter.addAll(sideMenuItems);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });

    }

    /**
     * Replaces the main container content with the given fragment
     *
     * @param fragment fragment to show
     * @param title    back stack name and screen title
     */
    public void showFragment(Fragment fragment, String title) {
        // Unlike showMainFragment this adds the transaction to the back stack under the title, so
        // back returns to the previous screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(title)
                .commit();

        setTitle(title);
        if (drawerLayout.isActivated()) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * on logout click show a dialog asking user to confirm logging out
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.navigationViewItems_Logout_Linear)
    protected void onLogoutClick() {

        // Only the positive action logs out; the negative one just dismisses the dialog.
        showDialogWithActions("Logout",
                "Are you sure you want to logout?",
                "Yes",
                "No", null, new com.rey.material.listener.ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        logout();
                    }

                    @Override
                    public void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
                        super.onNegativeActionClicked(dialog);
                        dialog.dismiss();
                    }
                }, true);
    }

    /**
     * logout from server
     */
    private void logout() {
        final String token = DeviceTokenStore.getFcmToken(this);
        final String deviceId = DeviceTokenStore.getDeviceId(this);
        // The request runs asynchronously while the local logout below proceeds at once, so the
        // user is logged out locally whether or not the server call succeeds; the launcher badge
        // count is cleared only on success.
        ServerApi.getInstance(this).logout(deviceId, token, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                ShortcutBadger.removeCount(getApplicationContext());
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });

        // Local state is wiped and LoginActivity started before the server responds.
        clearUserData();
        prefs.put("isLoggedIn", false);
        Intent success = new Intent(context, LoginActivity.class);
        startActivity(success);
        // The tutorial flag is saved and written back after prefs.clear(), so the tutorial is not
        // shown again.
        boolean isTutorialShown = prefs.getBoolean("isTutorialShownIn", true);
        prefs.clear();
        prefs.put("isTutorialShownIn", isTutorialShown);
        // deleteInstanceId blocks on network I/O, so it runs on its own thread; an IOException is
        // only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance()
                            .deleteInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        finish();
    }

    /**
     * The list only grows, so onBackPressed checks isShown on each entry rather than assuming one
     * is visible.
     */
    public void addShowcase(FancyShowCaseView showcase) {
        if (showcaseViews == null) {
            showcaseViews = new ArrayList<>();
        }
        showcaseViews.add(showcase);
    }

    /**
     * Close Showcase windows,menu if opened , or show back press interceptor
     * in order of priority
     */

    @Override
    public void onBackPressed() {
        // Hides one visible showcase per back press; with two on screen, two presses are needed
        // before anything else happens.
        if (showcaseViews != null && !showcaseViews.isEmpty()) {
            for (FancyShowCaseView showcase : showcaseViews) {
                if (showcase.isShown()) {
                    showcase.hide();
                    return;
                }
            }
        }

        // A true result consumes the press; false lets it continue to the drawer check.
        if (backPressInterceptor != null && backPressInterceptor.onBackPressIntercepted()) {
            return;
        }

        if (closeDrawers()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // On the home fragment, back first calls navigateToBoard; when that returns true the left
        // menu's home item is checked, and when it returns false finishAffinity closes this
        // activity and those below it in the task.
        if (fragment instanceof BottomNavigationFragment) {
            //show Fragment in bottom navigation otherwise exit
            if (((BottomNavigationFragment) fragment).navigateToBoard()) {
                navigationView.setCheckedItem(R.id.home_wall_menu_item);
            } else {
                finishAffinity();
            }
        } else {
            super.onBackPressed();
        }
    }

    //Close  menu drawer
    public boolean closeDrawers() {
        // Checks the left drawer before the right one, so at most one drawer closes per call; true
        // means a drawer was open.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        } else if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        return false;
    }

    /**
     * Opens the selected side menu page; the store entry opens the companion app's page
     * in the store app, or in the browser if no store app is installed
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every left-menu selection locks the right drawer closed; setAddRequestEnabled or
        // setDrawerEnabled unlock it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        switch (item.getItemId()) {
            // Going home selects the home tab and puts the same bottomNavigationFragment back into
            // the container.
            case R.id.home_wall_menu_item:
                if (bottomNavigationFragment != null) {
                    bottomNavigationFragment.selectTab(
                            BottomNavigationFragment.HOME_TAB
                            , getString(R.string.home));
                    showMainFragment();
                }
                break;


            case R.id.medical_network_menuItem:
                // Each instanceof check skips reopening the screen already shown, so repeated taps
                // do not stack duplicates on the back stack.
                if (!(fragment instanceof MedicalSearchFragment)) {
                    showFragment(new MedicalSearchFragment(), getString(R.string.medical_network));
                }
                break;

            case R.id.setting_menuItem:
                if (!(fragment instanceof SettingsFragment)) {
                    showFragment(new SettingsFragment(), getString(R.string.settings));
                }
                break;

            case R.id.z_giving_menuItem:
                if (!(fragment instanceof ZgivingFragment)) {
                    showFragment(new ZgivingFragment(), getString(R.string.z_giving));
                }
                break;

            case R.id.zdd_academy_menuItem:
                if (!(fragment instanceof ZddAcademyFragment)) {
                    showFragment(new ZddAcademyFragment(), getString(R.string.add_academy));
                }
                break;

            case R.id.zinc_menuItem:
                // Tries the market: scheme first; when no installed app handles it,
                // ActivityNotFoundException falls back to the store's web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.companion")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.companion")));
                }
                break;
        }
        // The left drawer closes for every item, including ones that opened nothing new.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Open Add Request Page
     */

    @Override
    public void onItemClick(View view, int position) {

        // position must be a valid index into sideMenuItems; the category id and the whole item go
        // to CreateRequestFragment, and the English name becomes the back stack name and title.
        Bundle bundle = new Bundle();
        bundle.putInt("Category ID", sideMenuItems.get(position).getId());
        bundle.putParcelable(Constants.REQUEST_CATEGORY, sideMenuItems.get(position));
        CreateRequestFragment fragment = new CreateRequestFragment();
        fragment.setArguments(bundle);
        showFragment(fragment, sideMenuItems.get(position).getNameEn());
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns true
        if (drawerToggle.onOptionsItemSelected(item)) {
            // When the toggle handled the tap, the drawer has already opened or closed and the
            // base class is not called.
            return false;
        }

        // A home tap with the left drawer open closes it, and the event still reaches the base
        // class.
        if (item.getItemId() == android.R.id.home && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes reach the calendar only while the home fragment is visible.
        if (bottomNavigationFragment.isVisible()) {
            bottomNavigationFragment.refreshCalendar(hasFocus);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle's indicator in step with configuration changes such as rotation.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAddRequestSelected() {
        // Opens the right drawer of request categories when MyRequestsFragment asks to add a
        // request.
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void setAddRequestEnabled(boolean enabled) {
        // 0 and 1 are DrawerLayout's LOCK_MODE_UNLOCKED and LOCK_MODE_LOCKED_CLOSED; only the
        // right drawer is affected.
        if (enabled) {
            drawerLayout.setDrawerLockMode(0, Gravity.END);
        } else {
            drawerLayout.setDrawerLockMode(1, Gravity.END);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.mainNavigationDrawer_ProfilePicture_ImageView:
            case R.id.linear_profile:
                Intent intent = new Intent(this, MyProfileActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * It distinguishes whether we need to lock current drawer or not.
     *
     * @param enabled A boolean that represents if a fragment needs to disable the drawer or not.
     */
    public void setDrawerEnabled(boolean enabled) {
        // Applies the same lock to both drawers and hides the drawer indicator when disabled, so
        // neither drawer can be swiped open.
        int lockMode = enabled
                ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode, Gravity.END);
        drawerLayout.setDrawerLockMode(lockMode, Gravity.START);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the cached avatar at once; refreshUserAvatar then checks the server for a newer
        // one.
        if (prefs != null) {
            profileImageView.setImageURI(prefs.getString("USER_IMAGE", ""));
        }

        refreshUserAvatar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Replaces the soft input mode set in onCreate while the activity is paused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Check on server to see if the latest profile image is different than stored one
     * and reload it if yes
     */

    private void refreshUserAvatar() {
        // An empty uid is sent when none is stored.
        String uid = prefs.getString("uid", "");
        final String userImage = prefs.getString("USER_IMAGE", "");
        serverApi.getUserProfile(uid, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The response can arrive after the activity has closed; views are not touched
                // then.
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                if (response.getData() instanceof UserLocalObject) {
                    UserLocalObject profile = (UserLocalObject) response.getData();

                    if (profile.getAvatarUrl() != null) {
                        String avatarUrl = profile.getAvatarUrl();
                        // userImage is the value captured when the request started. Example:
                        // stored "a.jpg" and server "a.jpg" returns here; server "b.jpg" updates
                        // the drawer picture, stores "b.jpg" and asks the home fragment to refresh
                        // its wall if visible.
                        if (userImage.equals(avatarUrl)) return;

                        profileImageView.setImageURI(avatarUrl);

                        prefs.put("USER_IMAGE", avatarUrl);
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);


                        if (fragment instanceof BottomNavigationFragment) {
                            ((BottomNavigationFragment) fragment).refreshHomeWallIfVisible();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops a notification still pending from handleIntentDelayed, unregisters the receiver
        // registered in onCreate and cancels outstanding requests before the base teardown.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showZgivingReceiver);
        requestManager.cancelAll();
        super.onDestroy();
    }


    /**
     * Lets a component consume back presses before drawers and fragments see them; returning true
     * stops further handling.
     */
    interface BackPressInterceptor {
        boolean onBackPressIntercepted();
    }
}
