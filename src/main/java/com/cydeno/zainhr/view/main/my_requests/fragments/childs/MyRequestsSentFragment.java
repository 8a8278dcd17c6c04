/*
 * Shows the user's sent requests as a paged list with pull-to-refresh. It opens a preview screen
 * when a row is tapped, cancels a swiped request on the server, and runs one-time showcase hints.
 * Every fetch goes through loadRequests, whose callback hands the result to handleLoadedRequests
 * or handleLoadFailure. Both branch on the adapter's loading type, which refreshRequests and the
 * endless scroll listener set before they load. hasMorePages, taken from each page's size, decides
 * whether a load-more row is added. pendingRefresh makes every resume after the first re-fetch
 * page zero, and ShowCaseVo flags keep each hint from repeating once set.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.childs;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.EndlessScrollListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.ShowCaseVo;
import com.cydeno.zainhr.view.main.my_requests.adapters.RequestSentAdapter;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.BankCommitmentPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.EmbassyLetterPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.SalaryLetterPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.TaxLetterPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.AnnualLeavesPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.ConferenceAndWorkshopPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.TimeOutPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans.DieselPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans.ProvidentFundLoanPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD.PerformanceRatingActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD.ZainMaSawaitPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel.AirlineTicketPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel.HotelReservationPersonalPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.AccessCardPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.BusinessCardsPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.IDStickerPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.swipe.RequestCancelListener;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Acts as its own refresh listener, row-click listener and swipe-cancel listener, so the adapter
 * and swipe layout call back into this instance.
 */
public class MyRequestsSentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener2, RequestCancelListener {
    //region Fields
    @BindView(R.id.myRequestsSentFrag_recyclerView_ID) RecyclerView mRecyclerView;
    /**
     * Used only for the first-page load; it is hidden on that load's result or failure, and again
     * whenever a refresh starts.
     */
    @BindView(R.id.loading_progress_bar) ProgressBar pbLoading;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    /**
     * Looked up by hand in onViewCreated, not bound, so it is null while onCreateView runs;
     * handleLoadedRequests touches it only when isVisible() is true.
     */
    private LinearLayout noDataLayout;

    private RequestSentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Extra set to true only for the leave, timeout and conference preview screens opened from
     * this list.
     */
    String fromSentKey = "fromSent";
    /**
     * Posts the delayed swipe hint; onDestroyView clears every callback on it.
     */
    private Handler handler2;

    /**
     * True when the last page held at least 10 items; only then does a scroll-triggered load add a
     * load-more row.
     */
    private boolean hasMorePages = false;

    private FancyShowCaseView sentRequestShowCase;
    private FancyShowCaseView addRequestShowCase;
    private FancyShowCaseQueue showCaseSequence;
    //endregion

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the swipe hint can be posted and later cleared in onDestroyView.
        handler2 = new Handler();
    }

    //region Inflation Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_requests_sent, container, false);
        ButterKnife.bind(this, view);

        initialize();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDataLayout = (LinearLayout) view.findViewById(R.id.linear_no_data);
    }

    private void initialize() {
        setupSwipeRefresh();
        setupRecyclerView();

        // This hook has an empty body in this class.
        onFragmentAttached(getParentFragment());

        // The first fetch uses whatever loading type the adapter holds at this point.
        loadRequests(0);

        // Leaves the flag false so the first onResume after the view is built does not fetch
        // again; that onResume sets it true, so later resumes refresh.
        setPendingRefresh(false);
    }
    private boolean pendingRefresh = false;

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
    }
    private void setupRecyclerView() {
        adapter = new RequestSentAdapter(context, this, this);
        // Single mode lets only one swipe row be open at a time.
        adapter.setMode(Attributes.Mode.Single);

        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
                // Marks the next result as a page append, so the handlers only manage the
                // load-more row.
                adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_MORE);

                if (hasMorePages)
                    adapter.addLoadMore();

                // Safety timeout: the load-more row is removed after 20 seconds whatever the
                // response does. This Handler is separate from handler2, so onDestroyView does not
                // clear it.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        adapter.removeLoadMore();

                    }
                }, 20000);
                // The page number comes from the scroll listener, which counts up from 0 until
                // reset() is called.
                loadRequests(currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(endlessScrollListener);
    }
    //endregion

    //region Loading Methods
    private void loadRequests(final int currentPage) {
        // Offline, no request is sent and only the failure handler runs.
        if (AppUtils.checkInternetConnection(context)) {
            // Only the first page uses the spinner; a refresh has its own indicator and load-more
            // has its row.
            if (adapter.getLoadingType().equals(BaseRecyclerView.LoadingTypes.LOAD_FIRST_PAGE))
                pbLoading.setVisibility(View.VISIBLE);

            appManager.getMySentRequests(currentPage, new ResponseCallback() {
                @Override public void onSuccess(ServerResponse response) {
                    // On null data only a general error is shown and neither handler runs, so a
                    // spinner or refresh indicator already showing is not hidden.
                    if (response.getData() != null) {
                        ArrayList<RequestObject> sentMessages = (ArrayList<RequestObject>) response.getData();
                        // check if there are more pages using items count
                        hasMorePages = sentMessages.size() >= 10;
                        // A page of 10 items sets hasMorePages, so the next scroll adds a loader
                        // row; a page of 9 or fewer clears it.
                        handleLoadedRequests(sentMessages);
                    } else {
                        showShortMessage(getString(R.string.general_Error));
                    }
                }

                @Override public void onFailure(ServerResponse response) {
                    super.onFailure(response);
                    handleLoadFailure();
                }
            });
        } else {
            // Offline, the current loading indicator is dismissed just as for a server failure.
            handleLoadFailure();
        }
    }

    /**
     * Picks one hint each time the page becomes visible and hides any open hint when it leaves
     * view.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ShowCaseVo show = ShowCaseVo.getShowCaseVo(getContext());

        if (isVisibleToUser) {
            // The add-request hint is used when the list is missing or empty, or when the swipe
            // hint was already shown. Otherwise the delayed swipe hint runs, and that needs a
            // first row to point at.
            if (adapter == null || adapter.getItems().isEmpty() || show.swipeActionSentAppearsFirstTime) {
                // Show case add request
                if (!show.addRequestAppearsFirstTime) {
                    show.addRequestAppearsFirstTime = true;
                    // The flag is saved before the hint shows, so it will not appear again even if
                    // it is dismissed at once.
                    show.save(getContext());

                    View addView = ((MainActivity) getActivity()).getActionView();

                    Rect viewSize = new Rect();
                    addView.getGlobalVisibleRect(viewSize);

                    // The focus circle has a radius of half the action view's height, and its
                    // centre sits 1.2 radii left of the view's right edge. For example, a height
                    // of 40 and a right edge of 1000 give radius 20 and x = 976.
                    int radius = viewSize.height() / 2;
                    int offsetX = (int) (viewSize.right - radius * 1.2f);
                    int offsetY = viewSize.centerY();

                    addRequestShowCase = new FancyShowCaseView.Builder(getActivity())
                            .title(getString(R.string.show_case_add_request))
                            .focusCircleAtPosition(offsetX, offsetY, radius)
                            .titleGravity(17)
                            .roundRectRadius(30)
                            .build();

                    showShowcase(addRequestShowCase);
                    addRequestShowCase.show();
                }
            } else {
                // Show case swipe
                show.swipeActionSentAppearsFirstTime = true;
                // Saved before the delay, so if the runnable later finds no row view, the swipe
                // hint is not retried.
                show.save(getContext());

                // Show the swipe hint after a short delay
                handler2.postDelayed(swipeHintRunnable, 500);
            }
        } else {
            // Hides any open hint so it does not stay on screen over another page.
            if (addRequestShowCase != null && addRequestShowCase.isShown())
                addRequestShowCase.hide();

            if (sentRequestShowCase != null && sentRequestShowCase.isShown())
                sentRequestShowCase.hide();
        }
    }

    /**
     * Touching the swipe hint clears item 0's swipe-right mark and closes that row. It returns
     * false, so the touch is not consumed.
     */
    private View.OnTouchListener swipeResetTouchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            if (adapter == null || adapter.getItems().isEmpty())
                return false;

            ((RequestObject) adapter.getItem(0)).setSwipeRight(false);
            adapter.closeItem(0);
            adapter.notifyDataSetChanged();

            return false;
        }
    };
    /**
     * Needs the activity's action view; without it no hint is built. The add-request hint is
     * queued only if its flag is still unset, and the swipe hint always follows it in the same
     * queue.
     */
    private void showSwipeTutorial(View swipeView) {
        // 1. Do we have add request view?
        View addView = ((MainActivity) getActivity()).getActionView();
        if (addView != null) {
            // 2. Get the size of the add request
            Rect viewSize = new Rect();
            addView.getGlobalVisibleRect(viewSize);

            int radius = viewSize.height() / 2;
            int offsetX = (int) (viewSize.right - radius * 1.2f);
            int offsetY = viewSize.centerY();

            addRequestShowCase = new FancyShowCaseView.Builder(getActivity())
                    .title(getString(R.string.show_case_add_request))
                    .focusCircleAtPosition(offsetX, offsetY, radius)
                    .titleGravity(17)
                    .roundRectRadius(30)
                    .build();

            // 3. Use the swipe view to create the show case view
            String description = getContext().getString(R.string.show_case_sent_request);
            // The showcase is anchored on the first row's item view passed in by
            // swipeHintRunnable.
            sentRequestShowCase = showShowcase(swipeView, description);
            sentRequestShowCase.setOnTouchListener(swipeResetTouchListener);

            // 4. Create the sequence for the show cases
            showCaseSequence = new FancyShowCaseQueue();

            // 5. Add objects to queue
            ShowCaseVo show = ShowCaseVo.getShowCaseVo(getContext());
            // The add-request flag is saved only when that hint is actually queued.
            if (!show.addRequestAppearsFirstTime) {
                showCaseSequence.add(addRequestShowCase);
                showShowcase(addRequestShowCase);

                show.addRequestAppearsFirstTime = true;
                show.save(getContext());
            }
            showCaseSequence.add(sentRequestShowCase);
            showShowcase(sentRequestShowCase);

            // 6. Start
            showCaseSequence.show();
        }
    }
    /**
     * Runs after a 500 ms delay, so the first row's view holder can be laid out. If position 0 has
     * no holder yet, it returns and no hint is shown.
     */
    private Runnable swipeHintRunnable = new Runnable() {
        @Override public void run() {
            if (mRecyclerView.findViewHolderForAdapterPosition(0) == null)
                return;

            View swipeView = mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
            if (swipeView != null) {
                showSwipeTutorial(swipeView);

                // Perform swipe action
                if (adapter.getItem(0) instanceof RequestObject) {
                    RequestObject request = (RequestObject) adapter.getItem(0);

                    request.setSwipeRight(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Applies a successful page according to the loading type that started the request, then
     * appends the items.
     */
    public void handleLoadedRequests(ArrayList<RequestObject> newRequests) {
        switch (adapter.getLoadingType()) {
            case LOAD_FIRST_PAGE:
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);

                if (isVisible()) {
                    if (newRequests.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case LOAD_SWIPE_REFRESHING:
                // The old items are cleared only after a refresh succeeds, so a failed refresh
                // keeps the previous list.
                adapter.clearAll();
                swipeRefresh.setRefreshing(false);
                mRecyclerView.smoothScrollToPosition(0);

                // Paging is re-enabled after reset() only when the refreshed first page has items.
                if (!newRequests.isEmpty())
                    endlessScrollListener.setLoadingEnabled(true);

                if (isVisible()) {
                    if (newRequests.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
                break;

            case LOAD_MORE:
                // On an empty page the loader row is not removed here; it stays until the
                // 20-second timeout.
                if (!newRequests.isEmpty())
                    adapter.removeLoadMore();
                break;
        }

        // An empty page of any type stops further load-more calls until a refresh enables them
        // again.
        if (newRequests.isEmpty())
            endlessScrollListener.setLoadingEnabled(false);

        // Appending after the switch means a refresh first clears the list, then adds the new
        // page.
        adapter.addAll(newRequests);
    }
    /**
     * Dismisses only the indicator that matches the current loading type; the list itself is left
     * as it is.
     */
    public void handleLoadFailure() {
        switch (adapter.getLoadingType()) {
            case LOAD_FIRST_PAGE:
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);
                break;

            case LOAD_SWIPE_REFRESHING:
                swipeRefresh.setRefreshing(false);
                break;

            case LOAD_MORE:
                adapter.removeLoadMore();
                break;
        }
    }
    //endregion

    public void onFragmentAttached(Fragment fragment) {}

    //region Swipe Refresh Methods
    @Override public void onRefresh() {
        refreshRequests();
    }
    /**
     * Used by both pull-to-refresh and onResume; it always reloads from page 0.
     */
    public void refreshRequests() {
        adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_SWIPE_REFRESHING);
        // reset() restarts the scroll listener's page count so later scrolls ask for page 1
        // onward.
        if (endlessScrollListener != null)
            endlessScrollListener.reset();

        // Hides the first-page spinner in case an earlier first load is still showing it.
        if (pbLoading != null)
            pbLoading.setVisibility(View.GONE);

        loadRequests(0);
    }
    //endregion

    @Override public void onItemClick(View view, int pos) {
        Intent intent = null;
        RequestObject sentRequest = (RequestObject) adapter.getItem(pos);

        // Maps the request type id to a preview screen. Types with no case leave intent null, so
        // tapping those rows opens nothing.
        switch (Constants.RequestType.getRequestType(sentRequest.getRequestTypes().getId())) {

            case BANK_COMMITMENT:
                intent = new Intent(context, BankCommitmentPreviewActivity.class);
                break;

            case EMBASSY_LETTER:
                intent = new Intent(context, EmbassyLetterPreviewActivity.class);
                break;

            case SALARY_LETTER:
                intent = new Intent(context, SalaryLetterPreviewActivity.class);
                break;

            case TAX_LETTER:
                intent = new Intent(context, TaxLetterPreviewActivity.class);
                break;

            case ANNUAL_LEAVE:
                intent = new Intent(context, AnnualLeavesPreviewActivity.class);
                intent.putExtra(fromSentKey, true);
                break;

            case TRAINING_AND_WORKSHOP_TIMEOUT:
            case BUSINESS_TIMEOUT:
            case TIMEOUT:
                intent = new Intent(context, TimeOutPreviewActivity.class);
                intent.putExtra(fromSentKey, true);
                break;

            case CONFERENCE_WORKSHOP:
                intent = new Intent(context, ConferenceAndWorkshopPreviewActivity.class);
                intent.putExtra(fromSentKey, true);
                break;

            case ACCESS_CARD:
                intent = new Intent(context, AccessCardPreviewActivity.class);
                break;

            case BUSINESS_CARDS:
                intent = new Intent(context, BusinessCardsPreviewActivity.class);
                break;

            case ID_STICKER:
                intent = new Intent(context, IDStickerPreviewActivity.class);
                break;

            case DIEZEL:
                intent = new Intent(context, DieselPreviewActivity.class);
                break;

            case PROVIDENT_FUND_LOAN:
                intent = new Intent(context, ProvidentFundLoanPreviewActivity.class);
                break;

            case AIRLINE_TICKET_PREVIEW:
                intent = new Intent(context, AirlineTicketPreviewActivity.class);
                break;

            case HOTEL_RESERVATION_PERSONAL:
                intent = new Intent(context, HotelReservationPersonalPreviewActivity.class);
                break;

            case ZAIN_MA_SAWAIT:
                intent = new Intent(context, ZainMaSawaitPreviewActivity.class);
                break;

            case PERFORMANCE_RATING:
                intent = new Intent(context, PerformanceRatingActivity.class);
                break;
        }

        if (intent != null) {
            // Every preview gets the tapped request and the sent-requests marker; the timeout,
            // leave and conference screens also get fromSentKey.
            intent.putExtra(Constants.extraObjectKey, (RequestObject) adapter.getItem(pos));
            intent.putExtra(Constants.requestTypeKey, MyRequestsFragment.Requests.SENT_REQUESTS);
            startActivity(intent);
        }
    }

    //region Cancel Request
    @Override public void onCancel(final SwipeLayout swipeLayout, RequestObject request, final int position) {
        // A loading message is shown while the server cancels the request; both callbacks then
        // call refreshActivityContent.
        showMessage(getString(R.string.general_Loading), true);
        appManager.cancelSentRequest(request.getRequestMasterId(), new ResponseCallback() {
            @Override public void onSuccess(ServerResponse response) {
                // Uses the position captured when the swipe action fired. The swipe layout is
                // dropped from the adapter's tracked layouts and every row is closed so no stale
                // row stays open.
                adapter.removeItem(position);
                adapter.removeShownLayouts(swipeLayout);
                adapter.closeAllItems();

                refreshActivityContent();
            }

            @Override public void onFailure(ServerResponse response) {
                super.onFailure(response);
                refreshActivityContent();
            }
        });
    }
    //endregion

    @Override public void onResume() {
        // The first resume after creation only arms the flag, because initialize already loaded;
        // every later resume refreshes.
        super.onResume();
        if (pendingRefresh)
            refreshRequests();
        else
            setPendingRefresh(true);
    }

    @Override public void onDestroyView() {
        // Drops a pending swipe hint so it cannot run against a destroyed view.
        handler2.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
