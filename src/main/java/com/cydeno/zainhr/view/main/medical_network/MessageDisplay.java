package com.cydeno.zainhr.view.main.medical_network;

/**
 * Tells a host that a section's header was tapped, and whether the section is now expanded.
 */
public interface MessageDisplay {
    void onSectionToggled(int section, boolean expanded);
}
