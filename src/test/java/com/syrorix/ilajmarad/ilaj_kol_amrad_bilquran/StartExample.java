/*
 * Walks through the same steps as Screens.start without any assertion, so it passes whatever the
 * screen shows and fails only if a step throws. It builds the splash screen, runs two seconds of
 * main-looper time, builds the categories screen from the Intent the splash screen started, runs
 * one more second so the list can fill, then prints the toolbar title and each attached row.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, outside the test suite: Robolectric plays Android's part. It launches
 * SplashActivity, lets it open the categories screen and prints what that screen shows.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class, next).setup().get();
        // One second, not the 100 ms Screens.idle uses, is run before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Screen: " + ((Toolbar) categories.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // tv_number's text may span lines; newlines become spaces so each row prints on a
            // single line.
            System.out.println("- " + ((TextView) row.findViewById(R.id.tv_title)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_number)).getText().toString().replace('\n', ' '));
        }
    }
}
