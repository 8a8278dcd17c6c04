/*
 * Sets up a message list under swipe-to-refresh, backed by MessagesAdapter, with endless
 * scrolling. ButterKnife binds the views in onCreateView, then the refresh listener and the
 * RecyclerView are set up. When the scroll listener asks for more, the adapter shows a load-more
 * row and removes it again after 20 seconds.
 */
package com.cydeno.zainhr.view.main.chat.fragments.childs;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.EndlessScrollListener;
import com.cydeno.zainhr.view.main.chat.fragments.userlist.MessagesAdapter;
import com.zain.jo.ZConnect.R;

public class MessagesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {



    @BindView(R.id.loading_progress_bar)
    ProgressBar pbLoading;

    @BindView(R.id.messagesFrag_swipeRefresh_ID)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.messagesFrag_recyclerView_ID)
    RecyclerView mRecyclerView;


    private MessagesAdapter adapter;
    private EndlessScrollListener scrollListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        // Binding must come first because setupViews uses the bound swipeRefresh and
        // mRecyclerView.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        setupRefresh();
        setupRecycler();

    }

    private void setupRefresh() {
        // The fragment itself receives refresh events through its onRefresh.
        swipeRefresh.setOnRefreshListener(this);
    }

    private void setupRecycler() {
        adapter = new MessagesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that item changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // Built from the layout manager set just above, so setLayoutManager must come before this
        // line.
        scrollListener = new EndlessScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The loading row is added now and removed after 20000 ms, i.e. 20 seconds, by a
                // Handler on the thread that created it.
                adapter.setLoadingType(BaseRecyclerView.LoadingTypes.LOAD_MORE);
                adapter.addLoadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.removeLoadMore();
                    }
                },20000);
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onRefresh() {

    }
}
