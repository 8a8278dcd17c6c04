package com.cydeno.zainhr.view.main.zdd_academy.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the ZDD academy list: a day's posts under its title, or the top posts, or a
 * loading/empty placeholder row.
 */
public class PostSection {
    public String title;
    /**
     * Holds entries of mixed types, hence Object; starts empty rather than null.
     */
    public List<Object> items = new ArrayList<>();
    public boolean showHeader;
    public boolean placeholder;
    public boolean endOfList;
}
