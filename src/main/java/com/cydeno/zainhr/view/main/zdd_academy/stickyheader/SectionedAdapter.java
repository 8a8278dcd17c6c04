/*
 * Flattens a list of sections into adapter positions. Each section contributes a header position
 * when hasHeader is true, then its item positions unless it is collapsed. Every position-based
 * call walks the sections from the first one through locate, so each lookup costs time in
 * proportion to the number of sections. Header view types are moved into the negative range by
 * adding HEADER, which is how onCreateViewHolder tells headers from items; item view types must
 * therefore be zero or greater.
 */
package com.cydeno.zainhr.view.main.zdd_academy.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A list in sections, each an optional header row followed by its items. Subclasses give the
 * sections either as items (getSectionItemCount, createItemViewHolder, bindItemViewHolder) or as
 * children (getChildCount, createChildViewHolder, bindChildViewHolder). A collapsed section
 * (toggleSection) shows only its header.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header type h becomes MIN_VALUE + h, which is negative for any h from 0 up to
     * Integer.MAX_VALUE, and subtracting the base gives h back: header type 2 maps to -2147483646.
     */
    private static final int HEADER = Integer.MIN_VALUE;
    /**
     * Indices of sections whose items are hidden; an empty set means every section is expanded.
     */
    private final Set<Integer> collapsed = new HashSet<>();

    public abstract int getSectionCount();

    public abstract HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract void bindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerType);

    /**
     * Defaults to the child-style count, so a subclass overrides one of the two; if it overrides
     * neither, sections have no items.
     */
    public int getSectionItemCount(int section) {
        return getChildCount(section);
    }

    public int getChildCount(int section) {
        return 0;
    }

    public boolean hasHeader(int section) {
        return true;
    }

    public boolean hasSectionFooter(int section) {
        return false;
    }

    public int getSectionFooterCount(int section) {
        return 0;
    }

    public int getHeaderViewType(int section) {
        return 0;
    }

    public int getItemViewType(int section, int position) {
        return 0;
    }

    public ChildViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The child-style bind receives the in-section index as both position and relativePosition.
     */
    public void bindItemViewHolder(ChildViewHolder viewHolder, int section, int position, int type) {
        bindChildViewHolder(viewHolder, section, position, position);
    }

    public void bindChildViewHolder(ChildViewHolder viewHolder, int section, int position, int relativePosition) {
    }

    public boolean isHeaderSticky(int section) {
        return false;
    }

    public int getHeaderOffset(int section) {
        return 0;
    }

    public boolean isStickyFooter(int section) {
        return false;
    }

    /**
     * Redraws the whole list; collapsing a section that is already collapsed, or expanding one
     * that is open, changes nothing but still refreshes.
     */
    public void toggleSection(int section, boolean expand) {
        if (expand) collapsed.remove(section);
        else collapsed.add(section);
        notifyDataSetChanged();
    }

    public void notifySectionsChanged() {
        notifyDataSetChanged();
    }

    /**
     * A collapsed section counts zero items but keeps its header.
     */
    private int shownItems(int section) {
        return collapsed.contains(section) ? 0 : getSectionItemCount(section);
    }

    /**
     * The section and the item in it at an adapter position; item -1 is the header.
     */
    private int[] locate(int position) {
        // With two sections that have headers and hold 2 and 3 items, position 0 is section 0's
        // header, 1 and 2 are its items, 3 is section 1's header and 4 to 6 are its items;
        // position 7 or beyond throws.
        for (int section = 0; section < getSectionCount(); section++) {
            if (hasHeader(section)) {
                if (position == 0) return new int[]{section, -1};
                position--;
            }
            int items = shownItems(section);
            if (position < items) return new int[]{section, position};
            position -= items;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += (hasHeader(section) ? 1 : 0) + shownItems(section);
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        int[] place = locate(position);
        // Packs the section into the high 32 bits and the item index + 1 into the low bits, so a
        // header (-1) gets 0 and item 0 gets 1; section 1, item 2 gives (1 << 32) | 3.
        return ((long) place[0] << 32) | (place[1] + 1);
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] < 0) return HEADER + getHeaderViewType(place[0]);
        return getItemViewType(place[0], place[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A negative type is a header; subtracting HEADER restores the subclass's header type.
        if (viewType < 0) return createHeaderViewHolder(parent, viewType - HEADER);
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).section = place[0];
            bindHeaderViewHolder((HeaderViewHolder) holder, place[0], getHeaderViewType(place[0]));
        } else {
            // Any holder that is not a header is cast to ChildViewHolder, the type that
            // createItemViewHolder returns.
            bindItemViewHolder((ChildViewHolder) holder, place[0], place[1], getItemViewType(place[0], place[1]));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private int section;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
