/*
 * Header row for one MedicalSearchSection. bindSection remembers the section and shows its title,
 * an icon looked up by that exact title, and the result count. A tap on the header area flips the
 * section's expanded flag and turns the arrow. It then reports the section index and the new state
 * to the MessageDisplay passed in at construction.
 */
package com.cydeno.zainhr.view.main.medical_network.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.view.main.medical_network.MessageDisplay;
import com.cydeno.zainhr.view.main.medical_network.models.MedicalSearchSection;
import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;
import com.zain.jo.ZConnect.R;

import java.util.HashMap;
import java.util.Map;

public class SearchSectionViewHolder extends SectionedAdapter.HeaderViewHolder implements View.OnClickListener {

    @BindView(R.id.tvSearchSection)
    TextView tvSearchSection;
    @BindView(R.id.tvSearchSectionNumberOfResults)
    TextView tvSearchSectionNumberOfResults;
    @BindView(R.id.ivSectionImage)
    ImageView ivSectionImage;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llSectionHeader)
    LinearLayout llSectionHeader;

    MessageDisplay listener;
    private MedicalSearchSection section;

    /**
     * Keys must equal section titles exactly, including case and spaces; for example, "Radiology
     * Centers" finds the radiology icon but "radiology centers" finds nothing.
     */
    private Map<String, Integer> iconMap = new HashMap<String, Integer>() {{
        put("Doctors", R.drawable.ic_doc);
        put("Hospitals", R.drawable.ic_hospital);
        put("Pharmacies", R.drawable.ic_pharma);
        put("Centers", R.drawable.centers);
        put("Companies", R.drawable.companies);
        put("Radiology Centers", R.drawable.radiology);
        put("Physical Therapy", R.drawable.physical);
        put("Clinics", R.drawable.clinics);
        put("Laboratories", R.drawable.labs);

    }};

    public SearchSectionViewHolder( View itemView, MessageDisplay listener) {
        super(itemView);
        ButterKnife.bind(this , itemView);
        this.listener = listener;
    }

    public void bindSection(MedicalSearchSection section) {
        this.section = section;
        // A title with no key sets resource 0, which leaves the ImageView without a drawable
        // instead of keeping a recycled row's icon.
        ivSectionImage.setImageResource( iconMap.containsKey(section.title) ? iconMap.get(section.title) : 0 );
        tvSearchSection.setText(section.title);
        tvSearchSectionNumberOfResults.setText(String.valueOf(section.results.size()));
        // The click listener is attached only here, so a header that was never bound does not
        // react to taps.
        llSectionHeader.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Flips the shared model object itself, so the new state stays after rebinding; for
        // example, expanded true becomes false and the arrow turns to 180 degrees.
        section.expanded = !section.expanded;
        ivArrow.setRotation(section.expanded ? 0 : 180);
        // The index comes from the base holder's getSection, not from the model object.
        listener.onSectionToggled(getSection(), section.expanded );
    }

}
