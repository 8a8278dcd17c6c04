/*
 * Lays out posts as a list of PostSection groups on top of SectionedAdapter, where each section
 * may get a day header. Each item becomes a post row, a top-posts row for a PostList item, a
 * loading row or an empty row. getItemViewType picks the number that createItemViewHolder turns
 * into a holder, and bindItemViewHolder fills it and asks loadMoreListener for more data as posts
 * near the end are bound. A fetch is bracketed by addLoadingItem and onLoadingFinished, and the
 * results are then added with addSections.
 */
package com.cydeno.zainhr.view.main.zdd_academy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.zdd_academy.objects.PostList;
import com.cydeno.zainhr.view.main.zdd_academy.objects.PostSection;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.cydeno.zainhr.view.main.zdd_academy.viewholders.DayHeaderViewHolder;
import com.cydeno.zainhr.view.main.zdd_academy.viewholders.LoadingViewHolder;
import com.cydeno.zainhr.view.main.zdd_academy.viewholders.PostViewHolder;
import com.cydeno.zainhr.view.main.zdd_academy.viewholders.TopPostsViewHolder;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class ZddAcademyAdapter extends SectionedAdapter {

    /**
     * Placeholder sections made by addLoadingItem and addEmptyItem hold one PostObject whose view
     * type is Loading or EmptyList.
     */
    private List<PostSection> sections = new ArrayList<>();

    private View.OnClickListener clickListener;
    private LoadMoreListener loadMoreListener;



    private boolean loading ;


    public ZddAcademyAdapter(View.OnClickListener clickListener, LoadMoreListener loadMoreListener) {
        this.clickListener = clickListener;
        this.loadMoreListener = loadMoreListener;

    }


    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return sections.get(section).items.size();
    }

    @Override
    public boolean hasSectionFooter(int section) {
        return false;
    }

    /**
     * A header is shown only for a real post section. An empty section, one whose first item is a
     * PostList, a placeholder and an end-of-list section get none. The isEmpty check on sections
     * keeps get(section) from running on an empty list.
     */
    @Override
    public boolean hasHeader(int section) {
        return !sections.isEmpty() && !sections.get(section).items.isEmpty() &&
                !(sections.get(section).items.get(0) instanceof PostList) &&
                !sections.get(section).placeholder&&!sections.get(section).endOfList;
    }

    /**
     * Cases must match the numbers returned by getItemViewType. Types 3 and 4 share
     * LoadingViewHolder with different layouts, and any other type returns null.
     */
    @Override
    public ChildViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_zdd_post, parent, false);
                return new PostViewHolder(view, clickListener);

            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_top_posts, parent, false);
                return new TopPostsViewHolder(view, clickListener);
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.loading_row, parent, false);
                return new LoadingViewHolder(view);

            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zdd_empty_row, parent, false);
                return new LoadingViewHolder(view);
        }

        return null;
    }

    @Override
    public int getSectionFooterCount(int sectionIndex) {
        return super.getSectionFooterCount(sectionIndex);
    }


    /**
     * A Loading PostObject gives 3, an EmptyList one gives 4, any other PostObject gives 1, and
     * anything else, such as a PostList, gives 2.
     */
    @Override
    public int getItemViewType(int section, int position) {
        Object object = sections.get(section).items.get(position);
        if (object instanceof PostObject) {
            PostObject post = ((PostObject) object);
            if (post.getViewType() == PostsObject.ViewType.Loading) {
                return 3;
            } else if (post.getViewType() == PostsObject.ViewType.EmptyList) {
                return 4;
            }
            return 1;
        }
        return 2;
    }


    @Override
    public void bindItemViewHolder(ChildViewHolder viewHolder,
                                   int section,
                                   int position, int type) {
        PostSection sectionObject = sections.get(section);
        if (viewHolder instanceof PostViewHolder) {
            PostObject post = ((PostObject) sectionObject.items.get(position));
            // isTopPost is a field on the post object itself and TopPostsAdapter sets it to true,
            // so it is reset here before every bind.
            post.isTopPost=false;
            ((PostViewHolder) viewHolder).bind(post);

            //load more as you scroll
            if (section == sections.size() - 2 ) {
                // Runs for each post bound in the second-to-last section, for example section 3
                // when there are 5, so it can fire several times, once per post.
                loadMoreListener.onLoadMore();
            }
        } else if (viewHolder instanceof TopPostsViewHolder) {
            ((TopPostsViewHolder) viewHolder)
                    .bind(((PostList) sectionObject.items.get(position)));

        }
    }


    /**
     * Appends a placeholder section holding a single Loading post. With placeholder set, hasHeader
     * gives it no header and onLoadingFinished can recognize it.
     */
    public void addLoadingItem(){

        loading = true;
        PostSection loadingSection = new PostSection();
        loadingSection.items.add(new PostObject().setViewType(PostsObject.ViewType.Loading));
        loadingSection.placeholder=true;
        sections.add(loadingSection);
    }

    /**
     * Appends an EmptyList placeholder. Because it is marked placeholder too, a later
     * onLoadingFinished removes it if it is still the last section.
     */
    public void addEmptyItem(){
        PostSection loadingSection = new PostSection();
        loadingSection.items.add(new PostObject().setViewType(PostsObject.ViewType.EmptyList));
        loadingSection.placeholder=true;
        sections.add(loadingSection);
    }



    /**
     * Removes the last section only when it is a placeholder, so this must run before addSections,
     * or the loading row is no longer last and stays. It returns early on an empty list because
     * get(size-1) would throw.
     */
    public void onLoadingFinished(){
        if(sections.isEmpty())
            return;
        loading = false;
        PostSection loadingSection = sections.get(sections.size()-1);
        if(loadingSection!=null && loadingSection.placeholder)
            removeLastSection();
    }

    /**
     * Throws IndexOutOfBoundsException when there are no sections.
     */
    public void removeLastSection(){
        sections.remove(sections.size()-1);
    }

    @Override
    public SectionedAdapter.HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day_header, parent, false);
        return new DayHeaderViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(SectionedAdapter.HeaderViewHolder viewHolder, int section, int headerType) {
        PostSection section1 = sections.get(section);
        ((DayHeaderViewHolder) viewHolder).bind(section1.title,section1.showHeader);
    }

    /**
     * Keeps the given list itself, so later addSection, addSections and clear change the caller's
     * list too.
     */
    public void setSections(List<PostSection> sections) {
        this.sections = sections;
    }

    public List<PostSection> getSections() {
        return sections;
    }

    /**
     * Recomputes showHeader over all sections, old and new, and only the first section whose first
     * item is a PostObject gets true. For example, [PostList section, day A, day B] gives day A
     * true and day B false. items.get(0) throws for any empty section.
     */
    public void addSections(List<PostSection> sections) {

        this.sections.addAll(sections);

        boolean firstTime = true;

        // only the first post section gets its header shown
        for(PostSection section : this.sections){
            if(section.items.get(0) instanceof PostObject){
                section.showHeader=firstTime;
                firstTime=false;
            }
        }
    }
    public void addSection(PostSection section) {
        sections.add(section);
    }


    public void clear() {
        this.sections.clear();
    }

}
