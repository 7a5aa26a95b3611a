/*
 * Robolectric tests of the categories list built from the app's database. They check the top-level
 * rows with their decrypted titles, post counts, bookmark and read markers. They also check
 * opening a main category's children in the same activity, the Category.ID extra, and remembering
 * the last top-level category. Rows are read through the Screens helpers. Images load
 * asynchronously, so the image test polls while idling the main looper.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Setting_preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    @Test
    public void startShowsTopLevelCategoriesDecrypted() {
        CategoriesActivity categories = start();
        List<View> rows = rows(categories, R.id.recyclerView);

        assertEquals("Healing Posts", title(categories));
        assertEquals(3, rows.size());
        // Row 0 is a main category: its count line starts with "parent", it shows the bookmark
        // icon and uses the parent card colour.
        assertEquals("Remedies", text(rows.get(0), R.id.tv_title));
        assertEquals("parent\n( 3 post )", text(rows.get(0), R.id.tv_number));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_bookmark).getVisibility());
        assertEquals(ContextCompat.getColor(categories, R.color.categories_card_parent_background),
                ((CardView) rows.get(0)).getCardBackgroundColor().getDefaultColor());

        assertEquals("Daily advice", text(rows.get(1), R.id.tv_title));
        assertEquals("( 2 post )", text(rows.get(1), R.id.tv_number));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.iv_bookmark).getVisibility());
        // Row 1 has 2 posts with 1 read, so the bar runs to 2 with progress 1 and the all-read
        // icon stays hidden.
        ProgressBar readBar = rows.get(1).findViewById(R.id.pb_read);
        assertEquals(2, readBar.getMax());
        assertEquals(1, readBar.getProgress());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.iv_read).getVisibility());

        assertEquals("Coming soon", text(rows.get(2), R.id.tv_title));
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.iv_read).getVisibility());
    }

    @Test
    public void rowReboundToACategoryWithoutThumbnailDropsThePreviousImage() throws InterruptedException {
        RecyclerView list = start().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ImageView image = holder.itemView.findViewById(R.id.iv_image);
        // Waits up to 40 × 50 ms, two seconds, for the image load, idling the main looper each
        // time so its result can be delivered.
        for (int i = 0; i < 40 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());

        ((CategoriesActivity.CategoriesRecyclerViewAdapter) list.getAdapter()).onBindViewHolder(
                (CategoriesActivity.CategoriesRecyclerViewAdapter.ViewHolder) holder, 1);
        // The holder was rebound by hand to position 1, a category without a thumbnail. After
        // idling, it must not keep row 0's image.
        idle();
        assertNull(image.getDrawable());
    }

    @Test
    public void mainCategoryOpensChildrenInPlaceAndBackReturns() {
        CategoriesActivity categories = start();
        // A main category replaces the list in place with its children; no new activity starts.
        rows(categories, R.id.recyclerView).get(0).performClick();

        List<View> children = rows(categories, R.id.recyclerView);
        assertEquals("Remedies", title(categories));
        assertEquals(2, children.size());
        assertEquals("Morning remedies", text(children.get(0), R.id.tv_title));
        assertEquals("( 2 post )", text(children.get(0), R.id.tv_number));
        assertEquals("Evening remedies", text(children.get(1), R.id.tv_title));

        // Back from a child list returns to the top-level list instead of finishing.
        categories.onBackPressed();
        assertFalse(categories.isFinishing());
        assertEquals("Healing Posts", title(categories));
        assertEquals(3, rows(categories, R.id.recyclerView).size());
    }

    @Test
    public void categoryIdExtraShowsThatCategorysChildren() {
        // Category id 1 is the main category Remedies, so the extra opens its children directly.
        CategoriesActivity categories = open(CategoriesActivity.class,
                new Intent().putExtra(Category.ID, 1));
        List<View> children = rows(categories, R.id.recyclerView);

        assertEquals("Remedies", title(categories));
        assertEquals("Morning remedies", text(children.get(0), R.id.tv_title));
        assertEquals("Evening remedies", text(children.get(1), R.id.tv_title));
    }

    @Test
    public void lastTopLevelCategoryIsRememberedAndShownOnNextStart() {
        CategoriesActivity categories = start();
        // Row 1 is not a main category, so the click opens PostsActivity, which saves the row
        // position 1 as the last category.
        rows(categories, R.id.recyclerView).get(1).performClick();
        PostsActivity posts = next(categories, PostsActivity.class);
        assertEquals(1, new Setting_preference(posts).getLastCategory());

        // On the next start the remembered row's title is animated and the other rows' titles are
        // not.
        List<View> rows = rows(start(), R.id.recyclerView);
        assertEquals(1, shadowOf((View) rows.get(1).findViewById(R.id.tv_title)).getAnimations().size());
        assertTrue(shadowOf((View) rows.get(0).findViewById(R.id.tv_title)).getAnimations().isEmpty());
    }
}
