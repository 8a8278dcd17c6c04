/*
 * Row for one medical search result, inside a SwipeLayout with a call panel on the right edge and
 * a direction panel on the left. bind copies the result's name, image, specialty and location into
 * the views and keeps its coordinates and phone number in fields. A tap on the call panel dials
 * the stored number with a fixed prefix. A tap on the direction panel goes to the
 * ItemClickListener2 with the adapter position. One constructor takes that listener; the other
 * takes a MedicalSearchRecyclerAdapter, whose swipe manager each bind registers the row with.
 */
package com.cydeno.zainhr.view.main.medical_network.holders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.MedicalSearchResultObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.medical_network.adapters.MedicalSearchRecyclerAdapter;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SectionResultViewHolder extends SectionedAdapter.ChildViewHolder implements View.OnClickListener {


    @BindView(R.id.flDirection)
    public LinearLayout flDirection;
    @BindView(R.id.civResultImage)
    public CircleImageView civResultImage;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.tvSpecialty)
    public TextView tvSpecialty;
    @BindView(R.id.flCall)
    public FrameLayout flCall;
    @BindView(R.id.rowMedicalSection_SwipeLayout_ID)
    public SwipeLayout swipeLayout;

    ImageDisplayHelper imageLoader;
    Context context;
    ItemClickListener2 listener;
    private MedicalSearchRecyclerAdapter adapter;

    double latitude;
    double longitude;
    /**
     * Set by bind and read by onClick, so a tap dials the number of the result that was last bound
     * to this row.
     */
    String phoneNumber;
    String name;


    public SectionResultViewHolder(View itemView, Context context, MedicalSearchRecyclerAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.adapter = adapter;
        imageLoader = ImageDisplayHelper.getInstance(context);
        this.listener = listener;
        bindClickListeners();
    }


    public SectionResultViewHolder(View itemView, Context context, ItemClickListener2 listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        imageLoader = ImageDisplayHelper.getInstance(context);
        bindClickListeners();

    }

    private void bindClickListeners() {
        flCall.setOnClickListener(this);
        flDirection.setOnClickListener(this);
    }

    public void bind(MedicalSearchResultObject medicalSearchResultObject) {
        if (medicalSearchResultObject != null) {
            name = medicalSearchResultObject.getName();
            tvName.setText(medicalSearchResultObject.getName());
            // A blank media URL loads no image and clears the one a recycled row showed.
            if ( !AppUtils.isBlank(medicalSearchResultObject.getMediaUrl()) ) {
                imageLoader.displayImage(medicalSearchResultObject.getMediaUrl() , civResultImage);
            } else {
                civResultImage.setImageDrawable(null);
            }
            // Hidden when blank and made visible otherwise, so a recycled row does not keep the
            // previous result's visibility.
            if ( AppUtils.isBlank(medicalSearchResultObject.getSpecialtyName()) ) {
                tvSpecialty.setVisibility(View.GONE);
            } else {
                tvSpecialty.setVisibility(View.VISIBLE);
                tvSpecialty.setText(medicalSearchResultObject.getSpecialtyName());
            }
            // A null location leaves the text the view already had.
            if ( medicalSearchResultObject.getLocation() != null) {
                tvLocation.setText(medicalSearchResultObject.getLocation());
            }
            latitude = medicalSearchResultObject.getLatitude();
            longitude = medicalSearchResultObject.getLongtitude();
            phoneNumber = medicalSearchResultObject.getPhoneNumber();
            configureSwipe();
            // A result flagged for swipe-right opens with its right-edge call panel shown,
            // animated.
            if (medicalSearchResultObject.isSwipeRight()) {
                swipeLayout.open(true, SwipeLayout.DragEdge.Right);
            }


        }
    }


    /**
     * Sets the drag edges and pull-out mode, then registers this row with the adapter's swipe
     * manager at the current adapter position.
     */
    private void configureSwipe() {
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, flDirection);
        //add drag edge.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, flCall);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Rows built with the listener constructor have no adapter and skip the swipe-manager
        // registration.
        if (this.adapter != null)
        this.adapter.mItemManger.bindSwipeLayout(itemView, getAdapterPosition());

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flCall:
                // The prefix is joined to the stored number as a string; for example, phoneNumber
                // "12345" dials "+96212345", and a null number gives "+962null".
                AppUtils.dialPhone("+962" + phoneNumber, context);
                break;
            case R.id.flDirection:
                // getAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1)
                // while the row is removed or waiting for a new layout pass.
                listener.onItemClick(flDirection, getAdapterPosition());
                break;

        }
    }

}
