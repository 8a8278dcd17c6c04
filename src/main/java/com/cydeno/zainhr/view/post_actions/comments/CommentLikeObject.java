/*
 * Empty serializable element type for the likes list of a comment.
 */
package com.cydeno.zainhr.view.post_actions.comments;

import java.io.Serializable;

public class CommentLikeObject implements Serializable {
}
