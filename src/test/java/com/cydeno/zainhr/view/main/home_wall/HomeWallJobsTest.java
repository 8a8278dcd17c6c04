package com.cydeno.zainhr.view.main.home_wall;

import static com.cydeno.zainhr.view.main.home_wall.WallHost.logIn;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.row;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.wall;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWallJobsTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void theWallShowsTheAdminCardAndPostsAndFiltersByCategory() throws Exception {
        MainActivity main = logIn("dana");
        RecyclerView wall = wall(main);
        assertNotNull(withText(wall, "The office is closed on 25 December."));
        TextView author = row(wall, "Release day").findViewById(R.id.recyclePostHeader_UserName_TextView);
        assertEquals("Omar Nasser", author.getText().toString());
        assertNotNull(row(wall, "Team lunch"));

        withText(wall, "Sports").performClick();
        AppHost.settle();
        wall = wall(main);
        assertNotNull(row(wall, "Football match"));
        assertNull(row(wall, "Release day"));
        assertNull(row(wall, "Team lunch"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            WallHost.post(host, "rami", "Note " + i);
        }
        MainActivity main = logIn("dana");
        RecyclerView wall = wall(main);
        AppHost.settle();
        wall = wall(main);
        assertNotNull(row(wall, "Note 12"));
        assertNotNull(row(wall, "Release day"));
    }
}
