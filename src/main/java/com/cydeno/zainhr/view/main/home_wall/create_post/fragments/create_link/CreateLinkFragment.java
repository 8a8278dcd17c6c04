/*
 * Lets the user type a web address, fetches a link preview for it and shows an editable card with
 * the title, description, address and a pager over the page's images. onCreate reads the post and
 * handling type from the arguments. onCreateView builds the preview callback, binds the views and
 * wires the Done action to submitLink. onActivityCreated creates the loader and, in edit mode,
 * refills the header and link field from the post and submits it at once. The callback resets the
 * shared fields when loading starts and refills them when it ends, and the pager buttons move
 * currentIndex through showPreviewPage, which caches each loaded bitmap by index.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_link;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.imageloader.helper.ImageLoadCallback;
import com.imageloader.helper.UrlImageLoader;
import com.linkpreview.library.core.crawler.LinkPreview;
import com.linkpreview.library.core.crawler.LinkPreviewCallback;
import com.linkpreview.library.core.crawler.LinkPreviewLoader;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds.CreatePostHeaderViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

import java.util.HashMap;

public class CreateLinkFragment extends BaseFragment {

    @BindView(R.id.drop_preview) protected ViewGroup vgDropPreview;
    @BindView(R.id.etLink) protected EditText etLinkn;
    @BindView(R.id.ivClose) protected ImageView ivClose;

    private LinkPreviewLoader linkPreviewer;

    private LinkPreviewCallback previewCallback;
    /**
     * Text of the last finished preview; reset to empty when loading starts, and title and
     * description are replaced when the user commits an edit in the card.
     */
    private String title, description, url, displayUrl;

    private Bitmap currentThumbnail;
    /**
     * One slot per preview image, filled as each image finishes loading; showPreviewPage reads a
     * slot before deciding whether to load again.
     */
    private Bitmap[] thumbnails;
    /**
     * Index of the image shown in the card, kept between 0 and the image count minus 1 by the
     * pager buttons.
     */
    private int currentIndex = 0;
    /**
     * System inflater obtained in onCreateView; the callback inflates through this field, not
     * through the onCreateView parameter.
     */
    private LayoutInflater inflater;
    private View previewView;
    private LinearLayout externalContainer;
    private View loadingView;
    private Unbinder unbinder;
    private CreatePostHeaderViewHolder headerViewHolder;

    private CreatePostsActivity.PostsHandlingTypes handlingType;
    private PostObject post;

    /**
     * Both values go in as serializable arguments under the keys onCreate reads back, so they are
     * restored when the fragment is recreated.
     */
    public static CreateLinkFragment newInstance(PostObject post, CreatePostsActivity.PostsHandlingTypes postHandlingType) {
        CreateLinkFragment fragment = new CreateLinkFragment();
        Bundle args = new Bundle();
        args.putSerializable("POST OBJECT", post);
        args.putSerializable(Constants.postHandlingTypesKey, postHandlingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Keys must match those written in newInstance.
            handlingType = (CreatePostsActivity.PostsHandlingTypes) bundle.getSerializable(Constants.postHandlingTypesKey);
            post = (PostObject) bundle.getSerializable("POST OBJECT");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback is built before the views are bound, but it uses the bound views and
        // this.inflater, so it can only run once onCreateView has finished.
        previewCallback = new LinkPreviewCallback() {

            @Override public void onLoadingStarted() {
                thumbnails = null;
                currentIndex = 0;
                currentThumbnail = null;
                // Clears state from any earlier preview so a new link starts at the first image
                // with no edits.
                title = description = url = displayUrl = "";
                previewView = CreateLinkFragment.this.inflater.inflate(R.layout.link_main_view, null);
                externalContainer = (LinearLayout) previewView.findViewById(R.id.external);
                // Inflating with a root attaches the spinner to externalContainer and returns that
                // root, so loadingView holds the container, not the spinner itself.
                loadingView = CreateLinkFragment.this.inflater.inflate(R.layout.link_loading, externalContainer);
                // Only one card is shown: any previous one is removed before the new one is added.
                vgDropPreview.removeAllViews();
                vgDropPreview.addView(previewView);
            }

            @Override
            public void onLoadingFinished(final LinkPreview preview, boolean isNull) {
                // Drops the loading spinner before showing either the failure message or the
                // content.
                externalContainer.removeAllViews();
                // An empty final address counts as failure too; the link field is shown again so
                // the user can retry.
                if (isNull || preview.getFinalUrl().equals("")) {
                    View failureMessageView =
                        CreateLinkFragment.this.inflater.inflate(R.layout.link_failed, externalContainer);
                    TextView tv_failureMessage = (TextView) failureMessageView.findViewById(R.id.text);
                    tv_failureMessage.setText("2131689720\n" +preview.getFinalUrl());
                    etLinkn.setVisibility(View.VISIBLE);
                } else {
                    // Sized to the image count so showPreviewPage can index by image position.
                    thumbnails = new Bitmap[preview.getImages().size()];
                    ivClose.setVisibility(View.VISIBLE);
                    View contentView = CreateLinkFragment.this.inflater.inflate(R.layout.link_preview_content, externalContainer);

                    LinearLayout info_wrap = (LinearLayout) contentView.findViewById(R.id.info_wrap);
                    final LinearLayout title_wrap = (LinearLayout) info_wrap.findViewById(R.id.title_wrap);
                    LinearLayout thumbnailOptions = (LinearLayout) contentView.findViewById(R.id.thumbnail_options);
                    LinearLayout noThumbnailOptions = (LinearLayout) contentView.findViewById(R.id.no_thumbnail_options);

                    final ImageView thumbnailView = (ImageView) contentView.findViewById(R.id.image_post_set);
                    final TextView titleView = (TextView) title_wrap.findViewById(R.id.title);
                    final EditText titleInput = (EditText) title_wrap.findViewById(R.id.input_title);
                    TextView urlView = (TextView) contentView.findViewById(R.id.linkPreviewContent_url_TextView);
                    final TextView descriptionView = (TextView) contentView.findViewById(R.id.description);
                    final EditText descriptionInput = (EditText) contentView.findViewById(R.id.input_description);

                    final TextView countView = (TextView) thumbnailOptions.findViewById(R.id.count);
                    CheckBox noThumbnailCheckbox =
                        (CheckBox) noThumbnailOptions.findViewById(R.id.no_thumbnail_checkbox);
                    final Button previousButton = (Button) thumbnailOptions.findViewById(R.id.post_previous);
                    final Button forwardButton = (Button) thumbnailOptions.findViewById(R.id.post_forward);

                    // Tapping the title swaps the label for an input filled with its trimmed text.
                    titleView.setOnClickListener(new View.OnClickListener() {

                        @Override public void onClick(View v) {
                            titleView.setVisibility(View.GONE);
                            titleInput.setText(LinkPreviewLoader.trimText(titleView.getText().toString()));
                            titleInput.setVisibility(View.VISIBLE);
                        }
                    });
                    // Enter or a soft-keyboard action commits the edited title. Returning false
                    // keeps the default editor handling.
                    titleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                titleInput.setVisibility(View.GONE);
                                title = LinkPreviewLoader.trimText(titleInput.getText().toString());
                                titleView.setText(title);
                                titleView.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    });
                    // Same label-to-input swap for the description as for the title.
                    descriptionView.setOnClickListener(new View.OnClickListener() {

                        @Override public void onClick(View v) {
                            descriptionView.setVisibility(View.GONE);
                            descriptionInput.setText(LinkPreviewLoader.trimText(descriptionView.getText().toString()));
                            descriptionInput.setVisibility(View.VISIBLE);
                        }
                    });
                    descriptionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                descriptionInput.setVisibility(View.GONE);
                                description = LinkPreviewLoader.trimText(descriptionInput.getText().toString());
                                descriptionView.setText(description);
                                descriptionView.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    });

                    // The card starts on the first image, so there is nothing before it.
                    previousButton.setEnabled(false);
                    previousButton.setOnClickListener(new View.OnClickListener() {

                        @Override public void onClick(View v) {
                            if (currentIndex > 0) {
                                // Steps one image back; for example, from index 2 this shows index
                                // 1, the second image.
                                showPreviewPage(previousButton, forwardButton, currentIndex - 1, preview, countView,
                                    thumbnailView, preview.getImages().get(currentIndex - 1), currentIndex);
                            }
                        }
                    });
                    forwardButton.setOnClickListener(new View.OnClickListener() {

                        @Override public void onClick(View v) {
                            // The guard keeps the index below the image count; with 5 images,
                            // index 4 is the last reachable.
                            if (currentIndex < preview.getImages().size() - 1) {
                                showPreviewPage(previousButton, forwardButton, currentIndex + 1, preview, countView,
                                    thumbnailView, preview.getImages().get(currentIndex + 1), currentIndex);
                            }
                        }
                    });

                    // With no images neither option row is made visible here; with exactly one,
                    // only the no-thumbnail option is shown, because the pager needs at least two.
                    if (preview.getImages().size() > 0) {
                        if (preview.getImages().size() > 1) {
                            countView.setText("1 2131689933 " + preview.getImages().size());
                            thumbnailOptions.setVisibility(View.VISIBLE);
                        }
                        noThumbnailOptions.setVisibility(View.VISIBLE);
                        // The first image loads straight away and the callback caches it in slot
                        // 0, so paging back to it reuses the bitmap.
                        UrlImageLoader.load(thumbnailView, preview.getImages().get(0), new ImageLoadCallback() {

                            @Override public void onLoaded(ImageView imgView, Bitmap loadedImg, String url, boolean loadedFromCache) {
                                if (loadedImg != null) {
                                    currentThumbnail = loadedImg;
                                    thumbnails[0] = loadedImg;
                                }
                            }
                        });
                    }

                    // An empty title or description is replaced with a placeholder before display,
                    // and because the copies below read from preview, the fields hold the
                    // placeholder too.
                    if (preview.getTitle().equals("")) {
                        preview.setTitle(context.getString(R.string.empty_title));
                    }

                    if (preview.getDescription().equals("")) {
                        preview.setDescription(context.getString(R.string.empty_description));
                    }

                    titleView.setText(preview.getTitle());
                    urlView.setText(preview.getDisplayUrl());
                    descriptionView.setText(preview.getDescription());
                }

                // These copies run after both branches, for success and failure alike.
                title = preview.getTitle();
                description = preview.getDescription();
                url = preview.getUrl();
                displayUrl = preview.getDisplayUrl();
                // Captured in a final local so the click handler opens this preview's address even
                // if url changes later.
                final String link = url;
                previewView.setOnClickListener(new View.OnClickListener() {

                    @Override public void onClick(View v) {
                        // Tapping the card opens the address in whatever app handles ACTION_VIEW
                        // for it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        context.startActivity(intent);
                    }
                });
            }
        };
        View view = inflater.inflate(R.layout.fragment_create_link, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The inflater for the preview views comes from the context field of the base class.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header holder reads the title and description inputs from this same root;
        // getHeaderData and fillFromPost both go through it.
        headerViewHolder = new CreatePostHeaderViewHolder(view);

        etLinkn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action submits; returning false lets the IME run its default
                // handling, such as closing the keyboard.
                if(i == EditorInfo.IME_ACTION_DONE)
                    submitLink();
                return false;
            }
        });

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader is made here, after the views exist, so edit mode below can already submit
        // the stored link.
        linkPreviewer = new LinkPreviewLoader();
        applyEditMode();
    }

    private void applyEditMode(){
        // Only editing an existing post pre-fills; every other handling type starts with an empty
        // form.
        if(handlingType.equals(CreatePostsActivity.PostsHandlingTypes.EDIT_POST))
            fillFromPost();
    }

    /**
     * Removes the card content and brings the link field back so a new address can be entered;
     * ivClose stays hidden until the next successful preview.
     */
    @OnClick protected void ivCloseClick(View view) {
        externalContainer.removeAllViews();
        vgDropPreview.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        etLinkn.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whatever the header holder collects; this fragment adds nothing of its own.
     */
    public HashMap<String, String> getHeaderData() {
        return headerViewHolder.getFormData();
    }

    /**
     * Raw field text with no scheme added; submitLink adds the scheme only for the preview
     * request.
     */
    public String getLinkText(){
        return etLinkn.getText().toString();
    }

    private void submitLink() {
        String link = getLinkText();
        // Empty text leaves everything unchanged. Text that is not empty but that isBlank rejects
        // still hides the field, yet no preview is requested.
        if (!link.isEmpty()) {
            if (!AppUtils.isBlank(link)) {
                if (!link.startsWith("http://") && !link.startsWith("https://")) link = "http://" + link;
                linkPreviewer.makePreview(previewCallback, link);
            }
            // The field is hidden once a request starts; it comes back on failure or when the
            // close icon is tapped.
            etLinkn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows image index in the card, reusing the cached bitmap when that slot is filled and
     * otherwise loading thumbUrl and caching the result when it arrives.
     */
    private void showPreviewPage(final Button previousButton, final Button forwardButton, final int index,
        LinkPreview preview2, final TextView countView, final ImageView thumbnailView, String thumbUrl,
        final int previousIndex) {
        if (thumbnails[index] != null) {
            currentThumbnail = thumbnails[index];
            thumbnailView.setImageBitmap(currentThumbnail);
        } else {
            UrlImageLoader.load(thumbnailView, thumbUrl, new ImageLoadCallback() {

                @Override public void onLoaded(ImageView imgView, Bitmap loadedImg, String url, boolean loadedFromCache) {
                    if (loadedImg != null) {
                        currentThumbnail = loadedImg;
                        thumbnails[index] = loadedImg;
                    }
                }
            });
        }
        // currentIndex moves at once, before any asynchronous load finishes, so rapid taps step
        // through the indexes without waiting.
        currentIndex = index;
        // Buttons follow the new index: back is off at the first image and forward is off at the
        // last; for 3 images, index 2 disables forward.
        if (index == 0) {
            previousButton.setEnabled(false);
        } else {
            previousButton.setEnabled(true);
        }
        if (index == preview2.getImages().size() - 1) {
            forwardButton.setEnabled(false);
        } else {
            forwardButton.setEnabled(true);
        }
        // The counter shows the 1-based position followed by the total.
        countView.setText((index + 1) + " 2131689933 " + preview2.getImages().size());
    }

    /**
     * Pre-fills the header from the post's sanitized text, puts its link in the field and submits
     * it, so the preview loads without any user action.
     */
    private void fillFromPost(){
        headerViewHolder.setTitle(AppUtils.sanitizeText(post.getTitle()));
        headerViewHolder.setDescriptions(AppUtils.sanitizeText(post.getDescription()));
        etLinkn.setText(post.getLink());
        submitLink();
    }
}
