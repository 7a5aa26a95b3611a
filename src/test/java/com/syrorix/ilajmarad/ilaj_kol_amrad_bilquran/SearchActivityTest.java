/*
 * Covers the search screen in the uses its Intent picks: a Post.TYPE extra for favourites or
 * bookmarks, or ACTION_SEARCH with a SearchManager.QUERY, plus new queries typed into its own
 * field and opening a result. Results are read from the ListView's adapter, not from laid-out
 * rows, so every matching item counts even when it is off screen.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.app.SearchManager;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The tests compare these items with Strings, which passes only when the adapter's items are
     * the titles as String objects.
     */
    private static List<Object> results(SearchActivity search) {
        ListView list = search.findViewById(R.id.lv_posts);
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) results.add(list.getAdapter().getItem(i));
        return results;
    }

    @Test
    public void favouritesButtonListsTheFavouritePosts() {
        CategoriesActivity categories = start();
        // The floating button on the categories screen opens the favourites list.
        categories.findViewById(R.id.fabRead).performClick();
        SearchActivity search = next(categories, SearchActivity.class);

        assertEquals("Favourites", title(search));
        assertEquals(Arrays.asList("Honey and warm water"), results(search));
        search.onBackPressed();
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), back.getComponent().getClassName());
        // Back from the favourites list starts the categories screen with no Category.ID extra at
        // all.
        assertFalse(back.hasExtra(Category.ID));
    }

    @Test
    public void bookmarkedPostIsInTheBookmarks() {
        // Long-pressing row 2 of category 2 bookmarks post 5, "Walk after meals", next to the post
        // the sample data already has bookmarked.
        rows(posts(2), R.id.rv_posts).get(2).performLongClick();
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra(Post.TYPE, Post.TYPE_BOOKMARK));

        assertEquals("Bookmarks", title(search));
        assertEquals(Arrays.asList("Evening recitation", "Walk after meals"), results(search));
    }

    @Test
    public void searchListsThePostsHoldingTheTextAndAnEmptyQueryNone() {
        // Only sets up the sample database; the screen is not used.
        posts(2);
        SearchActivity search = open(SearchActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "WATER"));
        // "WATER" in capitals still finds both posts, so matching ignores case for these letters.
        assertEquals(Arrays.asList("Honey and warm water", "Drink water"), results(search));

        EditText query = search.findViewById(R.id.et_search);
        query.setText(" ");
        // Fires the keyboard's search action, the path a query typed into the screen's own field
        // takes.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(results(search).isEmpty());
        // A query of a single space counts as empty and shows a prompt, which differs from the
        // no-match message checked below; the message view is found from the window, outside the
        // list.
        assertEquals("Type a word to search", text(search.getWindow().getDecorView(), R.id.tv_message));

        query.setText("nothing like this");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(results(search).isEmpty());
        assertEquals("No posts here yet", text(search.getWindow().getDecorView(), R.id.tv_message));
    }

    @Test
    public void tappingAResultOpensThatPost() {
        posts(2);
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra(Post.TYPE, Post.TYPE_FAVORITE));
        ListView list = search.findViewById(R.id.lv_posts);
        // A view is built from the adapter for the click, so the item need not be laid out;
        // position 0 is the favourite, "Honey and warm water".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        ContentActivity content = next(search, ContentActivity.class);
        // Position 0 leads to post ID 1, so the screen maps the list position to the post's own
        // ID.
        assertEquals(1, content.getIntent().getIntExtra(Post.ID, 0));
    }
}
