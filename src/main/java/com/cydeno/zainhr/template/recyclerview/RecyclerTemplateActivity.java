/*
 * Sets up a vertical list backed by the template adapter and receives its card clicks. After a
 * network check, each click is resolved to an adapter position.
 */
package com.cydeno.zainhr.template.recyclerview;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.AppUtils;
import com.zain.jo.ZConnect.R;

public class RecyclerTemplateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerTemplateAdapter.OnCardClickListener {

    private RecyclerView recyclerView;

    private RecyclerTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_template);
        bindViews();
        setupRecyclerView();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, an enclosing scrolling parent drives the list's scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // The activity passes itself as the click listener, so the adapter's onClick ends up in
        // onCardClicked below.
        adapter = new RecyclerTemplateAdapter(context, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCardClicked(View view) {
        // With no network, the connectivity prompt is shown and the click is dropped before any
        // position lookup.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.checkInternetConnection(context);
            return;
        }
        // A tag on the clicked view is taken as the row's root view, so a child control can report
        // its row; an untagged view is resolved as the row itself.
        final int position = (view.getTag() != null) ? recyclerView.getChildAdapterPosition((View) view.getTag()) : recyclerView.getChildAdapterPosition(view);
        // NO_POSITION comes back for a view that is not a current row of this list, so such clicks
        // end here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
    }
}
