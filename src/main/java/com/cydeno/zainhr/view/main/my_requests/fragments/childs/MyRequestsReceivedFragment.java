/*
 * Shows the pending requests received by the user as a paged list, with pull-to-refresh,
 * swipe-to-approve or reject, and a one-time tutorial overlay on the first row. onCreateView binds
 * the views and calls initialize, which wires the refresh and list listeners and then fetches page
 * 0. Every fetch goes through loadRequests, and its result goes to handleLoadedData. The adapter's
 * loading type is the shared state that decides whether a result fills the first page, is
 * appended, or replaces the list after a refresh. Tapping a row opens a preview screen chosen by
 * the request type.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.EndlessScrollListener;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.objects.ShowCaseVo;
import com.cydeno.zainhr.view.main.my_requests.adapters.RequestReceivedAdapter;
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
import com.cydeno.zainhr.view.main.my_requests.swipe.RequestActionListener;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Acts as its own refresh listener, row click listener and swipe action listener, and passes
 * itself to the adapter for the last two.
 */
public class MyRequestsReceivedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener2, RequestActionListener {
    /**
     * These bound views are set in onCreateView and nulled in onDestroyView, which is why later
     * callbacks check them for null.
     */
    @BindView(R.id.myRequestsReceivedFrag_recyclerView_ID)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress_bar)
    ProgressBar pbLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    /**
     * Kept from bind() so that onDestroyView can clear the same bindings.
     */
    private Unbinder unbinder;

    /**
     * Besides the rows, the adapter holds the loading type, which tells a server response how it
     * should be applied.
     */
    private RequestReceivedAdapter adapter;
    private EndlessScrollListener loadMoreListener;

    private LinearLayout noDataLayout;


    /**
     * Whether the next onResume should reload the list.
     */
    private boolean hasPendingLoad = false;
    /**
     * Set from the size of the last page and checked before a load-more footer row is added.
     */
    private boolean hasMorePages = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts the delayed tutorial; its pending callbacks are cleared in onDestroyView.
        handler = new Handler();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_requests_received, container, false);
        // Must run before initialize, which uses swipeRefresh and mRecyclerView straight away.
        unbinder = ButterKnife.bind(this, v);


        initialize();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up only after initialize has sent the first request; the answer arrives later
        // through the callback, so this is set by then.
        noDataLayout = (LinearLayout) view.findViewById(R.id.linear_no_data);


    }

    /**
     * When the hint is false (the page is not visible to the user), any tutorial overlay still
     * showing is hidden so it does not stay over another page.
     */
    @Override
    public void setUserVisibleHint(boolean hidden) {
        super.setUserVisibleHint(hidden);
        if (!hidden) {
            if (showCaseView != null && showCaseView.isShown()) {
                showCaseView.hide();

            }
        }

    }

    /**
     * The adapter must exist before loadRequests runs, because loadRequests reads the adapter's
     * loading type.
     */
    private void initialize() {

        setupSwipeRefresh();
        setupRecyclerView();

        onChildFragmentAdded(getParentFragment());

        loadRequests(0);
        // The first load has just been issued here, so the next resume must not reload. onResume() checks
        // this flag and flips it to true the first time it runs, which means only later resumes
        // trigger a refresh.
        setHasPendingLoad(false);

    }

    public void setHasPendingLoad(boolean hasPendingLoad) {
        this.hasPendingLoad = hasPendingLoad;
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        adapter = new RequestReceivedAdapter(context, this, this);
        adapter.setMode(Attributes.Mode.Single);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // The scroll listener calls onLoadMore with the next page index as the user nears the end
        // of the list.
        loadMoreListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {

                // Switches the adapter so that the coming response is appended and clears the
                // footer rather than the first-page spinner.
                adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_MORE);

                // The footer row is only added when the last page was full.
                if (hasMorePages) {
                    adapter.addLoadMore();
                }

                // Hide the load-more indicator if no response has arrived in time
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.removeLoadMore();
                    }
                },20000);

                // The page index comes from the scroll listener, whose count reloadRequests
                // resets.
                loadRequests(page);

            }
        };


        mRecyclerView.addOnScrollListener(loadMoreListener);

    }


    /**
     * Without a connection, only the indicator for the current loading type is cleared and no
     * request is sent. Otherwise the spinner is shown for a first-page load only, and the server's
     * list goes to handleLoadedData.
     */
    private void loadRequests(int page) {
        if (!AppUtils.checkInternetConnection(context)) {
            hideLoading();
            return;
        }
        if (adapter.getLoadingType().equals(BaseRecyclerView.LoadingTypes.LOAD_FIRST_PAGE))
            pbLoading.setVisibility(View.VISIBLE);

        appManager.getMyPendingReceivedRequests(page, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                if (response.getData() != null) {
                    ArrayList<RequestObject> dataArray = ((ArrayList<RequestObject>) response.getData());
                    // Ten or more rows count as a full page: a page of 10 sets this true, so the
                    // next scroll adds a footer, and a page of 7 sets it false.
                    hasMorePages = dataArray.size() >= 10;
                    MyRequestsReceivedFragment.this.handleLoadedData(dataArray);
                } else {
                    MyRequestsReceivedFragment.this.showMessageWithFlag(getString(R.string.general_Error), false);
                }


            }

            @Override
            public void onFailure(ServerResponse response) {
                // The base callback deals with the failure itself; this call then clears the list
                // indicator that matches the loading type.
                super.onFailure(response);
                hideLoading();
            }
        });

    }


    /**
     * The switch handles indicators and the empty view for each loading type. After it, the shared
     * tail turns paging off on an empty page, appends the rows, and schedules the tutorial once.
     */
    public void handleLoadedData(ArrayList<RequestObject> dataArray) {

        switch (adapter.getLoadingType()) {
            case LOAD_FIRST_PAGE:
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);

                // The empty view is only toggled while the fragment is visible.
                if (isVisible()) {
                    if (dataArray.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }

                break;
            case LOAD_MORE:
                // On an empty page the footer is left for the 20-second timer set in onLoadMore to
                // remove.
                if (!dataArray.isEmpty())
                    adapter.removeLoadMore();
                break;
            case LOAD_SWIPE_REFRESHING:
                // The old rows are cleared only once the refresh answer has arrived, just before
                // addAll below, so a refresh replaces the list instead of appending to it.
                adapter.clearAll();
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                if (mRecyclerView != null)
                    mRecyclerView.smoothScrollToPosition(0);

                // Turns paging back on after a non-empty refresh, undoing the disable that an
                // earlier empty page may have set below.
                if (!dataArray.isEmpty())
                    loadMoreListener.setLoadMoreEnabled(true);

                if (isVisible()) {
                    if (dataArray.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                }

                break;
        }


        // An empty page means the end of the list, so scrolling stops asking for more pages.
        if (dataArray.isEmpty())
            loadMoreListener.setLoadMoreEnabled(false);

        adapter.addAll(dataArray);


        // The tutorial flag is stored in ShowCaseVo and saved before the overlay is shown, so it
        // is offered at most once even if it cannot be shown.
        ShowCaseVo showCaseVo = ShowCaseVo.getShowCaseVo(getContext());

        if (!showCaseVo.swipeActionReceivedAppearsFirstTime) {
            showCaseVo.swipeActionReceivedAppearsFirstTime = true;
            showCaseVo.save(getContext());
            // The half-second delay gives the RecyclerView time to lay out the first row that the
            // overlay is pinned to.
            handler.postDelayed(showCaseRunnable, 500);
        }

    }


    /**
     * Clears only this list's own indicators. It hides the base class method of the same name,
     * which is why the swipe callbacks call super.hideLoading for the blocking dialog.
     */
    public void hideLoading() {

        switch (adapter.getLoadingType()) {
            case LOAD_FIRST_PAGE:
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);
                break;
            case LOAD_MORE:
                adapter.removeLoadMore();
                break;
            case LOAD_SWIPE_REFRESHING:
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                break;
        }

    }


    public void onChildFragmentAdded(Fragment fragment) {

    }


    /**
     * Rejects the request by its master id behind a blocking loading dialog. On success, the row
     * at the position captured when the swipe happened is removed and all open swipe rows are
     * closed.
     */
    @Override
    public void onReject(final SwipeLayout swipeLayout, final RequestObject requestObject, final int position) {
        showLoading(getString(R.string.general_Loading), true);
        appManager.rejectRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                adapter.removeItem(position);
                adapter.removeShownLayouts(swipeLayout);
                adapter.closeAllItems();
                // Uses the base method because this class's hideLoading would not dismiss the
                // dialog opened by showLoading.
                MyRequestsReceivedFragment.super.hideLoading();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                MyRequestsReceivedFragment.super.hideLoading();
            }
        });

    }

    /**
     * Approves the request the same way as onReject and updates the list the same way on success.
     */
    @Override
    public void onAccept(final SwipeLayout swipeLayout, final RequestObject requestObject, final int position) {
        showLoading(getString(R.string.general_Loading), true);
        appManager.approveRequest(requestObject.getRequestMasterId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {

                adapter.removeItem(position);
                adapter.removeShownLayouts(swipeLayout);
                adapter.closeAllItems();
                MyRequestsReceivedFragment.super.hideLoading();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                // For error code 422, the server's own message is shown in a dialog on top of the
                // base failure handling.
                if (response.getErrorCode() == 422) {
                    showDialog(getString(R.string.general_Error), response.getMsg(), getString(R.string.general_OK));
                }
                MyRequestsReceivedFragment.super.hideLoading();
            }
        });

    }


    /**
     * Maps the tapped row's request type to a preview screen. NONE returns early, SALARY_LETTER
     * shares the embassy letter screen, and the three timeout types share one screen. Any other
     * type leaves intent null, so nothing opens.
     */
    @Override
    public void onItemClick(View v, int position) {
        Constants.RequestType requestType = Constants.RequestType.findById(((RequestObject) adapter.getItem(position)).getRequestTypes().getId());

        if (requestType == Constants.RequestType.NONE) return;

        Intent intent = null;

        switch (requestType) {
            case BANK_COMMITMENT:
                intent = new Intent(context, BankCommitmentPreviewActivity.class);
                break;
            case EMBASSY_LETTER:
                intent = new Intent(context, EmbassyLetterPreviewActivity.class);
                break;
            case SALARY_LETTER:
                intent = new Intent(context, EmbassyLetterPreviewActivity.class);
                break;
            case TAX_LETTER:
                intent = new Intent(context, TaxLetterPreviewActivity.class);
                break;
            case ANNUAL_LEAVE:
                intent = new Intent(context, AnnualLeavesPreviewActivity.class);
                break;
            case BUSINESS_TIMEOUT:
            case TRAINING_AND_WORKSHOP_TIMEOUT:
            case TIMEOUT:
                intent = new Intent(context, TimeOutPreviewActivity.class);
                break;
            case CONFERENCE_WORKSHOP:
                intent = new Intent(context, ConferenceAndWorkshopPreviewActivity.class);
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
            // The preview gets the request and the RECEIVED_REQUESTS marker so that it knows the
            // request came from the received list.
            intent.putExtra(Constants.extraObjectKey, (RequestObject) adapter.getItem(position));
            intent.putExtra(Constants.requestTypeKey, MyRequestsFragment.Requests.RECEIVED_REQUESTS);

            startActivity(intent);
        }
    }


    @Override
    public void onRefresh() {
        reloadRequests();
    }

    /**
     * Resets the scroll listener's page count and hides the first-page spinner, since the swipe
     * spinner shows progress. Page 0 is then fetched in swipe-refresh mode.
     */
    private void reloadRequests() {
        adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_SWIPE_REFRESHING);

        if (loadMoreListener != null)
            loadMoreListener.resetState();
        if (pbLoading != null)
            pbLoading.setVisibility(View.GONE);

        loadRequests(0);
    }

    /**
     * Reloads on every resume except the first, so the list picks up changes made on a preview
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (hasPendingLoad) {
            reloadRequests();
        } else {
            setHasPendingLoad(true);
        }
    }


    @Override
    public void onDestroyView() {
        // Drops the pending tutorial runnable so it cannot touch views after they are unbound.
        handler.removeCallbacksAndMessages(null);
        // Unbinding nulls the bound views, so it waits until the view goes; a stop (another screen
        // on top) keeps them for the reload on return.
        unbinder.unbind();
        super.onDestroyView();
    }

    //TUTORIAL
    private Runnable showCaseRunnable = new Runnable() {
        // Pins the overlay to the first row, then marks item 0 as swiped right and redraws it so
        // the swipe action shows under the overlay.
        @Override
        public void run() {
            // The view may be gone, the first row may not be laid out yet, or the list may be empty.
            // In that case the tutorial is skipped, and because its flag is already saved it will
            // not appear again.
            if (mRecyclerView == null || mRecyclerView.findViewHolderForAdapterPosition(0) == null)
                return;

            View firstRequestView = mRecyclerView.findViewHolderForAdapterPosition(0).itemView;

            showCaseView = showShowcase(firstRequestView, getString(R.string.show_case_received_request));
            showCaseView.setOnTouchListener(dismissTouchListener);
            showCaseView.show();

            ((RequestObject) adapter.getItem(0)).setSwipeRight(true);
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Any touch on the overlay puts the first row back to its unswiped, closed state. It returns
     * false so the touch is not consumed.
     */
    private View.OnTouchListener dismissTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (adapter == null || adapter.getItems().isEmpty())
                return false;

            ((RequestObject) adapter.getItem(0)).setSwipeRight(false);
            adapter.closeItem(0);
            adapter.notifyDataSetChanged();

            return false;
        }
    };

    /**
     * Created in onCreate rather than here.
     */
    private Handler handler;

    /**
     * Set by the tutorial runnable and read by setUserVisibleHint to hide a showing overlay.
     */
    private FancyShowCaseView showCaseView;




}
