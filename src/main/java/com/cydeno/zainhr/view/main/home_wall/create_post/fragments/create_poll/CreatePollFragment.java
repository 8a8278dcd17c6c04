/*
 * Collects the input for a new poll post: option strings edited through CreatePollAdapter, start
 * and end dates chosen from a date dialog, and an optional image picked from the device. Views are
 * bound in onCreateView, and the option list is attached later in onActivityCreated. The hosting
 * screen reads the result through getPollOptions, getHeaderData, getImageFile and getToDateText.
 * Picking media first checks storage permission, then opens a system chooser, and the result comes
 * back in onActivityResult keyed by request code; a chosen video is handed on to TrimmerActivity.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anas.mediachooser.Chooser;
import com.anas.mediachooser.ChooserCallback;
import com.anas.mediachooser.ChooserConfig;
import com.bumptech.glide.Glide;
import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.DateResultListener;
import com.cydeno.zainhr.listeners.MediaPickerCallbacks;
import com.cydeno.zainhr.managers.DateDialogHandler;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.videoTrimmer.TrimmerActivity;
import com.cydeno.zainhr.videoTrimmer.utils.UriFileResolver;
import com.cydeno.zainhr.view.main.home_wall.create_post.fragments.create_poll.view_holds.CreatePostHeaderViewHolder;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CreatePollFragment extends BaseFragment implements MediaPickerCallbacks {

    Unbinder unbinder;
    @BindView(R.id.createPollActivity_poll_options_recyclerView)
    RecyclerView rvOptions;
    @BindView(R.id.etFromData)
    EditText etFromData;
    @BindView(R.id.etToDate)
    EditText etToDate;
    @BindView(R.id.upload_image)
    ImageView uploadImage;
    @BindView(R.id.removeImage)
    ImageView removeImage;
    @BindView(R.id.btnAddImage)
    Button btnAddImage;
    /**
     * Wraps the header part of the inflated layout; getHeaderData reads its form values.
     */
    private CreatePostHeaderViewHolder headerViewHolder;
    int requestCode = 132;
    private ArrayList<com.darsh.multipleimageselect.model.Image> selectedImages = new ArrayList<>();
    /**
     * The same list the adapter edits, and it lives as long as the fragment instance, not just its
     * view.
     */
    private ArrayList<String> pollOptions = new ArrayList<>();
    /**
     * Null until a picked image has been processed, and set back to null when the user removes it.
     */
    File imageFile;

    private CreatePollAdapter optionsAdapter;

    public static CreatePollFragment newInstance() {
        return new CreatePollFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_poll, container, false);
        // Must run before any bound field is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        headerViewHolder = new CreatePostHeaderViewHolder(v);


        // Without focus the field opens no keyboard, so a tap reaches onViewClicked and opens the
        // date picker instead.
        etFromData.setFocusable(false);

        etToDate.setFocusable(false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupOptionsList();
    }


    /**
     * Runs from onActivityCreated, after rvOptions is bound; the isEmpty check keeps options
     * already held in the field when the view is built again for the same fragment.
     */
    private void setupOptionsList() {
        // A poll starts with two empty options
        if (pollOptions.isEmpty()) {
            pollOptions.add("");
            pollOptions.add("");
        }
        optionsAdapter = new CreatePollAdapter(pollOptions);
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not scroll separately from the screen that
        // contains it.
        rvOptions.setNestedScrollingEnabled(false);
        rvOptions.setAdapter(optionsAdapter);
    }


    /**
     * Returns the live list, not a copy, so entries reflect the latest text in each row, already
     * trimmed.
     */
    public ArrayList<String> getPollOptions() {
        return pollOptions;
    }

    public HashMap<String, String> getHeaderData() {
        return headerViewHolder.getFormData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null, so getToDateText must not be called once the
        // view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.etFromData, R.id.etToDate, R.id.upload_image, R.id.removeImage,R.id.btnAddImage})
    public void onViewClicked(View v) {
        switch (v.getId()) {


            case R.id.etFromData:
                showDatePicker(etFromData);
                break;
            case R.id.etToDate:
                showDatePicker(etToDate);
                break;
            // Clearing imageFile makes getImageFile return null, and the add button comes back in
            // place of the preview.
            case R.id.removeImage:
                imageFile=null;
                uploadImage.setVisibility(View.GONE);
                removeImage.setVisibility(View.GONE);
                btnAddImage.setVisibility(View.VISIBLE);
                break;
            case R.id.btnAddImage:
                launchImagePicker();
                break;
        }
    }

    private void showDatePicker(EditText et) {
        String defaultDate;
        // The earliest selectable date is tomorrow
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so on the 31st of a month the day value 32 rolls over to
        // the 1st of the next month.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1);
        // Only the fallback branch uses tomorrow; when a field is passed in, its current text
        // becomes the dialog's starting date.
        if (et != null)
            defaultDate = et.getText() + "";
        else
            defaultDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(calendar.getTime());

        // The second argument is tomorrow in yyyy-MM-dd; the English locale keeps the digits
        // Western whatever the device language.
        new DateDialogHandler().getInstance(context).showDatePicker(defaultDate, new SimpleDateFormat("yyyy-MM-dd",
                new Locale("en")).format(calendar.getTime()), null, "yyyy-MM-dd",
                "en", DateDialogHandler.DateTypeReturned.DATE_VALUE, new DateResultListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The chosen date is written back in the same pattern, so the next time
                        // the dialog opens it starts from that date.
                        et.setText(new SimpleDateFormat("yyyy-MM-dd",
                                new Locale("en")).format(date));
                    }
                });
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * Holds yyyy-MM-dd text set by the date picker, or whatever the field held before a date was
     * picked.
     */
    public String getToDateText() {
        return etToDate.getText().toString();
    }

    private void launchVideoPicker() {
        // Without storage read permission, asks for it under code 23 and returns; the chooser
        // opens only when permission is already granted.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_dialog_msg), 23);
        } else {
            Intent intent = new Intent();
            // setTypeAndNormalize lowercases the MIME type before setting it.
            intent.setTypeAndNormalize("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), 1);
        }
    }

    /**
     * Shows an explanation dialog first when the system says a rationale should be shown; OK then
     * requests the permission and Cancel drops it. Either way, the answer arrives in
     * onRequestPermissionsResult with the given code.
     */
    private void requestPermission(String videoPermission, String permissionDialogMsg, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), videoPermission)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilder.setTitle(getString(R.string.permission_dialog_msg));
            alertDialogBuilder.setMessage(permissionDialogMsg);
            alertDialogBuilder.setPositiveButton(getString(R.string.general_OK), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{videoPermission}, requestCode);

                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
            alertDialogBuilder.show();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{videoPermission}, requestCode);
        }
    }

    private void launchImagePicker() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_dialog_msg), 23);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 7458 routes the answer to the image branch of onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 7458);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 7458: picked image, 1: picked video, 1484: result of the video trimmer
        if (requestCode == 7458) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The preview is loaded from the URI right away, before the chooser has
                    // produced a file.
                    Glide.with(getContext()).load(uri)
                            .into(uploadImage);
                    ChooserConfig chooserConfig = new ChooserConfig();
                    // The chooser writes its output into the app's external pictures directory.
                    chooserConfig.setOutputDir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
                    Chooser.handleActivityResult(requestCode, resultCode, data, context, chooserConfig, new ChooserCallback() {
                        @Override
                        public void onImagesPicked(ArrayList<File> files, Chooser.ImageSource source) {
                            // Only the first picked file is kept; the preview and remove button
                            // appear and the add button hides.
                            imageFile=files.get(0);
                            uploadImage.setVisibility(View.VISIBLE);
                            removeImage.setVisibility(View.VISIBLE);
                            btnAddImage.setVisibility(View.GONE);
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

        } else  if (requestCode == 1 && data != null) {
            // Code 1 is the video chooser: a usable URI goes to the trimmer, otherwise a toast
            // reports the failure.
            Uri selectedUri = data.getData();
            if (selectedUri != null) {
                openTrimmer(selectedUri);
            } else {
                Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1484 && data != null) {
            // The trimmer's result only produces a toast showing the returned URI; nothing is
            // stored.
            Uri selectedUri = data.getData();
            if (selectedUri != null) {
                Toast.makeText(getContext(), selectedUri.toString(), Toast.LENGTH_SHORT).show();


            } else {
                Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 23) {
            // Only code 23 is handled here, and a grant reopens the image picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               launchImagePicker();
            }
        }
        else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openTrimmer(Uri selectedUri) {
        Intent intent = new Intent(getActivity(), TrimmerActivity.class);
        // The trimmer receives a file path resolved from the content URI, not the URI itself, and
        // answers under code 1484.
        intent.putExtra(Constants.videosDirectory, UriFileResolver.getPath(getContext(), selectedUri));
        intent.putExtra("VIDEO_TOTAL_DURATION", 15000);
        startActivityForResult(intent, 1484);
    }

    /**
     * MediaPickerCallbacks entry points; both go through the permission check before any chooser
     * opens.
     */
    @Override
    public void onVideoChosen() {
        launchVideoPicker();
    }

    @Override
    public void onImageChosen() {
launchImagePicker();
    }
}
