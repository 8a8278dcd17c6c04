// Stand-in for SuperCalendar (not served): draws one day; each cell of a month's page is a copy.
package com.ldf.calendar.interf;

public interface IDayRenderer {

    /**
     * No drawDay here, unlike the library's renderer; Calendar adds the copies as child views
     * instead.
     */
    void refreshContent();

    IDayRenderer copy();
}
