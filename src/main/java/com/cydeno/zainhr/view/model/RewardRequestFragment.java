/*
 * Screen for filing one reward request covering one or more employees. A RecyclerView shows a
 * shared category drop-down, one RewardItem row per person, a footer and a CardSelection, all held
 * in the items list that RewardAdapter displays. Clicks from the adapter and from popup lists
 * arrive in onItemAction, which routes them by view id; popup picks are written into categoryItem
 * or into the row remembered in selectedItem. Categories load asynchronously, and employee names
 * come back from a search screen through onActivityResult. On submit, every row is validated,
 * turned into a RewardRequest, and the list is posted as one JSON array.
 */
package com.cydeno.zainhr.view.model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.cydeno.zainhr.view.loans.DropDownEnum;
import com.cydeno.zainhr.view.loans.DropDownItem;
import com.cydeno.zainhr.view.loans.PopupEnum;
import com.cydeno.zainhr.view.loans.PopupItem;
import com.cydeno.zainhr.view.loans.PopupListWindow;
import com.cydeno.zainhr.view.loans.SpacingItemDecoration;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.travel.CommonActivity;
import com.cydeno.zainhr.view.travel.EmployeeSearchFragment;
import com.google.gson.Gson;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class RewardRequestFragment extends BaseFragment implements ItemClickListener {

    private RewardAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Layout is fixed: index 0 is the category drop-down, then the person rows, then FooterItem,
     * with CardSelection last. New rows are inserted two places before the end, which keeps the
     * footer and the card at the bottom.
     */
    private ArrayList<Object> items;
    private DropDownItem categoryItem;
    private CardSelection businessCardItem;
    /**
     * Each click builds a new PopupWindow. These fields keep the latest one so that a pick can
     * dismiss it.
     */
    private PopupWindow amountPopup, categoryPopup;
    private PopupItem selectedPopupItem;
    private ArrayList<ZmsCategory> zmsCategories;
    /**
     * The row whose amount-of-impact popup was opened most recently. The next amount pick is
     * applied to this row.
     */
    private RewardItem selectedItem;
    private RewardItem cashItem;
    /**
     * Number passed to each new RewardItem. It only grows, because deleting a row does not lower
     * it, so rows in one items list never share a number.
     */
    private int personCount;
    /**
     * Read from the arguments. It stays null when none is passed, and in that case the submit
     * button does nothing.
     */
    private RequestTypeObject requestType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zain_ma_sawait, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);

            // Keeps the keyboard from resizing or panning the window while this screen is shown.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity) getActivity()).setDrawerEnabled(false);
            }
        }

        // Starts the category fetch before the list exists. Until the fetch returns, taps on the
        // category drop-down are ignored.
        loadZmsCategories();

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));
        // createItems also sets the items, categoryItem, cashItem and businessCardItem fields, so
        // it must run before any click reaches onItemAction.
        adapter = new RewardAdapter(getContext(), createItems(), this);
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<Object> createItems() {
        items = new ArrayList<>();
        categoryItem = new DropDownItem(DropDownEnum.CATEGORY_OF_ZMS, getResources().getString(R.string.category_of_zms));
        categoryItem.hintRes = R.string.choose_one;
        items.add(categoryItem);

        // The first row starts at number 1 with cash pre-selected.
        personCount = 1;
        cashItem = new RewardItem(personCount);
        cashItem.isCashChecked = true;
        items.add(cashItem);
        items.add(new FooterItem());

        businessCardItem = new CardSelection();
        items.add(businessCardItem);

        return items;
    }

    @Override
    public void onItemAction(View view, final int position, Object object) {
        // Ids come both from views inside the adapter rows and from popup list entries, because
        // both report to this listener.
        switch (view.getId()) {
            case R.id.btn_request_person:
                // A new row is added only when every current row is complete.
                if (validateItems(adapter.getPersons()) == false) {
                    return;
                }

                personCount = personCount + 1;
                RewardItem item = new RewardItem(personCount);
                item.isCashChecked = true;
                item.isPointsChecked = false;
                // With the initial four entries, size 4 gives index 2, so the new row lands after
                // the first person and ahead of the footer and the card.
                items.add(items.size() - 2, item);

                adapter.notifyItemInserted(position);
                break;
            case R.id.txt_full_name:
                RewardItem clickedItem = (RewardItem) object;

                // Opens the employee search inside CommonActivity and hands it the clicked row.
                // Request code 1 is the code onActivityResult checks for.
                Intent intent = new Intent(getContext(), CommonActivity.class);
                intent.putExtra("FRAGMENT_NAME", EmployeeSearchFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putParcelable(Constants.parcelableKey, clickedItem);
                intent.putExtra(Constants.parcelableKey, bundle);
                startActivityForResult(intent, 1);

                break;
            case R.id.txt_drop_down_value:
                // If categories have not loaded yet, or failed to load, the tap does nothing.
                if (zmsCategories == null) {
                    return;
                }

                categoryPopup = new PopupListWindow(buildCategoryPopupItems(), this).create(getContext());
                categoryPopup.showAsDropDown(view);

                break;

            case R.id.txt_amount_of_impact:
            case R.id.img_arrow:
                selectedItem = (RewardItem) object;

                amountPopup = new PopupListWindow(buildAmountPopupItems(), this).create(getContext());
                amountPopup.showAsDropDown(view);

                break;
            case R.id.txt_popup:
                // Both popups report their picks here. The item's type decides which field
                // receives the label.
                selectedPopupItem = (PopupItem) object;

                if (selectedPopupItem.type == PopupEnum.CATEGORY_OF_ZMS) {
                    categoryItem.value = selectedPopupItem.label;
                    categoryItem.id = selectedPopupItem.id;
                } else if (selectedPopupItem.type == PopupEnum.AMOUNT_OF_IMPACT && selectedItem != null) {
                    // Only the label text is stored, so the numeric ids 1 to 3 never reach the
                    // request.
                    selectedItem.amountOfImpact = selectedPopupItem.label;
                }

                adapter.notifyDataSetChanged();

                // The category popup is checked first, and only one of the two popups is dismissed
                // per pick.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                } else if (amountPopup != null && amountPopup.isShowing()) {
                    amountPopup.dismiss();
                }

                break;

            case R.id.btn_request:
                ArrayList<RewardItem> rewardItems = adapter.getPersons();
                if (requestType != null && validateItems(rewardItems)) {
                    submitRequest();
                }
                break;
            case R.id.img_delete:
                // Removes by equality with the clicked object, not by index.
                items.remove(object);
                adapter.notifyItemRemoved(position);
                break;
        }
    }

    /**
     * Builds one entry per loaded category, labelled with nameEn and carrying the category id,
     * which becomes categoryItem.id when picked.
     */
    private ArrayList<PopupItem> buildCategoryPopupItems() {
        ArrayList<PopupItem> items = new ArrayList<>();

        for (int i = 0; i < zmsCategories.size(); i++) {
            items.add(new PopupItem(PopupEnum.CATEGORY_OF_ZMS, zmsCategories.get(i).nameEn, zmsCategories.get(i).id));
        }

        return items;
    }

    /**
     * Ids 1, 2 and 3 go with high, medium and low. Only the localized label is kept when one is
     * picked.
     */
    private ArrayList<PopupItem> buildAmountPopupItems() {
        ArrayList<PopupItem> items = new ArrayList<>();
        items.add(new PopupItem(PopupEnum.AMOUNT_OF_IMPACT, getString(R.string.high), 1l));
        items.add(new PopupItem(PopupEnum.AMOUNT_OF_IMPACT, getString(R.string.medium), 2l));
        items.add(new PopupItem(PopupEnum.AMOUNT_OF_IMPACT, getString(R.string.low), 3l));

        return items;
    }

    /**
     * Checks the category first, then each row in order. The first failure shows its message and
     * returns false, so one attempt shows one message. Example: a row with cash checked and cash
     * "abc" passes the null check, fails isBlankOrInt and shows empty_cash.
     */
    private boolean validateItems(ArrayList<RewardItem> rewardItems) {
        if (categoryItem.value == null) {
            showMessageWithFlag(getResources().getString(R.string.empty_category), false);
            return false;
        }

        for (int i = 0; i < rewardItems.size(); i++) {
            RewardItem item = rewardItems.get(i);

            if (item.user == null) {
                showMessageWithFlag(getResources().getString(R.string.empty_full_name), false);
                return false;
            }

            if (!item.isCashChecked && !item.isPointsChecked) {
                showMessageWithFlag(getResources().getString(R.string.empty_award), false);
                return false;
            }

            // Only null counts as missing here. An empty or all-space string passes this check and
            // the next one, and is later sent as 0.
            if (item.isCashChecked && item.cash == null) {
                showMessageWithFlag(getResources().getString(R.string.empty_cash), false);
                return false;
            }

            if (item.isPointsChecked && item.points == null) {
                showMessageWithFlag(getResources().getString(R.string.empty_points), false);
                return false;
            }

            // Runs whether or not the box is checked, so an unchecked field holding "abc" still
            // blocks the request.
            if (!isBlankOrInt(item.cash)) {
                showMessageWithFlag(getResources().getString(R.string.empty_cash), false);
                return false;
            }

            if (!isBlankOrInt(item.points)) {
                showMessageWithFlag(getResources().getString(R.string.empty_points), false);
                return false;
            }

            if (item.amountOfImpact == null) {
                showMessageWithFlag(getResources().getString(R.string.empty_amount_of_impact), false);
                return false;
            }

            if (item.reason == null) {
                showMessageWithFlag(getResources().getString(R.string.empty_reason), false);
                return false;
            }

            if (item.reason.trim().isEmpty()) {
                showMessageWithFlag(getResources().getString(R.string.empty_reason), false);
                return false;
            }
        }

        return true;
    }

    /**
     * Blank means null, empty or spaces only. Any other text must parse as it is: " 5" with a
     * leading space, "5.0" and "3000000000" (past int range) return false, while "-5" returns
     * true.
     */
    private boolean isBlankOrInt(String value) {
        if (value == null || value.trim().isEmpty()) {
            return true;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void loadZmsCategories() {
        appManager.getZmsCategories(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Stops a late reply from touching a fragment that is no longer attached to its
                // activity.
                if (isAdded() == false) {
                    return;
                }

                if (response.getData() != null && response.getData() instanceof ZmsCategoriesResponse) {
                    ZmsCategoriesResponse categoriesResponse = (ZmsCategoriesResponse) response.getData();
                    // A new list replaces any earlier one. On failure, or when the data has
                    // another type, zmsCategories keeps its old value, which is null on the first
                    // load.
                    zmsCategories = new ArrayList<>();
                    zmsCategories.addAll(categoriesResponse.zmsCategories);
                }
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

        // Handles only the search started with request code 1. resultCode is not read, so any
        // returned Intent is used.
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getBundleExtra(Constants.bundleKey);
            RewardItem item = bundle.getParcelable(Constants.parcelableKey);
            // The returned row is a new object unpacked from the Intent. Its user is therefore
            // copied onto the row with the same id rather than replacing that row.
            RewardItem existingItem = adapter.findPersonById(item.id);
            if (existingItem != null) {
                existingItem.user = item.user;
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one RewardRequest per row and posts them all in a single call.
     */
    private void submitRequest() {
        ArrayList<RewardRequest> requests = new ArrayList<>();

        ArrayList<RewardItem> rewardItems = adapter.getPersons();
        for (int i = 0; i < rewardItems.size(); i++) {
            RewardItem item = rewardItems.get(i);

            RewardRequest request = new RewardRequest();
            request.reason = item.reason;

            // Blank fields stay 0 in the request; other values were checked to parse in validation.
            if (item.points != null && !item.points.trim().isEmpty()) {
                request.points = Integer.parseInt(item.points);
            }
            if (item.cash != null && !item.cash.trim().isEmpty()) {
                request.cash = Integer.parseInt(item.cash);
            }

            // The sender id comes from the stored "uid" preference, which defaults to "0" when it
            // is absent.
            request.uid = Integer.parseInt(new PreferenceStore(getContext()).getString("uid", "0"));
            request.requestTypeId = requestType.getId();
            request.amountOfImpact = item.amountOfImpact;

            // Only the category id and the employee's pfNumber are set here. With default Gson,
            // null strings are left out of the JSON, while primitives such as zainGroupId or
            // idEmployee are written as 0.
            request.category = new ZmsCategory();
            request.category.id = categoryItem.id;

            request.employee = new EmployeeProfile();
            request.employee.pfNumber = item.user.pfNumber;

            requests.add(request);

            showLoading(getString(R.string.general_Loading), true);
        }

        // Example: two rows give a JSON array of two objects, each with reason, points, cash,
        // requestTypeId, uid, amountOfImpact, category and employee.
        String json = new Gson().toJson(requests);

        appManager.addZmsRequest(json, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();

                if (isAdded() == false) {
                    return;
                }

                // The screen moves to MainActivity only when the reply carries data. Otherwise it
                // stays where it is.
                if (response.getData() != null) {
                    openMainActivity();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                hideLoading();

                super.onFailure(response);
            }
        });
    }
}
