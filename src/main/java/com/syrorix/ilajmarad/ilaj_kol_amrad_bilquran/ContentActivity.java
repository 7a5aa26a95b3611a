/*
 * Shows one post. onCreate reads the post named by the Post.ID extra, decrypts its title, note and
 * content in place with AESCrypt under AppConfig.PCBD, marks it read and calls showPost. showPost
 * turns the decrypted fields and the text-size preference into an HTML page in the WebView. The
 * text-size menu item flips that preference and calls showPost again on the same decrypted post.
 * Back goes to the posts list of the post's category, not to whichever screen came before.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.scottyab.aescrypt.AESCrypt;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.ForAll;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Setting_preference;

import java.security.GeneralSecurityException;

/**
 * Content screen: shows the post whose id comes in the Post.ID extra in a WebView, and marks it
 * read.
 */
public class ContentActivity extends AppCompatActivity {

    /**
     * Fetched and decrypted once in onCreate. showPost and onBackPressed both read it, so they
     * rely on onCreate having set it.
     */
    private Post post;
    private WebView webView;
    private Setting_preference pref;
    private DataBaseHelper dataBaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pref = new Setting_preference(this);
        webView = (WebView) findViewById(R.id.wv_content);
        dataBaseHelper = new DataBaseHelper(this);
        // With no Post.ID extra the id is 0. getPostById returns null when no row has the id, and
        // the lines below need a matching row.
        post = dataBaseHelper.getPostById(getIntent().getIntExtra(Post.ID, 0));

        // Fields that fail to decrypt are left as stored
        try {
            // Null and empty fields are skipped because there is nothing to decrypt. The three
            // calls share one try, so once one throws, the fields after it are not attempted.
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

        // The read flag set here is what getCountReadPostInCategory counts for the category
        // screens.
        dataBaseHelper.setPostRead(post.getId());
        showPost();
    }

    /**
     * Loads the title and content into the WebView at the text size the preferences hold.
     */
    private void showPost() {
        String content = post.getContent() == null ? "" : post.getContent();
        // Posts with ishtml other than 1 are plain text. htmlEncode makes markup characters show
        // literally, and each newline becomes <br> because HTML folds line breaks. For example
        // "a<b\nc" becomes "a&lt;b<br>c".
        if (post.getIshtml() != 1) {
            content = TextUtils.htmlEncode(content).replace("\n", "<br>");
        }
        // Each STRING_CHANGE[i] is replaced by STRING_TO_CHANGE[i] in turn. STRING_TO_CHANGE
        // therefore needs at least as many entries, and a later pair also sees the output of
        // earlier ones.
        for (int i = 0; i < AppConfig.STRING_CHANGE.length; i++) {
            content = content.replace(AppConfig.STRING_CHANGE[i], AppConfig.STRING_TO_CHANGE[i]);
        }
        // The title is escaped before it goes into the heading, so any markup in it shows as text.
        if (AppConfig.SHOW_TITLE_IN_CONTENT && post.getTitle() != null) {
            content = "<h3>" + TextUtils.htmlEncode(post.getTitle()) + "</h3>" + content;
        }
        // The size is set before every load, so a toggled preference takes effect when the menu
        // action reloads.
        webView.getSettings().setDefaultFontSize(pref.isLargeText() ? AppConfig.SIZE_LARGE : AppConfig.SIZE_SMALL);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_content, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The post is already decrypted, so redrawing after the toggle does not decrypt it again.
        if (item.getItemId() == R.id.action_text_size) {
            pref.updateLargeText(!pref.isLargeText());
            showPost();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes back to the posts of the post's child category, or of its category when it has none.
     * The negative position keeps PostsActivity from saving it as the last category.
     */
    @Override
    public void onBackPressed() {
        // A child category id of 0 is taken as none, so the post's top-level category is used.
        Category category = dataBaseHelper.getCategoryById(
                post.getChildCategeryId() != 0 ? post.getChildCategeryId() : post.getCategeryId());
        ForAll.goToPostsByCategory(this, category, -1);
    }
}
