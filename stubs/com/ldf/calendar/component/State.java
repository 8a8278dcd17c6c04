// Stand-in for SuperCalendar (not served): how a day shows in a month's page.
package com.ldf.calendar.component;

public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }
