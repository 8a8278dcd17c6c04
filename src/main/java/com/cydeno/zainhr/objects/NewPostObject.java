/*
 * Holds the kind and the poll choices of a new post; both setters return this, so new
 * NewPostObject().setViewType(ViewType.PollPost).setPollList(list) builds one in a single chain.
 */
package com.cydeno.zainhr.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class NewPostObject implements Serializable {

    /**
     * Stays null until setPollList is called, unlike the poll list in PostsObject, which starts
     * empty.
     */
    private ArrayList<PollObject> pollList ;

    private ViewType viewType ;

    public ArrayList<PollObject> getPollList() {
        return pollList;
    }

    public NewPostObject setPollList(ArrayList<PollObject> pollList) {
        this.pollList = pollList;
        return this ;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public NewPostObject setViewType(ViewType viewType) {
        this.viewType = viewType;
        return this ;
    }

    public enum ViewType {

        NormalPost , ImagesPost , PollPost , LinkPost , VedioPost


    }

}
