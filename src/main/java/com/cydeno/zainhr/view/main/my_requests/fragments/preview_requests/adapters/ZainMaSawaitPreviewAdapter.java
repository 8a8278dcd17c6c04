/*
 * Renders ZmsDetailsObject items in a RecyclerView as preview rows showing a full name, an award
 * type and an amount of impact, with a read-only reason note. Every row uses the same layout. All
 * row values come from the first entry of the item's affected-user list. Each view holder sets its
 * fixed labels once, when it is created, while bindData refills the values and the note every time
 * the row is bound to an item.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.objects.ZmsDetailsObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders.RequestNoteViewHolder;
import com.zain.jo.ZConnect.R;

/**
 * items is inherited from BaseRecyclerView, and getItemCount and onBindViewHolder read it
 * directly.
 */
public class ZainMaSawaitPreviewAdapter extends BaseRecyclerView<ZmsDetailsObject, RecyclerView.ViewHolder> {
    private Context context;


    public ZainMaSawaitPreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row. Inflating against parent with attachToRoot false
        // gives the row the RecyclerView's layout params and leaves attaching to the RecyclerView.
        return new ZainMaSawaitPreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.row_zain_ma_sawait_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only creates this holder type, so the check passes for every holder
        // made here.
        if (viewHolder instanceof ZainMaSawaitPreviewViewHolder) {
            ((ZainMaSawaitPreviewViewHolder) viewHolder).bindData(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * It is an inner class so that it can use the adapter's context for strings and colours.
     */
    public class ZainMaSawaitPreviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFullNameValue)
        TextView tvFullNameValue;
        @BindView(R.id.tvFullNameName)
        TextView tvFullNameName;
        @BindView(R.id.tvTypeOfAwardName)
        TextView tvTypeOfAwardName;
        @BindView(R.id.tvTypeOfAwardValue)
        TextView tvTypeOfAwardValue;
        @BindView(R.id.tvAmountOfImpactName)
        TextView tvAmountOfImpactName;
        @BindView(R.id.tvAmountOfImpactValue)
        TextView tvAmountOfImpactValue;

        /**
         * Replaced on each bindData call by a new wrapper around this row's noteRequest view.
         */
        private RequestNoteViewHolder noteViewHolder;

        public ZainMaSawaitPreviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The labels depend only on context, so they are set once per holder, while the values
            // change with each bind.
            bindLabels();
        }

        private void bindLabels() {
            tvFullNameName.setText(context.getString(R.string.full_name));
            tvTypeOfAwardName.setText(context.getString(R.string.type_of_award));
            tvAmountOfImpactName.setText(context.getString(R.string.amount_of_impact));

        }

        private void bindData(ZmsDetailsObject object) {
            // The note is configured as a read-only body: its title is the reason string, the note
            // input and the upper and bottom parts are hidden, the container is transparent, and
            // editing is disabled.
            noteViewHolder = new RequestNoteViewHolder(itemView.findViewById(R.id.noteRequest));

            //Set reason note properties
            noteViewHolder.setNoteTitle(context.getString(R.string.reason))
                    .setNoteHint("")
                    .setNoteVisibility(View.GONE)
                    .setNoteBodyVisibility(View.VISIBLE)
                    .setUpperVisibility(View.GONE)
                    .setBottomVisibility(View.GONE)
                    .setContainerColor(ContextCompat.getColor(context, R.color.transparent))
                    .setNoteEnabled(false);

            if (object.getZmsAffectedUserList().get(0).getUser().getUserLocal().getUserName() != null)
                tvFullNameValue.setText(object.getZmsAffectedUserList().get(0).getUser().getUserLocal().getUserName());
            tvTypeOfAwardValue.setText(formatAwardValue(object));
            if (object.getZmsAffectedUserList().get(0).getImpact() != null)
                tvAmountOfImpactValue.setText(object.getZmsAffectedUserList().get(0).getImpact());
            // Only a non-blank requested description becomes the note body, and it passes through
            // AppUtils.sanitizeText first.
            if (!AppUtils.isBlank(object.getZmsAffectedUserList().get(0).getRequestedDescriptionNote())) {
                noteViewHolder.setNoteBody(AppUtils.sanitizeText(object.getZmsAffectedUserList().get(0).getRequestedDescriptionNote()));

            }

        }

        /**
         * Reads the cash and voucher amounts from the first affected user. For example, cash 0 and
         * voucher 30 give 30 followed by the points string. Cash 50 and voucher 0 give 50 followed
         * by the cash string. Cash 50 and voucher 30 give both parts joined by a slash. When both
         * are 0 the cash test is checked first, so the result is 0 with the points string.
         */
        private String formatAwardValue(ZmsDetailsObject object) {

            int cashValue = object.getZmsAffectedUserList().get(0).getRequestedCashValue();
            int voucherValue = object.getZmsAffectedUserList().get(0).getRequestedVoucherValue();


            if (cashValue == 0) {
                return voucherValue + " "+ context.getString(R.string.points);
            }
            else if (voucherValue == 0) {
                return (cashValue + " " + context.getString(R.string.cash));
            }
            else {
                return cashValue + " " + context.getString(R.string.cash) + "/" + voucherValue + " " + context.getString(R.string.points);
            }
        }
    }
}
