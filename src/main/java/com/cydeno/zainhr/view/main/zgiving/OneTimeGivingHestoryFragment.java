/*
 * Builds the list with an empty adapter, then asks the server once per onCreateView for donations
 * of the kind filter() returns. The reply fills the adapter and shows the empty text when no
 * donations come back. Subclasses override only filter() to list another kind.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonationObj;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * The user's one-time donations (filter_type 1), with their status.
 */
public class OneTimeGivingHestoryFragment extends BaseFragment implements GivingActionListener {

    public static OneTimeGivingHestoryFragment newInstance() {
        return new OneTimeGivingHestoryFragment();
    }

    /**
     * Passed as the first argument to getZgivingDonations.
     */
    protected int filter() {
        return 1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_giving_history, container, false);
        RecyclerView list = view.findViewById(R.id.giving_history_list);
        final TextView empty = view.findViewById(R.id.giving_history_empty);
        // The adapter is attached before the request, so the list exists and is empty while data
        // loads; each onCreateView makes a new adapter, so appends never pile up across views.
        final GivingHistoryAdapter adapter = new GivingHistoryAdapter(getContext(), true, this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        appManager.getZgivingDonations(filter(), new ResponseCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ServerResponse response) {
                // The cast expects the response data to be a list of donations; the empty text
                // shows only when that list has no items.
                ArrayList<ZgivingDonationObj> donations = (ArrayList<ZgivingDonationObj>) response.getData();
                empty.setVisibility(donations.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.addAll(donations);
            }
        });
        return view;
    }
}
