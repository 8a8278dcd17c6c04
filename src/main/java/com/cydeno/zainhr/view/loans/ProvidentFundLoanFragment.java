/*
 * Runs the provident fund loan request form. onViewCreated reads the request type from the
 * arguments and builds a fixed starting list of rows for LoanFormAdapter. The fragment keeps field
 * references to these row objects so it can read their values and add or remove rows in place.
 * Every tap from rows and popups comes back through onItemAction, keyed by the tapped view's id.
 * Yes/no toggles add or remove follow-up rows, drop-down taps open a popup, popup taps write the
 * chosen label back, and the request button validates the form, builds a RequestObject and sends
 * it through appManager.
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

public class ProvidentFundLoanFragment extends BaseFragment implements ItemClickListener {
    private RecyclerView recyclerView;
    /**
     * This is the same list the adapter shows, so every insert or removal here must be followed by
     * a notify call at the matching position.
     */
    private ArrayList<Object> items;
    private KeyValueItem bankInstallmentItem;
    private DropDownItem installmentsItem;
    private DropDownItem toWhomItem;
    private KeyValueItem requestedAmountItem;
    private DeductionFlags incomeItem;
    private PopupWindow installmentPopup;
    private CardItem noteItem;
    private RequestTypeObject requestType;
    private PopupWindow bankPopup;
    /**
     * Filled by loadBankOptions when the bank question is answered yes, and read each time the
     * banks drop-down opens.
     */
    private ArrayList<PopupItem> bankPopupItems;
    private KeyValueItem howMuchItem;
    /**
     * Set only when an installment popup choice is tapped. validateForm requires it, and the
     * request reads the installment count from its label.
     */
    private PopupItem selectedPopupItem;
    private BankVo bankVo;
    private LoanFormAdapter adapter;

    public ProvidentFundLoanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provident_fund_loan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a parcelable argument, requestType stays null and the request button returns
        // early.
        if(getArguments()!=null && getArguments().getParcelable(Constants.parcelableKey)!=null){
            requestType = getArguments().getParcelable(Constants.parcelableKey);
            if(getActivity()!=null && getActivity()instanceof MainActivity){
                getActivity().setTitle(requestType.getNameEn());
                ((MainActivity)getActivity()).setDrawerEnabled(false);
            }

        }
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The margin10 dimension is converted to pixels and used as the top gap above every row.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.margin10)));

        adapter = new LoanFormAdapter(getContext(), buildItems(), this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Starting order, positions 0 to 5: the bank yes/no row with No preselected, the requested
     * amount, the other-income yes/no row with payrollDeduction set (so its No box is checked),
     * the installments drop-down, the optional note and the request button. Rows inserted later
     * push the rows after them down.
     */
    private ArrayList<Object> buildItems() {
        items = new ArrayList<>();
        bankVo = new BankVo();
        bankVo.noIschecked=true;
        items.add(bankVo);
        requestedAmountItem = new KeyValueItem(KeyValueEnum.REQUESTED_AMOUNT, R.string.requested_amount, R.string.jod);
        items.add(requestedAmountItem);
        incomeItem = new DeductionFlags();
        incomeItem.payrollDeduction = true;
        items.add(incomeItem);
        installmentsItem = new DropDownItem(DropDownEnum.NUMBER_OF_INSTALLMENTS, getResources().getString(R.string.number_of_installments));
        installmentsItem.hintRes = R.string.installments;
        items.add(installmentsItem);
        noteItem = new CardItem(NoteEnum.NOTE, R.string.note_optional, R.string.please_add_your_note);
        items.add(noteItem);
        items.add(new CardSelection());
        return items;
    }

    @Override
    public void onItemAction(View v, int position, Object item) {
        switch (v.getId()) {
            // The PopupItem type decides which drop-down gets the label. notifyDataSetChanged
            // rebinds every row so the drop-down shows its new value, and then the matching window
            // is closed if it is still showing.
            case R.id.txt_popup:
                PopupItem popupItem = (PopupItem) item;
                if (popupItem.type == PopupEnum.BANKS) {
                    toWhomItem.value = popupItem.label;
                    adapter.notifyDataSetChanged();
                    if (bankPopup != null && bankPopup.isShowing()) bankPopup.dismiss();
                } else {
                    selectedPopupItem = popupItem;
                    installmentsItem.value = selectedPopupItem.label;
                    adapter.notifyDataSetChanged();
                    if (installmentPopup != null && installmentPopup.isShowing())
                        installmentPopup.dismiss();
                }
                break;
            // A new window is built on every tap and placed under the tapped value. The bank list
            // holds whatever loadBankOptions has added by then.
            case R.id.txt_drop_down_value:
                if (((DropDownItem) item).type == DropDownEnum.BANKS) {
                    bankPopup = new PopupListWindow(bankPopupItems, this).create(getContext());
                    bankPopup.showAsDropDown(v);
                } else {
                    installmentPopup = new PopupListWindow(installmentOptions(), this).create(getContext());
                    installmentPopup.showAsDropDown(v);
                }
                break;

            case R.id.btn_request:
                // Nothing is sent while the request type is unknown or a required field is empty;
                // validateForm shows its own message.
                if (requestType == null || !validateForm()) return;
                RequestObject request = new RequestObject();
                // The bank rows and the how-much row exist only after a yes answer, so each is
                // read only when it is present.
                if (bankInstallmentItem != null && !bankInstallmentItem.value.isEmpty())
                    request.setCurrentBankInstallementAmount(Double.parseDouble(bankInstallmentItem.value));
                if (toWhomItem != null && !toWhomItem.value.isEmpty())
                    request.setToWhom(toWhomItem.value);
                // validateForm has already rejected an empty amount.
                request.setRequestedLoanAmount(Double.parseDouble(requestedAmountItem.value));
                request.setThereOtherIncomeAmount(incomeItem.allowanceDeduction);
                if (howMuchItem != null)
                    request.setOtherIncomeAmount(Double.parseDouble(howMuchItem.value));
                // Labels were made with String.valueOf(i), so parsing returns the count; for
                // example, label "3" gives 3.
                request.setInstallementsCount(Integer.valueOf(selectedPopupItem.label));
                request.setNotes(noteItem.note);
                request.setRequestTypes(requestType);

                // The loading indicator is hidden in both callbacks; on success the main activity
                // opens.
                showLoading(getString(R.string.general_Loading), true);
                appManager.addRequest(request, new ResponseCallback() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        hideLoading();
                        openMainActivity();
                    }

                    @Override
                    public void onFailure(ServerResponse response) {
                        super.onFailure(response);
                        hideLoading();
                    }
                });
                break;


            // A No tap on the bank question removes both follow-up rows, if they exist. They sit
            // right below the bank row, with the installment amount at position+1 and the bank
            // drop-down at position+2. After the first removal the second row moves up into
            // position+1, which is why position+1 is notified twice. Example with the bank row at
            // 0: rows 1 and 2 are removed, and the requested amount moves back to 1.
            case R.id.img_no:
            case R.id.txt_no:
                if (item instanceof BankVo) {
                    bankVo.yesIschecked = false;
                    bankVo.noIschecked = true;
                    if (bankInstallmentItem == null)
                        return;
                    if (toWhomItem == null)
                        return;
                    adapter.removeItem(toWhomItem);
                    adapter.removeItem(bankInstallmentItem);
                    adapter.notifyItemRemoved(position + 1);
                    adapter.notifyItemRemoved(position + 1);
                    bankInstallmentItem = null;
                    toWhomItem = null;
                } else {
                    // A No tap on other income leaves only payrollDeduction set and removes the
                    // how-much row at position+1, if it exists.
                    incomeItem.allowanceDeduction = false;
                    incomeItem.payrollDeduction = true;
                    if (howMuchItem == null) return;
                    adapter.removeItem(howMuchItem);
                    adapter.notifyItemRemoved(position + 1);
                    howMuchItem = null;

                }
                break;
            case R.id.img_yes:
            case R.id.txt_yes:
                if (item instanceof BankVo) {
                    bankVo.yesIschecked = true;
                    bankVo.noIschecked = false;
                    // These guards stop a repeated yes tap from adding the follow-up rows twice.
                    if (bankInstallmentItem != null)
                        return;
                    if (toWhomItem != null)
                        return;
                    toWhomItem = new DropDownItem(DropDownEnum.BANKS, getResources().getString(R.string.to_whom));

                    toWhomItem.hintRes = R.string.banks;
                    // Bank names are requested now, so they may have arrived by the time the
                    // drop-down opens.
                    bankPopupItems = loadBankOptions();
                    // Both rows are inserted at position+1. The second insert pushes the bank
                    // drop-down down one place, leaving the installment amount at position+1 and
                    // the drop-down at position+2, which matches the two notifyItemInserted calls.
                    items.add(position + 1, toWhomItem);


                    bankInstallmentItem = new KeyValueItem(KeyValueEnum.MONTHLY_BANK_INSTALLMENTS, R.string.monthly_bank_installment, R.string.jod);
                    items.add(position + 1, bankInstallmentItem);


                    adapter.notifyItemInserted(position + 1);
                    adapter.notifyItemInserted(position + 2);
                } else {
                    // A Yes tap on other income adds the how-much row once, right under the
                    // toggle.
                    incomeItem.allowanceDeduction = true;
                    incomeItem.payrollDeduction = false;
                    if (howMuchItem != null) return;
                    howMuchItem = new KeyValueItem(KeyValueEnum.HOW_MUCH, R.string.how_much, R.string.jod);
                    items.add(position + 1, howMuchItem);
                    adapter.notifyItemInserted(position + 1);
                }
                break;
        }
    }

    /**
     * Makes one choice for each installment count from 1 to the request type's maximum. For
     * example, a maximum of 3 gives labels "1", "2" and "3"; a maximum below 1 gives an empty
     * list. Every id is 0.
     */
    private ArrayList<PopupItem> installmentOptions() {
        ArrayList<PopupItem> popupItems = new ArrayList<>();
        int installmentsCount = requestType.getRequestOptions().getMaxInstallements();
        for (int i = 1; i <= installmentsCount; i++)
            popupItems.add(new PopupItem(PopupEnum.NUMBER_OF_INSTALLMENTS, String.valueOf(i), 0));
        return popupItems;
    }

    // The returned list is filled asynchronously once the bank list arrives.
    private ArrayList<PopupItem> loadBankOptions() {
        final ArrayList<PopupItem> list = new ArrayList<>();
        appManager.getBanks(new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // Each returned bank becomes a BANKS popup item labelled with its name and is
                // added to the list the caller already holds.
                ArrayList<BankVo> bankVos = (ArrayList<BankVo>) response.getData();
                for (BankVo bankVo : bankVos) {
                    list.add(new PopupItem(PopupEnum.BANKS, String.valueOf(bankVo.bankName), 0));
                }
            }
        });
        return list;
    }

    /**
     * The checks run in order and stop at the first failure, showing its message: the requested
     * amount, then the how-much amount (only while that row exists), then an installment choice.
     * Text that is only spaces counts as empty because of trim. The bank rows are not checked.
     */
    private boolean validateForm() {
        if (requestedAmountItem.value.trim().isEmpty()) {
            showMessageWithFlag(getResources().getString(R.string.empty_requested_amount), false);
            return false;
        }
        if (howMuchItem != null && howMuchItem.value.trim().isEmpty()) {
            showMessageWithFlag(getResources().getString(R.string.empty_how_much), false);
            return false;
        }
        if (selectedPopupItem == null) {
            showMessageWithFlag(getResources().getString(R.string.empty_installments), false);
            return false;
        }

        return true;
    }
}
