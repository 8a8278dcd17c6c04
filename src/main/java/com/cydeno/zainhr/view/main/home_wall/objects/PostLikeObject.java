/*
 * Private like fields with no accessors; only reflection or serialization can reach them.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import java.io.Serializable;

public class PostLikeObject implements Serializable {

    private String postLikeId;
    private String pfNumber;
    private String likeDate;
    private boolean liked;

}
