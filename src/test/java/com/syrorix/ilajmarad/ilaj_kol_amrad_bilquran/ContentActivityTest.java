/*
 * Drives the post content screen: a post is opened by tapping a posts row or by an Intent with
 * Post.ID, and the page is read back as the HTML the WebView last got through loadDataWithBaseURL.
 * State one screen writes, such as the read flag and the text size, is seen by screens opened
 * later in the same test.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private static WebView webView(ContentActivity content) {
        return content.findViewById(R.id.wv_content);
    }

    /**
     * Only the most recent load is kept, so after the text-size switch this returns the page as
     * loaded again, not the first one.
     */
    private static String shown(ContentActivity content) {
        return shadowOf(webView(content)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void tappingAPostOpensItDecryptedAndMarksItRead() {
        PostsActivity posts = posts(4);
        // Row 0 is the category's message row, so index 1 is the first post: post 1, as the Intent
        // check below confirms.
        rows(posts, R.id.rv_posts).get(1).performClick();
        ContentActivity content = next(posts, ContentActivity.class);

        assertEquals(1, content.getIntent().getIntExtra(Post.ID, 0));
        // The sample database stores these texts encrypted, so plain text here shows the screen
        // decrypted them before building the page.
        assertTrue(shown(content).startsWith("<h3>Honey and warm water</h3><p>Take a spoon of honey"));
        assertTrue(shown(content).contains("color:#64b600"));
        assertFalse(shown(content).contains("#xxx"));
        assertEquals(1, new DataBaseHelper(content).getPostById(1).getIsread());
        // A new posts screen for the same category shows the read badge, so the flag set when the
        // post was opened reaches what the list reads.
        assertEquals(View.VISIBLE, rows(posts(4), R.id.rv_posts).get(1).findViewById(R.id.iv_read).getVisibility());
    }

    @Test
    public void textSizeSwitchChangesTheSizeAndIsRemembered() {
        posts(4);
        Intent post = new Intent().putExtra(Post.ID, 2);
        ContentActivity content = open(ContentActivity.class, post);
        // 20 is the starting size; one click of the menu item gives 14, and a content screen
        // opened afterwards starts at 14 too.
        assertEquals(20, webView(content).getSettings().getDefaultFontSize());

        shadowOf(content).clickMenuItem(R.id.action_text_size);
        assertEquals(14, webView(content).getSettings().getDefaultFontSize());
        assertTrue(shown(content).contains("Breathe slowly"));
        assertEquals(14, webView(open(ContentActivity.class, post)).getSettings().getDefaultFontSize());
    }

    @Test
    public void backReturnsToThePostsChildCategoryOrElseItsCategory() {
        posts(4);
        // post 1 has child category 4, post 4 only its category 2
        int[][] cases = {{1, 4}, {4, 2}};
        for (int[] c : cases) {
            ContentActivity content = open(ContentActivity.class, new Intent().putExtra(Post.ID, c[0]));
            // Back starts the posts screen rather than only finishing; its Category.POSITION extra
            // is only checked to be negative.
            content.onBackPressed();
            Intent intent = shadowOf(content).getNextStartedActivity();
            assertEquals(PostsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getIntExtra(Category.ID, 0));
            assertTrue(intent.getIntExtra(Category.POSITION, 0) < 0);
        }
    }
}
