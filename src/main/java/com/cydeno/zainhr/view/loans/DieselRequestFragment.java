/*
 * Builds and submits a diesel request form, shown as a RecyclerView list of mixed item objects
 * rendered by LoanFormAdapter. buildItems creates the rows and keeps a reference to each, so later
 * code reads the user's input from those objects, not from views. Each row holder reports its
 * clicks to onItemAction. There the fragment adds or removes the allowance amount row, opens the
 * installments popup and stores the choice, or validates and sends the request. On a successful
 * server response it returns to the main activity.
 */
package com.cydeno.zainhr.view.loans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.businessCard.CardItem;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.cydeno.zainhr.view.main.MainActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class DieselRequestFragment extends BaseFragment implements ItemClickListener {

    private LoanFormAdapter adapter;
    /**
     * Stays null until a popup choice is made; validateRequest uses that null to detect a missing
     * installment count.
     */
    private PopupItem selectedInstallment;
    private RequestTypeObject requestType;
    private PopupWindow popup;
    /**
     * allowanceAmountItem exists only after the allowance box has been checked at least once.
     */
    private KeyValueItem literItem, allowanceAmountItem;
    private AllowanceSelection deductionFlags;
    private DropDownItem installmentsItem;
    private CardItem noteItem, deliveryAddressItem;


    private RecyclerView recyclerView;

    /**
     * This is the list given to the adapter; onItemAction inserts into it directly and then
     * notifies the adapter.
     */
    private ArrayList<Object> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diesel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and drawer lock are applied only when a parcelable argument arrives and the
        // host is MainActivity. Without the argument, requestType stays null and the submit branch
        // sends nothing.
        if (getArguments() != null && getArguments().getParcelable(Constants.parcelableKey) != null) {
            requestType = getArguments().getParcelable(Constants.parcelableKey);
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity) getActivity()).setDrawerEnabled(false);
            }
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row spacing uses the margin10 dimension, truncated to whole pixels by the int cast.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));

        adapter = new LoanFormAdapter(getContext(), buildItems(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows appear in this order: liters, the deduction checks at index 1, installments, delivery
     * address, note, then a CardSelection row. When the allowance amount row is shown it sits at
     * index 2 and pushes each later row down by one.
     */
    private ArrayList<Object> buildItems() {
        items = new ArrayList<>();
        literItem = new KeyValueItem(KeyValueEnum.NUMBER_OF_LITERS, R.string.number_of_liters, R.string.liters);
        items.add(literItem);

        deductionFlags = new AllowanceSelection();
        items.add(deductionFlags);

        installmentsItem = new DropDownItem(DropDownEnum.NUMBER_OF_INSTALLMENTS, getContext().getString(R.string.number_of_installments));
        installmentsItem.hintRes = R.string.months;
        items.add(installmentsItem);

        deliveryAddressItem = new CardItem(NoteEnum.DELIVERY_ADDRESS, R.string.delivery_address, R.string.please_add_your_address);
        items.add(deliveryAddressItem);

        noteItem = new CardItem(NoteEnum.NOTE, R.string.note_optional, R.string.please_add_your_note);
        items.add(noteItem);

        items.add(new CardSelection());
        return items;
    }

    @Override
    public void onItemAction(View view, int position, Object item) {
        switch (view.getId()) {
            // show or hide the allowance amount field right below the deduction row
            case R.id.img_allowance:
            case R.id.txt_allowance:
                // position is the deduction row's index, so position + 1 = 2 puts the amount field
                // directly below it. Each check creates a new KeyValueItem, so an amount typed
                // before unchecking is not kept.
                if (((AllowanceSelection) item).allowanceChecked) {
                    allowanceAmountItem = new KeyValueItem(KeyValueEnum.AMOUNT_FROM_ALLOWANCE, R.string.amount_from_allowance, R.string.jod);
                    items.add(position + 1, allowanceAmountItem);
                    adapter.notifyItemInserted(position + 1);
                } else {
                    // Unchecking removes the row by object through the adapter, then reports the
                    // removal at the same index it was inserted at.
                    adapter.removeItem(allowanceAmountItem);
                    adapter.notifyItemRemoved(position + 1);
                    break;
                }
                break;

            case R.id.img_payroll:
                // Only the payroll image id is matched here. The row has already stored the flag,
                // and the whole list is redrawn.
                boolean isChecked = ((AllowanceSelection) item).payrollChecked;
                adapter.notifyDataSetChanged();
                break;


            case R.id.txt_drop_down_value:
                // Each tap builds a new popup listing 1 up to the request type's maximum
                // installments. This fragment is passed as its listener, and the txt_popup case
                // below handles the chosen PopupItem.
                popup = new PopupListWindow(buildInstallmentOptions(), this).create(getContext());
                popup.showAsDropDown(view);
                break;

            case R.id.txt_popup:
                selectedInstallment = (PopupItem) item;
                // The label is a number string such as "3". It shows in the drop-down row and is
                // parsed with Integer.valueOf when the form is submitted.
                installmentsItem.value = selectedInstallment.label;
                adapter.notifyDataSetChanged();
                // Dismiss is guarded because the popup may be null or already closed.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                break;

            case R.id.btn_request:
                // Nothing is sent unless a request type arrived and every check in validateRequest
                // passes; a failing check shows its own message.
                if (requestType != null && validateRequest()) {
                    RequestObject request = new RequestObject();
                    request.setLiterQauntity(literItem.value);
                    request.setAllowance(deductionFlags.allowanceChecked);
                    request.setPayRoll(deductionFlags.payrollChecked);

                    // The amount is parsed as a Double only when allowance is checked and some
                    // text was typed; "12.5" becomes 12.5.
                    if (deductionFlags.allowanceChecked && !allowanceAmountItem.value.isEmpty()) {
                        request.setAllowanceAmount(Double.valueOf(allowanceAmountItem.value));
                    }
                    request.setInstallementsCount(Integer.valueOf(selectedInstallment.label));
                    request.setDeliveryAddress(deliveryAddressItem.note);
                    request.setNotes(noteItem.note);

                    request.setRequestTypes(requestType);

                    // The loading view stays up until one of the two callbacks hides it.
                    showLoading(getString(R.string.general_Loading), true);
                    appManager.addRequest(request, new ResponseCallback() {
                        @Override
                        public void onSuccess(ServerResponse response) {
                            hideLoading();
                            openMainActivity();
                        }

                        @Override
                        public void onFailure(ServerResponse response) {
                            // super.onFailure runs the callback's default failure handling before
                            // the loading view is hidden.
                            super.onFailure(response);
                            hideLoading();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Produces the options "1" to max in order: a maximum of 3 gives 1, 2 and 3, and a maximum of
     * 0 or less gives an empty list.
     */
    private ArrayList<PopupItem> buildInstallmentOptions() {
        ArrayList<PopupItem> itemsList = new ArrayList<>();
        int max = requestType.getRequestOptions().getMaxInstallements();
        for (int i = 1; i <= max; i++)
            itemsList.add(new PopupItem(PopupEnum.NUMBER_OF_INSTALLMENTS, String.valueOf(i), 0L));
        return itemsList;
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message is shown.
     * The order is liters, at least one deduction type, the amount when allowance is chosen, an
     * installment choice, then a delivery address; the note is never checked.
     */
    private boolean validateRequest() {
        if (literItem.value.trim().isEmpty()) {
            showMessageWithFlag(getContext().getString(R.string.empty_liters), false);
            return false;
        }

        if (!deductionFlags.allowanceChecked && !deductionFlags.payrollChecked) {
            showMessageWithFlag(getContext().getString(R.string.empty_deduction), false);
            return false;
        }

        if (deductionFlags.allowanceChecked && allowanceAmountItem.value.trim().isEmpty()) {
            showMessageWithFlag(getContext().getString(R.string.empty_allowance), false);
            return false;
        }


        if (selectedInstallment == null) {
            showMessageWithFlag(getContext().getString(R.string.empty_installments), false);
            return false;
        }

        if (deliveryAddressItem.note.trim().isEmpty()) {
            showMessageWithFlag(getContext().getString(R.string.empty_delivery_address), false);
            return false;
        }

        return true;
    }
}
