/*
 * Lists the request types of one category, fetched from the server, as one text row per type, and
 * opens the chosen type. A type with a matching in-app form fragment opens inside the host
 * activity with the type attached as a parcelable. Any other type launches its own activity with
 * the type's id and English name as extras. The types list is shared by the adapter and the fetch
 * callback; the callback replaces the list's contents and refreshes the adapter when the answer
 * comes.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.loans.DieselRequestFragment;
import com.cydeno.zainhr.view.loans.ProvidentFundLoanFragment;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.model.RewardRequestFragment;
import com.cydeno.zainhr.view.request.AccessCardFragment;
import com.cydeno.zainhr.view.request.IdStickerFragment;
import com.cydeno.zainhr.view.travel.AirlineTicketFragment;
import com.cydeno.zainhr.view.travel.HotelReservationFragment;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * The request types of one category (argument "Category ID"). A type with a form fragment opens
 * it in the main container with the type under PARCELABLE; the others open their screen.
 */
public class CreateRequestFragment extends BaseFragment {
    /**
     * Filled in place rather than replaced, so the adapter built in onCreateView sees the new
     * contents after a refresh.
     */
    private final ArrayList<RequestTypeObject> types = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_request, container, false);
        RecyclerView list = view.findViewById(R.id.request_types_list);
        final ProgressBar progress = view.findViewById(R.id.request_types_progress);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(types.get(position).getNameEn());
                // The listener is set again on each bind, so a recycled row always carries a
                // listener for its current use.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time, so
                        // the type matches the row even if the list changed after binding.
                        openRequest(types.get(holder.getAdapterPosition()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        };
        list.setAdapter(adapter);
        // With no arguments the category id is 0; a bundle without the key also reads 0 through
        // getInt.
        int categoryId = getArguments() != null ? getArguments().getInt("Category ID") : 0;
        appManager.getCategoriesTypes(categoryId, new ResponseCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ServerResponse response) {
                progress.setVisibility(View.GONE);
                types.clear();
                // The response data is cast to a list of request types, which is why the unchecked
                // warning is suppressed.
                types.addAll((ArrayList<RequestTypeObject>) response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerResponse response) {
                // Keeps the base callback's failure handling, then hides the spinner; the types
                // keep their previous contents, which are empty on the first load.
                super.onFailure(response);
                progress.setVisibility(View.GONE);
            }
        });
        return view;
    }

    private void openRequest(RequestTypeObject type) {
        // A null form means the type has no in-app fragment, so the type's own activity class from
        // getRequestActivity is started instead.
        Fragment form = formFor(type.getId());
        if (form == null) {
            Intent intent = new Intent(getContext(), type.getRequestActivity());
            intent.putExtra("REQUEST TYPE ID", type.getId());
            intent.putExtra("REQUEST TYPE NAME", type.getNameEn());
            startActivity(intent);
            return;
        }
        Bundle args = new Bundle();
        // putParcelable requires RequestTypeObject to implement Parcelable.
        args.putParcelable(Constants.parcelableKey, type);
        form.setArguments(args);
        ((MainActivity) getActivity()).showFragment(form, type.getNameEn());
    }

    /**
     * Compares the id with the ids of the RequestType constants in order and returns a new
     * fragment for the first match; an id that matches none returns null, which sends openRequest
     * down the activity path.
     */
    private Fragment formFor(int typeId) {
        if (typeId == Constants.RequestType.ACCESS_CARD.getId()) return new AccessCardFragment();
        if (typeId == Constants.RequestType.ID_STICKER.getId()) return new IdStickerFragment();
        if (typeId == Constants.RequestType.DIEZEL.getId()) return new DieselRequestFragment();
        if (typeId == Constants.RequestType.PROVIDENT_FUND_LOAN.getId()) return new ProvidentFundLoanFragment();
        if (typeId == Constants.RequestType.AIRLINE_TICKET_PREVIEW.getId()) return new AirlineTicketFragment();
        if (typeId == Constants.RequestType.HOTEL_RESERVATION_PERSONAL.getId()) return new HotelReservationFragment();
        if (typeId == Constants.RequestType.ZAIN_MA_SAWAIT.getId()) return new RewardRequestFragment();
        return null;
    }
}
