/*
 * Turns a tapped notification into navigation. openNotification checks the notification's type
 * string and the stored login flag, reports an unread notification as read to the server, then
 * starts a screen chosen by type. Post types open post details by post id, request types pick a
 * preview screen from the request type id through openPreviewActivity, event types open event
 * details, and the board type switches the bottom tab. The server client is created inside
 * openNotification, and markAsRead relies on that call having run first.
 */
package com.cydeno.zainhr.view.notification;

import android.content.Context;
import android.content.Intent;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.BottomNavigationFragment;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.BankCommitmentPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.AnnualLeavesPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.TimeOutPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans.DieselPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans.ProvidentFundLoanPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD.PerformanceRatingActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD.ZainMaSawaitPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel.AirlineTicketPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel.HotelReservationPersonalPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.AccessCardPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.BusinessCardsPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.IDStickerPreviewActivity;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationClickHandler {

    private NotificationItem notification;
    private Context context;
    /**
     * Assigned in openNotification rather than in the constructor; markAsRead uses it, so it can
     * only be reached after that assignment.
     */
    protected ServerApi manager;
    protected PreferenceStore preferences;

    /**
     * Only stores the arguments; nothing is sent or opened until openNotification is called.
     */
    public NotificationClickHandler(NotificationItem notification, Context context) {
        this.notification = notification;
        this.context = context;
    }

    public void openNotification() {
        manager = ServerApi.getInstance(context);
        preferences = new PreferenceStore(context);
        // Exits silently for a missing or empty type, or when the stored isLoggedIn flag is false
        // (also the default when unset); in those cases no screen opens and the notification is
        // not marked read.
        if (notification.notificationType == null || notification.notificationType.isEmpty() || !preferences.getBoolean("isLoggedIn", false))
            return;
        // Precondition: a non-empty type must be a decimal integer string for parseInt to succeed.
        NotificationType type = NotificationType.findByType(Integer.parseInt(notification.notificationType));
        // A null read flag skips the server call, and only an explicit false triggers markAsRead.
        // That call runs asynchronously and does not delay the navigation below.
        if (notification.isRead != null && notification.isRead != true) {
            markAsRead(notification.notificationId);
        }
        switch (type) {
            case COMMENTS:
                // Comment notifications need both the post id and a comment count before opening.
                // The screen receives the post id and the raw type string under the "notification
                // preview" key.
                if (notification.postId == null || notification.numberOfComments == null)
                    return;
                Intent intentPostDetails = new Intent(context, PostDetailsActivity.class);
                intentPostDetails.putExtra("postId", notification.postId);
                intentPostDetails.putExtra("notification preview",notification.notificationType);
                context.startActivity(intentPostDetails);
                break;
            case COMMENT_LIKE:
                // Same destination and extras as the comment case, without the null checks.
                Intent intentPostDetaile = new Intent(context, PostDetailsActivity.class);
                intentPostDetaile.putExtra("postId", notification.postId);
                intentPostDetaile.putExtra("notification preview",notification.notificationType);
                context.startActivity(intentPostDetaile);
                break;
            case LIKES:
                Intent intentRequestLikes = new Intent(context, PostDetailsActivity.class);
                intentRequestLikes.putExtra("postId", notification.postId);
                intentRequestLikes.putExtra("notification preview",notification.notificationType);
                context.startActivity(intentRequestLikes);
                break;
            // Sent and received request notifications share one mapping from request type id to
            // preview screen.
            case REQUEST:
            case RECEIVE_REQUEST:
                // Without a request type id no preview screen can be chosen, so nothing opens; the
                // read call above has already been sent by this point.
                if (notification.requestTypeId == null) return;

                // Several request types share one screen. The four letter types use the bank
                // commitment preview, and CONFERENCE_WORKSHOP reuses the annual leave preview. The
                // request type id travels in the extras alongside the master id.
                Constants.RequestType requestType = Constants.RequestType.getRequestType(Integer.valueOf(notification.requestTypeId));
                switch (requestType) {
                    case BANK_COMMITMENT:
                        openPreviewActivity(context, BankCommitmentPreviewActivity.class);
                        break;
                    case EMBASSY_LETTER:
                        openPreviewActivity(context, BankCommitmentPreviewActivity.class);
                        break;
                    case SALARY_LETTER:
                        openPreviewActivity(context, BankCommitmentPreviewActivity.class);
                        break;
                    case TAX_LETTER:
                        openPreviewActivity(context, BankCommitmentPreviewActivity.class);
                        break;
                    case ANNUAL_LEAVE:
                        openPreviewActivity(context, AnnualLeavesPreviewActivity.class);
                        break;
                    // The three timeout variants all open the same timeout preview screen.
                    case BUSINESS_TIMEOUT:
                    case TRAINING_AND_WORKSHOP_TIMEOUT:
                    case TIMEOUT:
                        openPreviewActivity(context, TimeOutPreviewActivity.class);
                        break;
                    case CONFERENCE_WORKSHOP:
                        openPreviewActivity(context, AnnualLeavesPreviewActivity.class);
                        break;
                    case ACCESS_CARD:
                        openPreviewActivity(context, AccessCardPreviewActivity.class);
                        break;
                    case BUSINESS_CARDS:
                        openPreviewActivity(context, BusinessCardsPreviewActivity.class);
                        break;
                    case ID_STICKER:
                        openPreviewActivity(context, IDStickerPreviewActivity.class);
                        break;
                    case DIEZEL:
                        openPreviewActivity(context, DieselPreviewActivity.class);
                        break;
                    case PROVIDENT_FUND_LOAN:
                        openPreviewActivity(context, ProvidentFundLoanPreviewActivity.class);
                        break;
                    case AIRLINE_TICKET_PREVIEW:
                        openPreviewActivity(context, AirlineTicketPreviewActivity.class);
                        break;
                    case HOTEL_RESERVATION_PERSONAL:
                        openPreviewActivity(context, HotelReservationPersonalPreviewActivity.class);
                        break;

                    case ZAIN_MA_SAWAIT:
                        openPreviewActivity(context, ZainMaSawaitPreviewActivity.class);
                        break;
                    case PERFORMANCE_RATING:
                        openPreviewActivity(context, PerformanceRatingActivity.class);
                        break;
                }
                break;
            case BOARD:
                // Selects the tab at index 3 with the my_board title; no intent is started for
                // this type.
                new BottomNavigationFragment().selectTab(3, context.getResources().getString(R.string.my_board));
                break;
            // Event and admin-event notifications both open event details for the post id, with
            // the calendar set as the screen to return to.
            case EVENTS:
            case ADMIN_EVENT:
                Intent intent = new Intent(context, EventDetailsActivity.class);
                intent.putExtra("postId", notification.postId);
                intent.putExtra(EventDetailsActivity.EXTRA_BACK_SCREEN_TYPE, EventDetailsActivity.EventDetailsBackScreenTypes.CALENDAR);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Starts the given preview screen with three extras taken from the stored notification: the
     * type under Constants.notificationTypeKey, requestMasterId and requestTypeId. The parameter
     * type restricts callers to BaseActivity subclasses.
     */
    private void openPreviewActivity(Context context, Class<? extends BaseActivity> previewActivity) {
        Intent intent = new Intent(context, previewActivity);
        intent.putExtra(Constants.notificationTypeKey, notification.notificationType);
        intent.putExtra("requestMasterId", notification.requestMasterId);
        intent.putExtra("requestTypeId", notification.requestTypeId);
        context.startActivity(intent);
    }

    /**
     * Asks the server to mark one notification read. On success, a NotificationCount payload sets
     * the launcher badge to its count, cast from long to int. A null payload or any other type
     * leaves the badge unchanged, and a failure goes only to the base callback handling.
     */
    private void markAsRead(String notificationId){
        manager.readNotification(notificationId, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if(response.getData()==null){
                    return;
                }
                if(response.getData() instanceof NotificationCount){
                    NotificationCount data = (NotificationCount) response.getData();
                    ShortcutBadger.applyCount(context, (int) data.getNotificationCount());
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

}
