/*
 * Shows a paged list of history requests from appManager.getMyHistoryReceivedRequests, with
 * swipe-to-refresh and endless scrolling. onCreateView binds the views, wires the refresh and
 * scroll listeners, then asks for page 0. Each reply goes through displayRequests and each failure
 * or offline state through hideLoading. Both act on the adapter's loading type (first page, swipe
 * refresh or load more), so that type must be set before loadRequests is called. Tapping an item
 * opens a preview activity chosen by the item's request type, and every resume after the first
 * reloads the list from page 0.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.childs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.EndlessScrollListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.adapters.RequestHistoryAdapter;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.BankCommitmentPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.EmbassyLetterPreviewActivity;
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
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class MyRequestsHistoryFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, ItemClickListener2 {

    @BindView(R.id.myRequestsHistoryFrag_recyclerView_ID)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress_bar)
    ProgressBar pbLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private RequestHistoryAdapter adapter;
    /**
     * needsRefresh arms the reload in onResume. hasMorePages is true when the last page held at
     * least 10 items and decides whether a load-more row is shown.
     */
    private boolean needsRefresh = false, hasMorePages = false;
    /**
     * Found in onViewCreated, so it is still null while onCreateView runs; displayRequests only
     * touches it after the reply arrives and while the fragment is visible.
     */
    private LinearLayout noDataLayout;
    private EndlessScrollListener scrollListener;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_requests_history, container, false);
        // The returned binding is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        noDataLayout = (LinearLayout) view.findViewById(R.id.linear_no_data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields once the view goes, not on a stop that the reload on
        // return outlives.
        unbinder.unbind();
    }

    //<editor-fold desc="Setup Methods">
    private void setupViews() {
        // Refresh and list setup must come before loadRequests, because loading reads the
        // adapter's loading type and the reply adds rows through the adapter.
        setupRefresh();
        setupRecyclerView();
        // attachChildFragment has an empty body, so this call has no effect.
        attachChildFragment(getParentFragment());
        loadRequests(0);
        // Leaves needsRefresh false, so the first onResume after creation only arms the flag
        // instead of loading page 0 a second time.
        setNeedsRefresh(false);
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    private void setupRefresh() {
        swipeRefresh.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {

        adapter = new RequestHistoryAdapter(context, this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // Loads the next page when the list is scrolled to its end
        scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Switching to LOAD_MORE first makes the reply take the load-more branch of
                // displayRequests and hideLoading.
                adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_MORE);
                // The load-more row is added only when the previous page was full. For example,
                // after a 7-item page no row appears, but the request below is still sent.
                if (MyRequestsHistoryFragment.this.hasMorePages) {
                    adapter.addLoadMore();
                }
                // Removes the load-more row after 20000 ms whether or not the reply has come back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.removeLoadMore();
                    }
                }, 20000);
                // The page index comes from EndlessScrollListener, which reloadFromStart resets
                // through resetState.
                loadRequests(page);
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void loadRequests(int page) {
        // With no network nothing is requested, and the running indicator is stopped.
        if (AppUtils.isNetworkAvailable(context)) {

            // Only a first-page load shows the central progress bar; a swipe refresh relies on the
            // swipe layout's own spinner.
            if (adapter.getLoadingType().equals(BaseRecyclerView.LoadingTypes.LOAD_FIRST_PAGE))
                pbLoading.setVisibility(View.VISIBLE);

            appManager.getMyHistoryReceivedRequests(page, new ResponseCallback() {
                @Override
                public void onSuccess(ServerResponse response) {

                    // The data is cast to a list of RequestObject. A page of 10 or more items sets
                    // hasMorePages (10 gives true, 9 gives false) before the items are displayed.
                    if (response.getData() != null) {
                        ArrayList<RequestObject> requests = (ArrayList<RequestObject>) response.getData();
                        hasMorePages = requests.size() >= 10;
                        displayRequests(requests);
                    } else
                        showMessageWithFlag(getString(R.string.general_Error), false);
                }

                @Override
                public void onFailure(ServerResponse response) {
                    // The base callback handles the failure first, then the indicator for the
                    // current loading type is stopped.
                    super.onFailure(response);
                    hideLoading();
                }
            });
        } else {
            // Offline, nothing is requested and only the current type's indicator is stopped.
            hideLoading();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Display Requests">
    public void displayRequests(ArrayList<RequestObject> newData) {


        // Each mode first deals with its own indicator, then the shared steps after the switch
        // disable load-more on an empty page and append the items.
        switch (adapter.getLoadingType()) {

            case LOAD_FIRST_PAGE:
                // Views may already have been nulled by unbind in onDestroyView when a late reply
                // arrives, hence the null checks in this method.
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);

                //DISPLAY NO DATA LAYOUT
                if (isVisible()) {
                    // The no-data layout is shown for an empty first page and hidden otherwise,
                    // but only while the fragment is visible.
                    if (newData.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);

                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }

                break;

            case LOAD_SWIPE_REFRESHING:

                // Clearing here, before addAll at the end, makes a refresh replace the list rather
                // than append to it.
                adapter.clearAll();
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                if (mRecyclerView != null)
                    mRecyclerView.smoothScrollToPosition(0);
                // A non-empty refresh re-enables endless scrolling that an earlier empty page had
                // turned off.
                if (!newData.isEmpty())
                    scrollListener.setLoadMoreEnabled(true);

                //DISPLAY NO DATA LAYOUT
                if (isVisible()) {
                    if (newData.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);

                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }

                break;

            case LOAD_MORE:
                // An empty page leaves the load-more row in place until the delayed removal posted
                // in onLoadMore runs.
                if (!newData.isEmpty())
                    adapter.removeLoadMore();
                break;

            default:
                break;
        }

        // Any empty page, in any mode, stops further endless-scroll loads until a non-empty swipe
        // refresh enables them again.
        if (newData.isEmpty()) {
            scrollListener.setLoadMoreEnabled(false);
        }

        // Runs in every mode, including with an empty list.
        adapter.addAll(newData);
    }

    public void hideLoading() {
        // Stops only the indicator that the current loading type put up.
        switch (adapter.getLoadingType()) {
            case LOAD_FIRST_PAGE:
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);
                break;
            case LOAD_SWIPE_REFRESHING:
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                break;
            case LOAD_MORE:
                adapter.removeLoadMore();
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="ItemClickedListener">
    @Override
    public void onItemClick(View view, int position) {

        // The tapped item's request type id is mapped to a Constants.RequestType value, which
        // picks the preview screen.
        Constants.RequestType requestType = Constants.RequestType.
                getRequestType(((RequestObject) adapter.getItem(position)).getRequestTypes().getId());

        Intent intent = null;

        // Types not listed leave intent null, so a tap on them does nothing.
        switch (requestType) {
            // External
            case BANK_COMMITMENT:
                intent = new Intent(context, BankCommitmentPreviewActivity.class);
                break;
            case EMBASSY_LETTER:
                intent = new Intent(context, EmbassyLetterPreviewActivity.class);
                break;
            // Salary letters share the embassy letter preview screen.
            case SALARY_LETTER:
                intent = new Intent(context, EmbassyLetterPreviewActivity.class);
                break;
            case TAX_LETTER:
                intent = new Intent(context, TaxLetterPreviewActivity.class);
                break;

            // LEAVES AND VACATIONS
            case ANNUAL_LEAVE:
                intent = new Intent(context, AnnualLeavesPreviewActivity.class);
                break;
            // All three timeout types share one preview screen.
            case TIMEOUT:
            case BUSINESS_TIMEOUT:
            case TRAINING_AND_WORKSHOP_TIMEOUT:
                intent = new Intent(context, TimeOutPreviewActivity.class);
                break;
            case CONFERENCE_WORKSHOP:
                intent = new Intent(context, ConferenceAndWorkshopPreviewActivity.class);
                break;

            // ZAIN ID
            case ACCESS_CARD:
                intent = new Intent(context, AccessCardPreviewActivity.class);
                break;
            case BUSINESS_CARDS:
                intent = new Intent(context, BusinessCardsPreviewActivity.class);
                break;
            case ID_STICKER:
                intent = new Intent(context, IDStickerPreviewActivity.class);
                break;

            // Loans
            case DIEZEL:
                intent = new Intent(context, DieselPreviewActivity.class);
                break;
            case PROVIDENT_FUND_LOAN:
                intent = new Intent(context, ProvidentFundLoanPreviewActivity.class);
                break;

            // Travel
            case AIRLINE_TICKET_PREVIEW:
                intent = new Intent(context, AirlineTicketPreviewActivity.class);
                break;
            case HOTEL_RESERVATION_PERSONAL:
                intent = new Intent(context, HotelReservationPersonalPreviewActivity.class);
                break;

            // OD
            case ZAIN_MA_SAWAIT:
                intent = new Intent(context, ZainMaSawaitPreviewActivity.class);
                break;
            case PERFORMANCE_RATING:
                intent = new Intent(context, PerformanceRatingActivity.class);
                break;
        }
        if (intent != null) {

            // The preview receives the tapped request and the HISTORY_REQUESTS marker, so it knows
            // which list the item came from.
            intent.putExtra(Constants.extraObjectKey, (RequestObject) adapter.getItem(position));
            intent.putExtra(Constants.requestTypeKey, MyRequestsFragment.Requests.HISTORY_REQUESTS);
            startActivity(intent);
        }

    }
    //</editor-fold>

    //<editor-fold desc="Implemented Methods and Overridden Methods">
    @Override
    public void onRefresh() {

        reloadFromStart();
    }

    private void reloadFromStart() {

        // Setting LOAD_SWIPE_REFRESHING makes the reply clear the adapter before adding page 0,
        // and resetState restarts the listener's page counting.
        adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_SWIPE_REFRESHING);
        if (scrollListener != null)
            scrollListener.resetState();
        if (pbLoading != null)
            pbLoading.setVisibility(View.GONE);
        loadRequests(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation only arms the flag; each later resume, such as returning
        // from a preview activity, reloads from page 0 through the refresh path.
        if (needsRefresh)
            reloadFromStart();
        else
            setNeedsRefresh(true);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void attachChildFragment(Fragment f) {
    }

    //</editor-fold>

}
