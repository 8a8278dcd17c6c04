/*
 * Shows a DateFromToData row as a title with two date texts. Taps on either date text go to the
 * shared ItemClickListener together with the bound item. The adapter creates the holder once and
 * calls bind each time the holder is reused for a row. The dateType picks the labels, and
 * returnHidden hides the second date.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.zain.jo.ZConnect.R;

public class DateFromToViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Starts as an empty object so that a click before the first bind still passes a non-null
     * item.
     */
    private DateFromToData item = new DateFromToData();
    private ItemClickListener listener;

    private LinearLayout departingLayout;
    private LinearLayout returningLayout;
    private TextView titleText;
    private TextView departingText;
    private TextView returningText;
    private TextView fromText;
    private TextView toText;



    public DateFromToViewHolder(View itemView,ItemClickListener listener) {
        super(itemView);

        departingLayout = (LinearLayout) itemView.findViewById(R.id.linear_departing);
        returningLayout = (LinearLayout) itemView.findViewById(R.id.linear_returning);
        titleText = (TextView) itemView.findViewById(R.id.txt_title);
        departingText = (TextView) itemView.findViewById(R.id.txt_departing);
        departingText.setOnClickListener(this);
        returningText = (TextView) itemView.findViewById(R.id.txt_returning);
        fromText = (TextView) itemView.findViewById(R.id.txt_from_text);
        toText = (TextView) itemView.findViewById(R.id.txt_to_text);
        returningText.setOnClickListener(this);

        this.listener = listener;

    }

    /**
     * Labels change only for AIRLINE and RESERVATION; any other dateType keeps whatever text the
     * reused views last showed.
     */
    public void bind(DateFromToData item) {
        this.item = item;

        departingText.setText(this.item.startDate);
        returningText.setText(this.item.endDate);

        if (this.item.dateType == DateFromToEnum.AIRLINE) {
            fromText.setText(R.string.departing);
            toText.setText(R.string.returning);
            titleText.setText(R.string.flight_date);
        } else if (this.item.dateType == DateFromToEnum.RESERVATION) {
            fromText.setText(R.string.check_in);
            toText.setText(R.string.check_out);
            titleText.setText(R.string.reservation_date);
        }

        // GONE rather than INVISIBLE, so a hidden returning date takes no space in the row.
        returningLayout.setVisibility(this.item.returnHidden ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        // The listener tells the two dates apart by the view's id, txt_departing or txt_returning.
        listener.onItemClick(view, getAdapterPosition(), item);
    }
}
