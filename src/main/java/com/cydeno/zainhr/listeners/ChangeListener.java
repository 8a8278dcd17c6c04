package com.cydeno.zainhr.listeners;

/**
 * The delegation that a leave request needs is ready.
 */
public interface ChangeListener {
    /**
     * Carries nothing; the delegation itself is not passed on.
     */
    void onDelegateReady();
}
