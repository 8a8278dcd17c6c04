/*
 * Shows employee profiles in a RecyclerView, each row with a name, a circular avatar, an optional
 * blocked icon and an optional checkbox. The selection is kept as PF-number strings in a static
 * list shared by every instance of the adapter. Each checkbox change reports to the listener and
 * updates that list, and onBindViewHolder reads the list back through isChecked to restore a row's
 * check state. The rows come from setUserList, replaceUsers or appendUsers, and each of them calls
 * notifyDataSetChanged. setListener must be called before any checkbox changes, because the change
 * handler calls the listener without a null check.
 */
package com.cydeno.zainhr.view.main.chat.fragments.userlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.chat.contract.ChatContract;
import com.cydeno.zainhr.view.main.zdd_academy.glide.ImageLoader;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setUserList or appendUsers this holds the list returned by AppUtils.removeDuplicates.
     * After replaceUsers it is the caller's own list, so a later appendUsers adds to that caller's
     * list before replacing it.
     */
    private ArrayList<EmployeeProfile> users;
    private Context context;
    private OnUserCheckedListener listener;
    private ChatContract chatHelper;
    /**
     * Only the most recently created view holder is kept here, because each onCreateViewHolder
     * overwrites it.
     */
    private SelectableUserViewHolder holder;
    private Constants.ChatTypes chatType;
    private boolean showBlocked, showCheckbox;
    private final static String TAG = "SelectableUserListAdapter";
    /**
     * Static, so all adapters share one selection. Each constructor swaps in a new empty list,
     * which clears the selection seen by any adapter still in use.
     */
    private static List<String> pfNumbers;

    public MemberListAdapter(Context context, Constants.ChatTypes type, boolean showBlocked, boolean showCheckbox) {
        this.context = context;
        users = new ArrayList<>();
        chatType = type;
        this.chatHelper = chatHelper;
        Log.wtf(TAG, TAG);
        pfNumbers = new ArrayList<>();
        this.showBlocked = showBlocked;
        this.showCheckbox = showCheckbox;
    }

    public void setListener(OnUserCheckedListener listener) {
        this.listener = listener;
    }

    public void setUserList(ArrayList<EmployeeProfile> users){
        // This drops whichever list is held now without clearing it. After replaceUsers that is
        // the caller's own list.
        this.users = new ArrayList<>();
        this.users = (ArrayList<EmployeeProfile>) AppUtils.removeDuplicates(users);
        Log.wtf("setUserList", "setUserList");
        notifyDataSetChanged();
    }

    /**
     * Unlike setUserList, nothing is deduplicated and the caller's list is stored as is.
     */
    public void replaceUsers(ArrayList<EmployeeProfile> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selectable_user, parent, false);
        holder = new SelectableUserViewHolder(view, showBlocked, showCheckbox);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((SelectableUserViewHolder) holder).bind(context, users.get(position), isChecked(users.get(position)), listener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Matches on the string form of the PF number: a profile whose getPfNumber gives 1234 is
     * checked if "1234" is in pfNumbers.
     */
    public boolean isChecked(EmployeeProfile user) {
        return pfNumbers.contains(String.valueOf(user.getPfNumber()));
    }

    private class SelectableUserViewHolder extends RecyclerView.ViewHolder {

        private TextView nicknameView;
        private ImageView profileView;
        private ImageView blockedView;
        private CheckBox checkBox;
        private boolean showBlocked, showCheckbox;

        public SelectableUserViewHolder(View itemView, boolean showBlocked, boolean showCheckbox) {
            super(itemView);
            // Holders are kept out of RecyclerView's recycle pool, so a holder is not reused for
            // another user while its old listeners are still attached.
            setIsRecyclable(false);
            this.showBlocked = showBlocked;
            this.showCheckbox = showCheckbox;
            nicknameView = (TextView) itemView.findViewById(R.id.text_selectable_user_list_nickname);
            profileView = (ImageView) itemView.findViewById(R.id.image_selectable_user_list_profile);
            blockedView = (ImageView) itemView.findViewById(R.id.image_user_list_blocked);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_selectable_user_list);
        }

        private void bind(Context context, final EmployeeProfile user, boolean checked, final OnUserCheckedListener listener) {
            nicknameView.setText(user.getUserName());

            RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
            ImageLoader.with(context).asBitmap().apply(options).errorResId(R.drawable.ic_avatar).placeholderResId(R.drawable.ic_avatar).load(user.getAvatarUrl())
                    .into(new BitmapImageViewTarget(profileView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            profileView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            if (showBlocked) {
                blockedView.setVisibility(View.VISIBLE);
            } else {
                blockedView.setVisibility(View.GONE);
            }

            if (showCheckbox) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // This runs before the change listener below is installed for this bind, so on a
            // holder's first bind the restored state reaches neither the listener nor pfNumbers.
            if (checked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            if (showCheckbox) {
                // A row click toggles the checkbox, and the toggle then goes through the change
                // listener below just as a tap on the box would.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In MESSAGES chats, once any selection exists, a click on a checked row
                        // is ignored, so the row cannot be unchecked by a row click. With
                        // pfNumbers holding "12", clicking checked row 12 returns at once, while
                        // clicking unchecked row 34 checks it.
                        if (chatType.equals(Constants.ChatTypes.MESSAGES)){
                            if (!MemberListAdapter.pfNumbers.isEmpty() && checkBox.isChecked()){
                                return;
                            }
                        }

                        if (showCheckbox) {
                            checkBox.setChecked(!checkBox.isChecked());
                            return;
                        }
                    }
                });

            }

            // List.remove(Object) drops only the first matching string, so two adds for one user
            // need two unchecks to clear.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onUserChecked(user, isChecked);
                    if (isChecked) {
                        pfNumbers.add(String.valueOf(user.getPfNumber()));
                    } else {
                        pfNumbers.remove(String.valueOf(user.getPfNumber()));
                    }
                }
            });
        }
    }

    /**
     * Adds first and then deduplicates, so a user already in the list is not shown twice.
     */
    public void appendUsers(ArrayList<EmployeeProfile> locals) {
        users.addAll(locals);
        users = (ArrayList<EmployeeProfile>) AppUtils.removeDuplicates(users);
        notifyDataSetChanged();
    }

    /**
     * Called on every checkbox change, whether it comes from a row click or a direct tap.
     */
    public interface OnUserCheckedListener {
        void onUserChecked(EmployeeProfile user, boolean isChecked);
    }
}
