/*
 * Fills one row of the shared list layout with either a ZMS affected-user entry or an allowance
 * entry. The views are looked up once, in the constructor, through ButterKnife. Each bind method
 * then sets the text, the tints and the visibility. The caller passes a number whose parity picks
 * a dark or a light tint, so the caller decides the row striping. Affected-user rows show one
 * amount with a points label and an optional date. Allowance rows fill both an amount and a total.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.objects.AllowanceDetails;
import com.cydeno.zainhr.objects.ZmsAffectedUserObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AllowanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPayment)
    TextView tvPayment;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.backSlashTv)
    TextView backSlashTv;
    @BindView(R.id.tvPaymentCurrency)
    TextView tvPaymentCurrency;

    @BindView(R.id.tvDate)
    TextView tvDate;

    public AllowanceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An even sign gives the dark tint and an odd one the light tint. For example, 4 gives dark, 5
     * gives light, and -3 also gives light, since -3 % 2 is -1, not 0.
     */
    public void bindAffectedUser(ZmsAffectedUserObject object, int sign) {

        if (sign % 2 == 0) {
            // Both branches load the same category icon URL, so only the tint differs between
            // them.
            ivIcon.setImageURI(object.getZmsCategory().getIconUrl());
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            tvPayment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
        } else {
            ivIcon.setImageURI(object.getZmsCategory().getIconUrl());
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            tvPayment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
        }

        tvName.setText(object.getZmsCategory().getNameEn());
        // With no publish date, tvDate is hidden so that a recycled row does not show an earlier
        // bind's date.
        if (object.getPublishDate() != null) {
            // Parsing reads the date from the start of the string and ignores any trailing text,
            // such as a time part. If parsing fails, displayDate stays null and the date view is
            // hidden.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            // Stays null unless parsing succeeds, and the check below relies on that to hide the
            // date.
            Date displayDate = null;
            try {
                displayDate = input.parse(object.getPublishDate().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The pattern gives the month abbreviation in the default locale, a two-digit day, a
            // comma with no space, and a four-digit year.
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy");
            if (displayDate != null) {
                tvDate.setText(formatter.format(displayDate));
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        } else {
            tvDate.setVisibility(View.GONE);
        }
        tvPayment.setText(String.valueOf(object.getRequestedVoucherValue()));
        // Affected-user rows show a single amount, so the total and its neighbouring view are
        // hidden.
        tvTotal.setVisibility(View.GONE);
        backSlashTv.setVisibility(View.GONE);
        // Reads the points string through the view's own context, so the label follows that
        // context's resources.
        tvPaymentCurrency.setText(tvPaymentCurrency.getContext().getString(R.string.points));
    }

    /**
     * The parity of position chooses the tint just as in bindAffectedUser. This path also tints
     * tvTotal and backSlashTv, because both are shown here.
     */
    public void bindAllowanceItem(AllowanceDetails item, int position) {

        if (position % 2 == 0) {
            ivIcon.setImageURI(item.getPic());
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            tvPayment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            tvTotal.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));
            backSlashTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_dark));

        } else {
            ivIcon.setImageURI(item.getPic());
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            tvPayment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            tvTotal.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));
            backSlashTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.zain_icon_tint_light));

        }
        tvName.setText(item.getAllowanceId());
        // The payment view shows the remaining value and the total view shows the full amount, so
        // a row reads remaining next to amount.
        tvPayment.setText(String.valueOf(item.getRemaining()));
        tvTotal.setText(String.valueOf(item.getAmount()));
    }

}
