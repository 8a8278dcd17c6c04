/*
 * Renders the loan form as a RecyclerView whose rows are a mixed list of plain model objects.
 * getItemViewType maps each object's class to a view-type code, onCreateViewHolder inflates the
 * layout and holder for that code, and onBindViewHolder casts the item at that position back to
 * its class and binds it. The list is held by reference, so the owner can insert into it directly
 * or remove through removeItem, and must then make the matching notify call itself. Every holder
 * gets the same ItemClickListener, which receives the taps made inside rows.
 */
package com.cydeno.zainhr.view.loans;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.businessCard.CardButtonViewHolder;
import com.cydeno.zainhr.view.businessCard.CardItem;
import com.cydeno.zainhr.view.businessCard.CardNoteViewHolder;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class LoanFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes only need to be distinct, because getItemViewType produces them and the two
     * switch methods read them back.
     */
    private static final int VIEW_TYPE_KEY_VALUE = 1;
    private static final int VIEW_TYPE_ALLOWANCE = 2;
    private static final int VIEW_TYPE_DROP_DOWN = 3;
    private static final int VIEW_TYPE_CARD_NOTE = 4;
    private static final int VIEW_TYPE_BUTTON = 5;
    private static final int VIEW_TYPE_CARD_INCOME = 6;
    private static final int VIEW_TYPE_CARD_DEDUCTION = 7;

    /**
     * This is the list object the caller passed in, not a copy, so changes the caller makes show
     * up here after a notify call.
     */
    private ArrayList<Object> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The inflater is built once from the context and reused for every row.
     */
    public LoanFormAdapter(Context context, ArrayList<Object> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 6 and 7 use the same item_income layout and YesNoViewHolder class; only
        // onBindViewHolder treats them differently.
        switch (viewType) {
            case VIEW_TYPE_KEY_VALUE:
                View keyValueView = inflater.inflate(R.layout.item_key_value, parent, false);
                return new KeyValueViewHolder(keyValueView, listener);
            case VIEW_TYPE_ALLOWANCE:
                View allowanceView = inflater.inflate(R.layout.item_deduction_form, parent, false);
                return new AllowanceViewHolder(allowanceView, listener);
            case VIEW_TYPE_DROP_DOWN:
                View dropDownView = inflater.inflate(R.layout.item_drop_down_list, parent, false);
                return new DropDownViewHolder(dropDownView, listener);
            case VIEW_TYPE_CARD_NOTE:
                View cardNoteView = inflater.inflate(R.layout.item_note, parent, false);
                return new CardNoteViewHolder(cardNoteView, listener);
            case VIEW_TYPE_BUTTON:
                View cardButtonView = inflater.inflate(R.layout.item_request_button, parent, false);
                return new CardButtonViewHolder(cardButtonView, listener);
            case VIEW_TYPE_CARD_INCOME:
                View income = inflater.inflate(R.layout.item_income, parent, false);
                return new YesNoViewHolder(income, listener);
            case VIEW_TYPE_CARD_DEDUCTION:
                View bankSelection = inflater.inflate(R.layout.item_income, parent, false);
                return new YesNoViewHolder(bankSelection, listener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type instead of testing the item again. The casts below
        // hold because getItemViewType computed that type from the same item. VIEW_TYPE_BUTTON has
        // no case, so a button row keeps whatever its constructor set.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_KEY_VALUE:
                KeyValueViewHolder keyValueViewHolder = (KeyValueViewHolder) holder;
                keyValueViewHolder.bind((KeyValueItem) items.get(position));
                break;

            case VIEW_TYPE_ALLOWANCE:
                AllowanceViewHolder allowanceViewHolder = (AllowanceViewHolder) holder;
                allowanceViewHolder.bind((AllowanceSelection) items.get(position));
                break;
            case VIEW_TYPE_DROP_DOWN:
                DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) holder;
                dropDownViewHolder.bind((DropDownItem) items.get(position));
                break;
            case VIEW_TYPE_CARD_NOTE:
                CardNoteViewHolder cardNoteViewHolder = (CardNoteViewHolder) holder;
                cardNoteViewHolder.bind((CardItem) items.get(position));
                break;
            case VIEW_TYPE_CARD_INCOME:
                YesNoViewHolder yesNoViewHolder = (YesNoViewHolder) holder;
                // bindIncome puts allowanceDeduction in the yes box and payrollDeduction in the no
                // box.
                yesNoViewHolder.bindIncome((DeductionFlags) items.get(position));
                break;
            case VIEW_TYPE_CARD_DEDUCTION:
                YesNoViewHolder bankViewHolder = (YesNoViewHolder) holder;
                // The bank row gets its title at bind time, while income rows keep the title from
                // their layout.
                bankViewHolder.bindBank((BankVo) items.get(position), "you Have Bank Installment");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run from top to bottom and the first instanceof match wins, so an object that
        // matches two classes gets the earlier code. For example, a BankVo passes through every
        // earlier test and gets 7.
        if (items.get(position) instanceof KeyValueItem)
            return VIEW_TYPE_KEY_VALUE;
        else if (items.get(position) instanceof AllowanceSelection)
            return VIEW_TYPE_ALLOWANCE;
        else if (items.get(position) instanceof DropDownItem)
            return VIEW_TYPE_DROP_DOWN;
        else if (items.get(position) instanceof CardItem)
            return VIEW_TYPE_CARD_NOTE;
        else if (items.get(position) instanceof CardSelection)
            return VIEW_TYPE_BUTTON;
        else if (items.get(position) instanceof DeductionFlags)
            return VIEW_TYPE_CARD_INCOME;
        else if (items.get(position) instanceof BankVo)
            return VIEW_TYPE_CARD_DEDUCTION;

        return 0;
    }

    /**
     * Removes the first element equal to item and sends no notification. The caller must then call
     * notifyItemRemoved with the old position, as the fragment does.
     */
    public void removeItem(Object item) {
        items.remove(item);
    }
}
