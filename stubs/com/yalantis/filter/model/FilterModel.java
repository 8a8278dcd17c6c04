// Stand-in for Yalantis Filter (not served): an item that the filter view shows by its text.
package com.yalantis.filter.model;

public interface FilterModel {

    String getText();
}
