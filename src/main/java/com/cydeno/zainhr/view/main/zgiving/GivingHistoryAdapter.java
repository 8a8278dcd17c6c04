/*
 * Feeds donation records into a RecyclerView. Each row is inflated from row_zgiving_history and
 * wrapped in a DonationViewHolder, which gets the status flag, listener and context given to the
 * constructor. Binding passes the donation at the row's position to bindDonation. The rows come
 * from the inherited items list, which this constructor does not set.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.view.main.zgiving.objects.DonationViewHolder;
import com.cydeno.zainhr.view.main.zgiving.objects.ZgivingDonationObj;
import com.zain.jo.ZConnect.R;

public class GivingHistoryAdapter extends BaseRecyclerView<ZgivingDonationObj, RecyclerView.ViewHolder> {

    GivingActionListener donationListener;
    boolean showStatus;
    Context context;
    public GivingHistoryAdapter(Context context, boolean showStatus, GivingActionListener donationListener) {
        this.context = context;
        this.showStatus = showStatus;
        this.donationListener = donationListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing viewGroup as the parent with attach set to false gives the row the list's layout
        // params, and RecyclerView attaches the row itself.
        return new DonationViewHolder(LayoutInflater.from(context).inflate( R.layout.row_zgiving_history, viewGroup, false), showStatus,donationListener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DonationViewHolder donationViewHolder = (DonationViewHolder) holder;

        donationViewHolder.bindDonation(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
