/*
 * Pages through the user's category feed, keeps only posts that carry academy data and shows them
 * in a sticky-header list. The page's top posts appear as one sideways row, and the rest are
 * grouped by the first ten characters of their date. A loading row shows while a page is fetched.
 * The adapter asks for more through onLoadMore, which the loading and ended flags limit to one
 * request at a time and stop after an empty page. Tapping a tagged post opens the event details
 * screen with the post and the academy back type.
 */
package com.cydeno.zainhr.view.main.zdd_academy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.zdd_academy.objects.PostList;
import com.cydeno.zainhr.view.main.zdd_academy.objects.PostSection;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.StickyHeaderLayoutManager;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ZDD academy: the academy's posts from the feed, the top ones in a row first, the others by
 * day, page after page. A post opens in the event details screen to apply.
 */
public class ZddAcademyFragment extends BaseFragment implements View.OnClickListener, LoadMoreListener {
    private ZddAcademyAdapter adapter;
    /**
     * The zero-based page sent with the next request. It advances only after a successful answer,
     * so after a failure the next load-more asks for the same page again.
     */
    private int page;
    /**
     * True from the start of a request until either callback runs; onLoadMore ignores calls while
     * it is set.
     */
    private boolean loading;
    private boolean ended;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zdd_academy, container, false);
        RecyclerView list = view.findViewById(R.id.zdd_academy_list);
        list.setLayoutManager(new StickyHeaderLayoutManager());
        adapter = new ZddAcademyAdapter(this, this);
        list.setAdapter(adapter);
        loadPage();
        return view;
    }

    private void loadPage() {
        loading = true;
        adapter.addLoadingItem();
        // Posted: a load-more comes while a row is being bound, when the list may not be refreshed.
        new Handler().post(adapter::notifyDataSetChanged);
        // The user id is read from preferences and is empty if none is stored.
        appManager.getPostsForCategories(prefs.getString("uid", ""), "", page, new ResponseCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(ServerResponse response) {
                loading = false;
                adapter.onLoadingFinished();
                ArrayList<PostObject> posts = (ArrayList<PostObject>) response.getData();
                // A null or empty page ends paging for good; onLoadMore then does nothing.
                ended = posts == null || posts.isEmpty();
                if (!ended) adapter.addSections(sectionsOf(posts));
                // When the adapter still has no sections after this page, an empty-state row is
                // added.
                if (adapter.getSections().isEmpty()) adapter.addEmptyItem();
                page++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                loading = false;
                adapter.onLoadingFinished();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The page's academy posts: the top ones in one row, the others by their day.
     */
    private List<PostSection> sectionsOf(List<PostObject> posts) {
        PostList top = new PostList();
        // LinkedHashMap keeps the days in the order of their first post, so the sections follow
        // feed order.
        Map<String, PostSection> days = new LinkedHashMap<>();
        for (PostObject post : posts) {
            // Feed posts without academy data are skipped entirely.
            if (post.getZddAcademy() == null) continue;
            if (post.isTopPost) {
                top.posts.add(post);
                continue;
            }
            // Posts without a date of at least ten characters all fall into one section with an
            // empty title.
            String day = post.getPostDate() != null && post.getPostDate().length() >= 10 ? post.getPostDate().substring(0, 10) : "";
            PostSection section = days.get(day);
            if (section == null) {
                section = new PostSection();
                section.title = day;
                days.put(day, section);
            }
            section.items.add(post);
        }
        List<PostSection> sections = new ArrayList<>();
        // The top row is a single section holding one PostList item, placed before this page's day
        // sections.
        if (!top.posts.isEmpty()) {
            PostSection topSection = new PostSection();
            topSection.items.add(top);
            sections.add(topSection);
        }
        sections.addAll(days.values());
        return sections;
    }

    @Override
    public void onLoadMore() {
        if (!loading && !ended) loadPage();
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a post react; any other click is ignored.
        if (!(view.getTag() instanceof PostObject)) return;
        Intent intent = new Intent(getContext(), EventDetailsActivity.class);
        intent.putExtra("POST OBJECT", (PostObject) view.getTag());
        intent.putExtra(EventDetailsActivity.EXTRA_BACK_SCREEN_TYPE, EventDetailsActivity.EventDetailsBackScreenTypes.ZDD_ACADEMY);
        startActivity(intent);
    }
}
