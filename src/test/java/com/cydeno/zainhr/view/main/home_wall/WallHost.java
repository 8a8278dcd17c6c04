package com.cydeno.zainhr.view.main.home_wall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.zain.jo.ZConnect.R;


import java.net.URLEncoder;

/** The home wall as a logged-in user sees it, and posts put on the server by another employee. */
public class WallHost {

    /** The wall's list, laid out tall enough to bind every row, as scrolling through it would. */
    public static RecyclerView wall(MainActivity main) throws InterruptedException {
        RecyclerView wall = main.findViewById(R.id.fragmentHomeWall_PostsList_recycleView);
        for (int i = 0; i < 20 && !hasPosts((PostsAdapter) wall.getAdapter()); i++) {
            AppHost.settle();
        }
        return layOut(wall);
    }

    private static boolean hasPosts(PostsAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && adapter.getItem(i).getPostId() != null) return true;
        }
        return false;
    }

    /** Lays a list out tall enough to bind every row. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list;
    }

    /** The row on screen that shows the post with this title. */
    public static View row(RecyclerView wall, String title) {
        PostsAdapter adapter = (PostsAdapter) wall.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PostObject post = adapter.getItem(i);
            if (post != null && title.equals(post.getTitle())) {
                return wall.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    /** Adds a text post in the News category as the given employee. */
    public static void post(AppHost host, String user, String title) throws Exception {
        JobSteps.call(host, user, user + "123", "POST", "api/post/addPost?postTypeId=1&categoriesIds=2&description=text&title="
                + URLEncoder.encode(title, "UTF-8"));
    }

    /** Adds a media post with one file of the given type as the given employee. */
    public static void postMedia(AppHost host, String user, String title, String file, String type) throws Exception {
        String part = "--b\r\nContent-Disposition: form-data; name=\"media\"; filename=\"" + file + "\"\r\nContent-Type: "
                + type + "\r\n\r\nbytes\r\n--b--\r\n";
        JobSteps.call(host, user, user + "123", "POST", "api/post/addPost?postTypeId=4&categoriesIds=1&description=media&title="
                + URLEncoder.encode(title, "UTF-8"), part);
    }
}
