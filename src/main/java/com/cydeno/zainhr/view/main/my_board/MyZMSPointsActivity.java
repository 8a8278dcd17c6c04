/*
 * Reads a serialized points record from the launching intent, writes its total into a text view
 * and lists its affected-user entries in a vertical list, one allowance row per entry. The adapter
 * reads a local list that is filled before the adapter is set, and nothing notifies it afterwards,
 * so the list is fixed once the screen is built.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.ZmsAffectedUserObject;
import com.cydeno.zainhr.objects.ZmsDataObject;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Zain Ma Sawait points ("zms Object"): the total and each reward received.
 */
public class MyZMSPointsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zms_points);
        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.zms_points_title), true, null);
        // The extra may be absent, giving null; every later read is guarded, so the screen then
        // shows an empty list and leaves the total text as the layout set it.
        ZmsDataObject zmsData = (ZmsDataObject) getIntent().getSerializableExtra("zms Object");
        TextView total = findViewById(R.id.zms_total_points);
        // Final so the anonymous adapter can read it; entries are copied in, so a record with a
        // null list still gives an empty list rather than null.
        final List<ZmsAffectedUserObject> rewards = new ArrayList<>();
        if (zmsData != null) {
            // A null total is shown as 0; the ternary checks before unboxing, so a missing total
            // never reaches String.valueOf.
            total.setText(String.valueOf(zmsData.getTotalPoints() == null ? 0 : zmsData.getTotalPoints()));
            if (zmsData.getAffectedUsers() != null) rewards.addAll(zmsData.getAffectedUsers());
        }
        RecyclerView list = findViewById(R.id.zms_rewards_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<AllowanceViewHolder>() {
            @Override
            public AllowanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AllowanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_board_allowance, parent, false));
            }

            @Override
            public void onBindViewHolder(AllowanceViewHolder holder, int position) {
                // The holder receives the row index along with the entry.
                holder.bindAffectedUser(rewards.get(position), position);
            }

            @Override
            public int getItemCount() {
                return rewards.size();
            }
        });
    }
}
