/*
 * Exercises the user's own profile screen. The tests cover editing the bio through BioActivity,
 * applying for a session post, editing one's own post through CreatePostsActivity, picking a
 * gallery photo as the avatar, and reaching the password screen from settings. openMyProfile logs
 * in, taps the drawer picture and builds the profile from the intent that tap recorded.
 * Robolectric only records starts and results. So each test builds the child screen from the
 * recorded intent and hands its result back with receiveResult, passing that intent and the
 * child's result code and data. Server state is checked afterwards through JobSteps.call.
 */
package com.cydeno.zainhr.view.profiles.my_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.WallHost;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.profiles.BioActivity;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyProfileJobsTest {

    @Rule
    public AppHost host = new AppHost();

    private MyProfileActivity openMyProfile(String user) throws Exception {
        // The password is the user name with 123 appended, so only seeded users that follow that
        // pattern can be opened this way.
        MainActivity main = JobSteps.logIn(user, user + "123");
        main.findViewById(R.id.mainNavigationDrawer_ProfilePicture_ImageView).performClick();
        // Settled after setup so the profile's loaded data is on screen before callers read it.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, AppHost.nextStarted(main)).setup().get();
        AppHost.settle();
        return profile;
    }

    @Test
    public void editTheBioFromMyProfile() throws Exception {
        MyProfileActivity profile = openMyProfile("dana");
        assertEquals("Dana Yousef", ((TextView) profile.findViewById(R.id.myProfileActivity_UserName_TextView)).getText().toString());
        TextView bio = profile.findViewById(R.id.myProfileActivity_BIO_TextView);
        assertEquals("Finds bugs.", bio.getText().toString());

        profile.findViewById(R.id.txt_edit_bio).performClick();
        Intent toBio = AppHost.nextStarted(profile);
        BioActivity editor = Robolectric.buildActivity(BioActivity.class, toBio).setup().get();
        EditText text = editor.findViewById(R.id.edt_bio);
        // The editor is filled with the current bio, so the profile must pass it along in the
        // start intent.
        assertEquals("Finds bugs.", text.getText().toString());
        text.setText("Finds bugs, fixes some.");
        editor.findViewById(R.id.txt_save).performClick();
        AppHost.settle();
        // Saving finishes the editor, which is what lets its result code and intent be read next.
        assertTrue(editor.isFinishing());
        // The original start intent is handed back so the result matches the request the profile
        // made.
        shadowOf(profile).receiveResult(toBio, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The same TextView reference is reread, proving the open screen updates in place from the
        // result.
        assertEquals("Finds bugs, fixes some.", bio.getText().toString());

        // A second, fresh profile screen must show the new bio, so the change was stored and not
        // only displayed.
        MyProfileActivity again = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        AppHost.settle();
        assertEquals("Finds bugs, fixes some.", ((TextView) again.findViewById(R.id.myProfileActivity_BIO_TextView)).getText().toString());
    }

    @Test
    public void anAcademySessionOnMyProfileIsAppliedFor() throws Exception {
        MyProfileActivity profile = openMyProfile("lina");
        RecyclerView posts = profile.findViewById(R.id.myProfileFragment_PostsList_RecycleView);
        // The accept button belongs to the session post's row in the profile's own post list.
        WallHost.row(WallHost.layOut(posts), "Leadership session").findViewById(R.id.btnAccept).performClick();
        AppHost.settle();
        // The confirmation dialog's positive action sends the application.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        // Post 4, fetched as the same user, must report going true.
        assertTrue(JobSteps.call(host, "lina", "lina123", "GET", "api/post/getPostById?postId=4").contains("\"going\":true"));
    }

    @Test
    public void editOwnPostFromMyProfile() throws Exception {
        // The post is created through the helper first, so it belongs to the user whose profile is
        // opened.
        WallHost.post(host, "rami", "Lunch notes");
        MyProfileActivity profile = openMyProfile("rami");
        RecyclerView posts = profile.findViewById(R.id.myProfileFragment_PostsList_RecycleView);
        // The options icon is in the post's header row.
        WallHost.row(WallHost.layOut(posts), "Lunch notes").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPostActions_Edit_Button).performClick();
        AppHost.settle();
        Intent edit = AppHost.nextStarted(profile);
        CreatePostsActivity editor = Robolectric.buildActivity(CreatePostsActivity.class, edit).setup().get();
        AppHost.settle();
        ((EditText) editor.findViewById(R.id.etCreatePostTitle)).setText("Lunch at one");
        // The editor's menu_edit item submits the change and sets the result returned below.
        shadowOf(editor).clickMenuItem(R.id.menu_edit);
        AppHost.settle();
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.settle();
        // The same list must show the new title once the result is delivered.
        assertNotNull(WallHost.row(WallHost.layOut(posts), "Lunch at one"));
        assertTrue(JobSteps.call(host, "rami", "rami123", "GET", "api/post/getPostsForCategories?page=0").contains("Lunch at one"));
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheAvatar() throws Exception {
        MyProfileActivity profile = openMyProfile("dana");
        // Both permissions are granted up front, so the tap goes straight to the source dialog
        // with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        profile.findViewById(R.id.img_edit_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gallery_ID).performClick();
        Intent pick = AppHost.nextStarted(profile);
        // Picking from the gallery starts an ACTION_GET_CONTENT chooser.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A four-byte file in the cache directory is returned as the picked image's Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle();
        // USER_IMAGE must end up pointing under the test server's base URL.
        String avatar = host.prefs.getString("USER_IMAGE", "");
        assertTrue(avatar.startsWith(host.server.baseUrl()));
    }

    @Test
    public void settingsOpenThePasswordScreen() throws Exception {
        MyProfileActivity profile = openMyProfile("dana");
        profile.findViewById(R.id.myProfileFragment_Settings_Linear).performClick();
        MyProfileSettingsActivity settings = Robolectric.buildActivity(MyProfileSettingsActivity.class, AppHost.nextStarted(profile)).setup().get();
        // Settings opens ChangePasswordActivity, checked by class name only.
        settings.findViewById(R.id.myProfileSettingsActivity_Password_Linear).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), AppHost.nextStarted(settings).getComponent().getClassName());
    }
}
