/*
 * Robolectric tests of the categories screen's menu and drawer actions. Each test starts
 * CategoriesActivity through the Screens helpers and checks the intent it fires or the toast it
 * shows; no real app is left. The ad test counts interstitial requests from the log tags
 * FacebookAds and GoogleAds. It first resets the static counters in Variables, which carry over
 * between screens and between tests.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Variables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActionsTest {

    /**
     * Calls onNavigationItemSelected directly with the drawer's menu item, without opening the
     * drawer, so only the handler runs.
     */
    private static void drawer(CategoriesActivity categories, int item) {
        NavigationView navigation = categories.findViewById(R.id.nav_view);
        categories.onNavigationItemSelected(navigation.getMenu().findItem(item));
    }

    @Test
    public void shareFromMenuAndDrawerOffersTheAppsTextAndStoreLink() {
        // The menu and the drawer each start one chooser; the loop reads both in the order they
        // were started.
        CategoriesActivity categories = start();
        shadowOf(categories).clickMenuItem(R.id.action_share);
        drawer(categories, R.id.nav_send);

        for (int i = 0; i < 2; i++) {
            Intent chooser = shadowOf(categories).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Read Healing Posts, categorised healing posts: " + AppConfig.PACKAGE_APP,
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Sharing must leave the categories screen running.
        assertFalse(categories.isFinishing());
    }

    @Test
    public void aboutAndOtherAppsOpenTheStoreOrShowTheError() {
        CategoriesActivity categories = start();
        shadowOf(categories).clickMenuItem(R.id.action_about);
        // No activity is registered for the view intent yet, so nothing starts and the error toast
        // shows instead.
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertEquals("Nothing here can open this page", ShadowToast.getTextOfLatestToast());

        // A made-up browser entry makes the package manager report an app for both page intents,
        // so the drawer's about and other-apps items can start them.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String page : new String[]{AppConfig.PACKAGE_APP, AppConfig.OTHER_APP}) {
            shadowOf(categories.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        drawer(categories, R.id.nav_about);
        assertEquals(Uri.parse(AppConfig.PACKAGE_APP), shadowOf(categories).getNextStartedActivity().getData());
        drawer(categories, R.id.nav_other_apps);
        assertEquals(Uri.parse(AppConfig.OTHER_APP), shadowOf(categories).getNextStartedActivity().getData());
    }

    @Test
    public void menuAndDrawerOpenTheListsWithTheirType() {
        // Each case is an item id, the expected Post.TYPE extra, and whether the item is in the
        // drawer (true) or the options menu (false).
        Object[][] cases = {
                {R.id.action_favorites, Post.TYPE_FAVORITE, false}, {R.id.action_bookmark, Post.TYPE_BOOKMARK, false},
                {R.id.nav_favorite, Post.TYPE_FAVORITE, true}, {R.id.nav_bookmark, Post.TYPE_BOOKMARK, true},
                {R.id.nav_search, Post.TYPE_SEARCH, true}};
        for (Object[] c : cases) {
            // A fresh activity per case, so getNextStartedActivity sees only that case's intent.
            CategoriesActivity categories = start();
            if ((Boolean) c[2]) drawer(categories, (Integer) c[0]);
            else shadowOf(categories).clickMenuItem((Integer) c[0]);
            Intent intent = shadowOf(categories).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra(Post.TYPE));
        }
    }

    @Test
    public void firstAndEveryTenthScreenAskForAnInterstitialAlternatingNetworks() {
        // Both values are static and shared, so they are set to a known start. With the count at 0
        // and Google marked as last shown, the first request goes to Facebook.
        Variables.INTER_PUB_INC = 0;
        Variables.LAST_PUB_DISPLAY_IS_ADMOB = true;
        StringBuilder asked = new StringBuilder();
        // The 21 screens alternate between categories and posts. Requests are expected at screens
        // 0, 10 and 20 with the network switching each time, so the ten-screen interval counts
        // both kinds of screen.
        for (int screen = 0; screen <= 20; screen++) {
            int facebook = interstitials("FacebookAds");
            int google = interstitials("GoogleAds");
            Activity activity = screen % 2 == 0 ? open(CategoriesActivity.class, null) : posts(2);
            assertFalse(activity.isFinishing());
            assertNotNull(activity.findViewById(R.id.toolbar));
            // A rise in a tag's count during this screen records that screen and network.
            if (interstitials("FacebookAds") > facebook) asked.append(screen).append(":facebook ");
            if (interstitials("GoogleAds") > google) asked.append(screen).append(":google ");
        }
        assertEquals("0:facebook 10:google 20:facebook ", asked.toString());
    }

    private static int interstitials(String tag) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only log lines for interstitial loads are counted; other lines under the same tag
            // are ignored.
            if (item.msg.startsWith("interstitial loadAd")) count++;
        }
        return count;
    }
}
