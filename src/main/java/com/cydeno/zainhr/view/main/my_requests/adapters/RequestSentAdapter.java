/*
 * Feeds a RecyclerView with the user's own sent requests from the inherited items list, with
 * load-more placeholders mixed in by view type. Each row shows the request type, a relative
 * creation time and the approval status name inside a swipe layout, with a status panel on the
 * left and a cancel panel on the right. Binding registers the swipe with the inherited item
 * manager and turns the cancel swipe off for canceled, approved or rejected requests. Cancel-panel
 * taps reach the RequestCancelListener, and centre taps reach the item click listener.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.custome.recycler_components.LoadMoreObj;
import com.cydeno.zainhr.custome.recycler_components.LoadMoreViewHolder;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.my_requests.swipe.RequestCancelListener;
import com.zain.jo.ZConnect.R;

import java.util.Locale;

public class RequestSentAdapter extends BaseRecyclerView {
    private Context context;
    /**
     * These are the view type codes: 1 for a load-more placeholder and 2 for a request row. Any
     * other code is inflated as load-more.
     */
    private int loadMoreType = 1;
    private int itemType = 2;
    private RequestCancelListener cancelListener;
    private ItemClickListener2 itemClickListener;

    public RequestSentAdapter(Context context, RequestCancelListener cancelListener, ItemClickListener2 itemClickListener) {
        this.context = context;
        this.cancelListener = cancelListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            // The cancel listener is handed to each holder, while the item click listener is read
            // from the adapter itself.
            return new RequestSentViewHolder(LayoutInflater.from(context).inflate(R.layout.row_request_sent, parent, false), cancelListener);
        }
        return new LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_load_more_row, parent, false), null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only request rows are bound, so every non-placeholder entry must be a RequestObject.
        if (viewHolder instanceof RequestSentViewHolder) {
            ((RequestSentViewHolder) viewHolder).bindData((RequestObject) this.items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof LoadMoreObj) {
            return loadMoreType;
        } else {
            return itemType;
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.rowRequestSent_SwipeLayout_ID;
    }

    /**
     * This is non-static so it can use the adapter's context, items, item click listener and item
     * manager.
     */
    public class RequestSentViewHolder extends RecyclerView.ViewHolder {
        RequestCancelListener cancelListener;

        @BindView(R.id.requestSentAdapter_requestType_textView_ID)
        TextView requestType;
        @BindView(R.id.requestSentAdapter_date_textView_ID)
        TextView requestDate;
        @BindView(R.id.requestSentAdapter_status_frameLayout_ID)
        LinearLayout statusLinearLayout;
        @BindView(R.id.requestSentAdapter_cancel_frameLayout_ID)
        LinearLayout cancelLinearLayout;
        @BindView(R.id.requestSentAdapter_center_frameLayout_ID)
        LinearLayout centerLinearLayout;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.rowRequestSent_SwipeLayout_ID)
        SwipeLayout swipeLayout;
        @BindView(R.id.linear_sent_request)
        LinearLayout sentRequestLinearLayout;


        public RequestSentViewHolder(View itemView, RequestCancelListener cancelListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.cancelListener = cancelListener;
        }

        // finished requests (canceled, approved, rejected) can no longer be swiped to cancel
        private void configureSwipeForStatus(int approvalStatus) {
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, statusLinearLayout);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, cancelLinearLayout);
            // LayDown keeps the panels fixed underneath while the row slides off them.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            // The row is registered at its current adapter position on every bind, before the
            // cancel swipe is toggled.
            RequestSentAdapter.this.mItemManger.bindSwipeLayout(itemView, this.getAdapterPosition());
            // Both branches set the flag because rows are recycled: a holder that last showed a
            // finished request must get the cancel swipe back for a pending one. For example, the
            // canceled status id disables it, and any id outside the three listed enables it.
            if (approvalStatus == Constants.RequestStatus.CANCELED.getId() || approvalStatus == Constants.RequestStatus.APPROVED.getId() || approvalStatus == Constants.RequestStatus.REJECTED.getId()) {
                this.swipeLayout.setRightSwipeEnabled(false);
            } else {
                this.swipeLayout.setRightSwipeEnabled(true);
            }
        }

        private void bindData(RequestObject object) {
            this.requestType.setText(object.getRequestTypes().getNameEn());
            String formattedDate = AppUtils.getTimeAgo(context, object.getCreationDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd", new Locale("en"), true);
            this.requestDate.setText(formattedDate);
            this.tvStatus.setText(object.getApprovalStatus().getNameEn());
            // The swipe is configured from the numeric status id before the open below.
            this.configureSwipeForStatus(object.getApprovalStatus().getApprovalStatusId());
            // A flagged entry opens animated on the right edge, which exposes the cancel panel.
            if (object.isSwipeRight()) {
                this.swipeLayout.open(true, SwipeLayout.DragEdge.Right);
            }
        }

        @OnClick
        public void onClick(View view) {
            int viewId = view.getId();
            // A row being removed or rebound has no position; its tap is dropped.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Taps on the status panel also arrive here but match no case, so they do nothing.
            switch (viewId) {
                case R.id.requestSentAdapter_cancel_frameLayout_ID:
                    // The entry is fetched from the list at the current position at tap time.
                    cancelListener.onCancel(this.swipeLayout, (RequestObject) RequestSentAdapter.this.items.get(this.getAdapterPosition()), this.getAdapterPosition());
                    break;
                case R.id.requestSentAdapter_center_frameLayout_ID:
                    itemClickListener.onItemClick(view, this.getAdapterPosition());
                    break;
            }
        }
    }

}
