/*
 * Shows a month calendar whose tabs are event categories fetched from the server. Picking a tab,
 * paging months or tapping a day decides which events the list below shows and which days get
 * marked. For the category whose id equals allCategoryId, events come from the device calendar
 * through CalendarContract queries, and only once the user has picked an owner account in the sync
 * dialog; that choice is stored in prefs. Every other category makes loadPosts request one month
 * of that category's posts from the server. A tab's position is used directly as an index into
 * eventCategories, and each load replaces the shared posts, syncedPosts and markedDates fields.
 */
package com.cydeno.zainhr.view.main.calendar_screen;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.objects.Event;
import com.cydeno.zainhr.objects.EventCategories;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.CalendarInstance;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.CalendarQueries;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.CalendarUtils;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.SyncCalendarObject;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing.SyncDialogCalendarAdapter;
import com.cydeno.zainhr.view.main.calendar_screen.day_view.CalendarDayCell;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventAdapter;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.cydeno.zainhr.view.main.chat.utils.DateUtils2;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.zain.jo.ZConnect.R;

import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, ItemClickListener2, PostActionListener {
  // <editor-fold desc="Variables">
  private static int allCategoryId = 2;
  /**
   * When the selected tab has this category id, loadPosts switches every returned post to the
   * birthday view type before the list shows them.
   */
  private static int birthdayCategoryId = 6;

  @BindView(R.id.tvSelectedDate) TextView tvSelectedDate;
  @BindView(R.id.tvLeftArrow) ImageView tvLeftArrow;
  @BindView(R.id.tvRightArrow) ImageView tvRightArrow;

  @BindView(R.id.calendarPager) MonthPager monthPager;
  @BindView(R.id.tabLayout) TabLayout mTabLayout;
  @BindView(R.id.rvSyncedEvents) RecyclerView rvEventsList;

  /**
   * Categories in tab order. Tab positions index straight into this list, so it must stay aligned
   * with the tabs; loadEventCategories replaces it as a whole.
   */
  private ArrayList<EventCategories> eventCategories;
  private CalendarViewAdapter calendarAdapter;
  private OnSelectDateListener dateChangeListener;
  private CalendarDayCell customDayAdapter;
  private CalendarDate selectedDate;
  private EventAdapter eventsAdapter;
  /**
   * Holds the device-calendar events after querySyncedEvents, or the full server response,
   * including posts whose event id is 0, after loadPosts, depending on which load ran last.
   */
  private ArrayList<PostObject> syncedPosts = new ArrayList<>();
  /**
   * Server posts of the current month and category with a non-zero event id; onSelectDate filters
   * these by the tapped day.
   */
  private ArrayList<PostObject> posts = new ArrayList<>();
  /**
   * Day keys in yyyy-M-d form, each mapped to "1", handed to the calendar adapter to mark days
   * that have events.
   */
  private HashMap<String, String> markedDates = new HashMap<>();

  /**
   * Calendars with a non-blank owner account, in the same order the sync dialog lists them, so
   * onChildClick can pick one by row position.
   */
  private ArrayList<SyncCalendarObject> syncCalendars = new ArrayList<>();
  private AlertDialog syncDialog;
  /**
   * Owner account used as the filter in both provider queries; read from prefs only when syncing
   * is allowed, otherwise set when a calendar is picked in the dialog.
   */
  private String ownerEmail;

  /**
   * Month views from the adapter, refreshed on every page change; refreshEvents maps the pager
   * position into this list by modulo.
   */
  private ArrayList<com.ldf.calendar.view.Calendar> calendarViews = new ArrayList<>();
  private int currentPage = MonthPager.CURRENT_DAY_INDEX;

  /**
   * Becomes true the first time the fragment is shown; until then onResume does not reload events.
   */
  private boolean calendarShown = false;
  /**
   * Set when an event's details screen opens; the next loadPosts response then rebuilds the day's
   * list and clears the flag.
   */
  private boolean pendingRefresh = false;

  Unbinder unbinder;

  private boolean canSync;
  // </editor-fold>


  public CalendarFragment() {
    // Required empty public constructor
    eventCategories = new ArrayList<>();
  }


  @Override
  public View onCreateView (final LayoutInflater inflater, final ViewGroup container,
                            final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_calendar, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Turns the dimension from pixels into dp, with the int cast dropping any fraction, and dpi2px
    // turns it back into pixels: 450 px at density 2 gives 225 dp.
    int maxHeightDp = (int) (getResources().getDimension(R.dimen.margin225) / getResources().getDisplayMetrics().density);
    monthPager.setViewHeight(Utils.dpi2px(getContext(), maxHeightDp));
    rvEventsList.setHasFixedSize(true);

    return view;
  }

  @Override
  public void onViewCreated (final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set up the header of the calendar
    setupCalendar();

    // Fetch sync preference
    loadSyncPreference();

    // Fetch event categories
    loadEventCategories();

    // Add tab listener
    mTabLayout.addOnTabSelectedListener(this);

    // Setup adapters
    eventsAdapter = new EventAdapter(this, this, prefs);
    rvEventsList.setLayoutManager(new LinearLayoutManager(context));
    rvEventsList.setAdapter(eventsAdapter);

    // Keeps reading the selected tab position every millisecond
    final Handler delayHandler = new Handler();
    delayHandler.postDelayed(new Runnable() {
      @Override
      public void run () {
        if (mTabLayout != null && eventCategories != null) {
          int tabPosition = mTabLayout.getSelectedTabPosition();
        }
        delayHandler.postDelayed(this, 1);
      }
    }, 1);
  }

  @Override
  public void onDestroyView () {
    super.onDestroyView();
    // Unbinding sets the bound views to null, which is why late server callbacks such as loadPosts
    // and loadEventCategories check mTabLayout for null first.
    unbinder.unbind();
  }



  // --------------------------| METHODS
  private void loadSyncPreference () {
    // onChildClick writes both keys together when a calendar is picked, so a true flag comes with
    // a stored owner account.
    canSync = prefs.getBoolean("preference_key_can_sync_calender", false);
    if (canSync) {
      ownerEmail = prefs.getString("preference_key_email_owner_account", "");
    }
  }
  private void setupCalendar () {
    // The listener must exist before the adapter is built because the adapter receives it, and
    // setupMonthPager runs last because it attaches that adapter to the pager.
    createDateListener();
    setupSelectedDate();

    customDayAdapter = new CalendarDayCell(
        getContext(),
        R.layout.custom_day,
        this
    );

    calendarAdapter = new CalendarViewAdapter(getContext(),
                                                            dateChangeListener,
                                                            CalendarAttr.CalendarType.MONTH,
                                                            CalendarAttr.WeekArrayType.Sunday,
                                                            customDayAdapter
    );
    calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
      @Override
      public void onCalendarTypeChanged (CalendarAttr.CalendarType calendarType) {
      }
    });
    setupMonthPager();
  }
  private void setupSelectedDate () {
    // Initialize the Selected Date Header
    selectedDate = new CalendarDate();

    // Set Selected Date Title
    tvSelectedDate.setText(DateFormatUtils.format(Utils.toDate(selectedDate), "MMMM yyyy"));
  }
  // <editor-fold desc="CalendarInit">
  private void createDateListener () {
    // Handles taps on days and month switches coming from the calendar adapter.
    dateChangeListener = new OnSelectDateListener() {

      @Override
      public void onSelectDate (final CalendarDate date) {
        // Set Selected Date
        selectedDate = date;

        // Set Selected Date Title
        tvSelectedDate.setText(DateFormatUtils.format(Utils.toDate(selectedDate),
                                        "MMMM yyyy"));

        // When no tab is selected the position is -1, which skips this branch. Any tab except the
        // allCategoryId one filters the month's server posts by the tapped day.
        if (mTabLayout.getSelectedTabPosition() >= 0
            && eventCategories.get(mTabLayout.getSelectedTabPosition()).getEventCategoryId() != allCategoryId) {
          // Filter Posts
          ArrayList<PostObject> eventsPost = PostObject.getPostsByDate(posts,
                                                                       selectedDate.toString());
          if (eventsPost.size() > 0) {
            eventsAdapter.setPosts(eventsPost);
            // The scroll is posted so it runs after the adapter update, leaving the list at its
            // first row.
            handler.postDelayed(new Runnable() {
              @Override
              public void run () {
                rvEventsList.scrollToPosition(0);
              }
            }, 1);
          } else eventsAdapter.showEmptyList();
        } else if (canSync) {
          // Reached for the allCategoryId tab or when no tab is selected; device events are
          // filtered only when syncing is allowed, otherwise the list keeps what it showed.
          ArrayList<PostObject> eventsPost = PostObject.getSyncPostsByDate(syncedPosts,
                                                                           selectedDate.toString());
          if (eventsPost.size() > 0) {
            eventsAdapter.setPosts(eventsPost);
            handler.postDelayed(new Runnable() {
              @Override
              public void run () {
                rvEventsList.scrollToPosition(0);
              }
            }, 1);
          } else eventsAdapter.showEmptyList();
        }
      }

      @Override
      public void onSelectOtherMonth (final int i) {
        // Passes the adapter's request to show another month on to the pager.
        monthPager.selectOtherMonth(i);
      }
    };
  }
  private void setupMonthPager () {
    monthPager.setAdapter(calendarAdapter);
    // Starts at the same index that currentPage is initialised with, so both agree before any page
    // change.
    monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override
      public void transformPage (View page, float position) {
        // Fades neighbouring months by their offset: position 0 gives alpha 1, ±0.75 gives
        // sqrt(0.25) = 0.5 and ±1 gives 0.
        page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
      }
    });
    monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
      @Override
      public void onPageSelected (final int i) {
        currentPage = i;
        calendarViews = calendarAdapter.getPagers();

        // Page changes that happen before the categories arrive do not reload anything.
        if (eventCategories.size() > 0) refreshEvents();
      }

      @Override
      public void onPageScrolled (final int i, final float v, final int i1) {
      }

      @Override
      public void onPageScrollStateChanged (final int i) {
      }
    });
  }
  private void refreshEvents () {
    // The pager position is larger than the view list, so it is reduced by modulo: position 1000
    // with 3 views reads view 1.
    if (calendarViews.size() > 0 && calendarViews.get(currentPage % calendarViews.size())
        != null) {
      CalendarDate date = calendarViews.get(currentPage % calendarViews.size()).getSeedDate();

      // The page's seed date becomes selectedDate, so the server month and the provider time range
      // both follow the page now visible.
      selectedDate = date;
      tvSelectedDate.setText(DateFormatUtils.format(Utils.toDate(selectedDate),
                                      "MMMM yyyy"));

      if (mTabLayout.getSelectedTabPosition() >= 0
          && eventCategories.get(mTabLayout.getSelectedTabPosition()).getEventCategoryId() != allCategoryId) {
        eventsAdapter.showEmptyList();
        // Server path: the list is emptied at once and refilled later from the selected day's
        // posts when the month's posts arrive.
        loadPosts(DateFormatUtils.format(Utils.toDate(selectedDate), "yyyy-MM"),
            String.valueOf(eventCategories.get(mTabLayout.getSelectedTabPosition()).getEventCategoryId()));
      } else {
        // Device-calendar path: the calendar redraws after a second, the list empties, and only
        // with syncing on are the month's provider events queried and their days marked.
        refreshCalendarWithLoading();
        eventsAdapter.showEmptyList();

        if (canSync) {
          loadSyncedEvents(getStartMillis(), getEndMillis(), false);
          markSyncedDates();
        }
      }
    }
  }
  private void scrollToToday () {
    CalendarDate today = new CalendarDate();
    // Redraws the calendar around a fresh CalendarDate, used once when the fragment first becomes
    // visible.
    calendarAdapter.notifyDataChanged(today);
  }

  private void loadPosts (final String monthYear, final String eventCategoryId) {
    // getString needs an attached fragment, so the loading dialog is skipped when the fragment is
    // not added.
    if (isAdded())
      showLoading(getString(R.string.general_Loading), true);

    // Clear the marked dates
    calendarAdapter.setMarkData(new HashMap<String, String>());
    appManager.getEventsPerMonth(monthYear, eventCategoryId, new ResponseCallback() {
      @Override
      public void onSuccess (ServerResponse serverResponse) {
        posts = new ArrayList<>();
        // syncedPosts keeps the whole response, while posts is rebuilt just below from the entries
        // whose event id is non-zero.
        syncedPosts = (ArrayList<PostObject>) serverResponse.getData();

        if (mTabLayout != null && mTabLayout.getSelectedTabPosition() >= 0) {
          // The view type is set before the filter below, so birthday posts reach both lists
          // already switched.
          if (eventCategories.get(mTabLayout.getSelectedTabPosition()).getEventCategoryId() == birthdayCategoryId) {
            for (PostObject postObject : syncedPosts) {
              postObject.setViewType(PostsObject.ViewType.BirthDateEvent);
            }
          }
        }

        for (PostObject post : syncedPosts)
          if (post.getEvent().getEventId() != 0)
            posts.add(post);
        // An empty result only empties the list; markedDates and the adapter marks stay cleared
        // from the start of the request.
        if (posts.size() == 0) eventsAdapter.showEmptyList();
        else markEventDates(posts);

        // Parse the selected date
        Date tDate = AppUtils.parseDate(monthYear, "yyyy-MM");
        CalendarDate date = new CalendarDate(
            Integer.parseInt(DateFormatUtils.format(tDate, "yyyy")),
            Integer.parseInt(DateFormatUtils.format(tDate, "M")),
            Integer.parseInt(DateFormatUtils.format(tDate, "d"))
        );

        hideLoading();
        refreshCalendarDelayed();

        // After returning from an event's details screen, the list for the selected day is rebuilt
        // from the fresh response and the flag is reset so this happens once.
        if (pendingRefresh) {
          refreshEventsForDate();
          pendingRefresh = false;
        }
      }

      @Override
      public void onFailure (ServerResponse serverResponse) {
        super.onFailure(serverResponse);
        hideLoading();
      }
    });
  }
  // </editor-fold>

  // <editor-fold desc="EventInit">
  final Handler handler = new Handler();

  /**
   * A zero delay still defers the redraw until the current main-thread work finishes.
   */
  private void refreshCalendarDelayed () {
    handler.removeCallbacks(null);
    handler.postDelayed(new Runnable() {
      @Override
      public void run () {
        calendarAdapter.notifyDataChanged(selectedDate);
        // hideLoading also runs here, after the redraw, since loadPosts hid it earlier.
        hideLoading();
      }
    }, 0);
  }

  /**
   * The redraw and the hiding of the loading dialog wait one second on the shared handler.
   */
  private void refreshCalendarWithLoading () {
    showLoading(getString(R.string.general_Loading), true);
    handler.removeCallbacks(null);
    handler.postDelayed(new Runnable() {
      @Override
      public void run () {
        calendarAdapter.notifyDataChanged(selectedDate);
        hideLoading();
      }
    }, 1000);
  }


  private void markEventDates (ArrayList<PostObject> posts) {
    // A new map on each call, so days marked for an earlier month or category do not carry over.
    markedDates = new HashMap<>();

    if (posts.size() > 0) {
      for (PostObject post : posts) {
        Date startDate = post.getEvent().getStartDateObject();
        Date endDate = post.getEvent().getEndDateObject();

        // Events that span days mark every day between start and end; events whose end is not
        // after the start mark only their start day.
        if (startDate.before(endDate)) {
          ArrayList<String> dates = post.getEvent().getDateBetweenStartAndEnd();

          for (String date : dates)
            markedDates.put(date, "1");
        } else {
          // Keys use yyyy-M-d, so months and days below 10 have no leading zero, unlike the
          // yyyy-MM month sent to the server.
          String startDateString = DateFormatUtils.format(post.getEvent().getStartDateObject(), "yyyy-M-d");
          markedDates.put(startDateString, "1");
        }
      }
      calendarAdapter.setMarkData(markedDates);
    }
  }

  // </editor-fold>

  private void loadEventCategories () {
    appManager.getEventCategories(new ResponseCallback() {
      @Override
      public void onSuccess (ServerResponse serverResponse) {
        eventCategories = (ArrayList<EventCategories>) serverResponse.getData();

        // The response can arrive after the view is gone; tabs are built only when the fragment is
        // attached and its views are bound.
        if (isAdded())
          if (mTabLayout != null)
            buildTabs(eventCategories);
      }

      @Override
      public void onFailure (ServerResponse serverResponse) {
        super.onFailure(serverResponse);
      }
    });
  }
  private void buildTabs (ArrayList<EventCategories> eventCategories) {
    // Tabs are added in list order, so tab position N matches eventCategories.get(N) everywhere
    // else in the fragment.
    for (EventCategories eventCategory : eventCategories) {
      // Initialize tab view
      eventCategory.setTabView(LayoutInflater
                                   .from(context)
                                   .inflate(R.layout.custom_tab2, null));
      eventCategory.setTvTabTitle((TextView) eventCategory.getTabView()
                                                          .findViewById(R.id.tvTitle));
      eventCategory.setIvIndicator((ImageView) eventCategory.getTabView()
                                                            .findViewById(R.id.indicator));

      // On an empty TabLayout the first tab added becomes selected, which reaches onTabSelected
      // and starts the first load.
      mTabLayout.addTab(mTabLayout.newTab());

      // Apply Color for Indicator Icon
      GradientDrawable drawable = (GradientDrawable) eventCategory.getIvIndicator().getBackground();
      // mutate gives this indicator its own drawable state, so setting the colour does not
      // recolour other views sharing the same background.
      drawable.mutate();
      // Color.parseColor throws IllegalArgumentException when the server colour string is not a
      // valid colour.
      drawable.setColor(Color.parseColor(eventCategory.getHexCodeColour()));
      drawable.invalidateSelf();

      eventCategory.getTvTabTitle().setText(eventCategory.getName());
      eventCategory.getTvTabTitle().setTextColor(Color.parseColor(eventCategory.getHexCodeColour()));

      // The custom view is attached after the tab exists, at the position found by indexOf in the
      // list being iterated.
      mTabLayout.getTabAt(eventCategories.indexOf(eventCategory)).setCustomView(eventCategory.getTabView());
    }
  }

  // Query Data Provider For Synced Events
  private void loadSyncedEvents (long beginDay, long endMonth, boolean changed) {
    // The provider is queried only when requestCalendarPermissions returns false; otherwise
    // syncedPosts and the list stay as they were.
    if (!CalendarUtils.requestCalendarPermissions(context, getActivity())) {
      querySyncedEvents(beginDay, endMonth);

      if (syncedPosts.isEmpty()) {
        eventsAdapter.showEmptyList();
      } else {
        // Only the dialog pick passes true, showing the whole month at once; other callers leave
        // the list to the day filter.
        if (changed) {
          eventsAdapter.setPosts(syncedPosts);
        }
      }
    }
  }
  private ArrayList<PostObject> querySyncedEvents (long beginTime, long endTime) {
    // Instances of events in the time range for the owner account; their event ids become the
    // filter for the events query.
    final ArrayList<CalendarInstance> calendarInstances = queryCalendarIds(beginTime, endTime);

    // With no instances the shared list is emptied and null returned; loadSyncedEvents ignores the
    // return value and reads syncedPosts.
    if (calendarInstances.isEmpty()) {
      syncedPosts.clear();
      return null;
    }

    // Selection arguments
    ArrayList<String> selectionArgList = new ArrayList<>();
    // Event id conditions
    String prems = "";
    int i = 0;

    String[] projection = {
        CalendarContract.Events._ID,
        CalendarContract.Events.CALENDAR_ID,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND,
        CalendarContract.Events.EVENT_LOCATION,
        CalendarContract.Events.EVENT_TIMEZONE
    };

    // With two instances the finished selection is ((OWNER_ACCOUNT = ?) AND ((_ID = ?) OR (_ID =
    // ?))), and the arguments are the owner account followed by both event ids.
    String selection = (calendarInstances.size() > 0) ?
        "((" + CalendarContract.Events.OWNER_ACCOUNT + " = ?"
            + ") AND ("
        :
        "((" + CalendarContract.Events.OWNER_ACCOUNT + " = ?))";

    // The owner account goes first because its placeholder comes first in the selection; the event
    // ids follow in instance order.
    selectionArgList.add(ownerEmail);

    for (CalendarInstance instance : calendarInstances) {
      selectionArgList.add(instance.getEventId());
      // The last id has no trailing OR, so the clause closes cleanly before the final brackets are
      // added.
      if (i == calendarInstances.size() - 1) prems += "(" + CalendarContract.Events._ID + " = ?)";
      else prems += "(" + CalendarContract.Events._ID + " = ?) OR ";

      i++;
    }

    selection += (calendarInstances.size() > 0) ? prems + "))" : "";

    // The query result replaces syncedPosts, which markSyncedDates and the day filter then read.
    syncedPosts = CalendarQueries.getEvents(context, projection, selection,
                                              selectionArgList.toArray(
                                                  new String[selectionArgList.size()]
                                              )
    );
    return syncedPosts;
  }
  private ArrayList<CalendarInstance> queryCalendarIds (long beginTime, long endTime) {
    String[] projection = {
        CalendarContract.Instances._ID,
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.DTSTART,
        CalendarContract.Instances.DTEND,
        CalendarContract.Instances.EVENT_LOCATION,
    };
    HashMap<String, String> selectionMap = new HashMap<>();
    // Instances are limited to the chosen owner account as well as to the begin and end times.
    selectionMap.put(CalendarContract.Instances.OWNER_ACCOUNT, ownerEmail);
    return CalendarQueries.getInstances(context, projection, selectionMap, beginTime, endTime);
  }
  private long getStartMillis () {
    // Both bounds take the year and unpadded month of selectedDate, so the provider queries cover
    // the month being shown.
    return DateUtils2.getMonthStartMillis(
        DateFormatUtils.format(Utils.toDate(selectedDate), "yyyy"),
        DateFormatUtils.format(Utils.toDate(selectedDate), "M"));
  }
  private long getEndMillis () {
    return DateUtils2.getMonthEndMillis(
        DateFormatUtils.format(Utils.toDate(selectedDate), "yyyy"),
        DateFormatUtils.format(Utils.toDate(selectedDate), "M")
    );
  }

  //<editor-fold desc="Return the calendars available for syncing">
  private ArrayList<SyncCalendarObject> loadSyncCalendars () {
    // Query the provider for calendars
    String[] projection = {
        CalendarContract.Calendars._ID,                           // 0
        CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
        CalendarContract.Calendars.OWNER_ACCOUNT                  // 2
    };

    ArrayList<SyncCalendarObject> calendars = CalendarQueries.getCalendars(
        context, projection, null);
    ArrayList<SyncCalendarObject> gmailAccount = new ArrayList<SyncCalendarObject>();
    for (SyncCalendarObject account : calendars) {

      // Calendars without an owner account cannot be matched by the owner filter in the queries,
      // so they are left out of the dialog.
      if (!AppUtils.isBlank(account.getCalendarOwnerAccount())) {
        gmailAccount.add(account);
      }
    }
    // Stored so that onChildClick reads the same list, in the same order, the dialog was filled
    // with.
    syncCalendars = gmailAccount;
    return gmailAccount;
  }

  public void showSyncCalendarDialog () {
    // Initialize the builder
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
        R.layout.dialog_sync_calendars, null);
    builder.setView(dialogView);
    syncDialog = builder.create();
    syncDialog.setCancelable(true);
    // The dialog is shown before its list is filled; the calendars are loaded and added at the
    // end.
    syncDialog.show();
    // Recyclerview
    SyncDialogCalendarAdapter adapter = new SyncDialogCalendarAdapter(context, this);
    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_sync_calendar_recyclerView_ID);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    adapter.addAll(loadSyncCalendars());
  }
  //</editor-fold>

  private void markSyncedDates () {
    // Rebuilt from whatever syncedPosts holds at this moment, using the millisecond-based sync
    // start and end dates.
    markedDates = new HashMap<>();

    for (PostObject post : syncedPosts) {
      Date startDate = post.getEvent().getSyncStartDateObjectMilli();
      Date endDate = post.getEvent().getSyncEndDateObjectMilli();

      // Same rule as markEventDates: multi-day events mark each day, others only their start day
      // in yyyy-M-d form.
      if (startDate.before(endDate)) {
        ArrayList<String> dates = post.getEvent().getSyncDateBetweenStartAndEnd();

        for (String date : dates)
          markedDates.put(date, "1");
      } else {
        String startDateString = DateFormatUtils.format(post.getEvent().getSyncStartDateObjectMilli(),
                                          "yyyy-M-d");
        markedDates.put(startDateString, "1");
      }
    }
    calendarAdapter.setMarkData(markedDates);
    // The current month view redraws at once so the new marks appear without paging.
    calendarAdapter.invalidateCurrentCalendar();
  }


  // <editor-fold desc="UI Controllers">
  @OnClick(R.id.tvLeftArrow)
  protected void onLeftArrowClicked (final View tvLeftArrow) {
    // Moving the pager fires onPageSelected, which reloads events for the new month.
    monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
  }

  @OnClick(R.id.tvRightArrow)
  protected void onRightArrowClicked (final View tvRightArrow) {
    monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
  }

  // </editor-fold>

  // <editor-fold desc="Listeners">
  @Override
  public void onTabSelected (TabLayout.Tab tab) {
    if (eventCategories.get(tab.getPosition()) != null) {
      // Add Loading again when clicking on any tab
      if (allCategoryId == eventCategories.get(tab.getPosition()).getEventCategoryId()) {
        refreshCalendarWithLoading();
        eventsAdapter.showEmptyList();

        if (canSync) {
          loadSyncedEvents(getStartMillis(), getEndMillis(), false);
          markSyncedDates();
        } else eventsAdapter.showEmptySyncCalendar();
      } else {
        // Other tabs empty the list and ask the server for that category's posts in the selected
        // month.
        eventsAdapter.showEmptyList();
        // The month is sent as zero-padded "yyyy-MM", as refreshEvents sends it.
        loadPosts(DateFormatUtils.format(Utils.toDate(selectedDate), "yyyy-MM"),
            String.valueOf(eventCategories.get(tab.getPosition()).getEventCategoryId()));
      }

      // Marks are cleared and the month redrawn after either branch; loadPosts sets marks for its
      // category once its response arrives.
      calendarAdapter.setMarkData(new HashMap<String, String>());
      calendarAdapter.invalidateCurrentCalendar();
    }
  }

  @Override
  public void onTabUnselected (TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected (TabLayout.Tab tab) {
  }

  public void onVisibilityChanged (boolean isVisible){
    // Runs only on the first time the fragment becomes visible, jumping the calendar to the
    // current date.
    if (isVisible && !calendarShown) {
      scrollToToday();
      calendarShown = true;
    }
  }

  @Override
  public void onClick (View v) {
  }

  @Override
  public void onEventGoingClicked (View view, int position, Object object) {

    // Rows from the device calendar use the sync card; tapping one opens that event in the system
    // calendar instead of the app's screens.
    if (view.getId() != R.id.sync_calendar_cardView_ID) {
      if (object instanceof PostObject) {
        PostObject post = (PostObject) object;
        final Event event = post.getEvent();
        // A position of -1 opens the event details; any other position asks to confirm going to
        // the event.
        if (position == -1) {
          // Set before leaving, so the day's list is rebuilt when the fragment resumes and
          // loadPosts answers.
          pendingRefresh = true;
          final Intent intent = new Intent(context, EventDetailsActivity.class);
          post.setFromCalender(true);
          intent.putExtra("POST OBJECT", post);
          intent.putExtra(EventDetailsActivity.EXTRA_BACK_SCREEN_TYPE,
                          EventDetailsActivity.EventDetailsBackScreenTypes.CALENDAR);
          startActivity(intent);
        } else {
          showDialogWithActions(getString(R.string.confirmation),
                                 getString(R.string.are_you_sure_you_want_to_go),
                                 getString(R.string.confirm),
                                 getString(R.string.cancel),
                                 new com.rey.material.listener.ActionClickListener() {
                                   @Override
                                   public void onPositiveActionClicked(com.rey.material.app.DialogFragment container) {
                                     super.onPositiveActionClicked(container);

                                     if (isAdded())
                                       showLoading(
                                           getString(R.string.general_Loading), false);
                                     // The event's current going flag is sent with its id; the
                                     // server request decides the change.
                                     appManager.toggleEventJoin(event.getEventId(),
                                                                      event.isGoing(),
                                                                      new ResponseCallback() {
                                                                        @Override
                                                                        public void onSuccess
                                                                            (
                                                                                ServerResponse
                                                                                    serverResponse) {
                                                                          eventsAdapter.hideLoading();
                                                                          eventsAdapter.onEmptyStateDismissed();
                                                                          hideLoading();
                                                                        }

                                                                        @Override
                                                                        public void onFailure
                                                                            (
                                                                                ServerResponse
                                                                                    serverResponse) {
                                                                          super.onFailure(serverResponse);
                                                                          hideLoading();
                                                                        }
                                                                      });
                                     // The confirmation closes right away, without waiting for the
                                     // server response.
                                     container.dismiss();
                                   }

                                   @Override
                                   public void onNegativeActionClicked(com.rey.material.app.DialogFragment container) {
                                     super.onNegativeActionClicked(container);
                                     // The row marked the event going on Accept; it stays going only once confirmed.
                                     event.setGoing(false);
                                     container.dismiss();
                                   }
                                 });
        }
      }
    } else {
      // Builds a provider content URI from the event id and lets any app that handles ACTION_VIEW
      // open it.
      Uri uri = ContentUris.withAppendedId(
          CalendarContract.Events.CONTENT_URI, ((PostObject) object).getEvent().getEventId());
      Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
      startActivity(intent);
    }
  }

  @Override
  public void onChildClick (View view, int position) {

    switch (view.getId()) {
      case R.id.btnSync:
        // Show a dialog to sync
        if (!CalendarUtils.requestCalendarPermissions(context, getActivity())) {
          showSyncCalendarDialog();
        }
        break;

      case R.id.btnSayHappyBirthDay:
        // The position is the row's place in the day's list, so the row's own item is taken from it.
        PostObject post = eventsAdapter.getItem(position);
        // Starts a one-to-one chat with the birthday post's user, identified by their PF number.
        openGroupChat(post.getUser().getUserLocal().getPfNumber());
        break;

      case R.id.dialog_sync_calendar_linearLayout_ID:
        // The row position indexes syncCalendars, which holds the list the dialog was filled with.
        ownerEmail = syncCalendars.get(position).getCalendarOwnerAccount();
        syncDialog.dismiss();

        // Both preferences are saved so loadSyncPreference restores syncing the next time the view
        // is created.
        prefs.put("preference_key_email_owner_account", ownerEmail);
        prefs.put("preference_key_can_sync_calender", true);

        canSync = true;
        // Passes true so the whole month of device events shows right away, then marks their days.
        loadSyncedEvents(getStartMillis(), getEndMillis(), true);
        markSyncedDates();
        break;
    }
  }

  @Override
  protected void onInitialize () {
    super.onInitialize();
  }

  private void openGroupChat (final String receiverPfNumber) {
    if (isAdded()) showLoading(getString(R.string.general_Loading), false);

    final List<String> userIds = new ArrayList<>();
    // The channel members are the signed-in SendBird user and the receiver, so a chat user must be
    // connected first.
    userIds.add(SendBird.getCurrentUser().getUserId());
    userIds.add(receiverPfNumber);

    // The true argument is SendBird's distinct flag, so the same two members get their existing
    // channel back instead of a new one.
    GroupChannel.createChannelWithUserIds(userIds,
                      true,
                      null,
                      null,
                      null,
                      Constants.ChatTypes.MESSAGES.getType(),
                      new GroupChannel.GroupChannelCreateHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendBirdException e) {
                          // On failure the loading dialog is hidden and nothing opens; no error is
                          // shown.
                          if (e != null) {
                            hideLoading();
                            return;
                          }

                          hideLoading();
                          String groupChannelUrl = groupChannel.getUrl();
                          // The chat screen receives the channel URL, its name, the chat type and
                          // the receiver's PF number.
                          final Intent intent = new Intent(context,
                                                                  GroupChatActivity.class);
                          intent.putExtra("GROUP_CHANNEL_URL", groupChannelUrl);
                          intent.putExtra("EXTRA_CHAT_TYPES",
                                          Constants.ChatTypes.MESSAGES);
                          intent.putExtra(
                              "GROUP_CHANNEL_NAME",
                              groupChannel.getName()
                          );
                          intent.putExtra(Constants.pfNumberKey,
                                          receiverPfNumber);
                          startActivity(intent);
                        }
                      });
  }

  public String getSelectedTabColor () {
    // Returns the selected category's hex colour, or null when no tab is selected.
    if (mTabLayout.getSelectedTabPosition() != -1)
      return eventCategories.get(mTabLayout.getSelectedTabPosition()).getHexCodeColour();
    return null;
  }
  // </editor-fold>

  @Override
  public void onResume () {
    super.onResume();

    // Returning from another screen reloads the current month, but only once the calendar has been
    // shown.
    if (calendarShown)
      refreshEvents();
  }

  private void refreshEventsForDate () {
    // Same day filter as onSelectDate, but it reads syncedPosts, which after loadPosts holds the
    // full server response, including posts whose event id is 0.
    if (mTabLayout.getSelectedTabPosition() >= 0
        && eventCategories.get(mTabLayout.getSelectedTabPosition()).getEventCategoryId() != allCategoryId) {
      // Filter Posts
      ArrayList<PostObject> eventsPost = PostObject.getPostsByDate(syncedPosts,
                                                                   selectedDate.toString());
      if (eventsPost.size() > 0) {
        eventsAdapter.setPosts(eventsPost);
        handler.postDelayed(new Runnable() {
          @Override
          public void run () {
            rvEventsList.scrollToPosition(0);
          }
        }, 1);
      } else eventsAdapter.showEmptyList();
    } else if (canSync) {
      // Without a category tab selected, device events for the day are listed only when syncing is
      // allowed.
      ArrayList<PostObject> eventsPost = PostObject.getSyncPostsByDate(syncedPosts,
                                                                       selectedDate.toString());
      if (eventsPost.size() > 0) {
        eventsAdapter.setPosts(eventsPost);
        handler.postDelayed(new Runnable() {
          @Override
          public void run () {
            rvEventsList.scrollToPosition(0);
          }
        }, 1);
      } else eventsAdapter.showEmptyList();
    }
  }

}
