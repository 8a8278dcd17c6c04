/*
 * Feeds a sectioned list of medical search results with sticky headers. Each MedicalSearchSection
 * becomes one header row followed by one child row for each entry in its results list. Headers are
 * SearchSectionViewHolder rows that get this adapter as their MessageDisplay, so a header tap
 * comes back through onSectionToggled and is passed on to the base class's toggleSection. Children
 * are SectionResultViewHolder rows that get the ItemClickListener2 given to the constructor.
 * Counts and bindings all read the same sections list, which addSections appends to before
 * notifying.
 */
package com.cydeno.zainhr.view.main.medical_network.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.interfaces.HeaderStateProvider;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.objects.MedicalSearchResultObject;
import com.cydeno.zainhr.view.main.medical_network.MessageDisplay;
import com.cydeno.zainhr.view.main.medical_network.models.MedicalSearchSection;
import com.cydeno.zainhr.view.main.medical_network.holders.SearchSectionViewHolder;
import com.cydeno.zainhr.view.main.medical_network.holders.SectionResultViewHolder;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalSearchAdapter extends SectionedAdapter implements HeaderStateProvider, MessageDisplay {
    private Context context;
    /**
     * Section indexes handed in by the base class are positions in this list; the constructor
     * replaces this initial list with another empty one.
     */
    private List<MedicalSearchSection> sections = new ArrayList<>();
    private ItemClickListener2 listener;



    public MedicalSearchAdapter(Context context, ItemClickListener2 listener) {
        this.context = context;
        this.sections = new ArrayList<>();
        this.listener = listener;
        // Tells RecyclerView that item IDs stay the same for the same item across data changes.
        setHasStableIds(true);
    }

    @Override
    public void toggleSection(int section, boolean expand) {
        super.toggleSection(section, expand);
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getChildCount(int section) {
        // Counts every result in the section whether or not it is expanded; an out-of-range
        // section index throws IndexOutOfBoundsException.
        return sections.get(section).results.size();
    }

    @Override
    public boolean isHeaderSticky(int section) {
        // Returns true for every section, and isStickyFooter returns false for every section, so
        // no section differs from another in sticky behaviour.
        return true;
    }

    @Override
    public int getHeaderOffset(int section) {
        return 0;
    }

    @Override
    public boolean isStickyFooter(int section) {
        return false;
    }

    @Override
    public com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter.HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int headerType) {
        View result = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medical_search_item, parent, false);
        // Passing this adapter as the MessageDisplay routes header taps to onSectionToggled below.
        return new SearchSectionViewHolder(result, this);
    }

    @Override
    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medical_section_result_item, parent, false);
        return new SectionResultViewHolder(v , context, listener);
    }

    @Override
    public void bindChildViewHolder(ChildViewHolder abstractChildViewHolder, int section, int position, int relativePosition) {
        // The results list is indexed with position; relativePosition is not read.
        MedicalSearchResultObject result = sections.get(section).results.get(position);
        SectionResultViewHolder holder = (SectionResultViewHolder) abstractChildViewHolder;
        holder.bind(result);


    }

    @Override
    public void bindHeaderViewHolder(HeaderViewHolder abstractHeaderViewHolder, int section, int viewType) {
        MedicalSearchSection searchResult = sections.get(section);
        SearchSectionViewHolder holder = (SearchSectionViewHolder) abstractHeaderViewHolder;
        holder.bindSection(searchResult);

    }

    @Override
    public int getHeaderViewType(int section) {
        return super.getHeaderViewType(section);
    }

    public void addSections(List<MedicalSearchSection> sections) {
        // Appends to the current sections rather than replacing them, so results from an earlier
        // call stay unless clearSections ran first.
        this.sections.addAll(sections);
        notifySectionsChanged();
    }


    public void clearSections(){
        this.sections.clear();
    }

    @Override
    public void onSectionToggled(int section , boolean expand) {
        // Reached from a header tap after SearchSectionViewHolder has already flipped
        // section.expanded, so expand matches the model.
        toggleSection(section, expand);
    }
}
