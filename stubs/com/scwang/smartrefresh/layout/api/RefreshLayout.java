// Stand-in for SmartRefreshLayout (not served): a layout that refreshes its content when pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();
}
