/*
 * Screen for composing a new post, where four type icons switch between a normal, images, poll or
 * link form and the video type opens a media chooser. The chosen type lives in postObject, which
 * comes from the launching intent or defaults to a normal post. onCreate binds views first, then
 * reads that object, attaches click listeners and seeds the poll list with one empty choice. Each
 * tap on a type icon resets all icons and hides all containers before lighting one icon and
 * showing its container, and tapping the active type falls back to a normal post.
 */
package com.cydeno.zainhr.view.main.home_wall.new_post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.anas.mediachooser.Chooser;
import com.anas.mediachooser.ChooserCallback;
import com.anas.mediachooser.ChooserConfig;
import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.objects.NewPostObject;
import com.cydeno.zainhr.objects.PollObject;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.util.ArrayList;

public class NewPostActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Each selector shows its _01 drawable when idle and its _02 drawable when selected.
     */
    private ImageView imagesTypeIcon , pollTypeIcon ,linkTypeIcon,
            videoTypeIcon;

    /**
     * After any type switch at most one of these is visible; video has no container of its own.
     */
    private LinearLayout normalPostContainer,imagesPostContainer,pollPostContainer,linkPostContainer;

    private RecyclerView pollChoicesList;
    private PollChoicesAdapter pollChoicesAdapter;

    /**
     * Seeded in initPollChoices; the adapter copies its elements, so later changes to this list do
     * not reach the adapter.
     */
    private ArrayList<PollObject> pollChoices = new ArrayList<>();

    /**
     * Replaced in readIntentData; its view type drives both showViewType and the toggle logic in
     * onClick.
     */
    NewPostObject postObject = new NewPostObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);

        // Must come first, because readIntentData may call showViewType and the later steps use
        // these views; before binding, those fields are null.
        bindViews();

        readIntentData();

        setListeners();

        initPollChoices();


    }


    /**
     * Starts the poll with one blank choice whose hint is the localized choice label plus " 1";
     * the adapter appends further rows as the user confirms each one.
     */
    private void initPollChoices(){
        PollObject object = new PollObject();
        object.setChoiceHint(getString(R.string.choice) + " 1");
        pollChoices.add(object);

        pollChoicesAdapter = new PollChoicesAdapter(context,pollChoices);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        pollChoicesList.setLayoutManager(layoutManager);
        pollChoicesList.setAdapter(pollChoicesAdapter);

    }


    private void bindViews(){
        imagesTypeIcon = (ImageView) findViewById(R.id.newPostActivity_ImagesPostType_ImageView);
        pollTypeIcon = (ImageView) findViewById(R.id.newPostActivity_PollPostType_ImageView);
        linkTypeIcon = (ImageView) findViewById(R.id.newPostActivity_LinkPostType_ImageView);
        videoTypeIcon = (ImageView) findViewById(R.id.newPostActivity_VideoPostType_ImageView);

        normalPostContainer = (LinearLayout) findViewById(R.id.newPostActivity_NormalPostContainer_Linear);
        imagesPostContainer = (LinearLayout) findViewById(R.id.newPostActivity_PostWithImagesContainer_Linear);
        pollPostContainer = (LinearLayout) findViewById(R.id.newPostActivity_PostWithPollContainer_Linear);
        linkPostContainer = (LinearLayout) findViewById(R.id.newPostActivity_PostWithLinkContainer_Linear);

        pollChoicesList = (RecyclerView) findViewById(R.id.newPostActivity_PollChoices_RecycleView);
    }

    private void readIntentData(){
        // The new Bundle is overwritten at once; extras is null when the intent carried none.
        Bundle extras = new Bundle();
        extras = getIntent().getExtras();
        if (extras != null){
            // When extras exist they are read as a NewPostObject under Constants.extraObjectKey,
            // and the form switches to its type only if one is set.
            postObject = (NewPostObject) extras.getSerializable(Constants.extraObjectKey);
            if (postObject.getViewType() != null){
                showViewType(postObject);
            }
        }else{
            // Without extras no form is switched here, so the layout's own initial visibility
            // stays while the type is NormalPost.
            postObject = new NewPostObject();
            postObject.setViewType(NewPostObject.ViewType.NormalPost);
        }
    }


    /**
     * Unlike onClick it does not call resetTypeIcons; it only hides the containers and highlights
     * the one matching icon.
     */
    private void showViewType(NewPostObject postObject){
        switch (postObject.getViewType()){
            case NormalPost:
                hideContainers();
                normalPostContainer.setVisibility(View.VISIBLE);
                break;
            case ImagesPost:
                hideContainers();
                imagesTypeIcon.setImageResource(R.drawable.ic_image_02);
                imagesPostContainer.setVisibility(View.VISIBLE);
                break;
            case PollPost:
                hideContainers();
                pollTypeIcon.setImageResource(R.drawable.ic_poll_02);
                pollPostContainer.setVisibility(View.VISIBLE);
                break;
            case LinkPost:
                hideContainers();
                linkTypeIcon.setImageResource(R.drawable.ic_link_02);
                linkPostContainer.setVisibility(View.VISIBLE);
                break;
            // Video only highlights its icon; no container is shown, so all four stay hidden.
            case VedioPost:
                hideContainers();
                videoTypeIcon.setImageResource(R.drawable.ic_video_02);
                break;
        }
    }



    private void setListeners(){
        imagesTypeIcon.setOnClickListener(this);
        pollTypeIcon.setOnClickListener(this);
        linkTypeIcon.setOnClickListener(this);
        videoTypeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Example: with type PollPost, tapping the poll icon resets icons, hides containers, shows
        // the normal container and sets NormalPost; tapping it again highlights the poll icon,
        // shows the poll container and sets PollPost.
        switch (view.getId()){
            case R.id.newPostActivity_ImagesPostType_ImageView:
                resetTypeIcons();
                hideContainers();
                // Tapping the already active type toggles it off, back to the normal form; any
                // other type is selected instead.
                if (postObject.getViewType().equals(NewPostObject.ViewType.ImagesPost)){
                    normalPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.NormalPost);
                }else {
                    imagesTypeIcon.setImageResource(R.drawable.ic_image_02);
                    imagesPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.ImagesPost);
                }
                break;
            case R.id.newPostActivity_LinkPostType_ImageView:
                resetTypeIcons();
                hideContainers();
                if (postObject.getViewType().equals(NewPostObject.ViewType.LinkPost)) {
                    normalPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.NormalPost);
                }else{
                    linkTypeIcon.setImageResource(R.drawable.ic_link_02);
                    linkPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.LinkPost);
                }
                break;
            case R.id.newPostActivity_PollPostType_ImageView:
                resetTypeIcons();
                hideContainers();
                if (postObject.getViewType().equals(NewPostObject.ViewType.PollPost)){
                    normalPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.NormalPost);
                }else{
                    pollTypeIcon.setImageResource(R.drawable.ic_poll_02);
                    pollPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.PollPost);
                }
                break;
            case R.id.newPostActivity_VideoPostType_ImageView:
                resetTypeIcons();
                hideContainers();
                if (postObject.getViewType().equals(NewPostObject.ViewType.VedioPost)){
                    normalPostContainer.setVisibility(View.VISIBLE);
                    postObject.setViewType(NewPostObject.ViewType.NormalPost);
                }else {
                    videoTypeIcon.setImageResource(R.drawable.ic_video_02);
                    postObject.setViewType(NewPostObject.ViewType.VedioPost);
                    // Only selecting video, not deselecting it, opens the media chooser, with this
                    // activity as the second argument.
                    AppUtils.showMediaChooser(this.context,this);
                }
                break;
        }
    }

    /**
     * Returns every icon to its _01 drawable so that only the icon set after this call stays
     * highlighted.
     */
    private void resetTypeIcons(){
        imagesTypeIcon.setImageResource(R.drawable.ic_image_01);
        pollTypeIcon.setImageResource(R.drawable.ic_poll_01);
        linkTypeIcon.setImageResource(R.drawable.ic_link_01);
        videoTypeIcon.setImageResource(R.drawable.ic_video_01);
    }

    /**
     * Hides all four containers; callers then show at most one.
     */
    private void hideContainers(){

        normalPostContainer.setVisibility(View.GONE);
        imagesPostContainer.setVisibility(View.GONE);
        pollPostContainer.setVisibility(View.GONE);
        linkPostContainer.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying the two chooser request codes are handled; everything
        // else goes no further than super.
        if (resultCode == RESULT_OK) {
            // request codes used by the media chooser
            if (requestCode == 7457 || requestCode == 7459) {
                try {
                    ChooserConfig chooserConfig = new ChooserConfig();
                    // Picked media is written under the app's external Movies directory;
                    // getExternalFilesDir returns null when shared storage is unavailable, and the
                    // resulting NullPointerException ends in the catch below.
                    chooserConfig.setOutputDir(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath());
                    Chooser.handleResult(requestCode,resultCode,data,context, chooserConfig, new ChooserCallback() {
                        @Override
                        public void onVideosPicked(ArrayList<File> imageSourceMap, ArrayList<File> videosPickedSourceMap, Chooser.ImageSource source) {
                            super.onVideosPicked(imageSourceMap, videosPickedSourceMap, source);

                            // Takes the first file from the first list the callback receives.
                            File videoFile = imageSourceMap.get(0);
                        }
                        @Override
                        public void onError(Exception t, Chooser.ImageSource source) {
                            String errorMessage = "";
                            // Only the two photo sources get a message; any other source leaves it
                            // empty.
                            switch (source) {
                                case GALLERY_PHOTO:
                                case CAMERA_PHOTO:
                                    errorMessage = getString(R.string.error);
                                    break;
                            }
                            if (errorMessage != null && errorMessage.trim().length() > 0) {
                            }
                        }
                        @Override
                        public void onCancelled(Chooser.ImageSource source) {
                        }
                    });
                } catch (NullPointerException e) {
                }
            }
        }
    }

}
