/*
 * Holds the views of one donation-history row and fills them from a ZgivingDonationObj. The
 * constructor looks up the views once and records the status icon's drawable and visibility as set
 * by the layout. Each bindDonation call first restores those defaults and then applies the
 * donation's status. RecyclerView reuses holders across rows, and this reset keeps a rejected
 * row's icon from carrying over to the next donation bound to the same holder.
 */
package com.cydeno.zainhr.view.main.zgiving.objects;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.view.main.zgiving.GivingActionListener;
import com.zain.jo.ZConnect.R;

public class DonationViewHolder extends RecyclerView.ViewHolder {


    TextView typeText;
    TextView amountText;
    TextView dateText;
    ImageView typeIcon;
    ImageView statusIcon;
    /**
     * The layout's original status drawable and visibility, captured in initViews and restored on
     * every bind.
     */
    private Drawable defaultStatusDrawable;
    private int defaultStatusVisibility;

    ZgivingDonationObj donation;
    GivingActionListener listener;
    Context context;

    public DonationViewHolder(View v, boolean showStatus, GivingActionListener listener, Context context) {
        super(v);
        // initViews reads only itemView, which super(v) has just set, so it can run before context
        // and listener are assigned.
        initViews();
        this.context = context;
        this.listener = listener;
    }

    private void initViews() {
        typeIcon = (ImageView) itemView.findViewById(R.id.ivDonationType);
        typeText = (TextView) itemView.findViewById(R.id.tvDonationType);
        amountText = (TextView) itemView.findViewById(R.id.tvDonationAmount);
        dateText = (TextView) itemView.findViewById(R.id.tvDonationDate);
        statusIcon = (ImageView) itemView.findViewById(R.id.ivStatus);
        defaultStatusDrawable = statusIcon.getDrawable();
        defaultStatusVisibility = statusIcon.getVisibility();
    }

    public void bindDonation(ZgivingDonationObj donation) {

        // A null donation leaves every view showing whatever the holder last displayed.
        if (donation != null) {

            this.donation = donation;

            if (donation.getDateFormated() != null)
                dateText.setText(donation.getDateFormated());

            if (donation.getAmount() != null)
                amountText.setText(donation.getAmount());

            if (donation.getZgivingCategoryName() != null)
                typeText.setText(donation.getZgivingCategoryName());

            if (donation.getZgivingCatImg() != null) {
                // Glide loads the category image asynchronously into typeIcon, using the holder's
                // context.
                Glide.with(context).load(donation.getZgivingCatImg()).into(typeIcon);
            }

            statusIcon.clearColorFilter();
            statusIcon.setImageDrawable(defaultStatusDrawable);
            statusIcon.setVisibility(defaultStatusVisibility);

            // Approved makes the default drawable visible. Rejected swaps in the reject drawable,
            // tinted red500 with MULTIPLY. Submitted or a null status keeps the layout's defaults.
            if (donation.getZgivingDonationStatus() != null) {
                if (donation.getZgivingDonationStatus().equals(ZgivingDonationObj.ZgivingDonationStatus.Approved)) {
                    statusIcon.setVisibility(View.VISIBLE);
                } else if (donation.getZgivingDonationStatus().equals(ZgivingDonationObj.ZgivingDonationStatus.Rejected)) {
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.reject));
                    statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.red500), PorterDuff.Mode.MULTIPLY);
                }
            }

        }
    }

}
