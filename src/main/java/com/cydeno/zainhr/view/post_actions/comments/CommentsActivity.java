/*
 * Keeps the comments in one list that the inline adapter reads, and loads them a page at a time:
 * the first page is requested in onCreate and each next one when the last row is bound, guarded by
 * the loading and lastPage flags. Adding, liking, editing and deleting change the list or the
 * count only after the server replies, then redraw the whole list. commentsCount starts from the
 * launching intent, is replaced by the server's total when one is sent, and goes back to the
 * caller from finish().
 */
package com.cydeno.zainhr.view.post_actions.comments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

/**
 * A post's comments ("postId"): read them page by page, add one, like one, see who liked it, and
 * edit or delete one's own or report another's. The comment count goes back under
 * NumOfComments with the post's PostPosition.
 */
public class CommentsActivity extends BaseActivity implements ItemClickListener2 {
    /**
     * Read directly by the adapter, so every change to it is followed by notifyDataSetChanged.
     */
    private final ArrayList<CommentObject> comments = new ArrayList<>();
    private RecyclerView.Adapter<CommentViewHolder> adapter;
    private EditText commentInput;
    private String postId;
    private String uid;
    /**
     * Starts from the intent (0 if absent), is overwritten by any number_of_comments in a page
     * reply, and moves by one on each add or delete.
     */
    private int commentsCount;
    /**
     * Zero-based page index sent to the server; it advances only after a successful reply.
     */
    private int page;
    /**
     * Set when a page comes back empty or a request fails; after that, binding the last row
     * requests nothing more.
     */
    private boolean lastPage;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comments);
        setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.comments_title), true, null);
        postId = getIntent().getStringExtra("postId");
        commentsCount = getIntent().getIntExtra(Constants.numOfCommentsKey, 0);
        uid = prefs.getString("uid", "");
        commentInput = findViewById(R.id.comment_input);
        RecyclerView list = findViewById(R.id.comments_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<CommentViewHolder>() {
            @Override
            public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_post_comment, parent, false), CommentsActivity.this, CommentsActivity.this);
            }

            @Override
            public void onBindViewHolder(CommentViewHolder holder, int position) {
                holder.bindComment(comments.get(position));
                // Reaching the last row pulls the next page; loadComments drops the call if a
                // request is already running.
                if (position == comments.size() - 1 && !lastPage) loadComments();
            }

            @Override
            public int getItemCount() {
                return comments.size();
            }
        };
        list.setAdapter(adapter);
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });
        loadComments();
    }

    private void loadComments() {
        // Stops duplicate requests, since every bind of the last row calls this again.
        if (loading) return;
        loading = true;
        serverApi.getPostComments(uid, postId, String.valueOf(page), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                loading = false;
                CommentsResponse data = (CommentsResponse) response.getData();
                // An empty page marks the end: with comments on pages 0 and 1, the request for
                // page 2 returns nothing and sets lastPage.
                lastPage = data.comments.isEmpty();
                // A missing total keeps the count from the intent or from an earlier page.
                if (data.numberOfComments != null) commentsCount = data.numberOfComments.intValue();
                comments.addAll(data.comments);
                page++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                loading = false;
                // A failure stops paging for the rest of this screen, since nothing here resets
                // lastPage.
                lastPage = true;
            }
        });
    }

    private void addComment() {
        String text = commentInput.getText().toString().trim();
        // Whitespace-only input is dropped before any request or loading indicator.
        if (text.isEmpty()) return;
        showLoading(getString(R.string.general_Loading), false);
        serverApi.addComment(uid, postId, text, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                hideLoading();
                commentInput.setText("");
                // The comment object returned by the server goes to the top of the list.
                comments.add(0, (CommentObject) response.getData());
                commentsCount++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores positions outside the list, negatives included.
        if (position < 0 || position >= comments.size()) return;
        CommentObject comment = comments.get(position);
        if (view.getId() == R.id.recycleComments_UserPic_ImageView) {
            openProfile(comment);
        } else if (view.getId() == R.id.recycleComments_LikeComment_LinearLayout) {
            toggleLike(comment);
        } else if (view.getId() == R.id.recycleComments_Options_ImageView) {
            showOptions(comment);
        }
    }

    private String authorOf(CommentObject comment) {
        // A comment with no user has no author, so openProfile does nothing and showOptions treats
        // it as someone else's.
        return comment.getUser() != null ? comment.getUser().getPfNumber() : null;
    }

    private void openProfile(CommentObject comment) {
        String pfNumber = authorOf(comment);
        if (pfNumber == null) return;
        // The current user's own pfNumber opens their own profile screen instead of another
        // user's.
        Intent intent = new Intent(this, uid.equals(pfNumber) ? MyProfileActivity.class : UserProfileActivity.class);
        intent.putExtra(Constants.pfNumberKey, pfNumber);
        startActivity(intent);
    }

    private void toggleLike(final CommentObject comment) {
        serverApi.toggleCommentLike(uid, postId, comment.getCommentId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                // A missing or empty count is read as 0; a non-numeric string makes parseInt
                // throw.
                int likes = comment.getNumberOFLikes() == null || comment.getNumberOFLikes().isEmpty()
                        ? 0 : Integer.parseInt(comment.getNumberOFLikes());
                // The count is adjusted from the state before the toggle, then the flag flips:
                // liked with 3 becomes unliked with 2, unliked with 0 becomes liked with 1; the
                // floor keeps an unlike from going below 0.
                comment.setNumberOFLikes(String.valueOf(comment.isLiked() ? Math.max(likes - 1, 0) : likes + 1));
                comment.setLiked(!comment.isLiked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showOptions(final CommentObject comment) {
        final boolean own = uid.equals(authorOf(comment));
        String[] options = own
                ? new String[]{getString(R.string.comment_edit), getString(R.string.comment_delete), getString(R.string.comment_likes)}
                : new String[]{getString(R.string.comment_report), getString(R.string.comment_likes)};
        new AlertDialog.Builder(this).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indices depend on ownership: own comments get edit 0, delete 1, likes 2; others
                // get report 0, likes 1, so each remaining index opens the likes list.
                if (own && which == 0) editComment(comment);
                else if (own && which == 1) deleteComment(comment);
                else if (!own && which == 0) reportComment(comment);
                else openLikes(comment);
            }
        }).show();
    }

    private void openLikes(CommentObject comment) {
        Intent intent = new Intent(this, LikesActivity.class);
        intent.putExtra("COMMENT_LIKES", comment.getCommentId());
        startActivity(intent);
    }

    private void editComment(final CommentObject comment) {
        final EditText input = new EditText(this);
        input.setText(comment.getText());
        new AlertDialog.Builder(this).setView(input).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        // An emptied edit is ignored and the dialog just closes; removing a
                        // comment goes through the delete option.
                        if (text.isEmpty()) return;
                        serverApi.editComment(comment.getCommentId(), text, new ResponseCallback() {
                            @Override
                            public void onSuccess(ServerResponse response) {
                                // Looked up again because the list may have changed while the
                                // request ran; if the comment is gone, the reply is dropped and
                                // only a redraw happens.
                                int index = comments.indexOf(comment);
                                if (index >= 0) comments.set(index, (CommentObject) response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).show();
    }

    private void deleteComment(final CommentObject comment) {
        serverApi.deleteComment(comment.getCommentId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                comments.remove(comment);
                // Never drops below 0, even if the starting count was already 0.
                commentsCount = Math.max(commentsCount - 1, 0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void reportComment(CommentObject comment) {
        serverApi.reportComment(uid, comment.getCommentId(), new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                showMessageWithFlag(getString(R.string.comment_reported), false);
            }
        });
    }

    @Override
    public void finish() {
        // Building the result here means any exit through finish(), such as the default back
        // press, returns RESULT_OK with the current count.
        Intent result = new Intent();
        result.putExtra(Constants.numOfCommentsKey, commentsCount);
        // The post's position is echoed back unchanged (0 if absent) so the caller can update the
        // right row.
        result.putExtra(Constants.postPositionKey, getIntent().getIntExtra(Constants.postPositionKey, 0));
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }
}
