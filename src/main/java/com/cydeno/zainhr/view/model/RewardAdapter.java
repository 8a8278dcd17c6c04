/*
 * Shows a mixed list in a RecyclerView, choosing a layout and holder from the runtime class of
 * each element in the items list. getItemViewType maps DropDownItem to 1, RewardItem to 2,
 * CardSelection to 3 and FooterItem to 4. onCreateViewHolder inflates the matching layout and
 * gives the one ItemClickListener to every holder. Only types 1 and 2 receive data in
 * onBindViewHolder. The list is held by reference, so getPersons and findPersonById see the edits
 * that person holders write into the RewardItem rows.
 */
package com.cydeno.zainhr.view.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.businessCard.CardButtonViewHolder;
import com.cydeno.zainhr.view.businessCard.CardSelection;
import com.cydeno.zainhr.view.loans.DropDownItem;
import com.cydeno.zainhr.view.loans.DropDownViewHolder;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Object> items;
    private ItemClickListener listener;

    public RewardAdapter(Context context, ArrayList<Object> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = null;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_drop_down_list, parent, false);
                return new DropDownViewHolder(view, listener);
            case 2:
                view = inflater.inflate(R.layout.item_new_person, parent, false);
                return new NewPersonViewHolder(view, listener);
            case 3:
                view = inflater.inflate(R.layout.item_request_button, parent, false);
                return new CardButtonViewHolder(view, listener);
            case 4:
                view = inflater.inflate(R.layout.item_request_button_person, parent, false);
                return new RequestPersonViewHolder(view, listener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Switching on holder.getItemViewType keeps each cast matched to the holder that was
        // created for that type, while position indexes the same list that decided the type.
        switch (holder.getItemViewType()) {
            case 1:
                DropDownItem viewItem = (DropDownItem) items.get(position);
                DropDownViewHolder viewHolder = (DropDownViewHolder) holder;
                viewHolder.bind(viewItem);
                break;
            case 2:
                NewPersonViewHolder viewHolder2 = (NewPersonViewHolder) holder;
                viewHolder2.bind((RewardItem) items.get(position));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided per element, so rows of any kind can appear in any order; an element
        // of any other class gets 0.
        if (items.get(position) instanceof DropDownItem) {
            return 1;
        } else if (items.get(position) instanceof CardSelection) {
            return 3;
        } else if (items.get(position) instanceof FooterItem) {
            return 4;
        } else if (items.get(position) instanceof RewardItem) {
            return 2;
        } else
            return 0;
    }

    /**
     * Collects the RewardItem rows in list order into a new list. The elements are the same
     * objects held in items, so changing one changes the adapter's row.
     */
    public ArrayList<RewardItem> getPersons(){
        final ArrayList<RewardItem> persons = new ArrayList<RewardItem>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RewardItem) {
                persons.add((RewardItem) items.get(i));
            }
        }
        return persons;
    }

    /**
     * Returns the first RewardItem with a matching id, or null if none matches; when ids repeat,
     * the earlier row wins.
     */
    public RewardItem findPersonById(int id){
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RewardItem) {
                RewardItem person=(RewardItem) items.get(i);
                if (person.id==id){
                    return person;
                }
            }
        }
        return null;
    }

}
