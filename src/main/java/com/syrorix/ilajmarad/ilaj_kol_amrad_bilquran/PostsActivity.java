/*
 * Shows the posts of one category as a list topped by a category header. onCreate loads the
 * category named by the intent extra, decrypts its text and each post's text with AESCrypt, and
 * gives the list to the inner adapter, whose row 0 is the header and whose later rows are posts.
 * The toolbar arrow, the Back key and the home menu item all open the categories screen through
 * ForAll, and most user actions log a Firebase event through the shared bundle field. Each time
 * the screen is created it bumps a global counter in Variables; when the counter is a multiple of
 * AppConfig.REPEAT_INTER_PUB, an interstitial ad loads, alternating between AdMob and Facebook,
 * and shows as soon as it loads.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.adapters.MyGridLayoutManager;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.ForAll;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Setting_preference;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Variables;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scottyab.aescrypt.AESCrypt;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Posts Screen (Activity), list of post by category
 */

public class PostsActivity extends AppCompatActivity {
    /**
     * Scratch event bundle shared by every logging site. Each site assigns a fresh Bundle before
     * logging, so no extras carry over from one event to the next.
     */
    Bundle bundle;
    /**
     * Loaded once in onCreate, then shared by the adapter, the toolbar title and every navigation
     * back to the categories screen.
     */
    private Category category;
    /**
     * The same list instance goes to both the adapter and the layout manager. It holds the
     * decrypted posts, and the adapter updates bookmark flags in place.
     */
    private List<Post> postList;
    private Toolbar toolbar;
    /**
     * Kept as a field so the adapter's long-click listener can call notifyDataSetChanged on it.
     */
    private PostsRecyclerViewAdapter postsRecyclerViewAdapter;
    private DataBaseHelper dataBaseHelper;
    private Setting_preference pref;
    private InterstitialAd interstitialAdomb;
    private com.facebook.ads.InterstitialAd interstitialFacebook;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Created from assets once here and reused on every row bind, so rebinding does not reload
     * font files.
     */
    private Typeface tfBold, tfLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posts_activity);

        // Each event below is logged against this single analytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        mFirebaseAnalytics.logEvent("posts_opened", bundle);

        tfBold = Typeface.createFromAsset(getAssets(), AppConfig.FONT_BOLD);
        tfLight = Typeface.createFromAsset(getAssets(), AppConfig.FONT_LIGHT);

        pref = new Setting_preference(PostsActivity.this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        dataBaseHelper = new DataBaseHelper(PostsActivity.this);

        // If the intent lacks the id extra, id 0 is looked up. The lines after this use the
        // category without a null check, so the lookup must return an object.
        category = dataBaseHelper.getCategoryById(getIntent().getIntExtra(Category.ID, 0));

        // Fields that fail to decrypt are left as stored
        try {
            // Null and empty fields are skipped and never passed to decrypt. If one decrypt
            // throws, the catch ends the block, so the fields after it keep their stored form.
            if (category.getTitle() != null && !category.getTitle().equals("")) {
                category.setTitle(AESCrypt.decrypt(AppConfig.PCBD, category.getTitle()));
            }
            if (category.getNote() != null && !category.getNote().equals("")) {
                category.setNote(AESCrypt.decrypt(AppConfig.PCBD, category.getNote()));
            }
            if (category.getContent() != null && !category.getContent().equals("")) {
                category.setContent(AESCrypt.decrypt(AppConfig.PCBD, category.getContent()));
            }
        } catch (GeneralSecurityException e) {
        }

        // Only a top-level category (parent 0) records its list position as the last category. A
        // missing POSITION extra defaults to 0, so it records 0.
        if (getIntent().getIntExtra(Category.POSITION, 0) >= 0 && category.getParent() == 0) {
            pref.updateLastCategory(getIntent().getIntExtra(Category.POSITION, 0));
        }

        // The second argument passed to the post query is 1 for a top-level category and 0 for a
        // subcategory.
        if (category.getParent() == 0) {
            postList = dataBaseHelper.getPostsByCategory(category.getId(), 1);
        } else {
            postList = dataBaseHelper.getPostsByCategory(category.getId(), 0);
        }
        // Each post is decrypted separately. A decrypt failure stops only that post's remaining
        // fields, and the loop goes on to the next post.
        for (int i = 0; i < postList.size(); i++) {
            Post post = postList.get(i);
            try {
                if (post.getTitle() != null && !post.getTitle().equals("")) {
                    post.setTitle(AESCrypt.decrypt(AppConfig.PCBD, post.getTitle()));
                }
                if (post.getNote() != null && !post.getNote().equals("")) {
                    post.setNote(AESCrypt.decrypt(AppConfig.PCBD, post.getNote()));
                }
                if (post.getContent() != null && !post.getContent().equals("")) {
                    post.setContent(AESCrypt.decrypt(AppConfig.PCBD, post.getContent()));
                }
            } catch (GeneralSecurityException e) {
            }
            // Writes the same, now decrypted, object back into its slot.
            postList.set(i, post);
        }
        RecyclerView rcPosts = (RecyclerView) findViewById(R.id.rv_posts);
        // Set to false because the number and height of rows depend on the data.
        rcPosts.setHasFixedSize(false);
        postsRecyclerViewAdapter = new PostsRecyclerViewAdapter(postList, category);
        rcPosts.setAdapter(postsRecyclerViewAdapter);
        // Built with a span count of 1 over the same post list, and told to display a header to
        // match the adapter's header at row 0.
        MyGridLayoutManager layoutManagerPosts = new MyGridLayoutManager(PostsActivity.this, 1, (List) postList);
        layoutManagerPosts.displayHeader(true);
        rcPosts.setLayoutManager(layoutManagerPosts);

        // Concatenating with "" turns a null title into the text "null" rather than throwing.
        toolbar.setTitle(category.getTitle() + "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow logs an event and opens the categories screen for this category.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("back_toolbar_button", bundle);
                ForAll.goToCategories(PostsActivity.this, category);
            }
        });

        //Display INTERSTITIAL AD every 10 Activity
        if (Variables.INTER_PUB_INC % AppConfig.REPEAT_INTER_PUB == 0) {
            // The check uses the counter before the increment below. For example, if the repeat
            // value were 3, counts 0, 3 and 6 would trigger. The flag flips at each trigger, so a
            // false flag loads AdMob and the next trigger loads Facebook.
            if (!Variables.LAST_PUB_DISPLAY_IS_ADMOB) {
                Variables.LAST_PUB_DISPLAY_IS_ADMOB = true;
                loadInterstitialAdmob();
            } else {
                Variables.LAST_PUB_DISPLAY_IS_ADMOB = false;
                loadInterstitialFacebook();
            }
        }

        // Incremented on every creation, whether or not an ad was requested.
        Variables.INTER_PUB_INC++;
    }

    /**
     * Creates a new Facebook interstitial on each call. It shows the ad once it has loaded and
     * logs clicks and displays; errors and dismissal only call the base listener.
     */
    private void loadInterstitialFacebook() {
        interstitialFacebook = new com.facebook.ads.InterstitialAd(PostsActivity.this, "YOUR_FACEBOOK_PLACEMENT_ID");
        interstitialFacebook.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("fb_inter_clicked", bundle);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Shows the ad as soon as it loads, which can be after the list is already on
                // screen.
                interstitialFacebook.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("fb_inter_displayed", bundle);
            }
        });
        // Loading is asynchronous; the listener above drives everything after it.
        interstitialFacebook.loadAd();
    }

    /**
     * Creates a new AdMob interstitial on each call and shows it from onAdLoaded. A failed load
     * shows nothing, and the alternation flag has already flipped, so the next trigger uses
     * Facebook.
     */
    private void loadInterstitialAdmob() {
        // Create the InterstitialAd and set the adUnitId.
        interstitialAdomb = new InterstitialAd(PostsActivity.this);
        interstitialAdomb.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Set the AdListener that will be notified when events occur in the ad request life cycle.
        interstitialAdomb.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only here, from the load callback, never straight after loadAd.
                interstitialAdomb.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("admob_inter_opened", bundle);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {

            }
        });
        // A default request with no targeting or extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAdomb.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_posts, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three items are handled. Every id, handled or not, then reaches the base class call at
        // the end.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_favorites: {

                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("favorites_button", bundle);
                // Opens the search screen filtered to favorite posts.
                ForAll.goToSearch(this, Post.TYPE_FAVORITE);
                break;
            }

            case R.id.action_about: {
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("about_button", bundle);
                ForAll.goToAbout(PostsActivity.this);
                break;
            }
            case R.id.action_home: {

                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("home_button", bundle);
                // Home goes to the same categories screen as Back, passing this category along.
                ForAll.goToCategories(PostsActivity.this, category);
                break;
            }
        }

        // The result of the base class call is returned even for the handled items above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not call the base class. It logs an event and opens the categories screen instead
     * of just finishing this one.
     */
    @Override
    public void onBackPressed() {

        bundle = new Bundle();
        mFirebaseAnalytics.logEvent("back_button", bundle);
        ForAll.goToCategories(PostsActivity.this, category);
    }

    /**
     * Only calls the base class; nothing is paused or saved here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Row 0 is the category header and row n shows post n-1, so the row count is one more than the
     * number of posts.
     */
    public class PostsRecyclerViewAdapter extends RecyclerView.Adapter<PostsRecyclerViewAdapter.ViewHolder> {
        /**
         * The header type is checked in onCreateViewHolder and onBindViewHolder; any other value
         * inflates a post row.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ADAPTERVIEW = 2;

        //Classes
        private Post post;
        /**
         * A helper of the adapter's own, separate from the activity's, used for the read count and
         * for bookmark toggling.
         */
        private DataBaseHelper dataBaseHelper;
        private Category category;

        //Variables
        private List<Post> postList;
        /**
         * Both card colors are resolved once in the constructor, then applied per row according to
         * the favorite flag.
         */
        private int defaultPostBackground;
        private int favoritePostBackground;
        /**
         * Scratch field rewritten on every post bind while the title fallback is worked out.
         */
        private String title;

        public PostsRecyclerViewAdapter(List<Post> objects, Category category) {
            this.postList = objects;
            this.dataBaseHelper = new DataBaseHelper(PostsActivity.this);
            this.category = category;

            this.defaultPostBackground = ContextCompat.getColor(PostsActivity.this, R.color.posts_card_background);
            this.favoritePostBackground = ContextCompat.getColor(PostsActivity.this, R.color.posts_favorite_card_background);
        }

        @Override
        public int getItemCount() {
            // An empty list still yields one row, so the header shows the empty-list message.
            return postList.size() + 1;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The header shows the empty-list message when there are no posts, otherwise the
            // category's decrypted content.
            if (holder.getItemViewType() == TYPE_HEADER) {
                //Custom Fonts
                holder.tvMessage.setTypeface(tfLight);
                dataBaseHelper.getCountReadPostInCategory(category);

                if (postList.size() == 0) {
                    holder.tvMessage.setText(R.string.list_null_message);
                } else {
                    holder.tvMessage.setText(category.getContent());
                }

                // The image is read from the category_images asset folder. The callbacks are
                // empty, so a failed load leaves the view as it was.
                if (category.getImage() != null) {
                    Picasso.with(PostsActivity.this).load("file:///android_asset/category_images/" + category.getImage()).into(holder.ivCategory, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } else if (postList.size() > 0) {
                // Rows past the header reach this branch only when posts exist, since the row
                // count is the number of posts plus one.
                holder.tvContent.setTypeface(tfLight);
                holder.tvTitle.setTypeface(tfBold);

                // Subtracts one for the header. For example, row 1 binds post 0 and row 3 binds
                // post 2.
                post = postList.get(position - 1);

                // The click reads the post again by its captured position, because the shared post
                // field holds whichever row was bound last.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        post = postList.get(position - 1);

                        bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, post.getId() + "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, post.getTitle());
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "post");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        ForAll.goToContent(PostsActivity.this, post);
                    }
                });
                // A long press toggles the bookmark in the database, then flips the local flag to
                // match. The logged value is "1" when the post becomes bookmarked, and returning
                // true consumes the press.
                holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        post = postList.get(position - 1);

                        bundle = new Bundle();
                        dataBaseHelper.addOrRemovePostBookmark(post);

                        if (post.getBookmark() == 0) {
                            bundle.putString("value", "1");
                            post.setBookmark(1);
                        } else {
                            bundle.putString("value", "0");
                            post.setBookmark(0);
                        }

                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, post.getId() + "");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, post.getTitle());
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "post");
                        mFirebaseAnalytics.logEvent("bookmark_button", bundle);

                        postList.set(position - 1, post);
                        // Rebinds every row so the bookmark icon reflects the new flag.
                        postsRecyclerViewAdapter.notifyDataSetChanged();
                        return true;
                    }
                });

                // Previews longer than AppConfig.LENGHT_POST_DESCRIPTION characters are cut and
                // given " ...". For example, with a limit of 5, "abcdefg" becomes "abcde ...".
                if (post.getContent() != null && !post.getContent().equals("")) {
                    holder.ivText.setVisibility(View.VISIBLE);
                    // HTML posts are turned into plain text first, so the limit counts visible
                    // characters rather than tags.
                    if (post.getIshtml() == 1) {
                        String content = Html.fromHtml(post.getContent()).toString();
                        holder.tvContent.setText(content.length() > AppConfig.LENGHT_POST_DESCRIPTION ? content.substring(0, AppConfig.LENGHT_POST_DESCRIPTION) + " ..." : content);
                    } else {
                        holder.tvContent.setText(post.getContent().length() > AppConfig.LENGHT_POST_DESCRIPTION ? post.getContent().substring(0, AppConfig.LENGHT_POST_DESCRIPTION) + " ..." : post.getContent());
                    }
                } else {
                    // A post with no content previews the category's content instead, or nothing
                    // when that is null too, and hides the text icon.
                    String content = category.getContent() == null ? "" : category.getContent();
                    holder.tvContent.setText(content.length() > AppConfig.LENGHT_POST_DESCRIPTION ? content.substring(0, AppConfig.LENGHT_POST_DESCRIPTION) + " ..." : content);
                    holder.ivText.setVisibility(View.GONE);
                }

                // Without its own thumbnail, a post falls back to the category thumbnail and hides
                // the image icon.
                String localImage;
                if (post.getThumbnail() != null && !post.getThumbnail().equals("")) {
                    holder.ivImage.setVisibility(View.VISIBLE);
                    localImage = "post_thumbnail/" + post.getThumbnail();
                } else {
                    holder.ivImage.setVisibility(View.GONE);
                    localImage = "category_thumbnail/" + category.getThumbnail();
                }

                // Loads from the app's assets, from whichever folder was chosen above.
                Picasso.with(PostsActivity.this).load("file:///android_asset/" + localImage).into(holder.ivPost);

                // The title falls back first to the post's content, cut at
                // AppConfig.LENGHT_POST_TITLE, and then to the no-title string.
                title = post.getTitle();
                if (title == null || title.equals("")) {
                    if (post.getContent() != null && !post.getContent().equals("")) {
                        if (post.getIshtml() == 1) {
                            String content = Html.fromHtml(post.getContent()).toString();
                            title = content.length() > AppConfig.LENGHT_POST_TITLE ? content.substring(0, AppConfig.LENGHT_POST_TITLE) + " ..." : content;
                        } else {
                            title = post.getContent().length() > AppConfig.LENGHT_POST_TITLE ? post.getContent().substring(0, AppConfig.LENGHT_POST_TITLE) + " ..." : post.getContent();
                        }
                    } else {
                        title = getString(R.string.no_title);
                    }
                }

                holder.tvTitle.setText(title);

                // The read mark appears only for a read flag of exactly 1.
                if (post.getIsread() == 1) {
                    holder.ivRead.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRead.setVisibility(View.GONE);
                }

                // A favorite flag of 1 selects the favorite card color; any other value selects
                // the default color.
                if (post.getIsfavorite() == 1) {
                    holder.cvPost.setCardBackgroundColor(favoritePostBackground);
                } else {
                    holder.cvPost.setCardBackgroundColor(defaultPostBackground);
                }

                // The note text is visible only for posts whose autoplay flag is 1.
                if (post.getAutoplay() == 1) {
                    holder.tvNote.setVisibility(View.VISIBLE);
                } else {
                    holder.tvNote.setVisibility(View.GONE);
                }

                // Shows the bookmark flag as the long-press handler last set it.
                if (post.getBookmark() == 1) {
                    holder.ivBookmark.setVisibility(View.VISIBLE);
                } else {
                    holder.ivBookmark.setVisibility(View.GONE);
                }

                // The audio icon appears when the post names an audio file.
                if (post.getAudio() != null && !post.getAudio().equals("")) {
                    holder.ivAudio.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAudio.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Inflates the header layout for row 0 and the post row layout for every other row.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView;
            if (viewType == TYPE_HEADER) {
                convertView = inflater.inflate(R.layout.posts_header, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.posts_row, parent, false);
            }
            return new ViewHolder(convertView);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is the header.
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_ADAPTERVIEW;
        }

        /**
         * One holder class serves both layouts. Lookups for views that a layout lacks find
         * nothing, and binding touches only the views of the holder's own type.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private View rootView;
            private ImageView ivCategory;
            private ImageView ivImage;
            private ImageView ivText;
            private TextView tvTitle, tvContent, tvNote;
            private ImageView ivPost;
            private CardView cvPost;
            private ImageView ivRead;
            private ImageView ivAudio;
            private ImageView ivBookmark;
            private TextView tvMessage;

            /**
             * Looks up every child view once, so binding does no further lookups.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                this.ivCategory = (ImageView) itemView.findViewById(R.id.iv_category);

                this.ivBookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);

                this.ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
                this.ivText = (ImageView) itemView.findViewById(R.id.iv_text);
                this.ivAudio = (ImageView) itemView.findViewById(R.id.iv_audio);

                this.tvNote = (TextView) itemView.findViewById(R.id.tv_note);
                this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                this.tvContent = (TextView) itemView.findViewById(R.id.tv_content);

                this.tvMessage = (TextView) itemView.findViewById(R.id.tv_message);

                this.ivRead = (ImageView) itemView.findViewById(R.id.iv_read);
                this.ivPost = (ImageView) itemView.findViewById(R.id.iv_post);
                this.cvPost = (CardView) itemView.findViewById(R.id.cv_post);
            }
        }
    }
}
