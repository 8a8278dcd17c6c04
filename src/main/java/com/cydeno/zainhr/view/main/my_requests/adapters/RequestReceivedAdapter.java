/*
 * Feeds a RecyclerView with incoming requests from the inherited items list, with load-more
 * placeholders mixed in and told apart per position by getItemViewType. Each request row is a
 * swipe layout with an accept panel on the left edge and a reject panel on the right. Binding
 * fills the text and avatar, registers the swipe with the inherited item manager, and opens the
 * reject side when the entry is flagged. Accept and reject taps go to the RequestActionListener
 * with the swipe layout, entry and position, while centre taps go to the item click listener.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.my_requests.swipe.RequestActionListener;
import com.cydeno.zainhr.view.main.zdd_academy.glide.ImageLoader;
import com.zain.jo.ZConnect.R;

import java.util.Locale;

public class RequestReceivedAdapter extends BaseRecyclerView {
    private Context context;
    /**
     * These are the view type codes: 1 for a load-more placeholder and 2 for a request row. Any
     * other code is inflated as load-more.
     */
    private int loadMoreType = 1;
    private int itemType = 2;
    private RequestActionListener actionListener;
    private ItemClickListener2 itemClickListener;

    public RequestReceivedAdapter(Context context, RequestActionListener actionListener, ItemClickListener2 itemClickListener) {
        this.context = context;
        this.actionListener = actionListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            return new RequestReceivedViewHolder(LayoutInflater.from(context).inflate(R.layout.row_request_received, parent, false));
        }
        // Placeholders use the shared load-more layout, with both extra arguments null.
        return new LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_load_more_row, parent, false), null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only request rows are bound, and any non-placeholder entry that is not a RequestObject
        // fails the cast.
        if (viewHolder instanceof RequestReceivedViewHolder) {
            ((RequestReceivedViewHolder) viewHolder).bindData((RequestObject) this.items.get(position));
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

    /**
     * Every position reports the same SwipeLayout id, the one inside row_request_received.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.rowRequestReceived_SwipeLayout_ID;
    }

    /**
     * This is non-static so its click handler can reach the adapter's items, listeners and item
     * manager.
     */
    public class RequestReceivedViewHolder extends RecyclerView.ViewHolder {
        ImageDisplayHelper imageHelper;
        @BindView(R.id.requestReceivedAdapter_requestType_textView_ID)
        TextView requestTypeTextView;
        @BindView(R.id.requestReceivedAdapter_date_textView_ID)
        TextView requestDateTextView;
        @BindView(R.id.requestReceivedAdapter_employeeName_textView_ID)
        TextView employeeNameTextView;
        @BindView(R.id.requestReceivedAdapter_request_imageView_ID)
        ImageView requestImageView;
        @BindView(R.id.requestReceivedAdapter_accept_frameLayout_ID)
        FrameLayout acceptFrameLayout;
        @BindView(R.id.requestReceivedAdapter_reject_linearLayout_ID)
        LinearLayout rejectLinearLayout;
        @BindView(R.id.rowRequestReceived_SwipeLayout_ID)
        SwipeLayout swipeLayout;

        public RequestReceivedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.imageHelper = ImageDisplayHelper.getInstance(context);
        }

        public void bindData(RequestObject object) {
            // Only the English type name is shown here, without the approval status.
            this.requestTypeTextView.setText(object.getRequestTypes().getNameEn());
            // Uses the stored date pattern, a short "MMM dd" pattern and a fixed English locale,
            // matching the other request lists.
            String formattedDate = AppUtils.getTimeAgo(context, object.getCreationDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd", new Locale("en"), true);
            requestDateTextView.setText(formattedDate);
            // Name and avatar are set only when the user, its local record and the name are all
            // present. The avatar URL itself is not checked before loading.
            if (object.getRequestUser() != null && object.getRequestUser().getUserLocal() != null && object.getRequestUser().getUserLocal().getUserName() != null) {
                employeeNameTextView.setText(object.getRequestUser().getUserLocal().getUserName());
                ImageLoader.with(context).load(object.getRequestUser().getUserLocal().getAvatarUrl()).into(requestImageView);
            }

            // Swipe setup runs on every bind, before the open below, so the item manager gets the
            // row's current adapter position.
            this.setupSwipe();
            // A flagged entry is shown animated open on the right edge, which exposes the reject
            // panel.
            if (object.isSwipeRight()) {
                this.swipeLayout.open(true, SwipeLayout.DragEdge.Right);
            }
        }

        private void setupSwipe() {
            // A left drag exposes accept and a right drag exposes reject. PullOut moves the panel
            // in alongside the row.
            this.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, acceptFrameLayout);
            this.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, rejectLinearLayout);
            this.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Hands this row to the inherited item manager at its current adapter position.
            RequestReceivedAdapter.this.mItemManger.bindSwipeLayout(itemView, this.getAdapterPosition());
        }

        /**
         * The binding class wires the accept panel, the reject panel and the centre area to this
         * method.
         */
        @OnClick
        public void OnViewClicked(View view) {
            int viewId = view.getId();
            // A row being removed or rebound has no position; its tap is dropped.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The view id picks the action, and ids outside the three cases do nothing.
            switch (viewId) {
                case R.id.requestReceivedAdapter_accept_frameLayout_ID:
                    // The entry is fetched from the list at the current position at tap time, so
                    // it matches what the row shows now.
                    actionListener.onAccept(this.swipeLayout, (RequestObject) RequestReceivedAdapter.this.items.get(this.getAdapterPosition()), this.getAdapterPosition());
                    break;
                case R.id.requestReceivedAdapter_reject_linearLayout_ID:
                    actionListener.onReject(this.swipeLayout, (RequestObject) RequestReceivedAdapter.this.items.get(this.getAdapterPosition()), this.getAdapterPosition());
                    break;
                case R.id.requestReceivedAdapter_center_frameLayout_ID:
                    //item click
                    itemClickListener.onItemClick(view, this.getAdapterPosition());
                    break;
            }
        }

    }
}
