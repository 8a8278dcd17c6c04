/*
 * Shows a mixed list of row objects and chooses a view holder for each row from the object's
 * class. getItemViewType maps each class to a number, onCreateViewHolder inflates the layout and
 * holder for that number, and onBindViewHolder casts both back and binds. The three switches must
 * therefore agree on every number. All holders share one ItemClickListener, which receives the
 * clicked view, the position and the row object. The list is the caller's own, not a copy, so
 * changes made through clear, addAll or by the caller show only after the caller notifies the
 * adapter.
 */
package com.cydeno.zainhr.view.travel;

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
import com.cydeno.zainhr.view.loans.DropDownItem;
import com.cydeno.zainhr.view.loans.DropDownViewHolder;
import com.cydeno.zainhr.view.loans.KeyValueItem;
import com.cydeno.zainhr.view.loans.KeyValueViewHolder;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.zain.jo.ZConnect.R;

import java.util.List;

public class TravelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private ItemClickListener listener;
    /**
     * Same reference the caller passed in, so the fragment keeps and reads the same row objects.
     */
    private List<Object> items;

    public TravelAdapter(Context context, List<Object> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        // The inflater is taken once from the context and reused for every holder.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false, because the RecyclerView adds the view
        // itself.
        switch (viewType) {
            case 1:
                View cityNameView = inflater.inflate(R.layout.item_city_name, parent, false);
                return new CityNameViewHolder(cityNameView,listener);
            case 2:
                View flightTypeView = inflater.inflate(R.layout.item_flight_type, parent, false);
                return new FlightTypeViewHolder(flightTypeView,listener);
            case 3:
                View dateFromToView = inflater.inflate(R.layout.item_date_from_to, parent, false);
                return new DateFromToViewHolder(dateFromToView,listener);
            case 4:
                View noteView = inflater.inflate(R.layout.item_note, parent, false);
                return new CardNoteViewHolder(noteView,listener);
            case 5:
                View passengersView = inflater.inflate(R.layout.item_passengers, parent, false);
                return new PassengersViewHolder(passengersView,listener);
            case 6:
                View dropDownView = inflater.inflate(R.layout.item_drop_down_list, parent, false);
                return new DropDownViewHolder(dropDownView,listener);
            case 7:
                View requestButtonView = inflater.inflate(R.layout.item_request_button, parent, false);
                // The request button row, a CardSelection, uses type 7.
                return new CardButtonViewHolder(requestButtonView,listener);
            case 8:
                View cityView = inflater.inflate(R.layout.item_city, parent, false);
                return new CityViewHolder(cityView,listener);
            case 9:
                View editTextView = inflater.inflate(R.layout.item_key_value, parent, false);
                return new KeyValueViewHolder(editTextView,listener);
            case 10:
                View employeeView = inflater.inflate(R.layout.item_name, parent, false);
                return new NameViewHolder(employeeView,listener);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the item to the class that getItemViewType matched for that type number.
        switch (holder.getItemViewType()) {
            case 1:
                CityNameViewHolder cityNameViewHolder = (CityNameViewHolder) holder;

                CityNameItem cityNameItem = (CityNameItem) items.get(position);
                cityNameViewHolder.bind(cityNameItem);

                break;
            case 2:
                FlightTypeViewHolder flightTypeViewHolder = (FlightTypeViewHolder) holder;

                FlightTypeData flightTypeData = (FlightTypeData) items.get(position);
                flightTypeViewHolder.bind(flightTypeData);

                break;
            case 3:
                DateFromToViewHolder dateFromToViewHolder = (DateFromToViewHolder) holder;

                DateFromToData dateFromToData = (DateFromToData) items.get(position);
                dateFromToViewHolder.bind(dateFromToData);

                break;
            case 4:
                CardNoteViewHolder cardNoteViewHolder = (CardNoteViewHolder) holder;

                CardItem cardNoteItem = (CardItem) items.get(position);
                cardNoteViewHolder.bind(cardNoteItem);
                break;

            case 5:
                PassengersViewHolder passengersViewHolder = (PassengersViewHolder) holder;

                PassengersData passengersData = (PassengersData) items.get(position);
                passengersViewHolder.bind(passengersData);
                break;

            case 6:
                DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) holder;

                DropDownItem dropDownItem = (DropDownItem) items.get(position);
                dropDownViewHolder.bind(dropDownItem);

                break;

            // Type 7 has no case here, so the request button holder is not given its item.
            case 8:
                CityViewHolder cityViewHolder = (CityViewHolder) holder;

                CitySearchVo citySearchVo = (CitySearchVo) items.get(position);
                cityViewHolder.bind(citySearchVo);

                break;

            case 9:
                KeyValueViewHolder keyValueViewHolder = (KeyValueViewHolder) holder;

                KeyValueItem editTextItem = (KeyValueItem) items.get(position);
                keyValueViewHolder.bind(editTextItem);

                break;
            case 10:
                NameViewHolder nameViewHolder = (NameViewHolder) holder;

                EmployeeProfile employeeProfile = (EmployeeProfile) items.get(position);
                nameViewHolder.bind(employeeProfile);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Read directly from the shared list, so it changes as soon as the caller edits the list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tests run in order and the first match wins, so an object that is an instance of two
        // listed classes gets the earlier number. EmployeeProfile is tested before KeyValueItem
        // even though its number is higher. For example, a CardItem gives 4 and a CardSelection
        // gives 7.
        if (items.get(position) instanceof CityNameItem)
            return 1;
        else if (items.get(position) instanceof FlightTypeData)
            return 2;
        else if (items.get(position) instanceof DateFromToData)
            return 3;
        else if (items.get(position) instanceof CardItem)
            return 4;
        else if (items.get(position) instanceof PassengersData)
            return 5;
        else if (items.get(position) instanceof DropDownItem)
            return 6;
        else if (items.get(position) instanceof CardSelection)
            return 7;
        else if (items.get(position) instanceof CitySearchVo)
            return 8;
        else if (items.get(position) instanceof EmployeeProfile)
            return 10;
        else if (items.get(position) instanceof KeyValueItem)
            return 9;
        else
            return 0;
    }

    /**
     * Returns the raw row object; callers cast it themselves.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    public void clear() {
        // Neither clear nor addAll notifies observers, so call notifyDataSetChanged afterwards or
        // the shown rows will not match the list.
        items.clear();
    }

    public void addAll(List<Object> objects) {
        // Appends after the existing items and keeps their order.
        items.addAll(objects);
    }

}
