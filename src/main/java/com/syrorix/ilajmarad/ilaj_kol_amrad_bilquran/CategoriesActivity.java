/*
 * Shows the app's categories as a grid read from the local database, decrypting each title, note
 * and content with AESCrypt before binding them to cards. onCreate wires the toolbar, drawer,
 * favorites button and swipe layout, then posts a task that prepares the database and calls
 * fetchCategories. fetchCategories shows either the top-level list or the children of a category
 * id passed in the intent. Clicking a main card reloads the grid with its children in place and
 * sets inParent, which onBackPressed reads to return to the top level instead of leaving.
 * Interstitial ads alternate between AdMob and Facebook through counters in Variables, and most
 * user actions log a Firebase Analytics event.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scottyab.aescrypt.AESCrypt;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public class CategoriesActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * True while the grid shows the children of one category. refrechCatgeoriesByParent sets it
     * and refrechCatgeoriesInHome clears it. onBackPressed reads it to choose between going back
     * to the top level and closing the activity.
     */
    private boolean inParent = false;
    private Setting_preference pref;
    private Toolbar toolbar;
    private List<Category> categoriesList;
    private DataBaseHelper dataBaseHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton fab;
    private RecyclerView recyclerView;
    private CategoriesRecyclerViewAdapter categoriesRecyclerViewAdapter;
    private MyGridLayoutManager layoutManager;
    private Typeface tfBold, tfLight;
    /**
     * Position of the last main category opened. It is loaded from preferences at start and
     * updated on each main-category click, and it is used to scroll the top-level grid back to
     * that card and to shake its title.
     */
    private int prefLastCategory;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private InterstitialAd interstitialAdomb;
    private com.facebook.ads.InterstitialAd interstitialFacebook;
    /**
     * A second helper on the same context, used only to call createDataBase before the first
     * query; all category queries go through dataBaseHelper.
     */
    private DataBaseHelper dbHelper;
    private AdView adsBannerFacebook;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared analytics parameter bundle. Each logging site replaces it with a fresh Bundle first,
     * so parameters from one event never carry into the next.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBaseHelper = new DataBaseHelper(this);
        dbHelper = new DataBaseHelper(this);
        // The layout must be set before any of the findViewById calls below, otherwise those
        // lookups return null.
        setContentView(R.layout.categories_activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        mFirebaseAnalytics.logEvent("categories_opened", bundle);

        tfBold = Typeface.createFromAsset(getAssets(), AppConfig.FONT_BOLD);
        tfLight = Typeface.createFromAsset(getAssets(), AppConfig.FONT_LIGHT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pref = new Setting_preference(this);
        prefLastCategory = pref.getLastCategory();
        fab = (FloatingActionButton) findViewById(R.id.fabRead);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Drawer animation and listener
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // showing refresh animation while the categories are loaded
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                        // make sure the database exists before loading categories
                                        try {
                                            // An IOException here is caught with no action, and
                                            // fetchCategories still runs against whatever database
                                            // is present.
                                            dbHelper.createDataBase();
                                        } catch (IOException e) {
                                        }
                                        fetchCategories();
                                    }
                                }
        );
        recyclerView.setHasFixedSize(false);

        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       bundle = new Bundle();
                                       mFirebaseAnalytics.logEvent("favorites_button", bundle);
                                       // Same action as the favorites entries in the options menu
                                       // and the drawer.
                                       ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_FAVORITE);
                                   }
                               }
        );
        // Variables keeps a counter and a flag across activity instances. An interstitial is
        // requested only when the counter is a multiple of AppConfig.REPEAT_INTER_PUB; with a
        // repeat of 3, openings where the counter reads 3, 6 and 9 load one. The flag alternates
        // the network: if the last ad was not AdMob, AdMob loads and the flag turns true,
        // otherwise Facebook loads and it turns false.
        if (Variables.INTER_PUB_INC % AppConfig.REPEAT_INTER_PUB == 0) {
            if (!Variables.LAST_PUB_DISPLAY_IS_ADMOB) {
                Variables.LAST_PUB_DISPLAY_IS_ADMOB = true;
                loadInterstitialAdmob();
            } else {
                Variables.LAST_PUB_DISPLAY_IS_ADMOB = false;
                loadInterstitialFacebook();
            }
        }
        // The counter rises on every creation, whether or not an ad was requested, so the modulo
        // test above counts activity openings.
        Variables.INTER_PUB_INC++;
        // The banner loads on every creation, independent of the interstitial rotation.
        loadBannerFacebook();
    }

    /**
     * Chooses the list from the intent. A non-zero Category.ID extra opens that category's
     * children, while a missing extra reads as 0 and shows the top level. The parent's own title
     * is decrypted here because refrechRV decrypts only the children it loads; on a
     * GeneralSecurityException the title stays as stored. The spinner is cleared afterwards
     * because loading runs synchronously.
     */
    private void fetchCategories() {
        if (getIntent().getIntExtra(Category.ID, 0) != 0) {
            Category c = dataBaseHelper.getCategoryById(getIntent().getIntExtra(Category.ID, 0));
            try {
                if (c.getTitle() != null && !c.getTitle().equals(""))
                    c.setTitle(AESCrypt.decrypt(AppConfig.PCBD, c.getTitle()));
            } catch (GeneralSecurityException e) {
            }
            refrechCatgeoriesByParent(c);
        } else {
            refrechCatgeoriesInHome();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A pull to refresh only stops the spinner; the categories are not queried again.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Adds a new 320x50 Facebook banner to the adsBanner container on each call. Only clicks are
     * logged; load errors and successful loads trigger nothing.
     */
    private void loadBannerFacebook() {
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adsBanner);
        adsBannerFacebook = new AdView(this, AppConfig.facebook_ban, AdSize.BANNER_320_50);
        adViewContainer.addView(adsBannerFacebook);
        adsBannerFacebook.loadAd();
        adsBannerFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("fb_banner_clicked", bundle);
            }
        });

    }

    /**
     * Creates a Facebook interstitial that shows itself as soon as onAdLoaded fires, so it appears
     * whenever loading finishes. Clicks and displays are logged, while errors and dismissal only
     * call the base listener.
     */
    private void loadInterstitialFacebook() {
        interstitialFacebook = new com.facebook.ads.InterstitialAd(this, AppConfig.facebook_inter);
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
        interstitialFacebook.loadAd();
    }

    /**
     * AdMob counterpart: the interstitial shows itself in onAdLoaded and logs when it opens. A
     * failed load shows nothing, and no new attempt is made until the rotation in onCreate selects
     * AdMob again.
     */
    private void loadInterstitialAdmob() {
        interstitialAdomb = new InterstitialAd(this);
        interstitialAdomb.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAdomb.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAdomb.show();
            }


            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("admob_inter_opened", bundle);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdomb.loadAd(adRequest);
    }

    /**
     * Replaces the list with the given category's children and uses its title for the toolbar;
     * callers pass a category whose title is already decrypted. The grid is then rebuilt with the
     * sub-category column count. The + "" turns a null title into the text "null".
     */
    private void refrechCatgeoriesByParent(Category category) {
        categoriesList = dataBaseHelper.getCategoriesByParent(category.getId());
        toolbar.setTitle(category.getTitle() + "");
        refrechRV(AppConfig.NUMBER_COLUMN_SUB_CATEGORIES);
        inParent = true;
    }

    /**
     * Reloads the top-level categories from the database, so their fields are decrypted from the
     * stored values rather than taken from the list being left. The scroll must come after
     * refrechRV, because refrechRV creates a new layout manager; before the first call
     * layoutManager is still null.
     */
    private void refrechCatgeoriesInHome() {
        categoriesList = dataBaseHelper.getCategories();
        toolbar.setTitle(getString(R.string.app_name));
        refrechRV(AppConfig.NUMBER_COLUMN_CATEGORIES);
        inParent = false;
        layoutManager.scrollToPosition(prefLastCategory);
    }

    /**
     * Decrypts each category in place, then installs a new adapter and a grid layout manager with
     * numCulumn columns. Null or empty fields are left untouched. The three fields share one try,
     * so a GeneralSecurityException on the title skips the note and content of that category, but
     * later categories are still processed. set(i, ...) stores back the same object.
     */
    private void refrechRV(int numCulumn) {
        for (int i = 0; i < categoriesList.size(); i++) {
            Category category = categoriesList.get(i);
            try {
                if (category.getTitle() != null && !category.getTitle().equals(""))
                    category.setTitle(AESCrypt.decrypt(AppConfig.PCBD, category.getTitle()));
                if (category.getNote() != null && !category.getNote().equals(""))
                    category.setNote(AESCrypt.decrypt(AppConfig.PCBD, category.getNote()));
                if (category.getContent() != null && !category.getContent().equals(""))
                    category.setContent(AESCrypt.decrypt(AppConfig.PCBD, category.getContent()));
            } catch (GeneralSecurityException e) {
            }
            categoriesList.set(i, category);
        }
        categoriesRecyclerViewAdapter = new CategoriesRecyclerViewAdapter(categoriesList);
        recyclerView.setAdapter(categoriesRecyclerViewAdapter);
        // The double cast reinterprets the category list as a List<Object> without copying it, so
        // the layout manager and the adapter hold the same list instance.
        List<Object> listObject = (List<Object>) (List<?>) categoriesList;
        layoutManager = new MyGridLayoutManager(this, numCulumn, listObject);
        // Both display flags are switched off for this grid.
        layoutManager.displayHeader(false);
        layoutManager.displayFooter(false);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back closes an open drawer first. Otherwise, from a sub-category list it returns to the top
     * level, which also scrolls to the last opened category; only from the top level does it leave
     * the activity. Every press is logged, including one that only closes the drawer.
     */
    @Override
    public void onBackPressed() {
        bundle = new Bundle();
        mFirebaseAnalytics.logEvent("back_button", bundle);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (inParent) {
            refrechCatgeoriesInHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_categories, menu);
        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));


        // The crypt item is hidden while AppConfig.SHOW_CRYPT_BUTTON is false, so its action_crypt
        // branch is reached only if the item is made visible.
        menu.findItem(R.id.action_crypt).setVisible(AppConfig.SHOW_CRYPT_BUTTON);
        return true;
    }

    /**
     * Each known item logs an event and opens its screen; the crypt item opens without logging. In
     * every case the method returns whatever the superclass call returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case R.id.action_bookmark:
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("bookmarks_button", bundle);
                ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_BOOKMARK);
                break;
            case R.id.action_favorites:
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("favorites_button", bundle);
                ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_FAVORITE);
                break;
            case R.id.action_share:
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("share_app_button", bundle);
                // The share text is the shar_this_app string formatted with the app name, followed
                // by a space and AppConfig.PACKAGE_APP.
                ForAll.share(CategoriesActivity.this,
                        String.format(getString(R.string.shar_this_app),
                                getString(R.string.app_name))
                                + " " + AppConfig.PACKAGE_APP);
                break;
            case R.id.action_about:
                bundle = new Bundle();
                mFirebaseAnalytics.logEvent("about_button", bundle);
                ForAll.goToAbout(CategoriesActivity.this);
                break;
            case R.id.action_crypt:
                ForAll.goToCrypt(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unmatched ids do nothing, but the drawer is still closed. Returning true marks the tapped
     * item as the selected one.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_favorite) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("favorites_button", bundle);
            ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_FAVORITE);
        } else if (id == R.id.nav_search) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("search_button", bundle);
            ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_SEARCH);
        } else if (id == R.id.nav_bookmark) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("bookmarks_button", bundle);
            ForAll.goToSearch(CategoriesActivity.this, Post.TYPE_BOOKMARK);
        } else if (id == R.id.nav_about) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("about_button", bundle);
            ForAll.goToAbout(CategoriesActivity.this);
        } else if (id == R.id.nav_send) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("share_app_button", bundle);
            ForAll.share(CategoriesActivity.this,
                    String.format(getString(R.string.shar_this_app),
                            getString(R.string.app_name))
                            + " " + AppConfig.PACKAGE_APP);
        } else if (id == R.id.nav_other_apps) {
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("other_apps_button", bundle);
            ForAll.goToOtherApps(CategoriesActivity.this);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * Binds Category objects to cards. It keeps the list it was given instead of a copy, and it
     * has its own DataBaseHelper for read counts. The category field is overwritten on every bind,
     * so the click handlers look up their row in categoryList.
     */
    public class CategoriesRecyclerViewAdapter extends RecyclerView.Adapter<CategoriesRecyclerViewAdapter.ViewHolder> {
        private final List<Category> categoryList;
        private Category category;
        private Animation shake;
        private DataBaseHelper dataBaseHelper;
        /**
         * Card colors for ordinary and main categories, resolved once here instead of on each
         * bind.
         */
        private int defaultCategoryBackground;
        private int categoryParentBackground;

        public CategoriesRecyclerViewAdapter(List<Category> objects) {
            categoryList = objects;
            shake = AnimationUtils.loadAnimation(CategoriesActivity.this, R.anim.shake_horizontal);
            dataBaseHelper = new DataBaseHelper(CategoriesActivity.this);
            defaultCategoryBackground = ContextCompat.getColor(CategoriesActivity.this, R.color.categories_card_chld_background);
            categoryParentBackground = ContextCompat.getColor(CategoriesActivity.this, R.color.categories_card_parent_background);
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        @Override
        public CategoriesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row its layout params
            // and leaves attaching it to RecyclerView.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.categories_row, parent, false);

            return new CategoriesRecyclerViewAdapter.ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(final CategoriesRecyclerViewAdapter.ViewHolder holder, final int position) {


            if (categoryList.size() > 0) {
                // The progress drawable is tinted with categories_card_pb on every bind.
                holder.pbRead.getProgressDrawable().setColorFilter(
                        ContextCompat.getColor(CategoriesActivity.this, R.color.categories_card_pb), PorterDuff.Mode.SRC_IN);

                holder.tvNumber.setTypeface(tfLight);
                holder.tvTitle.setTypeface(tfBold);

                category = categoryList.get(position);
                if (category.getThumbnail() != null && !category.getThumbnail().equals("")) {
                    // Thumbnails are loaded from the app's category_thumbnail asset folder. A null
                    // or empty name falls back to the no-image drawable, and the image or pending
                    // load of the row this view showed before is dropped.
                    Picasso.with(CategoriesActivity.this)
                            .load("file:///android_asset/category_thumbnail/" + category.getThumbnail())
                            .fit()
                            .centerCrop()
                            .into(holder.ivImage);
                } else {
                    Picasso.with(CategoriesActivity.this).cancelRequest(holder.ivImage);
                    holder.ivImage.setImageDrawable(null);
                    holder.ivImage.setBackgroundResource(R.drawable.no_image_available);
                }

                holder.tvTitle.setText(category.getTitle());
                // For a category with 12 posts this reads "( 12 " followed by the post string and
                // " )".
                holder.tvNumber.setText("( " + category.getCountAll() + " " + getString(R.string.post) + " )");

                // Ismain 0 marks an ordinary category: the bookmark icon is hidden and the default
                // color is used. Any other value marks a main category, which gets the parent
                // color, the icon, and the parent label on a line above the count. Both branches
                // set visibility and color, so a recycled view keeps nothing from its earlier row.
                if (category.getIsmain() == 0) {
                    holder.ivBookmark.setVisibility(View.GONE);
                    holder.cvCategory.setCardBackgroundColor(defaultCategoryBackground);
                } else {
                    holder.ivBookmark.setVisibility(View.VISIBLE);
                    holder.cvCategory.setCardBackgroundColor(categoryParentBackground);
                    holder.tvNumber.setText(getString(R.string.parent)+"\n"+ holder.tvNumber.getText());
                }

                // A negative count from the helper is clamped to 0, so the bar never drops below
                // empty.
                int countRead = dataBaseHelper.getCountReadPostInCategory(category);
                if (countRead < 0) countRead = 0;

                holder.pbRead.setMax(category.getCountAll());
                holder.pbRead.setProgress(countRead);

                // The read mark shows when no post is left unread. With 12 posts and 12 read the
                // difference is 0; a category with 0 posts and 0 read also shows it.
                if (category.getCountAll() - countRead == 0) {
                    holder.ivRead.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRead.setVisibility(View.GONE);
                }

                // Shakes the title of the card at the remembered position, but only when that
                // category's parent is 0. Every other card clears any animation left on a recycled
                // view.
                if (prefLastCategory == position && category.getParent() == 0) {
                    holder.tvTitle.startAnimation(shake);
                } else {
                    holder.tvTitle.setAnimation(null);
                }

                // View click
                holder.rootView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Re-read from the list because the adapter-wide category field holds
                        // whichever row was bound last. position is the value captured when this
                        // row was bound.
                        category = categoryList.get(position);
                        // Ismain 1 drills down in place: the click is logged, the grid reloads
                        // with the children, and position is stored in both preferences and
                        // prefLastCategory, so the top-level list later scrolls to and shakes this
                        // card. Any other value opens the posts list for the category and passes
                        // its position.
                        if (category.getIsmain() == 1) {
                            bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category.getId()+"");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category.getTitle());
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "category_main");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            refrechCatgeoriesByParent(category);
                            pref.updateLastCategory(position);
                            prefLastCategory = position;
                        } else {
                            bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category.getId()+"");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category.getTitle());
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "category");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            ForAll.goToPostsByCategory(CategoriesActivity.this, category, position);
                        }
                    }
                });
            }
        }

        /**
         * Holds the row's child views, found once at creation so that binding does not repeat the
         * lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private View rootView;
            private ProgressBar pbRead;
            private ImageView ivBookmark;
            private ImageView ivImage;
            private ImageView ivRead;
            private TextView tvTitle;
            private TextView tvNumber;
            private CardView cvCategory;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                pbRead = (ProgressBar) itemView.findViewById(R.id.pb_read);
                ivBookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
                ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
                ivRead = (ImageView) itemView.findViewById(R.id.iv_read);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
                cvCategory = (CardView) itemView.findViewById(R.id.cvCategory);
            }
        }
    }
}
