// Stand-in for the Rey Material fork's action listener (the fork is not served): the buttons of a dialog; each closes it
// unless a subclass does otherwise.
package com.rey.material.listener;

import com.rey.material.app.DialogFragment;

public class ActionClickListener {

    public void onPositiveActionClicked(DialogFragment fragment) {
        fragment.dismiss();
    }

    public void onNegativeActionClicked(DialogFragment fragment) {
        fragment.dismiss();
    }

    public void onNeutralActionClicked(DialogFragment fragment) {
        fragment.dismiss();
    }
}
