/*
 * Feeds a RecyclerView from the inherited items list, which mixes request history entries with
 * load-more placeholder entries. getItemViewType tags each position by what it holds,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only real rows from
 * their RequestObject. Each row shows the employee name and avatar, the request type with its
 * approval status, and a relative creation time. A tap on the row is reported to the listener with
 * its adapter position.
 */
package com.cydeno.zainhr.view.main.my_requests.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.custome.recycler_components.LoadMoreObj;
import com.cydeno.zainhr.custome.recycler_components.LoadMoreViewHolder;
import com.cydeno.zainhr.objects.RequestObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.view.main.zdd_academy.glide.ImageLoader;
import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class RequestHistoryAdapter extends BaseRecyclerView {
    private Context context;
    /**
     * These are the view type codes: 1 marks a load-more placeholder and 2 a request row.
     * onCreateViewHolder inflates any code other than 2 as load-more.
     */
    private int loadMoreType = 1;
    private int itemType = 2;
    private ItemClickListener2 itemClickListener;

    public RequestHistoryAdapter(Context context, ItemClickListener2 itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemType) {
            return new RequestHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.row_request_history, parent, false));
        }
        // Placeholder rows get the shared load-more layout, with both extra constructor arguments
        // null.
        return new LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_load_more_row, parent, false), null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Load-more holders are left as inflated. Only request rows read from the list, so every
        // non-placeholder entry must be a RequestObject or the cast throws.
        if (viewHolder instanceof RequestHistoryViewHolder) {
            ((RequestHistoryViewHolder) viewHolder).bindData((RequestObject) this.items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes placeholder entries, so positions map one-to-one onto the items list.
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
     * This is a non-static inner class so it can reach the adapter's context and click listener.
     */
    public class RequestHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageDisplayHelper imageHelper;
        @BindView(R.id.requestHistoryAdapter_requestType_textView_ID)
        TextView requestType;
        @BindView(R.id.requestHistoryAdapter_date_textView_ID)
        TextView requestDate;
        @BindView(R.id.tvEmployeeName)
        TextView tvEmployeeName;
        @BindView(R.id.ivEmployeeImage)
        CircleImageView ivEmployeeImage;

        public RequestHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.imageHelper = ImageDisplayHelper.getInstance(context);
            // The listener is set once per holder, not on every bind, because it reads the
            // position at tap time.
            this.setupClickListener();
        }

        private void setupClickListener() {
            itemView.setOnClickListener(this);
        }


        public void bindData(RequestObject object) {

            // Each link of user, local user and name is null-checked. Any missing link blanks the
            // name, so a recycled row does not keep the previous employee's name.
            if (object.getRequestUser() != null && object.getRequestUser().getUserLocal() != null && object.getRequestUser().getUserLocal().getUserName() != null) {
                tvEmployeeName.setText(object.getRequestUser().getUserLocal().getUserName());
            } else {
                tvEmployeeName.setText("");
            }
            if (object.getRequestUser() != null && object.getRequestUser().getUserLocal() != null && object.getRequestUser().getUserLocal().getAvatarUrl() != null) {
                ImageLoader.with(context).load(object.getRequestUser().getUserLocal().getAvatarUrl()).into(ivEmployeeImage);
            } else {
                // Without an avatar URL the bundled default image is set explicitly, which also
                // replaces whatever a recycled row last showed.
                ivEmployeeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.user_avatar));
            }
            // Joins the English request type name and the English approval status name with a bar;
            // for example, names "A" and "B" give "A | B".
            String data = object.getRequestTypes().getNameEn() + " | " + object.getApprovalStatus().getNameEn();
            this.requestType.setText(data);
            // The creation date is passed with the pattern it is stored in and a short "MMM dd"
            // pattern, under a fixed English locale rather than the device default.
            // AppUtils.getTimeAgo decides the resulting text.
            String formattedDate = AppUtils.getTimeAgo(context, object.getCreationDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd", new Locale("en"), true);
            this.requestDate.setText(formattedDate);
        }

        @Override
        public void onClick(View view) {
            // A row being removed or rebound has no position; its tap is dropped.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read again here rather than cached, so it reflects any moves since
            // the check above.
            itemClickListener.onItemClick(view, this.getAdapterPosition());
        }
    }

}
