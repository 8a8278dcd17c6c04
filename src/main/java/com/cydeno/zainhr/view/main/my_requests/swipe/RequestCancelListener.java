/*
 * Callback a sent-request row uses to report cancel, with its swipe layout, request and position.
 */
package com.cydeno.zainhr.view.main.my_requests.swipe;

import com.daimajia.swipe.SwipeLayout;
import com.cydeno.zainhr.objects.RequestObject;

public interface RequestCancelListener {
    public void onCancel(SwipeLayout view, RequestObject object, int position);
}
