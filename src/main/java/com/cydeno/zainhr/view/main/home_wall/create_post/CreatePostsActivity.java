/*
 * Hosts the screen for creating or editing a wall post, which switches among text, media, link and
 * poll editors through a bottom navigation bar. The intent supplies the add-or-edit mode and, for
 * edits, the existing post. Both are read before the four editor fragments are built, and they
 * decide the toolbar title, the options menu and which editor opens first. Categories are fetched
 * from the server, and the user's pick is kept in selectedCategory. The post or edit action reads
 * fields from whichever editor is visible, checks them (new posts only) and sends a request.
 * Success returns RESULT_OK and finishes, while back asks before discarding typed content.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.bottomnav.BottomNavShiftHelper;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_gallery.CreatePostGalleryFragment;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_link.CreateLinkFragment;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.CreatePollFragment;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_text.TextPostFragment;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder.CategoriesListViewHolder;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;
import com.rey.material.app.DialogFragment;
import com.rey.material.listener.ActionClickListener;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Acts as its own bottom-bar listener and passes itself as the PostClickListener to the categories
 * list; onCategoriesSelected updates selectedCategory.
 */
public class CreatePostsActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, PostClickListener {

    /**
     * The four editors are created once per activity instance in setupFragments. hideOtherEditors
     * compares fragments against these exact instances by identity, and submitPost, updatePost and
     * hasUnsavedContent ask them isVisible() to find the active editor.
     */
    private CreatePollFragment pollFragment;
    private CreatePostGalleryFragment galleryFragment;
    /**
     * Editor read by the last non-poll submit; isPostValid and collectErrors use its type to pick
     * the type-specific checks.
     */
    BaseFragment currentFragment;
    /**
     * Collects one dash-prefixed line per failed check from collectErrors or collectPollErrors,
     * and is reset to empty when the error dialog's OK action runs.
     */
    String errorMessage = "";
    @BindView(R.id.CreatePostActivity_bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.CreatePostActivity_FragmentsHolder_FrameLayout)
    FrameLayout frameLayout;
    private TextPostFragment textFragment;
    private CreateLinkFragment linkFragment;
    private CategoriesListViewHolder categoriesViewHolder;
    private ArrayList<CategoryObject> categories;
    /**
     * Post being edited, read from the POST OBJECT extra; edit mode reads its categories, view
     * type and post id.
     */
    private PostObject postObject;
    /**
     * Read from the intent and must be present, since setupFragments, loadCategories and
     * onCreateOptionsMenu call equals on it.
     */
    private PostsHandlingTypes handlingType;
    /**
     * Starts as an empty CategoryObject rather than null, so submitPost and updatePost can read
     * its group id without a null check; onCategoriesSelected replaces it.
     */
    private CategoryObject selectedCategory = new CategoryObject();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_posts);
        setupViews();
    }

    /**
     * The order matters: bind must fill the views before anything touches them, and the intent
     * extras must be read before setupFragments passes them to the editors.
     */
    private void setupViews() {
        ButterKnife.bind(this);
        readIntentExtras();
        setupFragments();
        styleBottomNavigation();
        // The listener is registered only after setupFragments and configureTabs have made their
        // programmatic selections.
        setupBottomNavigation();
        setupCategoriesList();
        // The categories request runs last, after the holder its callback fills has been created.
        loadCategories();
    }

    private void setupBottomNavigation() {
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        handlingType = (PostsHandlingTypes) intent.getSerializableExtra(Constants.postHandlingTypesKey);
        // The post extra is optional; in add mode postObject stays null and is passed as null to
        // the editors' newInstance calls.
        if (intent.hasExtra("POST OBJECT")) {
            postObject = (PostObject) intent.getSerializableExtra("POST OBJECT");
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only to the gallery editor and only while it is shown;
        // galleryFragment is built in onCreate, so it is not null here.
        if (galleryFragment.isVisible()) {
            galleryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupCategoriesList() {
        categoriesViewHolder = new CategoriesListViewHolder(findViewById(R.id.llBackground), context, this,
                true);
    }

    private void loadCategories() {
        // The ADD_POST request type is sent in both add and edit mode.
        serverApi.getAllCategories(Constants.RequestTypeCategories.ADD_POST.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(final ServerResponse response) {
                try {
                    // The cast checks only that the data is an ArrayList; any exception in this
                    // block is printed and dropped, leaving the list as it was.
                    categories = (ArrayList<CategoryObject>) response.getData();

                    if (categories != null && categories.size() > 0) {
                        // Every category is marked unclicked before it is handed to the holder.
                        for (final CategoryObject categoryObject : categories) {
                            categoryObject.setClicked(false);
                        }
                        categoriesViewHolder.clearCategories();
                        categoriesViewHolder.setCategories(categories);
                        // In edit mode the post's category is preselected only after the list is
                        // filled, because selectPostCategory indexes into both categories and the
                        // holder.
                        if (handlingType.equals(PostsHandlingTypes.EDIT_POST)) {
                            selectPostCategory();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final ServerResponse response) {
                // Failure is left to the base callback, and no categories are shown from this
                // request.
                super.onFailure(response);
            }
        });

    }

    private void styleBottomNavigation() {
        BottomNavShiftHelper.disableShiftMode(bottomNavigationView);
    }

    private void setupFragments() {
        // Only the poll editor is built without the post and the mode.
        pollFragment = CreatePollFragment.newInstance();
        linkFragment = CreateLinkFragment.newInstance(postObject, handlingType);
        textFragment = TextPostFragment.newInstance(postObject, handlingType);
        galleryFragment = CreatePostGalleryFragment.newInstance(postObject, handlingType);

        // Marks the text tab as selected. No listener is registered yet, so this shows no
        // fragment, and the branches below show one explicitly.
        bottomNavigationView.setSelectedItemId(R.id.bottom_new_post_add_text);
        // Add mode always opens on the text editor, and edit mode opens the editor that matches
        // the post's view type.
        if (handlingType.equals(PostsHandlingTypes.ADD_POST)) {
            showFragment(textFragment, getString(R.string.text_post));
            setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.new_post), true, null);
        } else if (handlingType.equals(PostsHandlingTypes.EDIT_POST)) {

            setupToolbar(R.id.toolbar, R.id.toolbar_text, getString(R.string.edit_post), true, null);
            showFragmentForViewType();

        }
    }

    private void selectPostCategory() {

        // Uses only the post's first category, so the post must have at least one. If no loaded id
        // matches, selectedCategory keeps its previous value.
        String categoryid = postObject.getCategories().get(0).getCategoryid();

        // The loop does not stop at a match, so with duplicate ids the last matching index is the
        // one kept.
        for (int i = 0; i < categories.size(); i++) {

            if (categoryid.equals(categories.get(i).getCategoryid())) {
                categoriesViewHolder.selectCategory(i);
                selectedCategory = categories.get(i);

            }

        }

    }

    private void showFragmentForViewType() {
        // With a null view type no editor is shown and every tab stays enabled.
        if (postObject.getViewType() != null)
            switch (postObject.getViewType()) {
                case PostLink:
                    showFragment(linkFragment, getString(R.string.link_create_link));
                    configureTabs(BottomSheetOrders.Link);
                    break;
                case NormalPost:
                    showFragment(textFragment, getString(R.string.text_post));
                    configureTabs(BottomSheetOrders.Text);
                    break;
                // All four image-count view types open the same gallery editor and lock the bar to
                // its tab.
                case PostOneImage:
                    showFragment(galleryFragment, getString(R.string.create_gallary_fragmen));
                    configureTabs(BottomSheetOrders.Photo_Video);
                    break;
                case PostTwoImages:
                    showFragment(galleryFragment, getString(R.string.create_gallary_fragmen));
                    configureTabs(BottomSheetOrders.Photo_Video);
                    break;
                case PostThreeImages:
                    showFragment(galleryFragment, getString(R.string.create_gallary_fragmen));
                    configureTabs(BottomSheetOrders.Photo_Video);
                    break;
                case Post4OrMoreImages:
                    showFragment(galleryFragment, getString(R.string.create_gallary_fragmen));
                    configureTabs(BottomSheetOrders.Photo_Video);
                    break;
                default:
                    break;
            }


    }

    /**
     * Locks the bar to one editor during edits by disabling three items by position, then
     * selecting the remaining one by id. Photo_Video leaves item 1 enabled, Text leaves item 0 and
     * Link leaves item 3, so these positions must match the menu order of the ids selected here.
     */
    private void configureTabs(BottomSheetOrders type){
        switch (type){
            case Photo_Video:
                bottomNavigationView.getMenu().getItem(0).setEnabled(false);
                bottomNavigationView.getMenu().getItem(2).setEnabled(false);
                bottomNavigationView.getMenu().getItem(3).setEnabled(false);
                bottomNavigationView.setSelectedItemId(R.id.bottom_menu_video);
                break;
            case Text:
                bottomNavigationView.getMenu().getItem(1).setEnabled(false);
                bottomNavigationView.getMenu().getItem(2).setEnabled(false);
                bottomNavigationView.getMenu().getItem(3).setEnabled(false);
                bottomNavigationView.setSelectedItemId(R.id.bottom_new_post_add_text);
                break;
            case Link:
                bottomNavigationView.getMenu().getItem(0).setEnabled(false);
                bottomNavigationView.getMenu().getItem(1).setEnabled(false);
                bottomNavigationView.getMenu().getItem(2).setEnabled(false);
                bottomNavigationView.setSelectedItemId(R.id.bottom_menu_link);
                break;

        }
    }

    /**
     * A fragment is added only once, under its tag, and later calls show it again while the other
     * editors are hidden, so the tags passed here must stay the same for the same fragment.
     */
    public void showFragment(Fragment currentFragment, final String fragmentTag) {
        // The tag lookup tells a first show apart from a repeat one. Example: the first tap on the
        // link tab finds null and adds linkFragment under its tag, and the second finds
        // linkFragment itself and only shows it.
        final Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideOtherEditors(transaction, currentFragment);
        if (existingFragment != currentFragment) {
            transaction
                    .add(R.id.CreatePostActivity_FragmentsHolder_FrameLayout, currentFragment, fragmentTag)
                    .setReorderingAllowed(true)
                    .commit();
        } else {
            transaction.show(currentFragment).commit();
        }
    }

    private void hideOtherEditors(final FragmentTransaction transaction, final Fragment shownFragment) {
        // Scans every fragment the manager holds but acts only on those in the editor container,
        // so fragments held elsewhere are left alone.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment != shownFragment
                    && fragment.getId() == R.id.CreatePostActivity_FragmentsHolder_FrameLayout) {
                // One restored after a re-creation is none of this screen's editors any more.
                if (fragment == textFragment || fragment == linkFragment || fragment == galleryFragment || fragment == pollFragment)
                    transaction.hide(fragment);
                else
                    transaction.remove(fragment);
            }
        }
    }

    public void confirmDiscard() {
        showDialogWithActions("Warning", "Are you sure you want to discard the post?", " Yes ", "No", null, new ActionClickListener() {
            @Override
            public void onPositiveActionClicked(final DialogFragment dialog) {
                super.onPositiveActionClicked(dialog);
                // Calls the base back handling directly, because this class's onBackPressed would
                // find the same unsaved content and open the dialog again.
                CreatePostsActivity.super.onBackPressed();
                dialog.dismiss();
            }

            @Override
            public void onNegativeActionClicked(final DialogFragment dialog) {
                super.onNegativeActionClicked(dialog);
                dialog.dismiss();
            }
        }, true);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        // Each tab shows its editor and hides the rest; returning true lets the bar mark the
        // tapped item as selected.
        switch (item.getItemId()) {
            case R.id.bottom_new_post_add_text:
                showFragment(textFragment, getString(R.string.text_post));
                break;
            case R.id.bottom_menu_video:
                showFragment(galleryFragment, getString(R.string.create_gallary_fragmen));
                break;
            case R.id.bottom_menu_link:
                showFragment(linkFragment, getString(R.string.link_create_link));
                break;
            case R.id.bottom_menu_poll:
                showFragment(pollFragment, getString(R.string.poll_fragment_tag));
                break;

        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final MenuInflater menuInflater = getMenuInflater();

        // The menu depends on the mode: menu_post for adding, or menu_edit for editing, whose
        // menu_edit item title is shrunk.
        if (handlingType.equals(PostsHandlingTypes.ADD_POST)) {
            menuInflater.inflate(R.menu.menu_post, menu);
        } else if (handlingType.equals(PostsHandlingTypes.EDIT_POST)) {
            menuInflater.inflate(R.menu.menu_edit, menu);

            //set custom size
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem menuItem = menu.getItem(i);

                if (menuItem.getItemId() == R.id.menu_edit) {
                    // Example: a title of length 4 gets a RelativeSizeSpan over 0 to 4, which
                    // draws it at 70% of normal size. EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing over text inserted at its ends.
                    final SpannableString s = new SpannableString(menu.getItem(i).getTitle().toString());
                    final int len = s.length();
                    s.setSpan(new RelativeSizeSpan(0.7f), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    menuItem.setTitle(s);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_post:
                submitPost();
                break;
            case R.id.menu_edit:
                updatePost();
                break;
        }

        // The result of super is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    private void submitPost() {
        final PostObject post = new PostObject();

        // The category id is set only when the selected category has a non-blank group id. Its id
        // string is then parsed, and parseInt throws NumberFormatException if it is not an
        // integer.
        if (!AppUtils.isBlank(selectedCategory.getZainGroupId())) {
            post.setCategoryId(Integer.parseInt(selectedCategory.getCategoryid()));
        }

        // The editor that is visible, reported by isVisible(), decides which fields are read. The poll
        // editor is checked first and uses its own validation and its own request.
        if (pollFragment.isVisible()) {
            post.setTitle(pollFragment.getHeaderData().get("title"));
            post.setDescription(pollFragment.getHeaderData().get("Create Description"));
            if (pollFragment.getImageFile() != null) {
                post.setFile(pollFragment.getImageFile());
            }
            // The expiry date is copied only when the poll's date text is not blank.
            if (!AppUtils.isBlank(pollFragment.getToDateText())) {
                post.setExpirytDate(pollFragment.getToDateText());
            }
            post.setPollOptionsString(pollFragment.getPollOptions());

            // A valid poll goes through sendPost, and the loading indicator stays until that
            // request's callback hides it.
            if (isPollPostValid(post)) {
                showLoading(getString(R.string.general_Loading), false);
                sendPost(post);

            } else {
                // collectPollErrors repeats the checks so that every failure is listed at once.
                // Example: a blank title plus two equal options yields two lines.
                collectPollErrors(post);
                showDialogWithActions("Required fields ", errorMessage, " Ok ", null, null, new ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(final DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        dialog.dismiss();
                        errorMessage = "";
                    }
                }, true);
            }

        } else {
            // The first visible editor, checked in gallery, link, text order, supplies the fields
            // and the post type id.
            if (galleryFragment.isVisible()) {
                currentFragment = galleryFragment;

                post.setTitle(galleryFragment.getValues().get("title"));
                post.setDescription(galleryFragment.getValues().get("Create Description"));
                post.setPostTypeId(Constants.PostType.Media.getId());

                // Files are set only for a non-empty selection, so getFiles otherwise stays null,
                // and both validation and the error list then report a missing file.
                if (!galleryFragment.getSelectedFiles().isEmpty()) {
                    post.setFiles(galleryFragment.getSelectedFiles());
                }

                // sendMediaPost later passes this flag to addPost.
                post.setHasVideo(galleryFragment.isVideo());
            } else if (linkFragment.isVisible()) {
                currentFragment = linkFragment;

                post.setTitle(linkFragment.getHeaderData().get("title"));
                post.setDescription(linkFragment.getHeaderData().get("Create Description"));
                post.setLink(linkFragment.getLinkText());
                post.setPostTypeId(Constants.PostType.Link.getId());
            } else if (textFragment.isVisible()) {
                currentFragment = textFragment;

                post.setTitle(textFragment.getValues().get("title"));
                post.setDescription(textFragment.getValues().get("Create Description"));
                post.setPostTypeId(Constants.PostType.Text.getId());
            }
            if (isPostValid(post, currentFragment)) {
                showLoading(getString(R.string.general_Loading), false);
                sendMediaPost(post);
            } else {
                collectErrors(post, currentFragment);
                showDialogWithActions("Required fields ", errorMessage, " Ok ", null, null, new ActionClickListener() {
                    @Override
                    public void onPositiveActionClicked(final DialogFragment dialog) {
                        super.onPositiveActionClicked(dialog);
                        dialog.dismiss();
                        errorMessage = "";
                    }
                }, false);
            }

        }

    }

    /**
     * Mirrors isPostValid check by check and appends a line per failure so the dialog lists them
     * all; it never clears errorMessage itself.
     */
    private void collectErrors(final PostObject post, final BaseFragment fragment) {

        if (AppUtils.isBlank(post.getTitle())) {
            errorMessage = errorMessage + "- Title is empty" + "\n";
        }

        if (AppUtils.isBlank(post.getDescription())) {
            errorMessage = errorMessage + "- Description is empty" + "\n";
        }

        if (fragment instanceof CreatePostGalleryFragment) {
            if (post.getFiles() == null) {
                errorMessage = errorMessage + "- Select one image or video" + "\n";

            }
        }

        if (fragment instanceof CreateLinkFragment) {
            if (AppUtils.isBlank(post.getLink())) {
                errorMessage = errorMessage + "- Link is empty" + "\n";
            }

        }

    }

    private void collectPollErrors(final PostObject post) {

        if (AppUtils.isBlank(post.getTitle())) {
            errorMessage = errorMessage + "- Title is empty" + "\n";
        }

        if (AppUtils.isBlank(post.getDescription())) {
            errorMessage = errorMessage + "- Description is empty" + "\n";
        }

        if (!allOptionsFilled(post.getPollOptionsString())) {
            errorMessage = errorMessage + "- Poll must has two options at least" + "\n";
        }

        if (!hasUniqueOptions(post.getPollOptionsString())) {
            errorMessage = errorMessage + "- There are two options are the same at least" + "\n";
        }

    }

    /**
     * Checks run in order: title, description, all options filled, no duplicates. The first
     * failure returns false.
     */
    boolean isPollPostValid(final PostObject post) {
        if (!AppUtils.isBlank(post.getTitle())) {
            if (!AppUtils.isBlank(post.getDescription())) {
                if (allOptionsFilled(post.getPollOptionsString())) {
                    if (hasUniqueOptions(post.getPollOptionsString())) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * The link branch needs a valid URL. The gallery branch needs getFiles, which is only set when
     * files were chosen. Any other editor needs only a title and description.
     */
    boolean isPostValid(final PostObject post, final BaseFragment fragment) {
        if (!AppUtils.isBlank(post.getTitle())) {
            if (!AppUtils.isBlank(post.getDescription())) {
                if (fragment instanceof CreateLinkFragment) {
                    if (AppUtils.isValidUrl(post.getLink())) {
                        if (!AppUtils.isBlank(post.getLink())) {
                            return true;
                        }
                    }
                } else if (fragment instanceof CreatePostGalleryFragment) {
                    if (post.getFiles() != null) {
                        return true;
                    }
                } else {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Returns false on the first blank option; an empty list counts as filled.
     */
    private boolean allOptionsFilled(final ArrayList<String> options) {
        for (final String option : options) {
            if (AppUtils.isBlank(option)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used only by hasUnsavedContent, where one non-blank option is enough to treat the poll as
     * started.
     */
    private boolean anyOptionFilled(final ArrayList<String> options) {
        for (final String option : options) {
            if (!AppUtils.isBlank(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts distinct strings by equals, so case and spacing matter. Example: [A, B, A] gives a
     * set of 2 against 3 options and fails, while [a, A] passes.
     */
    private boolean hasUniqueOptions(final ArrayList<String> options) {
        return new HashSet<>(options).size() >= options.size();
    }

    /**
     * Sends text, link and media posts. On success the caller gets RESULT_OK with an empty intent
     * and this screen closes; on failure the base callback handles the response and the screen
     * stays open with its fields intact.
     */
    private void sendMediaPost(final PostObject post) {

        serverApi.addPost(post, post.isHasVideo(), new ResponseCallback() {
            @Override
            public void onSuccess(final ServerResponse response) {

                hideLoading();

                final Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(final ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }

    /**
     * Poll counterpart of sendMediaPost, sent through addPollPost with the same success and
     * failure handling.
     */
    private void sendPost(final PostObject post) {

        serverApi.addPollPost(post, new ResponseCallback() {
            @Override
            public void onSuccess(final ServerResponse response) {

                hideLoading();

                final Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(final ServerResponse response) {
                super.onFailure(response);
                hideLoading();
            }
        });
    }


    /**
     * Edits the post this screen opened with: a new PostObject carries the original post id plus
     * the fields of the visible editor, sent as read without the checks submitPost applies. The
     * loading indicator appears before any field is read and is hidden by the request callback.
     */
    private void updatePost() {
        final PostObject post = new PostObject();

        showLoading(getString(R.string.general_Loading), false);

        if (!AppUtils.isBlank(selectedCategory.getZainGroupId())) {
            post.setCategoryId(Integer.parseInt(selectedCategory.getCategoryid()));
        }

        post.setPostId(postObject.getPostId());

        // A visible poll editor is sent through addPollPost, with the post id set above.
        if (pollFragment.isVisible()) {
            post.setTitle(pollFragment.getHeaderData().get("title"));
            post.setDescription(pollFragment.getHeaderData().get("Create Description"));
            if (pollFragment.getImageFile() != null) {
                post.setFile(pollFragment.getImageFile());
            }

            post.setPollOptionsString(pollFragment.getPollOptions());

            serverApi.addPollPost(post, new ResponseCallback() {
                @Override
                public void onSuccess(final ServerResponse response) {

                    final Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                    hideLoading();
                }

                @Override
                public void onFailure(final ServerResponse response) {
                    super.onFailure(response);
                    hideLoading();
                }
            });

        } else {
            if (galleryFragment.isVisible()) {
                post.setTitle(galleryFragment.getValues().get("title"));
                post.setDescription(galleryFragment.getValues().get("Create Description"));
                post.setPostTypeId(Constants.PostType.Media.getId());

                if (!galleryFragment.getSelectedFiles().isEmpty()) {
                    post.setFiles(galleryFragment.getSelectedFiles());
                }

                post.setHasVideo(galleryFragment.isVideo());

                // The ids of media removed in the gallery editor are sent with the edit.
                post.setImagesUrlDeleted(galleryFragment.getRemovedMediaIds());
            } else if (linkFragment.isVisible()) {
                post.setTitle(linkFragment.getHeaderData().get("title"));
                post.setDescription(linkFragment.getHeaderData().get("Create Description"));
                post.setLink(linkFragment.getLinkText());
                post.setPostTypeId(Constants.PostType.Link.getId());
            } else if (textFragment.isVisible()) {
                post.setTitle(textFragment.getValues().get("title"));
                post.setDescription(textFragment.getValues().get("Create Description"));
                post.setPostTypeId(Constants.PostType.Text.getId());
            }
            // The video flag is set only by the gallery branch; for link and text edits
            // setHasVideo is not called.
            serverApi.editPost(post, post.isHasVideo(), new ResponseCallback() {
                @Override
                public void onSuccess(final ServerResponse response) {
                    final Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                    hideLoading();
                }

                @Override
                public void onFailure(final ServerResponse response) {
                    super.onFailure(response);
                    hideLoading();
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedContent()) {
            confirmDiscard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Looks only at the visible editor and returns true at the first non-blank field. Gallery also
     * counts chosen files, link its URL text, and poll its image and any filled option. With no
     * editor visible nothing counts as unsaved.
     */
    private boolean hasUnsavedContent() {
        if (galleryFragment.isVisible()) {
            if (!AppUtils.isBlank(galleryFragment.getValues().get("title"))) {
                return true;
            } else if (!AppUtils.isBlank(galleryFragment.getValues().get("Create Description"))) {
                return true;
            }
            return !galleryFragment.getSelectedFiles().isEmpty();
        } else if (linkFragment.isVisible()) {
            if (!AppUtils.isBlank(linkFragment.getHeaderData().get("title"))) {
                return true;
            } else if (!AppUtils.isBlank(linkFragment.getHeaderData().get("Create Description"))) {
                return true;
            }
            return !AppUtils.isBlank(linkFragment.getLinkText());

        } else if (textFragment.isVisible()) {
            if (!AppUtils.isBlank(textFragment.getValues().get("title"))) {
                return true;
            }
            return !AppUtils.isBlank(textFragment.getValues().get("Create Description"));

        } else if (pollFragment.isVisible()) {
            if (!AppUtils.isBlank(pollFragment.getHeaderData().get("title"))) {
                return true;
            } else if (!AppUtils.isBlank(pollFragment.getHeaderData().get("Create Description"))) {
                return true;
            } else if (pollFragment.getImageFile() != null) {
                return true;
            }
            return anyOptionFilled(pollFragment.getPollOptions());

        }
        return false;
    }

    @Override
    public void onCategoriesSelected(ArrayList<CategoryObject> categoryObjectArrayList) {
        // Only the first picked category is kept, and an empty pick resets to a fresh
        // CategoryObject.
        if (!categoryObjectArrayList.isEmpty()) {
            selectedCategory = categoryObjectArrayList.get(0);
        } else {
            selectedCategory = new CategoryObject();
        }
    }

    /**
     * Chooses which single tab configureTabs leaves enabled during an edit.
     */
    private enum BottomSheetOrders {Text, Photo_Video, Link}

    /**
     * Passed in the intent under Constants.postHandlingTypesKey. It picks the toolbar title, the
     * options menu, the initial editor and whether the post's category is preselected.
     */
    public enum PostsHandlingTypes {ADD_POST, EDIT_POST}


}
