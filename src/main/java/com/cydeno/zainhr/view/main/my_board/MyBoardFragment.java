/*
 * A dashboard fragment that shows ZMS points, time-out hours as a row of filled cells, sick leave
 * on a read-only seek bar with a drawn label, and leave balances with progress circles and an
 * allowance list. Views are bound in onCreateView, and the lists are created in onActivityCreated;
 * the time-out list is created only after its first layout. refreshData runs on resume, when the
 * fragment becomes visible, and on pull-to-refresh. It starts three independent server requests,
 * and each callback stores its result in a field, finishes the refresh header and fills its own
 * section.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daasuu.cat.CountAnimationTextView;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.objects.AllowanceDetails;
import com.cydeno.zainhr.objects.LeaveBalances;
import com.cydeno.zainhr.objects.ZmsDataObject;
import com.cydeno.zainhr.util.AppUtils;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zain.jo.ZConnect.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyBoardFragment extends BaseFragment implements OnRefreshListener {


    @BindView(R.id.slMyBoard)
    SmartRefreshLayout slMyBoard;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tvZmsPoints)
    CountAnimationTextView tvZmsPoints;
    @BindView(R.id.tvLeaveHours)
    TextView tvLeaveHours;
    @BindView(R.id.rvTimeOut)
    RecyclerView rvTimeOut;
    @BindView(R.id.rvAllowances)
    RecyclerView rvAllowances;
    @BindView(R.id.llMyZMS)
    LinearLayout llMyZMS;
    @BindView(R.id.mpcPreviousTwoYearLeaves)
    MagicProgressCircle mpcPreviousTwoYearLeaves;

    @BindView(R.id.mpcPreviousYearLeaves)
    MagicProgressCircle mpcPreviousYearLeaves;

    @BindView(R.id.mpcCurrentYearLeaves)
    MagicProgressCircle mpcCurrentYearLeaves;

    @BindView(R.id.flMyBoard)
    FrameLayout flMyBoard;

    @BindView(R.id.tvPreviousLeavesYear)
    TextView tvPreviousLeavesYear;

    @BindView(R.id.tvPreviousLeavesTwoYears)
    TextView tvPreviousLeavesTwoYears;

    @BindView(R.id.tvCurrentYearLeavesMPC)
    TextView tvCurrentYearLeavesMPC;

    @BindView(R.id.tvCurrentYearLeaves)
    TextView tvCurrentYearLeaves;

    @BindView(R.id.tvPreviousLeavesDate)
    TextView tvPreviousLeavesDate;

    @BindView(R.id.tvPreviousLeavesTwoDate)
    TextView tvPreviousLeavesTwoDate;
    /**
     * A spinner for the points section, hidden once the points request succeeds or fails.
     */
    @BindView(R.id.zmsPointsProgressRelativeLayout)
    ProgressBar zmsPointsProgressRelativeLayout;

    @BindView(R.id.tvCurrentYearDate)
    TextView tvCurrentYearDate;


    private SeekBar seekBar;
    /**
     * Inflated with no parent and never attached. It serves as a template that createThumbDrawable
     * measures and draws into a bitmap.
     */
    private View seekBarThumbView;
    private TextView seekBarThumbText;
    /**
     * Created only inside the global layout callback of setupTimeOutList. updateLeaveHours then
     * sets its cell counts.
     */
    private TimeOutAdapter timeOutAdapter;
    private AllowanceAdapter allowanceAdapter;
    private ZmsDataObject zmsData;
    private LeaveBalances leaveSummary;


    /**
     * A spinner for the leave section, hidden once the vacation request succeeds or fails.
     */
    @BindView(R.id.vacationProgressRelativeLayout)
    RelativeLayout vacationProgressRelativeLayout;
    private ArrayList<AllowanceDetails> allowances;


    public MyBoardFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_board, container, false);
        // Must run before bindViews and the header setup, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        bindViews(view);
        MaterialHeader header = new MaterialHeader(context);
        slMyBoard.setPrimaryColorsId(R.color.colorPrimary, R.color.white);
        slMyBoard.setRefreshHeader(header);
        slMyBoard.setOnRefreshListener(this);
        // Runs after bindViews, because it attaches listeners to seekBar.
        setupSeekBar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists are set up here, after onCreateView has bound rvTimeOut and rvAllowances.
        setupTimeOutList();
        setupAllowanceList();
        setLabels();
    }


    private void setupAllowanceList() {
        allowanceAdapter = new AllowanceAdapter();

        rvAllowances.setLayoutManager(new LinearLayoutManager(context));
        rvAllowances.setNestedScrollingEnabled(false);
        rvAllowances.setAdapter(allowanceAdapter);
    }

    private void setupTimeOutList() {
        rvTimeOut.setNestedScrollingEnabled(false);
        // The adapter needs the laid-out list width, so it is created after the first layout pass
        rvTimeOut.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The width is read before the listener is removed, and removing it means the
                // adapter is built once. Without the removal, each later layout pass would replace
                // the adapter.
                int rvWidth = rvTimeOut.getWidth();
                rvTimeOut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rvTimeOut.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                timeOutAdapter = new TimeOutAdapter(rvWidth);
                rvTimeOut.setAdapter(timeOutAdapter);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // One of three entry points to refreshData, along with setUserVisibleHint and onRefresh.
        refreshData();
    }

    private void bindViews(View view) {
        seekBar = view.findViewById(R.id.mainAct_seekBar_ID);
        seekBarThumbView = LayoutInflater.from(context).inflate(R.layout.layout_seekbar_thumb, null, false);
        seekBarThumbText = seekBarThumbView.findViewById(R.id.layout_seekBarThumb_textView_ID);
    }

    private void setLabels() {
        tvPreviousLeavesTwoDate.setText(getString(R.string.carryout));
        tvPreviousLeavesDate.setText(getString(R.string.previous_year));
        tvCurrentYearDate.setText(getString(R.string.current_year));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    private void refreshData() {
        // Plays only the header animation, so the programmatic refresh does not call onRefresh
        // again.
        slMyBoard.autoRefreshAnimationOnly();
        loadZmsData();
        loadLeaveData();
        loadAllowances();
    }

    private void loadZmsData() {
        appManager.getUserZmsPoints(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Drops the response when the fragment is detached or hidden, so no views are
                // touched after they are gone.
                if (!isAdded() || !isVisible())
                    return;
                // A null payload fails instanceof, so it is ignored and the header and spinner
                // stay as they are.
                if (response.getData() instanceof ZmsDataObject) {
                    slMyBoard.finishRefresh();
                    zmsData = (ZmsDataObject) response.getData();
                    if (zmsData != null) {
                        animatePoints();
                        zmsPointsProgressRelativeLayout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                // Bound fields become null after unbind, and this check skips view updates in that
                // case.
                if (slMyBoard != null) {
                    slMyBoard.finishRefresh();
                    zmsPointsProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadLeaveData() {
        appManager.getVacationBalance(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (!isAdded() || !isVisible())
                    return;
                if (response.getData() instanceof LeaveBalances) {
                    slMyBoard.finishRefresh();
                    leaveSummary = (LeaveBalances) response.getData();
                    if (leaveSummary != null) {
                        updateLeaveHours();
                        updateSeekBar();
                        updateLeaveProgress();
                        vacationProgressRelativeLayout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (slMyBoard != null) {
                    slMyBoard.finishRefresh();
                    vacationProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadAllowances() {
        appManager.getEmployeeAllowance(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (!isAdded() || !isVisible())
                    return;
                // Only the list type is checked, not the type of its elements.
                if (response.getData() instanceof ArrayList) {
                    slMyBoard.finishRefresh();
                    allowances = (ArrayList<AllowanceDetails>) response.getData();
                    if (allowances != null) {
                        updateAllowanceList();
                    }
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                if (slMyBoard != null) {
                    slMyBoard.finishRefresh();
                }
            }
        });
    }

    private void animatePoints() {
        // Counts from 0 to the total over 3000 ms, and intValue drops any fraction.
        if (tvZmsPoints != null)
            tvZmsPoints.setAnimationDuration(3000L).countAnimation(0, zmsData.getTotalPoints().intValue());
    }

    private void updateLeaveHours() {
        if (!AppUtils.isBlank(leaveSummary.getTimeOutBalance())) {
            // The hours shown are 8 minus the time-out balance. For a balance of "2.5" this shows
            // 5.5 and fills Math.round(5.5) = 6 cells. A non-numeric string throws
            // NumberFormatException.
            final double hours = 8 - Double.valueOf(leaveSummary.getTimeOutBalance());
            tvLeaveHours.setText(String.valueOf(hours));
            timeOutAdapter.setFilledCount((int) Math.round(hours));
        } else {
            timeOutAdapter.setFilledCount(0);
        }
        // The row always has 8 cells, however many are filled.
        timeOutAdapter.setItemCount(8);
    }

    private void updateSeekBar() {
        int sickLeavesCount;
        if (!AppUtils.isBlank(leaveSummary.getSickLeaveBalance())) {
            // Sick leave used is 14 minus the balance, so a balance of "10" gives 4. A decimal
            // string such as "10.0" makes Integer.valueOf throw.
            sickLeavesCount = 14 - Integer.valueOf(leaveSummary.getSickLeaveBalance());
        } else {
            sickLeavesCount = 0;
        }
        // With a maximum of 16, the label's denominator is 16 - 2 = 14. Progress is the used count
        // plus one, and onProgressChanged takes the one back off. For example, 4 used sets
        // progress 5, and the label reads "4 / 14".
        seekBar.setMax(16);
        // The thumb is drawn here as well, because setProgress does not call onProgressChanged
        // when the progress is unchanged.
        seekBar.setThumb(createThumbDrawable(sickLeavesCount));
        seekBar.setProgress(sickLeavesCount + 1);
    }

    private void updateLeaveProgress() {
        if (tvPreviousLeavesTwoYears != null)
            tvPreviousLeavesTwoYears.setText(String.valueOf(leaveSummary.getCarryOverYearBalance()));
        if (tvPreviousLeavesYear != null)
            tvPreviousLeavesYear.setText(String.valueOf(leaveSummary.getPreviousYearBalance()));
        if (tvCurrentYearLeaves != null)
            tvCurrentYearLeaves.setText(String.valueOf(leaveSummary.getCurrentYearBalance()));
        if (tvCurrentYearLeavesMPC != null)
            tvCurrentYearLeavesMPC.setText(String.valueOf(leaveSummary.getTotal()));

        // Each circle is reset to 0 so that its animation starts from empty on every refresh.
        if (mpcPreviousTwoYearLeaves != null)
            mpcPreviousTwoYearLeaves.setPercent(0);

        if (mpcPreviousYearLeaves != null)
            mpcPreviousYearLeaves.setPercent(0);

        if (mpcCurrentYearLeaves != null)
            mpcCurrentYearLeaves.setPercent(0);

        // The target fractions are fixed constants and do not come from leaveSummary.
        if (mpcPreviousTwoYearLeaves != null)
            mpcPreviousTwoYearLeaves.setSmoothPercent(0.75f, 1000L);

        if (mpcPreviousYearLeaves != null)
            mpcPreviousYearLeaves.setSmoothPercent(1.0f, 1000L);

        if (mpcCurrentYearLeaves != null)
            mpcCurrentYearLeaves.setSmoothPercent(0.5f, 1000L);
    }

    private void updateAllowanceList() {

        // Clearing first means repeated refreshes replace the rows instead of appending to them.
        allowanceAdapter.clearItems();

        allowanceAdapter.addItems(allowances);
    }


    @OnClick(R.id.llMyZMS)
    protected void myZmsClicked() {
        Intent zmsIntent = new Intent(context, MyZMSPointsActivity.class);
        // zmsData stays null until a points response arrives, and the receiving activity must read
        // the same key.
        zmsIntent.putExtra("zms Object", zmsData);
        startActivity(zmsIntent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSeekBar() {
        // Disable user interaction
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Redraws the thumb label with the uses count (progress minus one) on every
                // programmatic change.
                seekBar.setThumb(createThumbDrawable(progress - 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private Drawable createThumbDrawable(int progress) {
        // Formats the count with no decimals, followed by a slash and the maximum minus 2.
        seekBarThumbText.setText(new DecimalFormat("0").format(progress) + " / " + (seekBar.getMax() - 2));
        // Passing UNSPECIFIED lets the view take its wanted size. A measured size of zero would
        // make createBitmap throw.
        seekBarThumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap thumbBitmap = Bitmap.createBitmap(seekBarThumbView.getMeasuredWidth(), seekBarThumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbBitmap);
        seekBarThumbView.layout(0, 0, seekBarThumbView.getMeasuredWidth(), seekBarThumbView.getMeasuredHeight());
        seekBarThumbView.draw(canvas);
        // A new bitmap is drawn on every call, and passing the resources lets the drawable scale
        // for the screen density.
        return new BitmapDrawable(getResources(), thumbBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the failure callbacks check slMyBoard for null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }
}
