/*
 * Shows a FlightTypeData row as two checkable choices, return and one way, each reachable through
 * its text or its image. A tap checks one image and unchecks the other, then writes the same
 * choice into the bound FlightTypeData. It then reports the click with that object, so the list
 * item keeps the choice when the row is rebound.
 */
package com.cydeno.zainhr.view.travel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.view.loans.CheckableImageview;
import com.zain.jo.ZConnect.R;

public class FlightTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Empty default so that a click before bind has an object to write into.
     */
    private FlightTypeData flightType = new FlightTypeData();

    private ItemClickListener listener;

    private TextView returnText;
    private TextView oneWayText;
    private CheckableImageview returnImage;
    private CheckableImageview oneWayImage;

    public FlightTypeViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        returnText = (TextView) itemView.findViewById(R.id.txt_return);
        oneWayText = (TextView) itemView.findViewById(R.id.txt_one_way);
        returnImage = (CheckableImageview) itemView.findViewById(R.id.img_return);
        oneWayImage = (CheckableImageview) itemView.findViewById(R.id.img_one_way);

        returnText.setOnClickListener(this);
        returnImage.setOnClickListener(this);
        oneWayText.setOnClickListener(this);
        oneWayImage.setOnClickListener(this);

        this.listener = listener;
    }


    /**
     * Both flags are shown as given; if both or neither are true, both images show that state.
     */
    public void bind(FlightTypeData flightType) {
        this.flightType = flightType;

        oneWayImage.setChecked(this.flightType.oneWay);
        returnImage.setChecked(this.flightType.returnTrip);
    }

    @Override
    public void onClick(View view) {
        // Text and image share a case, so either one makes the same choice.
        switch (view.getId()) {
            case R.id.txt_return:
            case R.id.img_return:
                returnImage.setChecked(true);
                oneWayImage.setChecked(false);
                // The bound object is the one held in the adapter's list, so these writes survive
                // scrolling and rebinding.
                flightType.returnTrip = true;
                flightType.oneWay = false;
                listener.onItemClick(view, getAdapterPosition(), flightType);
                break;
            case R.id.txt_one_way:
            case R.id.img_one_way:
                returnImage.setChecked(false);
                oneWayImage.setChecked(true);
                flightType.returnTrip = false;
                flightType.oneWay = true;
                listener.onItemClick(view, getAdapterPosition(), flightType);
                break;
            default:
                listener.onItemClick(view, getAdapterPosition(), flightType);
                break;
        }
    }
}
