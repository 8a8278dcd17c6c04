/*
 * Lets the user donate to a case by picking an amount in JOD, choosing a one-time or monthly plan
 * with a month count, and pressing give. The case comes whole from the intent when internalCase is
 * present, or from a server call by catId, and fillDetails shows it, with target and total only
 * for internal cases. Amount and plan live in fields set by the plus and minus buttons and by two
 * dialogs built in setupListeners. submitDonation copies them into donateObj and posts it under
 * the case id, and the reply dialog's button finishes with RESULT_OK on success or RESULT_CANCELED
 * on failure.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonateObj;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZGivingDonateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_circle)
    LinearLayout llPaymentDuration;
    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;
    @BindView(R.id.llPerantView)
    LinearLayout llPerantView;
    @BindView(R.id.llJod)
    LinearLayout llJod;
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.zain_cash_ll)
    LinearLayout zain_cash_ll;
    @BindView(R.id.salaryLl)
    LinearLayout salaryLl;
    @BindView(R.id.llmenu)
    RelativeLayout llMenu;
    @BindView(R.id.pluseBtn)
    TextView tvPlus;
    @BindView(R.id.minuseBtn)
    TextView tvMinus;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.llDesc)
    TextView llDesc;
    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.tvCategoryTitle)
    TextView tvPatmentCategory;
    @BindView(R.id.tvMonthlyCommitment)
    TextView tvMonthlyCommitment;
    @BindView(R.id.llOneTime)
    LinearLayout llOneTime;
    @BindView(R.id.llMonthly)
    LinearLayout llMonthly;
    @BindView(R.id.oneTimeTick)
    ImageView oneTimeTick;
    @BindView(R.id.monthlyTick)
    ImageView monthlyTick;
    @BindView(R.id.fbGive)
    FloatingActionButton giveBtn;
    @BindView(R.id.UserPic_ImageView)
    CircleImageView senderImg;
    @BindView(R.id.separateLine)
    View separateLine;
    /**
     * Month picker shown when the monthly row is tapped; its callback sets monthsCount.
     */
    MonthPickerDialog monthlyDialog;
    /**
     * Amount entry dialog opened from the amount row; its callback sets amount.
     */
    DonateDialog amountDialog;
    /**
     * Sent as the payment method with every donation; tapping the salary row only changes the
     * rows' alpha.
     */
    String paymentMethod = "SALARY";
    String zainCashMethod = "ZAINCASH";
    String title = "";
    /**
     * Months sent as the payment rate when monthlyPlan is set; it stays 1 until the picker returns
     * a value.
     */
    int monthsCount = 1;
    /**
     * Mirrors llMenu's visibility; while it is false, onClick treats any tap other than the two
     * plan rows as a request to close the menu.
     */
    boolean menuHidden = true;
    boolean monthlyPlan = false;
    ZgivingDonateObj donateObj;
    /**
     * Donation amount in JOD, starting at 0 and sent as it stands.
     */
    int amount = 0;
    /**
     * Set from the internalCase extra; it dims the duration circle, keeps the plan menu from
     * opening from it, and makes fillDetails show target and total.
     */
    boolean internalCase;
    CaseObj caseObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zgiving_donate);
        ButterKnife.bind(this);
        donateObj = new ZgivingDonateObj();
        if (getIntent().hasExtra("Title")) {
            title = getIntent().getStringExtra("Title");
        }
        // A full case in the extras is shown at once; otherwise it is loaded by catId. With
        // neither extra caseObj stays null, and pressing give then does nothing.
        if (getIntent().hasExtra("internalCase")) {
            internalCase = true;
            llPaymentDuration.setAlpha(0.36f);
            caseObj = (CaseObj) getIntent().getSerializableExtra("caseObj");
            fillDetails();
        } else if (getIntent().hasExtra("catId")) {
            loadCase(getIntent().getIntExtra("catId", 0));
        }
        // The toolbar shows the Title extra, or an empty string when it is absent.
        setupToolbar(R.id.toolbar, R.id.toolbar_text, title, true, ContextCompat.getDrawable(context, R.drawable.ic_back));
        setupListeners();

    }

    private void fillDetails() {


        // The sender picture comes from the stored USER_IMAGE preference and is skipped when
        // blank.
        if (!AppUtils.isBlank(prefs.getString("USER_IMAGE", "")))
            Glide.with(this).load(prefs.getString("USER_IMAGE", "")).into(senderImg);

        if (caseObj != null) {
            if (caseObj.getZgivingDescription() != null)
                llDesc.setText(caseObj.getZgivingDescription().trim());

            // Cases loaded by catId reach here with internalCase false, so their target and total
            // are made invisible while keeping their space.
            if (internalCase) {
                tvTarget.setText("Target: " + String.valueOf(caseObj.getTarget()));
                tvTotal.setText("Total: " + String.valueOf(caseObj.getTotal()));
            } else {
                tvTarget.setVisibility(View.INVISIBLE);
                tvTotal.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void loadCase(final int catId) {

        // On success the reply data becomes caseObj and is shown; on failure caseObj stays null.
        serverApi.getZgivingCases(catId, false, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                caseObj = (CaseObj) response.getData();
                fillDetails();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }

        });
    }

    /**
     * Does nothing until caseObj is set, since its case id is sent. The amount may still
     * be 0 here.
     */
    void submitDonation() {
        if (caseObj == null)
            return;
        donateObj.setAmount(amount);
        // Example: a monthly plan with 6 chosen in the picker sends "6", while a one-time plan
        // sends "1".
        if (monthlyPlan)
            donateObj.setPaymentRate(String.valueOf(monthsCount));
        else
            donateObj.setPaymentRate("1");
        donateObj.setPaymentMethod(paymentMethod);


        serverApi.donate(donateObj, caseObj.getZgivingCaseId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The server data is shown as text in a dialog; its callback ignores the amount
                // parameter and only sets RESULT_OK and finishes.
                SuccessDialog dialog = new SuccessDialog(ZGivingDonateActivity.this, new DonateDialog.OnAmountEnteredListener() {
                    @Override
                    public void onAmountEntered(String amount) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, String.valueOf(response.getData()));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

            }

            @Override
            public void onFailure(ServerResponse response) {
                // The server's message is shown first and closing the dialog finishes with
                // RESULT_CANCELED; the base failure handling runs right after the dialog is shown.
                SuccessMessageDialog dialog = new SuccessMessageDialog(ZGivingDonateActivity.this, response.getMsg(), new DonateDialog.OnAmountEnteredListener() {
                    @Override
                    public void onAmountEntered(String amount) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                super.onFailure(response);
            }

        });
    }

    private void setupListeners() {

        llPaymentDuration.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        llAmount.setOnClickListener(this);
        salaryLl.setOnClickListener(this);
        giveBtn.setOnClickListener(this);
        zain_cash_ll.setOnClickListener(this);
        llOneTime.setOnClickListener(this);
        llMonthly.setOnClickListener(this);
        // The parent view is registered so a tap on empty space reaches onClick, where the
        // open-menu check closes the menu; it has no case of its own.
        llPerantView.setOnClickListener(this);

        ViewCompat.setElevation(llPaymentDuration, 4);
        ViewCompat.setElevation(llPaymentType, 4);
        ViewCompat.setElevation(llJod, 4);

        //Setup monthly dialog
        monthlyDialog = new MonthPickerDialog(this, new MonthPickerDialog.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(String months) {
                monthlyPlan = true;
                // The picker returns the count as a string; for example "3" gives monthsCount 3
                // and the text "Monthly for 3 months".
                monthsCount = Integer.valueOf(months);
                tvMonthlyCommitment.setText("Monthly for " + months + " months");
                tvMonthlyCommitment.setVisibility(View.VISIBLE);
            }
        });
        //setup donate amount dialog
        amountDialog = new DonateDialog(this, new DonateDialog.OnAmountEnteredListener() {
            @Override
            public void onAmountEntered(String amountStr) {
                if (!AppUtils.isBlank(amountStr)) {
                    // Typed amounts above 100 are clamped to 100 with a message, for example 250
                    // becomes 100, and so do amounts past the integer range. A blank entry keeps the
                    // previous amount.
                    try {
                        amount = Integer.valueOf(amountStr);
                    } catch (NumberFormatException e) {
                        amount = Integer.MAX_VALUE;
                    }
                    if (amount <= 100)
                        amountTv.setText(String.valueOf(amount) + " JOD");
                    else {
                        amount = 100;
                        amountTv.setText(String.valueOf(amount) + " JOD");
                        showMessageWithFlag("100 JOD is the max value", false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The menu check comes before the switch, so with the menu open, pressing give only closes
        // the menu and a second press submits.
        if ((!menuHidden) && (view.getId() != R.id.llMonthly && view.getId() != R.id.llOneTime)) {
            llMenu.setVisibility(View.GONE);
            menuHidden = true;
            return;
        }

        switch (view.getId()) {
            case R.id.layout_circle:
                // For internal cases a tap on the circle does nothing.
                if (!internalCase) {
                    if (menuHidden) {
                        llMenu.setVisibility(View.VISIBLE);
                        menuHidden = false;
                    } else {
                        llMenu.setVisibility(View.GONE);
                        menuHidden = true;
                    }
                }

                break;
            case R.id.salaryLl:
                // Only the look changes here: zain cash is dimmed, salary is brought to full alpha
                // and the monthly text is hidden, while monthlyPlan and paymentMethod keep their
                // values.
                zain_cash_ll.setAlpha(0.36f);
                salaryLl.setAlpha(1f);
                tvMonthlyCommitment.setVisibility(View.GONE);
                break;
            case R.id.zain_cash_ll:
                showMessageWithFlag("coming soon !", false);
                break;
            case R.id.llAmount:
                amountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                amountDialog.show();
                // Set after show() on the dialog's window: the soft keyboard is asked to appear
                // and the two focus flags are cleared so the window can take input method focus
                // for typing the amount.
                amountDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                amountDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            case R.id.llMonthly:
                monthlyTick.setVisibility(View.VISIBLE);
                oneTimeTick.setVisibility(View.INVISIBLE);
                tvPatmentCategory.setText(R.string.monthly);
                llMenu.setVisibility(View.GONE);
                menuHidden = true;
                // monthlyPlan is set before the picker answers, so if it is closed without a
                // choice the previous monthsCount, 1 by default, is sent.
                monthlyPlan = true;
                monthlyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                monthlyDialog.show();
                break;
            case R.id.llOneTime:
                // Switching back to one time leaves monthsCount as it was, so a later monthly
                // choice without a new pick reuses it.
                monthlyPlan = false;
                monthlyTick.setVisibility(View.INVISIBLE);
                oneTimeTick.setVisibility(View.VISIBLE);
                tvPatmentCategory.setText(R.string.one_time);
                llMenu.setVisibility(View.GONE);
                tvMonthlyCommitment.setVisibility(View.GONE);
                menuHidden = true;
                break;
            case R.id.pluseBtn:
                // Plus stops at 100 with a message and minus stops at 0; at 100 a plus tap only
                // shows the message.
                if (amount < 100) {
                    amount++;
                    amountTv.setText(String.valueOf(amount) + " JOD");
                } else
                    showMessageWithFlag("100 JOD is the max value", false);

                break;
            case R.id.minuseBtn:
                if (amount > 0) {
                    amount--;
                    amountTv.setText(String.valueOf(amount) + " JOD");
                }
                break;
            case R.id.fbGive:

                submitDonation();
                break;
        }
    }
}
