/*
 * onCreate picks one of three modes from the intent. It shows either a search box, or the
 * bookmarked posts, or the favourite posts, the last two read by flag column. Every list goes
 * through decrypt, which decrypts titles and contents in place. It then goes through show, which
 * fills the adapter with one label per post and keeps postList in the same order. A tapped row
 * therefore opens the matching post through ForAll.goToContent. search decrypts all posts and
 * filters them in memory, since the database holds the texts encrypted.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.scottyab.aescrypt.AESCrypt;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.ForAll;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Variables;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourite or the bookmarked posts, or the posts that hold a searched text, as the
 * Post.TYPE extra says. ACTION_SEARCH, from the categories screen's SearchView, is a search with
 * its query.
 */
public class SearchActivity extends AppCompatActivity {

    private DataBaseHelper dataBaseHelper;
    /**
     * Kept parallel to the adapter's rows. show replaces both together, and the click listener
     * indexes it by row position.
     */
    private List<Post> postList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        dataBaseHelper = new DataBaseHelper(this);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        // Holds only the label strings; the posts behind them are in postList.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lvPosts = (ListView) findViewById(R.id.lv_posts);
        lvPosts.setAdapter(adapter);
        lvPosts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ForAll.goToContent(SearchActivity.this, postList.get(position));
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String type = getIntent().getStringExtra(Post.TYPE);
        // An ACTION_SEARCH intent enters search mode even without a TYPE extra. TYPE_SEARCH alone
        // shows an empty box and waits for input.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction()) || Post.TYPE_SEARCH.equals(type)) {
            toolbar.setTitle(R.string.search);
            EditText etSearch = (EditText) findViewById(R.id.et_search);
            etSearch.setVisibility(View.VISIBLE);
            // Any editor action, not only the search key, runs the search with the box's current
            // text and consumes the event.
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    search(v.getText().toString());
                    return true;
                }
            });
            // Only an ACTION_SEARCH intent carries a query to run at once. The query is read back
            // from the box, so a null extra arrives as "" and is handled as an empty query.
            if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
                etSearch.setText(getIntent().getStringExtra(SearchManager.QUERY));
                search(etSearch.getText().toString());
            }
        } else if (Post.TYPE_BOOKMARK.equals(type)) {
            toolbar.setTitle(R.string.bookmarks);
            show(decrypt(dataBaseHelper.getPostsByFlag(Variables.KEY_POST_BOOKMARK)));
        } else {
            toolbar.setTitle(R.string.favorites);
            show(decrypt(dataBaseHelper.getPostsByFlag(Variables.KEY_POST_ISFAVORITE)));
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Lists the posts whose decrypted title or content holds the query, ignoring case, at most
     * AppConfig.MAX_RESULT_IN_SEARCH of them. An empty query searches nothing.
     */
    private void search(String query) {
        List<Post> found = new ArrayList<>();
        // A whitespace-only query counts as empty. show clears the list and sets list_null_message
        // first, so search_empty has to be set after it.
        if (query.trim().equals("")) {
            show(found);
            tvMessage.setText(R.string.search_empty);
            return;
        }
        // The query is trimmed and lower-cased once, and each field is lower-cased per post. The
        // match is a case-insensitive substring test: "heal" matches a title "Healing Posts".
        String text = query.trim().toLowerCase();
        // getAllPosts returns new objects holding the stored texts, so every search decrypts all
        // posts again.
        for (Post post : decrypt(dataBaseHelper.getAllPosts())) {
            // Checked before each post, so at most MAX_RESULT_IN_SEARCH are kept. Posts arrive in
            // id order, so the lowest matching ids are the ones kept.
            if (found.size() == AppConfig.MAX_RESULT_IN_SEARCH) break;
            if ((post.getTitle() != null && post.getTitle().toLowerCase().contains(text))
                    || (post.getContent() != null && post.getContent().toLowerCase().contains(text))) {
                found.add(post);
            }
        }
        show(found);
    }

    /**
     * Decrypts title and content in place and returns the same list; notes stay as stored. Each
     * post has its own try.
     */
    private List<Post> decrypt(List<Post> posts) {
        for (Post post : posts) {
            // Each post has its own try, so one post that fails does not stop the others.
            try {
                if (post.getTitle() != null && !post.getTitle().equals("")) {
                    post.setTitle(AESCrypt.decrypt(AppConfig.PCBD, post.getTitle()));
                }
                if (post.getContent() != null && !post.getContent().equals("")) {
                    post.setContent(AESCrypt.decrypt(AppConfig.PCBD, post.getContent()));
                }
            } catch (GeneralSecurityException e) {
            }
        }
        return posts;
    }

    /**
     * Shows each post's title or, with none, the start of its content; an empty list shows
     * list_null_message.
     */
    private void show(List<Post> posts) {
        // Replaced before the adapter is refilled, so a click always indexes the list being shown.
        postList = posts;
        adapter.clear();
        for (Post post : posts) {
            String title = post.getTitle();
            if (title == null || title.equals("")) {
                String content = post.getContent() == null ? "" : post.getContent();
                // HTML content is reduced to its text so the label shows no tags.
                if (post.getIshtml() == 1) content = Html.fromHtml(content).toString();
                // Labels longer than LENGHT_POST_TITLE are cut and end in " ...". For example,
                // with a limit of 5, "Morning prayer" becomes "Morni ...".
                title = content.length() > AppConfig.LENGHT_POST_TITLE ? content.substring(0, AppConfig.LENGHT_POST_TITLE) + " ..." : content;
            }
            adapter.add(title);
        }
        // A non-empty list clears any earlier message.
        tvMessage.setText(posts.isEmpty() ? getString(R.string.list_null_message) : "");
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the categories screen with null as the second argument, whichever
        // screen opened this one.
        ForAll.goToCategories(this, null);
    }
}
