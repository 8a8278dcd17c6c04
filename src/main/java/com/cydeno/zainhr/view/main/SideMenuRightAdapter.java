/*
 * Shows request categories in the right drawer, one row per HomeMenuItem with an icon loaded from
 * its URL and its English name. The item list comes from BaseRecyclerView and MainActivity fills
 * it through clearAll and addAll. Each row's click is reported to the ItemClickListener2 with the
 * row's current adapter position, which MainActivity uses to index its own copy of the list.
 */
package com.cydeno.zainhr.view.main;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class SideMenuRightAdapter extends BaseRecyclerView<HomeMenuItem,SideMenuRightAdapter.SideMenuRightViewHolder> {

    private ItemClickListener2 listener;
    private Context context;

    public SideMenuRightAdapter(Context context, ItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SideMenuRightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the row itself.
        return new SideMenuRightViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_side_menu_right, parent, false));
    }

    @Override
    public void onBindViewHolder(SideMenuRightViewHolder holder, int position) {
        holder.bindItem(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SideMenuRightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowSideMenuRight_imageView_ID)
        SimpleDraweeView mImageView;

        @BindView(R.id.rowSideMenuRight_textView_ID)
        TextView mTextView;

        public SideMenuRightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is set once per holder here rather than on each bind, which is
            // why the position is read at click time.
            setupItemClick();
        }

        void bindItem(HomeMenuItem item) {
            mImageView.setImageURI(item.getIconurl());

            mTextView.setText(item.getNameEn());
        }

        private void setupItemClick() {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() reads the holder's current adapter position, which stays correct after
                    // items change; it may be -1 while the row is not bound.
                    listener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
