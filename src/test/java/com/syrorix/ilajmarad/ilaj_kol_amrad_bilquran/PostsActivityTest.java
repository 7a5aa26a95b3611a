/*
 * Exercises the posts screen for one category: its rows, preview text and badges, bookmarking by
 * long press, the three ways back to the categories screen, and the counts each category reports.
 * In every test here, row 0 of the RecyclerView is the category's message row and posts follow
 * from index 1. Most tests open the screen through Screens.posts on the sample database; some
 * change that database with SQL first and then open a fresh screen, so the rows are built from the
 * changed data.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostsActivityTest {

    @Test
    public void leafCategoryOpensItsPosts() {
        CategoriesActivity categories = start();
        // The second tap goes to the same categories screen, which now lists the first category's
        // children, and its first child must open posts.
        rows(categories, R.id.recyclerView).get(0).performClick();
        rows(categories, R.id.recyclerView).get(0).performClick();
        PostsActivity posts = next(categories, PostsActivity.class);
        List<View> rows = rows(posts, R.id.rv_posts);

        assertEquals("Morning remedies", title(posts));
        assertEquals("What to do when the day begins.", text(rows.get(0), R.id.tv_message));
        assertEquals("Honey and warm water", text(rows.get(1), R.id.tv_title));
        // Both previews are the first 50 characters plus " ...": "Take a spoon of honey with warm
        // water each morning" is exactly 50, and for the next post the cut falls just after the
        // space in "for a ", which is why two spaces come before the dots. Titles are cut shorter,
        // while "Honey and warm water" fits whole.
        assertEquals("Take a spoon of honey with warm water each morning ...", text(rows.get(1), R.id.tv_content));
        // Row 1 is post 1, the only favourite the favourites search lists, so its card takes the
        // favourite background and the other rows the plain one.
        assertEquals(ContextCompat.getColor(posts, R.color.posts_favorite_card_background),
                ((CardView) rows.get(1)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.iv_image).getVisibility());
        assertEquals("Breathe slowly and deeply before ...", text(rows.get(2), R.id.tv_title));
        assertEquals("Breathe slowly and deeply before you sleep, for a  ...", text(rows.get(2), R.id.tv_content));
        assertEquals(ContextCompat.getColor(posts, R.color.posts_card_background),
                ((CardView) rows.get(2)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.iv_audio).getVisibility());

        // Category 5's first post is already read, bookmarked and has audio in the sample data, so
        // all three badges show together.
        View evening = rows(posts(5), R.id.rv_posts).get(1);
        assertEquals("Evening recitation", text(evening, R.id.tv_title));
        assertEquals(View.VISIBLE, evening.findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, evening.findViewById(R.id.iv_bookmark).getVisibility());
        assertEquals(View.VISIBLE, evening.findViewById(R.id.iv_audio).getVisibility());
    }

    @Test
    public void categoryWithNoPostsShowsListNullMessage() {
        List<View> rows = rows(posts(3), R.id.rv_posts);
        // With no posts the list still holds the message row, which then carries the empty-list
        // text.
        assertEquals(1, rows.size());
        assertEquals("No posts here yet", text(rows.get(0), R.id.tv_message));
    }

    @Test
    public void postWithoutContentInCategoryWithoutContentShowsAnEmptyPreview() {
        DataBaseHelper db = new DataBaseHelper(posts(2));
        // Nulls the content of both category 2 and its post 4, the case this test covers; the
        // preview must come out empty, which also rules out the text "null".
        db.getWritableDatabase().execSQL("UPDATE category SET cat_content = NULL WHERE cat_id = ?", new Object[]{2});
        db.getWritableDatabase().execSQL("UPDATE post SET po_content = NULL WHERE po_id = ?", new Object[]{4});

        // Row 1 of category 2 is post 4; a new screen is opened so the change is read.
        View row = rows(posts(2), R.id.rv_posts).get(1);
        assertEquals("", text(row, R.id.tv_content));
        assertEquals(View.GONE, row.findViewById(R.id.iv_text).getVisibility());
    }

    @Test
    public void longPressBookmarksAPostAndASecondOneRemovesIt() {
        PostsActivity posts = posts(2);
        DataBaseHelper db = new DataBaseHelper(posts);

        // Row 2 of category 2 is post 5. The badge follows each toggle on the same screen without
        // reopening it, so the list refreshes the row itself.
        rows(posts, R.id.rv_posts).get(2).performLongClick();
        assertEquals(1, db.getPostById(5).getBookmark());
        assertEquals(View.VISIBLE, rows(posts, R.id.rv_posts).get(2).findViewById(R.id.iv_bookmark).getVisibility());

        rows(posts, R.id.rv_posts).get(2).performLongClick();
        assertEquals(0, db.getPostById(5).getBookmark());
        assertEquals(View.GONE, rows(posts, R.id.rv_posts).get(2).findViewById(R.id.iv_bookmark).getVisibility());
    }

    @Test
    public void upBackAndHomeReturnToTheParentsChildrenOrTheTopLevelList() {
        // child category 4 goes back to its parent 1's children; top-level 2 to the top-level list
        int[][] cases = {{4, 1}, {2, 0}};
        for (int[] c : cases) {
            PostsActivity up = posts(c[0]);
            up(up);
            // Each way back is tried on its own fresh screen, since every one of them must finish
            // the screen it was used on.
            PostsActivity back = posts(c[0]);
            back.onBackPressed();
            PostsActivity home = posts(c[0]);
            shadowOf(home).clickMenuItem(R.id.action_home);
            for (PostsActivity posts : new PostsActivity[]{up, back, home}) {
                Intent intent = shadowOf(posts).getNextStartedActivity();
                assertEquals(CategoriesActivity.class.getName(), intent.getComponent().getClassName());
                // For a top-level category 0 is expected, which getIntExtra also returns when the
                // extra is missing, so that case passes with an explicit 0 or with no ID at all.
                assertEquals(c[1], intent.getIntExtra(Category.ID, 0));
                assertTrue(posts.isFinishing());
            }
        }
    }

    @Test
    public void eachCategorysPostsAgreeWithItsCountAndReadCount() {
        PostsActivity any = posts(1);
        DataBaseHelper db = new DataBaseHelper(any);
        for (Category category : db.getAllCategories()) {
            List<View> rows = rows(posts(category.getId()), R.id.rv_posts);
            int read = 0;
            // Skips the message row at index 0.
            for (View row : rows.subList(1, rows.size())) {
                if (row.findViewById(R.id.iv_read).getVisibility() == View.VISIBLE) read++;
            }
            // rows collects only the RecyclerView's attached children, so this holds while every
            // post row of a sample category is laid out on screen.
            assertEquals(category.getCountAll(), rows.size() - 1);
            assertEquals(db.getCountReadPostInCategory(category), read);
        }
        // The loop only checks that screen and database agree, so one absolute figure is pinned: 3
        // posts for category 1.
        assertEquals(3, db.getCategoryById(1).getCountAll());
    }
}
