/*
 * Helpers that stand in for the user and the system between screens: open builds an activity
 * through its whole start-up and runs the main looper briefly, next takes the Intent a screen
 * started and opens that screen with it, and rows, text and title read what is shown. Tests chain
 * these calls, so each screen is a separate activity instance and state passes between them
 * through Intents and the database.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Plays Android's part for the tests: starts screens the way the app asks for them. */
final class Screens {

    /**
     * Runs main-looper tasks due within 100 ms of simulated time, such as the ad stubs' no-fill
     * callbacks, which are posted without delay; anything scheduled later stays pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and making it
        // visible, so its views are laid out before the test reads them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the given one started last, checking it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The started Intent is taken off the queue, so a second call sees the next one; if
        // nothing was started it is null and the following line throws NullPointerException
        // instead of failing the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The app's start: the splash screen, then the categories screen it opens. */
    static CategoriesActivity start() {
        SplashActivity splash = open(SplashActivity.class, null);
        // Two seconds of looper time let the splash screen's pending work, including starting the
        // categories screen, run before next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, CategoriesActivity.class);
    }

    /** The posts screen with the extras the categories screen sends, on the sample database. */
    static PostsActivity posts(int categoryId) {
        try {
            // Runs before every posts screen a test opens; an IOException becomes an
            // AssertionError so callers need no throws clause.
            new DataBaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return open(PostsActivity.class, new Intent().putExtra(Category.ID, categoryId).putExtra(Category.POSITION, 0));
    }

    static List<View> rows(Activity activity, int listId) {
        // Idles first so pending list updates are applied; only the children attached now are
        // returned, not every adapter item.
        idle();
        RecyclerView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Taps the toolbar's up arrow. */
    static void up(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which is the up arrow as long as the
        // toolbar holds no other image button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }
}
