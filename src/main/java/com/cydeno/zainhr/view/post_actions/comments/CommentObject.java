/*
 * Serializable data holder for one comment on a post, carrying its author, text, dates, edit and
 * active flags, like and report lists, and their counts. Every setter returns the same instance,
 * so values can be chained, for example new CommentObject().setText(t).setLiked(true). Both counts
 * are held as strings rather than numbers. CommentViewHolder reads the user, text, date, liked
 * flag and likes count of this object to fill one list row.
 */
package com.cydeno.zainhr.view.post_actions.comments;

import com.cydeno.zainhr.view.main.home_wall.objects.ReportCommentObject;
import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentObject implements Serializable {

    private String commentId;
    private UserObject user;
    private String date;
    private boolean edited;
    private String text;
    private boolean activeStatus;
    private String lastEditedDate;
    /**
     * Stays null until set or filled from deserialized data; nothing here creates an empty list.
     */
    private ArrayList<CommentLikeObject> commentLikes;
    private ArrayList<ReportCommentObject> reportComment;
    private String numberOfReports;
    /**
     * Gson maps the JSON key numberOfLikes onto this differently cased field; without the
     * annotation Gson would look for a key spelled numberOFLikes and leave the field null.
     */
    @SerializedName("numberOfLikes")
    private String numberOFLikes;
    /**
     * Picks the filled or empty like icon when CommentViewHolder binds the row.
     */
    private boolean liked;


    public boolean isLiked() {
        return liked;
    }

    public CommentObject setLiked(boolean liked) {
        this.liked = liked;
        return this;
    }

    /**
     * Every field starts as null or false until a setter or deserialization fills it.
     */
    public CommentObject() {
    }


    public String getCommentId() {
        return commentId;
    }

    public CommentObject setCommentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public String getDate() {
        return date;
    }

    public CommentObject setDate(String date) {
        this.date = date;
        return this;
    }

    public UserObject getUser() {
        return user;
    }

    public CommentObject setUser(UserObject user) {
        this.user = user;
        return this;
    }

    public boolean isEdited() {
        return edited;
    }

    public CommentObject setEdited(boolean edited) {
        this.edited = edited;
        return this;
    }

    public String getText() {
        return text;
    }

    public CommentObject setText(String text) {
        this.text = text;
        return this;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public CommentObject setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
        return this;
    }

    public String getLastEditedDate() {
        return lastEditedDate;
    }

    public CommentObject setLastEditedDate(String lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
        return this;
    }

    public ArrayList<CommentLikeObject> getCommentLikes() {
        return commentLikes;
    }

    public CommentObject setCommentLikes(ArrayList<CommentLikeObject> commentLikes) {
        this.commentLikes = commentLikes;
        return this;
    }

    public ArrayList<ReportCommentObject> getReportComment() {
        return reportComment;
    }

    public CommentObject setReportComment(ArrayList<ReportCommentObject> reportComment) {
        this.reportComment = reportComment;
        return this;
    }

    public String getNumberOfReports() {
        return numberOfReports;
    }

    public CommentObject setNumberOfReports(String numberOfReports) {
        this.numberOfReports = numberOfReports;
        return this;
    }

    /**
     * Returned as raw text; CommentViewHolder compares it with "1" exactly to choose the singular
     * label.
     */
    public String getNumberOFLikes() {
        return numberOFLikes;
    }

    public CommentObject setNumberOFLikes(String numberOFLikes) {
        this.numberOFLikes = numberOFLikes;
        return this;
    }
}
