/*
 * Wraps one note section of a request form: ButterKnife fills a title, an editable note field, a
 * read-only note text and two views named upper and bottom, and findContainer then picks the
 * section's container by trying three layout ids. Every setter returns the holder, so calls can be
 * chained after construction. setContainerColor needs one of the three container ids to exist in
 * the view, since containerLayout is left null when none is found.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zain.jo.ZConnect.R;

public class RequestNoteViewHolder {

    @BindView(R.id.tvNoteTitle)
    TextView tvNoteTitle;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.txtNote)
    TextView txtNote;
    @BindView(R.id.upperView)
    View upperView;
    @BindView(R.id.bottomView)
    View bottomView;

    LinearLayout containerLayout;

    public RequestNoteViewHolder(View view) {

        // Binding runs first and throws if any of the five annotated ids is missing from the view,
        // so findContainer only runs on a complete layout.
        ButterKnife.bind(this, view);
        findContainer(view);
    }

    /**
     * Finds the note container, trying each of the possible layout ids in turn.
     *
     * @param view root view of the holder
     */
    private void findContainer(View view) {

        containerLayout = view.findViewById(R.id.noteRequest);

        // The first id found wins, so a view containing noteRequest never falls through to the
        // other two ids.
        if (containerLayout != null) return;

        containerLayout = view.findViewById(R.id.tvDeliveryAddressIncludeView);

        if (containerLayout != null) return;

        containerLayout = view.findViewById(R.id.tvNoteIncludeView);
    }


    public RequestNoteViewHolder setNoteTitle(String noteTitle) {
        this.tvNoteTitle.setText(noteTitle);
        return this;
    }

    public RequestNoteViewHolder setNoteBody(String noteBody) {
        this.txtNote.setText(noteBody);
        return this;
    }

    /**
     * This toggles the editable field; setNoteBodyVisibility below toggles the read-only text
     * instead.
     */
    public RequestNoteViewHolder setNoteVisibility(int visibility) {
        this.etNote.setVisibility(visibility);
        return this;
    }

    public RequestNoteViewHolder setNoteBodyVisibility(int visibility) {
        this.txtNote.setVisibility(visibility);
        return this;
    }

    public RequestNoteViewHolder setContainerColor(int color) {
        this.containerLayout.setBackgroundColor(color);
        return this;
    }

    /**
     * Focus is cleared for both key and touch along with enabled, so a disabled field cannot take
     * focus by tapping or keyboard navigation.
     */
    public RequestNoteViewHolder setNoteEnabled(boolean enabled) {
        this.etNote.setFocusable(enabled);
        this.etNote.setFocusableInTouchMode(enabled);
        this.etNote.setEnabled(enabled);
        return this;
    }

    /**
     * The hint goes on the read-only text, not on the editable field.
     */
    public RequestNoteViewHolder setNoteHint(String hint) {
        this.txtNote.setHint(hint);
        return this;
    }

    public String getNoteText() {

        // Reads the editable field, giving an empty string rather than null when nothing was
        // typed.
        return etNote.getText().toString();
    }

    public void clearNote() {

        etNote.setText("");
    }

    public RequestNoteViewHolder setUpperVisibility(int visibility) {
        this.upperView.setVisibility(visibility);
        return this;
    }

    public RequestNoteViewHolder setBottomVisibility(int visibility) {
        this.bottomView.setVisibility(visibility);
        return this;
    }
}
