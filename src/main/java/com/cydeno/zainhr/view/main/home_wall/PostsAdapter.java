/*
 * Feeds a RecyclerView from one mixed list of PostObject rows: text, image, link, poll, ticket,
 * event, weather, category, create-post, loading and empty-list rows. getItemViewType turns each
 * row's ViewType into its ordinal, and onCreateViewHolder turns that ordinal back into the enum to
 * pick a layout and holder. onBindViewHolder casts the holder by the same enum, so a row's type
 * must not change between creating and binding its holder. The adapter passes itself to holders as
 * their click, action and weather callback. It handles likes, profile opening, option dialogs and
 * media viewing itself and forwards other events to the listeners it was built with. The methods
 * that change posts follow up with a notify call, and binding near the end of the list asks
 * loadMoreListener for more rows.
 */
package com.cydeno.zainhr.view.main.home_wall;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.listeners.ActionListener;
import com.cydeno.zainhr.listeners.CategoryListener;
import com.cydeno.zainhr.listeners.ChoiceListener;
import com.cydeno.zainhr.listeners.CreatePostListener;
import com.cydeno.zainhr.listeners.CreatePostListener2;
import com.cydeno.zainhr.listeners.EventListener;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.listeners.LoadMoreListener;
import com.cydeno.zainhr.listeners.PollListener;
import com.cydeno.zainhr.listeners.PostActionListener;
import com.cydeno.zainhr.listeners.PostClickListener;
import com.cydeno.zainhr.listeners.WeatherListener;
import com.cydeno.zainhr.objects.PostsObject;
import com.cydeno.zainhr.objects.TicketAndOffer;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.videoPlayer.VideoPlayerActivity;
import com.cydeno.zainhr.view.dialogs_class.DialogOptions;
import com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders.EventConferenceViewHolder;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostMediaObject;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.view_holders.Post4OrMoreImagesViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostCreatePostViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostLinkViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostOneImageViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostThreeImageViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostTicketsViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostTwoImageViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.TicketViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.WeatherViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PlainViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder.CategoriesListViewHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder.PollPlaceholderHolder;
import com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder.PollViewHolder;
import com.cydeno.zainhr.view.profiles.my_profile.MyProfileActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.myapp.base.preferences.PreferenceStore;
import com.stfalcon.frescoimageviewer.ImageViewer;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;

public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ActionListener, ItemClickListener2, WeatherListener {

    /**
     * Its "uid" entry is compared with a post author's pf number to tell the user's own posts from
     * other people's posts.
     */
    PreferenceStore prefs;

    /**
     * Public, and also returned by getPosts. Every position and index this adapter takes refers to
     * this list.
     */
    public ArrayList<PostObject> posts = new ArrayList<>();
    private boolean loading = false;
    private LayoutInflater inflater;
    /**
     * Receives removeItem and onLocationSettingsRequested calls that this adapter forwards. Only
     * the twelve-argument constructor sets it.
     */
    private WeatherListener itemChangeListener;
    private Context context;
    /**
     * Called from onBindViewHolder when the row five from the end is bound.
     */
    private LoadMoreListener loadMoreListener;
    private PostActionListener offerListener;
    private CreatePostListener2 createPostHelper;
    private CreatePostListener postListener;
    private PollListener dialogListener;
    private PostClickListener categoryListener;
    private EventListener ticketsListener;
    private CategoryListener createPostListener;
    private ChoiceListener pollListener;
    private FragmentManager fragmentManager;

    /**
     * Sets every field except ticketsListener, createPostListener, itemChangeListener and
     * createPostHelper. Those stay null, and the ticket and create-post holders receive them as
     * they are.
     */
    public PostsAdapter(Context context, CreatePostListener postListener,
                        PollListener dialogListener, PostClickListener categoryListener,
                        ChoiceListener pollListener, FragmentManager fragmentManager, LoadMoreListener loadMoreListener, PostActionListener offerListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.dialogListener = dialogListener;
        this.pollListener = pollListener;
        this.fragmentManager = fragmentManager;
        this.categoryListener = categoryListener;
        this.postListener = postListener;
        this.offerListener = offerListener;
        prefs = new PreferenceStore(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The only constructor that sets every listener field. Holders for tickets, create-post and
     * weather rows get their callbacks from here.
     */
    public PostsAdapter(Context context, CreatePostListener postListener,
                        PollListener dialogListener, PostClickListener categoryListener,
                        ChoiceListener pollListener, FragmentManager fragmentManager, LoadMoreListener loadMoreListener, PostActionListener offerListener,
                        EventListener ticketsListener, CategoryListener createPostListener, WeatherListener itemChangeListener, CreatePostListener2 createPostHelper) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.dialogListener = dialogListener;
        this.pollListener = pollListener;
        this.fragmentManager = fragmentManager;
        this.categoryListener = categoryListener;
        this.postListener = postListener;
        this.offerListener = offerListener;
        this.createPostListener = createPostListener;
        this.ticketsListener = ticketsListener;
        this.itemChangeListener = itemChangeListener;
        prefs = new PreferenceStore(context);
        inflater = LayoutInflater.from(context);
        this.createPostHelper = createPostHelper;
    }


    /**
     * Sets only the context, preferences, inflater, postListener, dialogListener and
     * offerListener. Every other listener field stays null.
     */
    public PostsAdapter(Context context, CreatePostListener postListener,
                        PollListener dialogListener, PostActionListener offerListener) {
        this.context = context;
        prefs = new PreferenceStore(context);
        this.dialogListener = dialogListener;
        this.postListener = postListener;
        this.offerListener = offerListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null row, or a row with no view type, gives 0. onCreateViewHolder then resolves it as the
     * enum's first constant through values()[0].
     */
    @Override
    public int getItemViewType(int position) {
        if (posts.get(position) != null) {
            if (posts.get(position).getViewType() != null)
                return posts.get(position).getViewType().ordinal();
            else return 0;
        } else return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Indexing values() with the ordinal reverses getItemViewType. This holds only while both
        // methods use the same enum and its constant order.
        switch (PostObject.ViewType.values()[viewType]) {


            // Tickets and Offers share one layout and one holder class. The adapter is passed
            // twice to fill two of the holder's listener roles.
            case Tickets: {
                View convertView = inflater.inflate(R.layout.teckets_view_holder, parent, false);
                return new TicketViewHolder(convertView, convertView.getContext(), this, this, ticketsListener);
            }
            case Offers: {
                View convertView = inflater.inflate(R.layout.teckets_view_holder, parent, false);
                return new TicketViewHolder(convertView, convertView.getContext(), this, this, ticketsListener);
            }

            case PostTickets: {
                View convertView = inflater.inflate(R.layout.recycle_post_tickets, parent, false);
                return new PostTicketsViewHolder(convertView, convertView.getContext(), this);
            }

            case PostLink: {
                View convertView = inflater.inflate(R.layout.recycle_post_with_link, parent, false);
                return new PostLinkViewHolder(convertView, convertView.getContext(), this);
            }


            // The loading row is shown as a plain inflated view with no data bound to it.
            case Loading: {
                View convertView = inflater.inflate(R.layout.loading_row, parent, false);
                return new PlainViewHolder(convertView);
            }

            // The create-post holder is the only holder that gets createPostListener and
            // createPostHelper, which only the full constructor sets.
            case CreatePost: {
                View convertView = inflater.inflate(R.layout.recycler_create_post, parent, false);
                return new PostCreatePostViewHolder(convertView, convertView.getContext(),
                        this, createPostListener, createPostHelper);

            }
            case Event: {
                View convertView = inflater.inflate(R.layout.row_conference_workship_event, parent, false);
                return new EventConferenceViewHolder(convertView, convertView.getContext(), this, this);

            }
            case CategoriesView: {
                View convertView = inflater.inflate(R.layout.recycle_categories_list_row, parent, false);
                return new CategoriesListViewHolder(convertView, convertView.getContext(), categoryListener
                        , false);
            }
            case WeatherView: {
                View convertView = inflater.inflate(R.layout.recycle_weather, parent, false);
                return new WeatherViewHolder(convertView, convertView.getContext()
                        , this);
            }

            case NormalPost: {
                View convertView = inflater.inflate(R.layout.recycle_post_normal, parent, false);
                return new PostViewHolder(convertView, convertView.getContext(), this);
            }
            case PostOneImage: {
                View convertView = inflater.inflate(R.layout.recycle_post_1_image_design_holder, parent, false);
                return new PostOneImageViewHolder(convertView, convertView.getContext(), this, this);
            }
            case PostTwoImages: {
                View convertView = inflater.inflate(R.layout.recycle_post_2_images_design_holder, parent, false);
                return new PostTwoImageViewHolder(convertView, convertView.getContext(), this, this);
            }
            case PostThreeImages: {
                View convertView = inflater.inflate(R.layout.recycle_post_3_images_design_holder, parent, false);
                return new PostThreeImageViewHolder(convertView, convertView.getContext(), this, this);
            }
            case Post4OrMoreImages: {
                View convertView = inflater.inflate(R.layout.recycle_post_4_images_design_holder, parent, false);
                return new Post4OrMoreImagesViewHolder(convertView, convertView.getContext(), this, this);
            }
            case PostPoll: {
                View convertView = inflater.inflate(R.layout.recycle_post_poll, parent, false);
                return new PollViewHolder(convertView, convertView.getContext(), this, pollListener, this);
            }
            // This is the placeholder row that showEmptyList appends. It uses a holder with no
            // binding.
            case EmptyList: {
                View convertView = inflater.inflate(R.layout.empty_posts_list_row, parent, false);
                return new PollPlaceholderHolder(convertView);
            }
            // ZddAcademy rows reuse the event layout and holder, and they are bound the same way
            // as Event rows.
            case ZddAcademy: {
                View convertView = inflater.inflate(R.layout.row_conference_workship_event, parent, false);
                return new EventConferenceViewHolder(convertView, convertView.getContext(), this, this);
            }
            // Any view type without its own case, including CategoriesView's neighbours added
            // later, falls back to the plain post layout.
            default: {
                View convertView = inflater.inflate(R.layout.recycle_post_normal, parent, false);
                return new PostViewHolder(convertView, convertView.getContext(), this);
            }


        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast in each case below matches the holder that onCreateViewHolder built for the
        // same ViewType. A row with a null view type is never bound, but the load-more check after
        // the switch still runs.
        PostObject post = posts.get(position);

        if (post.getViewType() != null) {
            switch (post.getViewType()) {
                case CategoriesView:
                    CategoriesListViewHolder categoriesListViewHolder = (CategoriesListViewHolder) holder;
                    categoriesListViewHolder.setCategories(post.getCategories());
                    break;
                case WeatherView:
                    WeatherViewHolder weatherViewHolder = (WeatherViewHolder) holder;
                    weatherViewHolder.bind(post);
                    break;
                case PostLink:
                    PostLinkViewHolder postLinkViewHolder = (PostLinkViewHolder) holder;
                    postLinkViewHolder.bind(post);
                    break;

                case PostTickets:
                    PostTicketsViewHolder postTicketsViewHolder = (PostTicketsViewHolder) holder;
                    postTicketsViewHolder.bind(post);
                    break;

                case PostPoll:
                    PollViewHolder pollViewHolder = (PollViewHolder) holder;
                    pollViewHolder.bindPost(post);
                    break;
                case NormalPost:
                    PostViewHolder normalPostDetailsView = (PostViewHolder) holder;
                    normalPostDetailsView.bind(post);
                    break;
                case PostOneImage:
                    PostOneImageViewHolder post1ImageDetailsViewHolder = (PostOneImageViewHolder) holder;
                    post1ImageDetailsViewHolder.bind(post);
                    break;
                case PostTwoImages:
                    PostTwoImageViewHolder post2ImageViewHolder = (PostTwoImageViewHolder) holder;
                    post2ImageViewHolder.bind(post);
                    break;
                case PostThreeImages:
                    PostThreeImageViewHolder post3ImageViewHolder = (PostThreeImageViewHolder) holder;
                    post3ImageViewHolder.bind(post);
                    break;
                case Post4OrMoreImages:
                    Post4OrMoreImagesViewHolder post4ImageViewHolder = (Post4OrMoreImagesViewHolder) holder;
                    post4ImageViewHolder.bind(post);
                    break;
                case Event:
                    EventConferenceViewHolder eventConferenceViewHolder = (EventConferenceViewHolder) holder;
                    eventConferenceViewHolder.bindPost(post);
                    break;

                case Tickets:
                    TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
                    ticketViewHolder.bind(post);
                    ticketViewHolder.bind(post);
                    break;

                case Offers:
                    TicketViewHolder offerViewHolder = (TicketViewHolder) holder;
                    offerViewHolder.bind(post);
                    break;

                case ZddAcademy:
                    EventConferenceViewHolder acadHolder = (EventConferenceViewHolder) holder;
                    acadHolder.bindPost(post);
                    break;

                case Loading:
                    PlainViewHolder load = (PlainViewHolder) holder;
            }
        }
        // This fires only on an exact match with the fifth row from the end. With 20 rows it fires
        // when position 15 is bound, and again whenever that row is rebound. With fewer than 5
        // rows, size minus 5 is negative and it never fires.
        if (position == posts.size() - 5) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Expects at least one row. After the removal, size equals the removed index: with 11 rows,
     * index 10 is removed and notifyItemRemoved(10) is sent.
     */
    public void removeLoading() {
        posts.remove(posts.size() - 1);
        notifyItemRemoved(posts.size());
    }

    /**
     * Called by holders through ActionListener. Besides updating the list and the view, it
     * forwards the index to itemChangeListener so the host can act on the removal too.
     */
    @Override
    public void removeItem(int index) {
        posts.remove(index);
        notifyItemRemoved(index);
        itemChangeListener.removeItem(index);
    }

    /**
     * Relays the weather holder's request for location settings to the host through
     * itemChangeListener.
     */
    @Override
    public void onLocationSettingsRequested() {
        itemChangeListener.onLocationSettingsRequested();
    }

    /**
     * index must be between 0 and size inclusive, or add throws.
     */
    public void insertItem(int index, PostObject item) {

        if (item != null)
            posts.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * Replaces the row in place, so the index must already exist.
     */
    public void updateItem(int index, PostObject postsObject) {
        posts.set(index, postsObject);
        notifyItemChanged(index);
    }

    /**
     * Appends the empty-list placeholder row and redraws the whole list rather than one inserted
     * row.
     */
    public void showEmptyList() {
        PostObject emptyPost = new PostObject().setViewType(PostsObject.ViewType.EmptyList);
        posts.add(emptyPost);
        notifyDataSetChanged();
    }


    /**
     * position is the tapped media's index within the post, and root is the post's row. The copied
     * list holds the same media objects, so replacing blank URLs with a single space also changes
     * the post's own media. Whether the viewer or the video player opens depends only on the first
     * media's type, and the video always plays the first media's URL.
     */
    @Override
    public void onImageClick(int position, int root) {
        ArrayList<PostMediaObject> list = new ArrayList<>();
        if (posts.get(root).getPostMedias() != null) {
            list.addAll((posts.get(root).getPostMedias()));

            for (int i = 0; i < list.size(); i++) {

                if (AppUtils.isBlank(list.get(i).getMediaUrl())) {
                    list.get(i).setMediaUrl(" ");
                }
            }
        }
        // media type "1" is an image, anything else is played as a video
        if (posts.get(root).getPostMedias().get(0).getType().equals("1"))
            openImageViewer(position, list);
        else openVideo(posts.get(root).getPostMedias().get(0).getMediaUrl());
    }

    /**
     * Starts VideoPlayerActivity with the player type under "video_player_types" and the URL under
     * "video player".
     */
    private void openVideo(String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);

        intent.putExtra("video_player_types", VideoPlayerActivity.VideoPlayerTypes.Giraffe_Player);
        intent.putExtra("video player", url);
        context.startActivity(intent);

    }

    /**
     * The formatter gives the viewer each media's URL to load, and the viewer opens at the tapped
     * media's index.
     */
    private void openImageViewer(int position, ArrayList<PostMediaObject> list) {
        new ImageViewer.Builder<>(context, list)
                .setFormatter(new ImageViewer.Formatter<PostMediaObject>() {
                    @Override
                    public String format(PostMediaObject postMediaObject) {
                        return postMediaObject.getMediaUrl();
                    }
                })
                .setStartPosition(position)
                .show();
    }


    /**
     * The clicked view's id decides the action. position is the row in posts that the click came
     * from.
     */
    @Override
    public void onItemClick(View view, int position) {



        switch (view.getId()) {

            case R.id.recyclePostHeader_UserPic_ImageView:
                openUserProfile(view.getContext(), posts.get(position));

                break;
            case R.id.recyclePostHeader_Options_ImageView:
                showOptions(view.getContext(), position);
                break;
            // The like button and its container act the same way. The count and liked flag change
            // locally first, so postListener receives the already-toggled post.
            case R.id.recyclePostBottom_LikeButton_Button:
            case R.id.recyclePostBottom_Like_Linear:

                //Update Ui
                toggleLike(position);

                //notify the listener
                postListener.onLikeClicked(posts.get(position), position);
                break;

            // Tapping the comment area or the comment count both open comments for the row.
            case R.id.recyclePostBottom_Comment_Linear:
            case R.id.recyclePostBottom_NumberOfComments_TextView:
                postListener.openComments(posts.get(position), position);
                break;

            case R.id.recyclePostBottom_NumberOfLikes_Linear:
                postListener.openLikes(posts.get(position), position);
                break;

            // Ignore and Accept make the same call with 0. The clicked view itself is passed, so
            // the two differ only by that view's id.
            case R.id.btnIgnore:
                offerListener.onEventGoingClicked(view, 0, posts.get(position));
                break;

            case R.id.btnAccept:
                offerListener.onEventGoingClicked(view, 0, posts.get(position));
                break;
            default:
                break;

        }


    }


    /**
     * Does nothing when the post has no user or a blank pf number. A pf number equal to the stored
     * "uid" opens the user's own profile screen. Any other pf number is passed to
     * UserProfileActivity under Constants.pfNumberKey.
     */
    private void openUserProfile(Context context, PostObject post) {


        if (post.getUser() != null && !AppUtils.isBlank(post.getUser().getPfNumber())) {

            // is this my pf number ?
            if (prefs.getString("uid", "").equals(post.getUser().getPfNumber())) {

                context.startActivity(new Intent(context, MyProfileActivity.class));
            } else {

                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra(Constants.pfNumberKey, post.getUser().getPfNumber());
                context.startActivity(intent);

            }
        }


    }


    /**
     * The range is signalled from the index of the first added item.
     */
    public void addItems(ArrayList<PostObject> items) {
        // The size read before addAll is the first new index. For example, 10 rows plus 5 items
        // notifies the range (10, 5).
        int posPos = posts.size();
        posts.addAll(items);
        notifyItemRangeInserted(posPos, items.size());
    }


    /**
     * Swaps in the given rows and redraws everything, which also drops any loading or empty
     * placeholder row.
     */
    public void replaceItems(ArrayList<PostObject> items) {
        posts.clear();
        posts.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Finds the first CreatePost row. When replacing, it keeps rows 0 up to and including that row
     * and drops everything after it before appending. For example, with categories at 0,
     * create-post at 1 and 30 posts, it keeps 2 rows and then appends newPosts. With no CreatePost
     * row, the index stays 0, so only row 0 is kept.
     */
    public void addPostsAfterCreate(ArrayList<PostObject> newPosts, boolean replaceOldOnes) {

        int createPostIndex = 0;
        for (PostObject item :
                posts) {
            if (item.getViewType().ordinal() == PostsObject.ViewType.CreatePost.ordinal()) {
                createPostIndex = posts.indexOf(item);
                break;
            }
        }


        // Without replaceOldOnes, newPosts are appended after all existing rows, including any
        // loading row.
        if (replaceOldOnes) {
            ArrayList<PostObject> oldPosts = new ArrayList<>();

            // The isEmpty guard skips get(0) when the list is empty, because the loop still runs
            // once with index 0.
            for (int i = 0; i <= createPostIndex; i++) {
                if (!posts.isEmpty())
                    oldPosts.add(posts.get(i));

            }
            posts.clear();
            posts.addAll(oldPosts);


        }
        posts.addAll(newPosts);
        notifyDataSetChanged();
    }

    /**
     * Same search as addPostsAfterCreate, but replacement keeps only the rows before the
     * CreatePost row, so that row is dropped too. With create-post at 1, only row 0 is kept. With
     * create-post at 0, or no such row, nothing is kept.
     */
    public void addPostsBeforeCreate(ArrayList<PostObject> newPosts, boolean replaceOldOnes) {
        int createPostIndex = 0;
        for (PostObject item :
                posts) {
            if (item.getViewType().ordinal() == PostsObject.ViewType.CreatePost.ordinal()) {
                createPostIndex = posts.indexOf(item);
                break;
            }
        }

        if (replaceOldOnes) {

            ArrayList<PostObject> oldPosts = new ArrayList<>();

            for (int i = 0; i < createPostIndex; i++) {
                if (!posts.isEmpty())
                    oldPosts.add(posts.get(i));

            }
            posts.clear();
            posts.addAll(oldPosts);

        }
        posts.addAll(newPosts);
        notifyDataSetChanged();
    }


    public PostObject getItem(int position) {
        return posts.get(position);
    }


    /**
     * The dialog type is picked by ownership and screen. The user's own post gets MyProfilePost
     * inside MyProfileActivity and MyPost anywhere else, and other authors' posts get OtherPost.
     * Rows with no user or a blank pf number show no dialog.
     */
    private void showOptions(Context context, int position) {

        // poll posts pass false to the options dialog, every other post type passes true
        boolean canSelectText = false;
        if (posts.get(position).getViewType() != null) {
            canSelectText = (posts.get(position).getViewType().ordinal() != PostObject.ViewType.PostPoll.ordinal());
        } else {
            canSelectText = true;
        }

        if (posts.get(position).getUser() != null && !AppUtils.isBlank(posts.get(position).getUser().getPfNumber())) {

            if (posts.get(position).getUser().getPfNumber().equals(prefs.getString("uid", ""))) {

                if (context instanceof MyProfileActivity) {
                    //context is profile screen
                    new DialogOptions(context, Constants.DialogViewType.MyProfilePost, dialogListener, position, canSelectText).showDialog();
                } else {
                    //context is not profile screen
                    new DialogOptions(context, Constants.DialogViewType.MyPost, dialogListener, position, canSelectText).showDialog();
                }

            } else {

                new DialogOptions(context, Constants.DialogViewType.OtherPost, dialogListener, position, canSelectText).showDialog();

            }

        }
    }

    /**
     * Needs at least one row. It returns the first row's categories only when that row is the
     * CategoriesView row, and otherwise a new empty list.
     */
    public ArrayList<CategoryObject> getCategories() {
        if (posts.get(0).getViewType().ordinal() == PostObject.ViewType.CategoriesView.ordinal())
            return posts.get(0).getCategories();
        else return new ArrayList<>();
    }


    public ArrayList<PostObject> getPosts() {
        return posts;
    }


    /**
     * Like removeItem, but it does not forward the removal to itemChangeListener.
     */
    public void removeItemAt(int pos) {
        posts.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Changes the row's TicketAndOffer object in place. It marks the ticket as applied and raises
     * the applied-user count by one, for example from 4 to 5, then rebinds the row.
     */
    public void markTicketApplied(int position) {
        TicketAndOffer ticketAndOffer = posts.get(position).getTicketAndOffer();

        ticketAndOffer.setApplied(true);

        ticketAndOffer.setNumberOfAppliedUsers(ticketAndOffer.getNumberOfAppliedUsers() + 1);

        notifyItemChanged(position);

    }

    /**
     * The count is stored as the given string and shown when the row is rebound.
     */
    public void updateCommentCount(int position, String numberOfComments) {
        posts.get(position).setNumberOfComments(numberOfComments);
        notifyItemChanged(position);
    }

    /**
     * Appends a Loading row at the end. hideLoading removes it only while it is still the last
     * row.
     */
    public void showLoading() {

        loading = true;
        PostObject loadingPost = new PostObject().setViewType(PostsObject.ViewType.Loading);
        posts.add(loadingPost);
        notifyDataSetChanged();
    }

    /**
     * Needs at least one row. If rows were appended after the loading row, it is no longer last
     * and stays in the list.
     */
    public void hideLoading() {


        loading = false;
        if (getItem(posts.size() - 1).getViewType() == PostsObject.ViewType.Loading) {
            removeLoading();
        }
    }

    /**
     * A negative position, such as the -1 a holder reports when it has no adapter position, is
     * ignored. The like count is kept as a string and must parse as an integer. For example, "7"
     * on a liked post becomes "6" and the post becomes unliked.
     */
    public void toggleLike(int position) {

        if (position <= -1)
            return;

        //update data source

        if (posts.get(position).getNumberOflikes() != null) {
            int likes = Integer.parseInt(posts.get(position).getNumberOflikes());

            if (posts.get(position).isLiked()) {
                //is liked, will change to dislike
                posts.get(position).setLiked(false);

                posts.get(position).setNumberOflikes(String.valueOf(likes - 1));
            } else {
                posts.get(position).setLiked(true);

                posts.get(position).setNumberOflikes(String.valueOf(likes + 1));

            }

        } else {
            // A post with no count yet starts at "1" and is marked liked, whatever its previous
            // liked flag was.
            posts.get(position).setNumberOflikes("1");
            posts.get(position).setLiked(true);
        }
        notifyItemChanged(position);

    }

}
