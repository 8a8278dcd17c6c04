/*
 * Exercises the home wall as dana. Tests seed posts on the server through JobSteps.call or
 * WallHost, log in, and find rows by post title with WallHost.row on the list that WallHost.wall
 * lays out in full. They then tap controls and check the same change twice: in the bound views and
 * in the JSON the server returns. Confirmations go through the positive action of the newest rey
 * material dialog. Rows are looked up again after each settle, because a tap can rebind or reload
 * the list. The weather test also changes the location shadows and, for one tap, the default time
 * zone, which it restores.
 */
package com.cydeno.zainhr.view.main.home_wall;

import static com.cydeno.zainhr.JobSteps.logIn;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.row;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.wall;
import static com.cydeno.zainhr.JobSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ProgressBar;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.create_post.CreatePostsActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.videoPlayer.VideoPlayerActivity;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeWallJobsTest {

    /**
     * A fresh rule instance per test. Its prefs field is read back in the weather test.
     */
    @Rule
    public AppHost host = new AppHost();

    /** Lets a click's pending re-enable run, as the next tap on a device would find it done. */
    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    @Test
    public void theWallShowsTheAdminCardAndPostsAndFiltersByCategory() throws Exception {
        // These posts have no categoriesIds, so they carry no category. They are added before
        // logIn, so the first page loaded holds them.
        for (int i = 1; i <= 5; i++) {
            JobSteps.call(host, "rami", "rami123", "POST", "api/post/addPost?postTypeId=1&description=text&title=Untagged+" + i);
        }
        MainActivity main = logIn("dana", "dana123");
        // Scrolled down at the screen's height, Release day takes the recycled header of a post without a category.
        RecyclerView list = main.findViewById(R.id.fragmentHomeWall_PostsList_recycleView);
        // row() returns null until the layout manager has a view for that position. So the loop
        // scrolls one step at a time and settles, stopping at Release day or after every position.
        for (int i = 0; i < list.getAdapter().getItemCount() && row(list, "Release day") == null; i++) {
            list.scrollToPosition(i);
            AppHost.settle();
        }
        // The category label must be visible even though the recycled header last showed a post
        // without a category. Binding therefore has to set the visibility for each post.
        assertEquals(View.VISIBLE, row(list, "Release day").findViewById(R.id.recyclePostBottom_PostCategory_TextView).getVisibility());
        // wall() lays out the whole list, so later rows are bound whatever the scroll position.
        RecyclerView wall = wall(main);
        assertNotNull(withText(wall, "The office is closed on 25 December."));
        TextView author = row(wall, "Release day").findViewById(R.id.recyclePostHeader_UserName_TextView);
        assertEquals("Omar Nasser", author.getText().toString());
        assertNotNull(row(wall, "Team lunch"));

        // Tapping the Sports chip reloads the list, so wall is fetched again. Only the Sports post
        // may remain.
        withText(wall, "Sports").performClick();
        AppHost.settle();
        wall = wall(main);
        assertNotNull(row(wall, "Football match"));
        assertNull(row(wall, "Release day"));
        assertNull(row(wall, "Team lunch"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twelve new notes make the newest post, Note 12, show alongside the older seeded Release
        // day before any further page is loaded.
        for (int i = 1; i <= 12; i++) {
            WallHost.post(host, "rami", "Note " + i);
        }
        MainActivity main = logIn("dana", "dana123");
        RecyclerView wall = wall(main);
        AppHost.settle();
        // Laid out again after settle, so rows that arrived while settling are bound too.
        wall = wall(main);
        assertNotNull(row(wall, "Note 12"));
        assertNotNull(row(wall, "Release day"));

        for (int i = 0; i < 2; i++) {
            // onLoadMore is called directly instead of by scrolling. Each call is followed by
            // settle, so one page's response lands before the next request.
            JobSteps.fragment(main, HomeWallFragment.class).onLoadMore();
            AppHost.settle();
        }
        // Release day is still listed after two more pages, so the loaded pages do not replace
        // what was already shown.
        assertNotNull(row(wall(main), "Release day"));
    }

    @Test
    public void votingInAPollCountsTheVoteOnceConfirmed() throws Exception {
        MainActivity main = logIn("dana", "dana123");
        View poll = row(wall(main), "Team lunch");
        ((View) withText(poll, "Salad bar").getParent()).findViewById(R.id.recyclePollChoice_Vote_CheckBox).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        // Fetched again because the poll row may be rebound after the vote.
        poll = row(wall(main), "Team lunch");
        View salad = (View) withText(poll, "Salad bar").getParent();
        // dana's vote is the only one, so Salad bar has 1 vote of 1, which is 100 percent.
        assertEquals(100, ((ProgressBar) salad.findViewById(R.id.recyclePollChoice_VotesPercentage_ProgressBar)).getProgress());
        RecyclerView wall = wall(main);
        // Option 22 is Salad bar, as the server JSON below shows; the voter count is kept as the
        // string "1".
        assertEquals("1", ((PostsAdapter) wall.getAdapter()).getItem(wall.getChildAdapterPosition(poll))
                .getPollOptionWithId("22").getNumberOfVoters());
        assertTrue(JobSteps.call(host, "dana", "dana123", "GET", "api/post/getPostById?postId=2")
                .contains("\"optionId\":22,\"text\":\"Salad bar\",\"numberOfVoters\":1,\"selected\":true"));
    }

    @Test
    public void anEventLeftElsewhereCanBeJoinedAgainAfterARefresh() throws Exception {
        MainActivity main = logIn("dana", "dana123");
        // Accepting asks for confirmation; once confirmed, the button is disabled.
        row(wall(main), "Football match").findViewById(R.id.btnAccept).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        assertFalse(row(wall(main), "Football match").findViewById(R.id.btnAccept).isEnabled());
        // Leaving event 3 directly on the server leaves the app still showing dana as going, until
        // refreshList reloads the posts.
        JobSteps.call(host, "dana", "dana123", "GET", "api/Event/toggleJoinAndAcceptStatus?eventId=3&isGoing=false");
        JobSteps.fragment(main, HomeWallFragment.class).refreshList();
        AppHost.settle();
        View match = row(wall(main), "Football match");
        assertTrue(match.findViewById(R.id.btnAccept).isEnabled());
        // After the reload both choices are offered again: Accept is enabled and Ignore is
        // visible.
        assertEquals(View.VISIBLE, match.findViewById(R.id.btnIgnore).getVisibility());
    }

    @Test
    public void theOptionsOfOwnAndOthersPostsEditDeleteAndReport() throws Exception {
        // Posted as dana, so her options dialog shows the owner's actions, with Report hidden.
        WallHost.post(host, "dana", "My note");
        MainActivity main = logIn("dana", "dana123");
        row(wall(main), "My note").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.dialogPostActions_Report_LinearLayout).getVisibility());
        options.findViewById(R.id.dialogPostActions_Edit_Button).performClick();
        AppHost.settle();
        // Edit starts CreatePostsActivity with the post as a Serializable extra under the key POST
        // OBJECT.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CreatePostsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("My note", ((PostObject) edit.getSerializableExtra("POST OBJECT")).getTitle());
        CreatePostsActivity editor = Robolectric.buildActivity(CreatePostsActivity.class, edit).setup().get();
        AppHost.settle();
        // Choosing Sports and saving with menu_edit must move the post into category 3, the
        // category the server query below filters on.
        withText(editor.findViewById(R.id.recycleCategoriestListRow_Categories_RecycleView), "Sports").performClick();
        shadowOf(editor).clickMenuItem(R.id.menu_edit);
        AppHost.settle();
        assertTrue(JobSteps.call(host, "dana", "dana123", "GET", "api/post/getPostsForCategories?categoriesIds=3&page=0").contains("My note"));

        row(wall(main), "My note").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        // Deleting opens a second dialog to confirm; each step takes the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPostActions_Delete_Button).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        assertNull(row(wall(main), "My note"));
        // The unfiltered list on the server no longer has the post, so the delete was not only
        // local.
        assertFalse(JobSteps.call(host, "dana", "dana123", "GET", "api/post/getPostsForCategories?page=0").contains("My note"));

        // Release day belongs to Omar Nasser, so dana gets Report and no Delete. The report is
        // then checked as omar on post 1.
        row(wall(main), "Release day").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.dialogPostActions_Delete_LinearLayout).getVisibility());
        options.findViewById(R.id.dialogPostActions_Report_Button).performClick();
        AppHost.settle();
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/post/getPostById?postId=1").contains("\"numberOfReports\":1"));
    }

    @Test
    public void editingAPhotoPostOpensTheEditorOnItsPhoto() throws Exception {
        WallHost.postMedia(host, "dana", "Office view", "view.jpg", "image/jpeg");
        MainActivity main = logIn("dana", "dana123");
        row(wall(main), "Office view").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPostActions_Edit_Button).performClick();
        AppHost.settle();
        CreatePostsActivity editor = Robolectric.buildActivity(CreatePostsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHost.settle();
        // The big image view is visible, so the editor opened on the post's photo rather than on
        // an empty form.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainActivity_theBigImage_ImageView).getVisibility());
    }

    @Test
    public void mediaAndLinkPostsOpenTheViewerThePlayerAndTheBrowser() throws Exception {
        WallHost.postMedia(host, "omar", "Our office", "office.png", "image/png");
        WallHost.postMedia(host, "omar", "Our video", "tour.mp4", "video/mp4");
        // postTypeId 2 with a URL-encoded link; the decoded address is what the browser intent
        // must carry at the end.
        JobSteps.call(host, "omar", "omar123", "POST", "api/post/addPost?postTypeId=2&categoriesIds=1&title=Portal&link=https%3A%2F%2Fportal.example%2F");
        MainActivity main = logIn("dana", "dana123");

        // Tapping the photo opens a viewer dialog. It is dismissed before the video row is tapped.
        row(wall(main), "Our office").findViewById(R.id.recyclePost1ImagesDesignHolder_Image1_ImageView).performClick();
        AppHost.settle();
        android.app.Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        viewer.dismiss();

        row(wall(main), "Our video").findViewById(R.id.recyclePost1ImagesDesignHolder_Image1_ImageView).performClick();
        AppHost.settle();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the video's address under the extra named video player, pointing at the
        // files path of the host's server.
        assertTrue(play.getStringExtra("video player").startsWith(host.server.baseUrl() + "files/"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoPlayerActivity_videoView_giraffePlayer2).getVisibility());

        // Tapping the link content starts ACTION_VIEW with the link itself. The intent is read
        // right away, with no settle in between.
        row(wall(main), "Portal").findViewById(R.id.rvContentReady).performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://portal.example/", browse.getDataString());
    }

    @Test
    public void pinningOwnPostFromTheProfilePutsItFirstOnTheWall() throws Exception {
        WallHost.post(host, "dana", "Older note");
        WallHost.post(host, "dana", "Newer note");
        MainActivity main = logIn("dana", "dana123");
        // The profile is built on its own rather than started from main, and layOut binds all of
        // its rows.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        AppHost.settle();
        RecyclerView posts = WallHost.layOut((RecyclerView) profile.findViewById(R.id.myProfileFragment_PostsList_RecycleView));
        row(posts, "Older note").findViewById(R.id.recyclePostHeader_Options_ImageView).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPostActions_Pin_Button).performClick();
        AppHost.settle();
        PostsAdapter listed = (PostsAdapter) posts.getAdapter();
        // After pinning, the older note moves ahead of the newer one in the profile list.
        assertEquals("Older note", listed.getItem(0).getTitle());
        assertEquals("Newer note", listed.getItem(1).getTitle());

        // Every HomeWallFragment among the main container's child fragments is refreshed, since
        // the wall only shows the pin after it reloads.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().findFragmentById(R.id.main_container)
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof HomeWallFragment) ((HomeWallFragment) tab).refreshList();
        }
        AppHost.settle();
        RecyclerView wall = wall(main);
        View pinned = row(wall, "Older note");
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.recyclePostHeader_Pinned_ImageView).getVisibility());
        // The pinned row's adapter position comes before the newer note's, so pinning reorders the
        // wall too.
        assertTrue(wall.getChildAdapterPosition(pinned) < wall.getChildAdapterPosition(row(wall, "Newer note")));
    }

    @Test
    public void withoutAnAdminMessageTheCardShowsTheWeatherWhereTheUserIs() throws Exception {
        // Deleting post 6 as lina leaves no admin message, so the card falls back to the weather.
        JobSteps.call(host, "lina", "lina123", "DELETE", "api/post/deletePost?postId=6");
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the last known network location are in place before logIn, so a
        // position can be read when the card is first built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location amman = new Location(LocationManager.NETWORK_PROVIDER);
        amman.setLatitude(31.95);
        amman.setLongitude(35.93);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, amman);
        MainActivity main = logIn("dana", "dana123");
        // simulateLocation after login delivers a fix to listeners registered during login.
        // idleFor then advances the main looper by 3 seconds, so delayed tasks within that time
        // run.
        shadowOf(locations).simulateLocation(amman);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        AppHost.settle();
        TextView condition = wall(main).findViewById(R.id.recycleWeather_weather_condition_TextView);
        // The actual text is the failure message. The test accepts either Sunny or Clear.
        assertTrue(condition.getText().toString(), condition.getText().toString().matches("Sunny|Clear"));

        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where it is now 21:00 or later: no time is left today for the card to come back.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((30 - LocalTime.now(ZoneOffset.UTC).getHour()) % 24 - 9)));
            // The tap must happen while the changed zone is the default, so the next show time is
            // computed in that zone.
            wall(main).findViewById(R.id.recycleWeather_cancel_ImageView).performClick();
        } finally {
            TimeZone.setDefault(zone);
        }
        // The default 0 would make the difference negative and fail the check, so a missing key
        // cannot pass.
        long comesBackIn = host.prefs.getLong("preference_key_time_weather_next", 0L) - System.currentTimeMillis();
        assertTrue(comesBackIn > 0 && comesBackIn < TimeUnit.HOURS.toMillis(6));
    }
}
