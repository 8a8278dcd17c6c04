/*
 * Main giving screen: a three-column grid of categories, the user's totals, name and avatar, and
 * two entries for suggesting a case and viewing giving history. onCreateView binds the views and
 * attaches an adapter to an empty list. It then starts three loads: categories with the user's
 * totals from the server, the user id from preferences, and the profile for that id. The
 * suggest-case screen is started for a result, and its returned message appears in a success
 * dialog; the history screen is started without one.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.SpacingItemDecoration;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.main.zdd_academy.glide.ImageLoader;
import com.cydeno.zainhr.view.main.zgiving.objects.ZGivingCategoryObj;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingCats;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class  ZgivingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rvCategory)RecyclerView rvCategory;
    @BindView(R.id.llsuggestCase) LinearLayout llsuggestCase;
    @BindView(R.id.llGivingHistory) LinearLayout llGivingHistory;
    @BindView(R.id.ProfilePicture_ImageView)
    CircleImageView imgProfilePic;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTotalPoint)
    TextView tvTotalPoint;
    @BindView(R.id.tvTotalGiving)
    TextView tvTotalGiving;


    ZGivingCategoryAdapter categoriesAdapter;
    /**
     * Set only when the host context implements GivingHostCallback, and cleared on detach.
     */
    private ZgivingFragment.GivingHostCallback listener;

    private UserLocalObject userInfo;
    /**
     * Starts empty and is filled from preferences by loadUserId before the profile request uses
     * it.
     */
    private String userId = "";


    ArrayList<ZGivingCategoryObj> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zgiving, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with this empty list; loaded categories are passed to setItems later
        // rather than added here.
        categories = new ArrayList<>();


        categoriesAdapter = new ZGivingCategoryAdapter(context, categories);

        int spacing = getResources().getDimensionPixelOffset(R.dimen.margin6);
        rvCategory.addItemDecoration(new SpacingItemDecoration(spacing, false));
        // A span of 3 lays the categories out three per row, so seven categories fill rows of 3, 3
        // and 1.
        rvCategory.setLayoutManager(new GridLayoutManager(context, 3));
        rvCategory.setAdapter(categoriesAdapter);

        loadCategories();
        // loadUserId must run before loadUserProfile, which sends userId to the server; in the
        // other order the request would go out with the empty default.
        loadUserId();
        loadUserProfile();

        llsuggestCase.setOnClickListener(this);
        llGivingHistory.setOnClickListener(this);

        return view;
    }
    private void loadCategories(){

        // On success the response data is read as ZgivingCats. Its category list replaces the
        // field and the adapter's items, and its user part supplies the two totals. Failures get
        // the callback's default handling.
        appManager.getZgivingCategories(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                ZgivingCats categoriesObj = (ZgivingCats) response.getData();
                categories = categoriesObj.getCategories();
                tvTotalGiving.setText(categoriesObj.getUser().getZgivingUserTotalGiving());
                tvTotalPoint.setText(categoriesObj.getUser().getZgivingUserTotalPoints());

                categoriesAdapter.setItems(categories);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback is accepted and leaves listener null.
        if(context instanceof ZgivingFragment.GivingHostCallback){
            listener = (ZgivingFragment.GivingHostCallback)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llsuggestCase) {
            Intent intent = new Intent(context, SuggestCaseActivity.class);
            // onActivityResult matches request code 1201 to show the message this screen returns.
            startActivityForResult(intent, 1201);
            if (getActivity() != null) {
                // Plays the slide-up animation for the new screen together with the stay
                // animation; it is skipped when the fragment has no activity.
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        } else if (view.getId() == R.id.llGivingHistory) {
            Intent intent = new Intent(context, ZGivingGivingHistoryActivity.class);
            // Started without a result, because nothing is read back from the history screen.
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The message comes from the "Msg" extra of the result.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            String msg = data.getStringExtra("Msg");
            // The listener passed here does nothing, so the dialog's done button only closes it.
            final SuccessDialog successMessageDialog = new SuccessDialog(context, new DonateDialog.OnAmountEnteredListener() {
                @Override
                public void onAmountEntered(String amount) {

                }
            }, msg);
            // A colour drawable of 0 is fully transparent, so the dialog layout's own background
            // shows. The window is then set to full width and a height that wraps its content.
            successMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            successMessageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            successMessageDialog.show();
        }
    }
    private void loadUserId() {
        // Reads the stored user id under the key "uid"; a missing entry leaves the empty string.
        userId = prefs.getString("uid", "");
    }

    private void loadUserProfile() {
        String loadingMessage = "Loading...";
        // A "Loading..." indicator covers the profile request and is hidden on both success and
        // failure.
        showLoading(loadingMessage, true);
        appManager.getUserProfile(userId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                // A null data payload hides the indicator but leaves the profile views unchanged.
                if (response.getData() != null) {
                    userInfo = new UserLocalObject();
                    // The freshly created object is replaced at once by the response data.
                    userInfo = (UserLocalObject) response.getData();
                    showUserProfile();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    private void showUserProfile() {
        if (userInfo != null && userInfo != null) {
            // Avatar and name are each set only when non-blank, so a blank value keeps whatever
            // the layout already shows.
            if (!AppUtils.isBlank(userInfo.getAvatarUrl())) {
                ImageLoader.with(context).load(userInfo.getAvatarUrl()).into(imgProfilePic);
            }
            if (!AppUtils.isBlank(userInfo.getUserName())) {
                tvUserName.setText(userInfo.getUserName());
            }
        }
    }

    /**
     * Empty interface; onAttach recognises a host that implements it and keeps it as listener.
     */
    public interface GivingHostCallback{
    }
}
