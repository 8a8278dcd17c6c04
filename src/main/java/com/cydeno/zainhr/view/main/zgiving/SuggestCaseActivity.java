/*
 * Shows a bottom sheet where the user searches for an employee by name, picks one from the results
 * and submits a case with a description for that employee. Typing two or more characters calls
 * loadUsers, which refills the users list given to the adapter and refreshes it. Picking a row
 * stores selectedUser and writes its name back into the field, and userSelected keeps that write
 * from starting a new search. The submit button sends a CaseObj under the selected user's
 * getPfNumber and, on success, returns the server's message as the Msg extra with RESULT_OK. The
 * sheet closes on back, on a tap on the transparent area, or when dragged down, which first
 * animates it off screen.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ItemClickListener;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.view.main.search.SearchResultsAdapter;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestCaseActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, LoadMoreListener, ItemClickListener {

    @BindView(R.id.trnsLayout)
    LinearLayout trnsLayout;
    @BindView(R.id.llsuggestCase)
    LinearLayout baseLayout;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.evUserName)
    EditText evUserName;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.btnSuggestCase)
    Button btnSuggestCase;
    private SearchResultsAdapter userAdapter;
    /**
     * List handed to SearchResultsAdapter in onCreate; loadUsers clears and refills it in place
     * and an empty field clears it, each followed by notifyDataSetChanged.
     */
    private ArrayList<Object> users;
    /**
     * Field text as of the last change of two or more characters; loadUsers sends it as the search
     * query.
     */
    String userQuery = "";
    /**
     * Raw screen Y of the previous touch event, so each move can be measured as a distance from
     * it.
     */
    private int lastTouchY = 0;
    /**
     * Sheet height captured at touch down; a third of it is the drag distance that triggers
     * dismissal.
     */
    private int sheetHeight;
    /**
     * Sheet top at touch down, compared with its current top to measure how far it has been
     * dragged.
     */
    private int touchStartY = 0;
    /**
     * Set when the dismiss animation starts and never cleared, so later move events are ignored
     * while it runs.
     */
    private boolean dismissing = false;
    private boolean dragging = false;
    /**
     * True after a search result is picked, so that putting the chosen name into the field does
     * not fire another search. It is cleared once the field no longer holds the chosen name.
     */
    private boolean userSelected = false;
    /**
     * Employee picked from the results; its getPfNumber is the user id sent on submit, and it is
     * dropped once the field text no longer matches its name.
     */
    EmployeeProfile selectedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_case);
        ButterKnife.bind(this);


        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        users = new ArrayList<>();
        userAdapter = new SearchResultsAdapter(this,
                users, this, this);
        rvUsers.setAdapter(userAdapter);


        // Touches on the sheet drive the drag logic in onTouch, while the transparent layer and
        // the submit button are handled in onClick.
        baseLayout.setOnTouchListener(this);
        trnsLayout.setOnClickListener(this);
        btnSuggestCase.setOnClickListener(this);

        evUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the field away from the chosen name drops the selection, so submit asks
                // for a user again and typing searches again.
                if (selectedUser != null && !TextUtils.equals(s, selectedUser.getUserName())) {
                    selectedUser = null;
                    userSelected = false;
                }
                // A search needs at least two characters. A length of one starts no search and
                // leaves the current results showing.
                if (s.length() >= 2) {
                    userQuery = s.toString();
                    // Right after a pick the field holds the chosen name with userSelected still
                    // true, so no search runs for it.
                    if (!userSelected)
                        loadUsers();
                } else if (s.length() == 0) {
                    userSelected = false;
                    if (users != null && !users.isEmpty()) {
                        users.clear();
                        userAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void submitCase(long userId, CaseObj caseObj) {
        serverApi.createZgivingCase(userId, caseObj, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The response data is turned into a string and returned to the caller as the Msg
                // extra before the activity closes.
                Intent intent = new Intent();
                intent.putExtra("Msg", String.valueOf(response.getData()));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            // A failed submit leaves the screen open and defers to the base callback's handling.
            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }

        });
    }

    public void loadUsers() {
        serverApi.searchUsers(0, userQuery, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // The list is shown again here because picking a result hides it.
                rvUsers.setVisibility(View.VISIBLE);
                // removeLoadingItem runs before the null check, so it happens even when the reply
                // carries no data.
                if (userAdapter != null)
                    userAdapter.removeLoadingItem();

                List<EmployeeProfile> dataList;
                dataList = (List<EmployeeProfile>) response.getData();
                // A null data list leaves the previous results on screen.
                if (dataList == null)
                    return;
                else {
                    users.clear();
                    users.addAll(dataList);
                    userAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * Slides the sheet from its current top y to the screen height plus the sheet height, below
     * the screen, over 300 ms, then finishes the activity.
     */
    public void animateDismiss(int y) {

        this.dismissing = true;
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.baseLayout, "y", new float[]{(float) y, (float) (baseLayout.getHeight() + screenHeight)});
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // No exit animation is given because the sheet has already been moved off screen.
                overridePendingTransition(R.anim.stay, 0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }


    // Dragging the sheet down moves it; once moved past a third of its height it is dismissed
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawY = (int) motionEvent.getRawY();
        // Masking with 255 keeps only the action code: 0 is ACTION_DOWN and 2 is ACTION_MOVE, and
        // up or cancel events do nothing.
        switch (motionEvent.getAction() & 255) {
            case 0:
                sheetHeight = baseLayout.getHeight();
                lastTouchY = rawY;
                touchStartY = (int) this.baseLayout.getY();
                break;
            case 2:
                if (!dismissing) {
                    int y = (int) this.baseLayout.getY();
                    // Only downward finger motion moves the sheet; an upward move just updates
                    // lastTouchY.
                    if (lastTouchY < rawY) {
                        if (!dragging) {
                            dragging = true;

                        }
                        // The check uses the top position before this move is applied. Example: a
                        // sheet 900 px tall gives a threshold of 300 after integer division, so
                        // once the top is more than 300 px from where it started, the animation
                        // takes over from there.
                        if (Math.abs(touchStartY - y) > sheetHeight / 3) {
                            animateDismiss(y);
                            return true;
                        }
                        // The top moves down by the finger's travel and the height shrinks by the
                        // same amount, keeping the bottom edge in place; a move from raw Y 500 to
                        // 520 lowers the top by 20 and cuts the height by 20.
                        this.baseLayout.setY(this.baseLayout.getY() + ((float) (rawY - lastTouchY)));
                        this.baseLayout.getLayoutParams().height = this.baseLayout.getHeight() - (rawY - lastTouchY);

                        this.baseLayout.requestLayout();

                    }
                    lastTouchY = rawY;
                    break;
                }
                break;
        }
        // Returning true consumes each event, including the down, which keeps the move events
        // coming to this listener.
        return true;
    }

    @Override
    public void onItemClick(View v, int position, Object obj) {
        // The selection and flag are set before setText because setText fires onTextChanged, which
        // would otherwise start a search for the chosen name.
        rvUsers.setVisibility(View.GONE);
        selectedUser = (EmployeeProfile) obj;
        userSelected = true;
        evUserName.setText(selectedUser.getUserName());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The transparent area closes the screen without setting a result, sliding it down as
            // back does.
            case R.id.trnsLayout:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
                break;
            case R.id.btnSuggestCase:
                // The description is trimmed, so one made only of spaces is sent as empty; the
                // target is fixed at 0.
                CaseObj addedCase = new CaseObj();
                addedCase.setZgivingDescription(etDescription.getText().toString().trim());
                addedCase.setTarget(0);
                // Without a picked user nothing is sent and a message asks for one.
                if (selectedUser != null)
                    submitCase(selectedUser.getPfNumber(), addedCase);
                else
                    showMessageWithFlag("Please choose a user", false);

                break;
        }
    }


}
