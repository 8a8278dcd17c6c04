/*
 * Lets a user build or edit a gallery post: pick up to ten images or one trimmed video, show the
 * first item large and the rest in a three-column grid, and read back the title, description,
 * files and removed media ids. A tap on the add button either opens a media-type dialog or goes
 * straight to image picking. Either way it then runs a storage-then-camera permission chain that
 * ends in a chooser dialog. Chooser results arrive in onActivityResult, and a picked video first
 * goes through TrimmerActivity and comes back under request code 1. selectedFiles is the shared
 * state: index 0 backs the big image and index i backs grid item i-1, and in edit mode it starts
 * from the post's media, whose ids go into removedMediaIds as URL-backed items are deleted.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anas.mediachooser.Chooser;
import com.anas.mediachooser.ChooserCallback;
import com.anas.mediachooser.ChooserConfig;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.MediaPickerCallbacks;
import com.cydeno.zainhr.grid_image_view.adapters.ImagesAdapter;
import com.cydeno.zainhr.grid_image_view.listeners.ImageClickListener;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.util.ImageDisplayHelper;
import com.cydeno.zainhr.videoTrimmer.TrimmerActivity;
import com.cydeno.zainhr.videoTrimmer.utils.UriFileResolver;
import com.cydeno.zainhr.view.dialogs_class.MediaPickerDialog;
import com.cydeno.zainhr.view.main.chat.dialogs.DialogOptionsMediaChooser;
import com.cydeno.zainhr.view.main.chat.dialogs.DialogOptionsVideoMediaChooser;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds.CreatePostHeaderViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.PostMediaObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class CreatePostGalleryFragment extends BaseFragment implements View.OnClickListener, MediaPickerCallbacks, ImageClickListener {

    @BindView(R.id.mainActivity_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mainActivity_theBigImage_ImageView)
    ImageView ivBigImage;
    @BindView(R.id.mainActivity_theBigImage_RL)
    RelativeLayout bigImageRL;
    @BindView(R.id.btnAddImage)
    Button btnAddImage;
    private ImagesAdapter imagesAdapter;
    /**
     * Files in display order: local picks and, when editing, File objects built from media URLs or
     * cached copies. Image picks stop adding once it holds ten.
     */
    private ArrayList<File> selectedFiles;
    /**
     * Media URLs of edit-mode images other than the first, collected while the fields are filled.
     */
    private ArrayList<String> pendingUrls = new ArrayList<>();
    private CreatePostHeaderViewHolder headerViewHolder;
    private CreatePostsActivity.PostsHandlingTypes handlingType;
    private PostObject post;
    /**
     * Ids of existing post media that the user deleted in edit mode, read through
     * getRemovedMediaIds.
     */
    private ArrayList<Integer> removedMediaIds = new ArrayList<>();
    /**
     * Media of the edited post, filled in the same order that fillFields fills selectedFiles, so a
     * removal at index i looks up its media id at that same index.
     */
    private ArrayList<PostMediaObject> postMedias = new ArrayList<>();
    /**
     * Set when images are showing; the add button then skips the media-type dialog and picks
     * images only.
     */
    boolean canAddMore = false;
    /**
     * Set by showBigImage and cleared when the last item is removed; later picks replace the big
     * image only while it is false.
     */
    private boolean bigImageShown = false;
    /**
     * Tells onRequestPermissionsResult which chooser to open once the permission chain completes.
     */
    private boolean pickingVideo = false;

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * True when the selection is a video; the add button is then hidden instead of offering more
     * images.
     */
    boolean isVideo = false;

    /**
     * Packs the post and handling type as serializable arguments, which onCreate reads back;
     * onCreate tolerates a null post.
     */
    public static CreatePostGalleryFragment newInstance(PostObject post, CreatePostsActivity.PostsHandlingTypes postsHandlingType) {
        CreatePostGalleryFragment fragment = new CreatePostGalleryFragment();
        Bundle b = new Bundle();
        b.putSerializable("POST OBJECT", post);
        b.putSerializable(Constants.postHandlingTypesKey, postsHandlingType);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (getArguments() != null) {
            Bundle args = getArguments();
            handlingType = (CreatePostsActivity.PostsHandlingTypes) args.getSerializable(Constants.postHandlingTypesKey);
            post = (PostObject) args.getSerializable("POST OBJECT");
            // When no post was passed, the empty default list stays.
            if (post != null)
                postMedias = post.getPostMedias();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_post_gallary, container, false);
        ButterKnife.bind(this, v);
        // The bound views and this list must exist before populateIfEditing, which fills the list
        // and sets the big image and button.
        selectedFiles = new ArrayList<>();
        setupRecyclerView();
        headerViewHolder = new CreatePostHeaderViewHolder(v);
        btnAddImage.setOnClickListener(this);

        populateIfEditing();

        return v;
    }

    private void populateIfEditing() {
        // handlingType must be non-null here; anything other than EDIT_POST leaves the form empty.
        if (handlingType.equals(CreatePostsActivity.PostsHandlingTypes.EDIT_POST)) {
            fillFields();
        }
    }


    /**
     * Requires a non-null post. Each media entry adds one file, in order. A video URL marks the
     * selection as a video and shows its thumbnail. An image uses its cached copy when one exists,
     * and otherwise the raw URL wrapped in a File. Only the first image becomes the big image.
     */
    private void fillFields() {
        headerViewHolder.setTitle(AppUtils.sanitizeText(post.getTitle()));
        headerViewHolder.setDescriptions(AppUtils.sanitizeText(post.getDescription()));

        for (int i = 0; i < post.getPostMedias().size(); i++) {
            if (AppUtils.isVideoUrl(post.getPostMedias().get(i).getMediaUrl())) {
                isVideo = true;
                selectedFiles.add(new File(post.getPostMedias().get(i).getMediaUrl()));
                showBigImage(post.getPostMedias().get(i).getThumbnailUrl(), ImagesAdapter.ListPostsTypes.Edit);
            } else {
                ImageDisplayHelper imageDisplayHelper = ImageDisplayHelper.getInstance(context);
                File imageFile = AppUtils.getCachedImageFile(post.getPostMedias().get(i).getMediaUrl());
                if (imageFile == null) {
                    // Asks the helper to load the URL with no target view; the cache is then
                    // checked again.
                    imageDisplayHelper.displayImage(post.getPostMedias().get(i).getMediaUrl(), null);
                    // If the image has not reached the cache yet this can still be null; the URL
                    // itself is then kept as the file path.
                    imageFile = AppUtils.getCachedImageFile(post.getPostMedias().get(i).getMediaUrl());
                    if (imageFile == null)
                        imageFile = new File(post.getPostMedias().get(i).getMediaUrl());
                }

                selectedFiles.add(imageFile);
                if (i == 0)
                    showBigImage(imageFile.getPath(), ImagesAdapter.ListPostsTypes.Edit);
                else
                    pendingUrls.add(post.getPostMedias().get(i).getMediaUrl());
            }
        }

        // Edit tells the adapter these items come from an existing post; the grid gets every file
        // after the first.
        updateImages(selectedFiles, ImagesAdapter.ListPostsTypes.Edit);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Title and description from the header inputs; valid only after onCreateView has created
     * headerViewHolder.
     */
    public HashMap<String, String> getValues() {
        return headerViewHolder.getFormData();
    }

    @OnClick(R.id.imageViewHolder_cancelImage_TextView)
    protected void removeTheBigImage() {

        // new File collapses a URL's double slash, so a URL-backed item reads as "http:/..." or
        // "https:/..."; only those items map to existing post media whose id must be reported as
        // removed.
        if (handlingType.equals(CreatePostsActivity.PostsHandlingTypes.EDIT_POST) &&
                (selectedFiles.get(0).getPath().startsWith("http:/") ||
                        selectedFiles.get(0).getPath().startsWith("https:/"))) {
            removedMediaIds.add(Integer.valueOf(postMedias.get(0).getMediaId()));
            postMedias.remove(0);
        }

        // Example: files [A, B, C] become [B, C], B is shown large, and the grid drops its first
        // item, leaving C.
        if (selectedFiles.size() > 1) {
            selectedFiles.remove(0);
            showBigImage(selectedFiles.get(0).getPath(), ImagesAdapter.ListPostsTypes.Add);
            imagesAdapter.removeItem(0);
            btnAddImage.setVisibility(View.VISIBLE);

        } else {
            // The last item is gone: hide the big image and reset the button so the next pick can
            // choose images or video again.
            if (isVideo) {
                selectedFiles.remove(0);
                bigImageRL.setVisibility(View.GONE);
                bigImageShown = false;
                btnAddImage.setVisibility(View.VISIBLE);
                btnAddImage.setText("add images or video");
                isVideo = false;
            } else {
                selectedFiles.remove(0);
                bigImageRL.setVisibility(View.GONE);
                bigImageShown = false;
                btnAddImage.setText("add images or video");
                // Clearing canAddMore makes the next add-button tap open the media-type dialog
                // again.
                canAddMore = false;
            }
        }
    }


    private void setupRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        imagesAdapter = new ImagesAdapter(this, context);
        // Three-column grid for every file after the first.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(imagesAdapter);
    }

    private void requestImagePickPermissions() {
        // Set before any permission request so that the result callback knows which chooser to
        // open.
        pickingVideo = false;
        // Storage is checked first and camera second; each missing permission is requested under
        // its own code (555 for storage, 66 for camera), and onRequestPermissionsResult continues
        // the chain.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        555);
            }

        } else if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
            }
        } else {
            showImageChooser();
        }
    }

    private void requestVideoPickPermissions() {
        // Same chain as requestImagePickPermissions, but it ends in the video chooser.
        pickingVideo = true;
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        555);
            }

        } else if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
            }
        } else {
            showVideoChooser();
        }
    }

    private void showImageChooser() {
        DialogOptionsMediaChooser dialogOptionsMediaChooser = new DialogOptionsMediaChooser(context);
        dialogOptionsMediaChooser.setMode(8);
        dialogOptionsMediaChooser.show();
    }

    private void showVideoChooser() {
        DialogOptionsVideoMediaChooser dialogOptionsVideoMediaChooser = new DialogOptionsVideoMediaChooser(context);
        dialogOptionsVideoMediaChooser.setMode(8);
        dialogOptionsVideoMediaChooser.show();
    }

    /**
     * Ten files hide the add button, and two to nine switch it to adding more images; a single
     * file changes neither. Example: with 4 files the grid gets the paths of files 1 to 3.
     */
    private void updateImages(ArrayList<File> selectedFiles, ImagesAdapter.ListPostsTypes listPostsTypes) {
        if (selectedFiles.size() == 10) {
            btnAddImage.setVisibility(View.GONE);
        } else if (selectedFiles.size() < 10 && selectedFiles.size() > 1) {
            btnAddImage.setText("add more Images");
            canAddMore = true;
        }
        // the first file is shown as the big image, the grid holds the rest
        ArrayList<String> paths = new ArrayList<>();
        if (selectedFiles != null)
            for (int i = 1; i < selectedFiles.size(); i++)
                paths.add(selectedFiles.get(i).getPath());
        if (imagesAdapter != null)
            imagesAdapter.setItems(paths, listPostsTypes);
    }

    /**
     * Shows a path as the big image and sets the add button: a video hides it, and images let it
     * add more.
     */
    private void showBigImage(String imagePath, ImagesAdapter.ListPostsTypes listPostsTypes) {
        bigImageShown = true;
        if (listPostsTypes.equals(ImagesAdapter.ListPostsTypes.Add)) {
            // Add mode tries the path as a local file first; a null bitmap means the path is not a
            // decodable local file, such as a URL flattened by File.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                if (imagePath.startsWith("http:/"))
                    imagePath = imagePath.replace("http:/", "http://");
                else if (imagePath.startsWith("https:/"))
                    imagePath = imagePath.replace("https:/", "https://");

                final String finalImagePath = imagePath;
                ImageDisplayHelper.getInstance(context).displayImageWithFallback(finalImagePath, ivBigImage, R.drawable.empty_image);
            } else
                ivBigImage.setImageBitmap(bitmap);

            if (isVideo) {
                bigImageRL.setVisibility(View.VISIBLE);
                btnAddImage.setVisibility(View.GONE);
            } else {
                bigImageRL.setVisibility(View.VISIBLE);
                btnAddImage.setText("add more images");
                canAddMore = true;
            }
        } else if (listPostsTypes.equals(ImagesAdapter.ListPostsTypes.Edit)) {
            Bitmap bitmap;
            try {
                // Edit mode opens the path as a file URI; a URL-based path throws
                // FileNotFoundException, which is logged and the path is then loaded as a URL.
                bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.fromFile(new File(imagePath))));
                if (bitmap == null)
                    ImageDisplayHelper.getInstance(context).displayImageWithFallback(imagePath, ivBigImage, R.drawable.empty_image);
                else
                    ivBigImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ImageDisplayHelper.getInstance(context).displayImageWithFallback(imagePath.replaceFirst("^(https?):/(?!/)", "$1://"), ivBigImage, R.drawable.empty_image);
            }

            if (isVideo) {
                bigImageRL.setVisibility(View.VISIBLE);
                btnAddImage.setVisibility(View.GONE);
            } else {
                bigImageRL.setVisibility(View.VISIBLE);
                btnAddImage.setText("add more images");
                canAddMore = true;
            }
        }

    }

    @Override
    public void onImageClick(int position) {
        // Grid item p is file p+1, because file 0 is shown as the big image.
        if (position < selectedFiles.size() - 1) {

            // A URL-backed item is existing post media, so its id at the same index in postMedias
            // is recorded and that entry is dropped to keep the two lists aligned.
            if (handlingType.equals(CreatePostsActivity.PostsHandlingTypes.EDIT_POST) &&
                    (selectedFiles.get(position + 1).getPath().startsWith("http:/") ||
                            selectedFiles.get(position + 1).getPath().startsWith("https:/"))) {
                removedMediaIds.add(Integer.valueOf(postMedias.get(position + 1).getMediaId()));
                postMedias.remove(position + 1);
            }

            selectedFiles.remove(position + 1);
            imagesAdapter.removeItem(position);
            // Any removal leaves fewer than ten files, so the add button is shown again.
            btnAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Image results from the chooser arrive under these two codes; video picks under 7457 and
        // 7459, and the trimmer result under 1, are handled below.
        boolean getMedia = requestCode == 7458 ||
                requestCode == 7460;

        if (getMedia && resultCode == Activity.RESULT_OK && data != null) {
            Chooser.handleResult(requestCode, resultCode, data, context, new ChooserCallback() {
                @Override
                public void onImagesPicked(ArrayList<File> imageFiles, Chooser.ImageSource source) {

                    // More than ten picked: warn, then take from the first ten only while room is
                    // left. Example: with 3 already selected and 12 picked, the first 7 are added.
                    if (imageFiles.size() > 10) {
                        showMessageWithFlag("you can upload 10 images maximum", false);
                        for (int i = 0; i < 10; i++) {
                            if (10 - selectedFiles.size() > 0)
                                selectedFiles.add(imageFiles.get(i));
                        }

                    } else {
                        for (File file : imageFiles)
                            if (10 - selectedFiles.size() > 0)
                                selectedFiles.add(file);
                    }
                    // Only a pick into an empty display sets the big image; later picks reach the
                    // grid through updateImages.
                    if (!bigImageShown) {
                        showBigImage(selectedFiles.get(0).getPath(), ImagesAdapter.ListPostsTypes.Add);
                    }
                    updateImages(selectedFiles, ImagesAdapter.ListPostsTypes.Add);
                }

                @Override
                public void onError(Exception e, Chooser.ImageSource source) {
                }

                @Override
                public void onCancelled(Chooser.ImageSource source) {
                }
            });


        } else if (requestCode == 1) {

            // Code 1 is the TrimmerActivity result started by openTrimmer. The chooser writes its
            // output under the app's external pictures directory, the returned videos are appended
            // to the selection, and the first thumbnail is shown if nothing is showing yet.
            ChooserConfig chooserConfig = new ChooserConfig();
            chooserConfig.setOutputDir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
            Chooser.handleResult(requestCode, resultCode, data, context, chooserConfig, new ChooserCallback() {

                @Override
                public void onVideosPicked(ArrayList<File> originalVideoFiles, ArrayList<File> thumbnailFiles, Chooser.ImageSource source) {
                    super.onVideosPicked(originalVideoFiles, thumbnailFiles, source);
                    selectedFiles.addAll(originalVideoFiles);
                    isVideo = true;
                    if (!bigImageShown) {
                        showBigImage(thumbnailFiles.get(0).getPath(), ImagesAdapter.ListPostsTypes.Add);
                    }
                }

                @Override
                public void onCancelled(Chooser.ImageSource source) {

                }

                @Override
                public void onError(Exception e, Chooser.ImageSource source) {

                }
            });


        } else if (requestCode == 7457 || requestCode == 7459) {
            // Only the first picked video is sent to the trimmer; the selection changes when its
            // result comes back under code 1.
            Chooser.handleResult(requestCode, resultCode, data, context, new ChooserCallback() {

                @Override
                public void onVideosPicked(ArrayList<File> originalVideoFiles, ArrayList<File> thumbnailFiles, Chooser.ImageSource source) {
                    super.onVideosPicked(originalVideoFiles, thumbnailFiles, source);
                    Uri selectedImage = Uri.fromFile(originalVideoFiles.get(0));
                    if (selectedImage != null)
                        openTrimmer(selectedImage);
                    else
                        Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Chooser.ImageSource source) {

                }

                @Override
                public void onError(Exception e, Chooser.ImageSource source) {

                }
            });
        }
    }

    private void showMediaPicker() {
        // The dialog reports the choice back through onImageChosen or onVideoChosen.
        MediaPickerDialog dialog = new MediaPickerDialog(context, this);
        dialog.showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage result: if the camera is already granted, the chooser opens; otherwise the
        // camera is requested next, and its result lands in the 66 branch.
        if (requestCode == 555) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (pickingVideo)
                        showVideoChooser();
                    else
                        showImageChooser();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
                        }
                    }
                }

            }

        }
        // The camera result mirrors the storage branch: open the chooser if storage is already
        // granted, otherwise request storage under 555. A denial opens nothing.
        if (requestCode == 66) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (pickingVideo)
                        showVideoChooser();
                    else
                        showImageChooser();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 555);
                        }

                    }
                }

            }

        }
    }

    private void openTrimmer(Uri selectedUri) {
        Intent photoPickerIntent = new Intent(getActivity(), TrimmerActivity.class);
        photoPickerIntent.putExtra(Constants.videosDirectory, UriFileResolver.getPath(getContext(), selectedUri));
        photoPickerIntent.putExtra("VIDEO_TOTAL_DURATION", 15000);
        // The result returns under request code 1 and is handled in onActivityResult.
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Returns the live list, so callers see later edits and their own changes reach this fragment.
     */
    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    public ArrayList<Integer> getRemovedMediaIds() {
        return removedMediaIds;
    }

    @Override
    public void onVideoChosen() {
        requestVideoPickPermissions();
    }

    @Override
    public void onImageChosen() {
        requestImagePickPermissions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddImage:
                // Once images are showing, the button only adds images; before that, the dialog
                // lets the user choose images or video.
                if (canAddMore)
                    requestImagePickPermissions();
                else
                    showMediaPicker();
                break;
        }
    }
}
