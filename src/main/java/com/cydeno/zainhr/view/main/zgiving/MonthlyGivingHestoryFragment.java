/*
 * Reuses the one-time history screen, changing only the filter value sent to the server.
 */
package com.cydeno.zainhr.view.main.zgiving;

/**
 * The user's monthly donations (filter_type 2).
 */
public class MonthlyGivingHestoryFragment extends OneTimeGivingHestoryFragment {

    public static MonthlyGivingHestoryFragment newInstance() {
        return new MonthlyGivingHestoryFragment();
    }

    @Override
    protected int filter() {
        return 2;
    }
}
