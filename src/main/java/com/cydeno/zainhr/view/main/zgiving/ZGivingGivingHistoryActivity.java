/*
 * Screen with a two-button segmented control that switches between a one-time and a monthly
 * giving-history fragment in a single container. onCreate binds the views, sets up the toolbar
 * with a back icon, creates both fragments once and starts on the first tab. Each button tap
 * replaces the container's content with the matching stored fragment, so the same two instances
 * are reused rather than rebuilt.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ZGivingGivingHistoryActivity extends BaseActivity {

    @BindView(R.id.givingHistory_list_linearLayout_ID) LinearLayout listLinearLayout;
    @BindView(R.id.givingHistory_segmentedGroup_ID) SegmentedGroup mSegmentedGroup;
    @BindView(R.id.givingHistory_sentRadioButton_ID) RadioButton sentRadioButton;
    @BindView(R.id.givingHistory_historyRadioButton_ID) RadioButton historyRadioButton;

    OneTimeGivingHestoryFragment oneTimeFragment;
    MonthlyGivingHestoryFragment monthlyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zgiving_giving_history);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);

        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.giving_history), true,
                ContextCompat.getDrawable(context, R.drawable.ic_back));
        setupViews();
    }
    private void setupViews(){
        // Fragments are created before a tab is selected, because selectSentTab shows
        // oneTimeFragment and would otherwise pass null.
        createFragments();
        selectSentTab();
    }
    private void createFragments(){
        oneTimeFragment = OneTimeGivingHestoryFragment.newInstance();
        monthlyFragment = MonthlyGivingHestoryFragment.newInstance();
    }
    private void selectSentTab(){
        // Checking the button in code only sets its state; the click handler below reacts to taps,
        // so the fragment is shown directly here.
        mSegmentedGroup.check(R.id.givingHistory_sentRadioButton_ID);
        showFragment(oneTimeFragment);
    }

    public void showFragment(Fragment fragment){
        // replace removes whatever fragment is in the container and adds the given one; commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.givingHistory_container_frameLayout_ID, fragment).commit();
    }

    @OnClick (value = {R.id.givingHistory_sentRadioButton_ID, R.id.givingHistory_historyRadioButton_ID})
    public void OnClickViews(View v){
        switch (v.getId()){
            case R.id.givingHistory_sentRadioButton_ID:
                showFragment(oneTimeFragment);
                break;
            case R.id.givingHistory_historyRadioButton_ID:
                showFragment(monthlyFragment);
                break;
        }
    }
}
