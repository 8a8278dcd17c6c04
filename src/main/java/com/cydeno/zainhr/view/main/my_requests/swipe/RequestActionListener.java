/*
 * Callback a received-request row uses to report accept or reject, with its swipe layout, request
 * and position.
 */
package com.cydeno.zainhr.view.main.my_requests.swipe;

import com.daimajia.swipe.SwipeLayout;
import com.cydeno.zainhr.objects.RequestObject;

public interface RequestActionListener {
    public void onAccept(SwipeLayout view, RequestObject object, int position);
    public void onReject(SwipeLayout view, RequestObject object, int position);
}
