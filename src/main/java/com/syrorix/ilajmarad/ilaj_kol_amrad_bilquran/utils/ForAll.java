/*
 * Gathers the app's screen changes and outward links as static helpers that each take the current
 * Activity. The in-app moves build an explicit Intent, attach any ids the next screen needs under
 * the Post and Category key constants, start it and then finish the caller, so the caller does not
 * stay on the back stack. The external actions (about page, other apps, share) start an implicit
 * Intent and keep the caller open, so the user comes back to it.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.CategoriesActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.ContentActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.CryptActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.PostsActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.R;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.SearchActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.SplashActivity;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;

public class ForAll {

    /**
     * A parent id is sent only when the category is non-null and its parent is not 0; a category
     * with parent 5 sends 5, while a null or top-level category opens the list with no extra.
     */
    public static void goToCategories(Activity activity, Category category){
        Intent i = new Intent(activity, CategoriesActivity.class);
        if(category!=null && category.getParent()!=0){
            i.putExtra(Category.ID, category.getParent());
        }
        activity.startActivity(i);
        activity.finish();
    }

    public static void goToCrypt(Activity activity){
        Intent i = new Intent(activity, CryptActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    public static void goToSplash(Activity activity){
        Intent i = new Intent(activity, SplashActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    public static void goToSearch(Activity activity, String typeFetch){
        Intent i = new Intent(activity, SearchActivity.class);
        i.putExtra(Post.TYPE, typeFetch);
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * queryIntentActivities first checks that some installed app can handle the
     * AppConfig.PACKAGE_APP URI; startActivity with no handler would throw, so a long error toast
     * is shown instead.
     */
    public static void goToAbout(Activity activity){
        Intent intentAbout = new Intent(Intent.ACTION_VIEW);
        intentAbout.setData(Uri.parse(AppConfig.PACKAGE_APP));
        if (activity.getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0) {
            activity.startActivity(intentAbout);
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    /**
     * Same check-then-start pattern as goToAbout, using AppConfig.OTHER_APP, and the caller is
     * likewise not finished.
     */
    public static void goToOtherApps(Activity activity){
        Intent intentAbout = new Intent(Intent.ACTION_VIEW);
        intentAbout.setData(Uri.parse(AppConfig.OTHER_APP));
        if (activity.getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0) {
            activity.startActivity(intentAbout);
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    /**
     * Wrapping the plain-text send in a chooser makes the system list the receiving apps under the
     * share_chooser_title string; this method has no handler check like goToAbout.
     */
    public static void share(Activity activity, String stringToShare) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, stringToShare);
        Intent chooser = Intent.createChooser(i, activity.getResources().getString(R.string.share_chooser_title));
        activity.startActivity(chooser);
    }

    /**
     * Only the id is sent, so the content screen has to load the rest of the post itself; post
     * must be non-null because getId is called on it.
     */
    public static void goToContent(Activity activity, Post post){
        Intent i = new Intent(activity, ContentActivity.class);
        i.putExtra(Post.ID, post.getId());
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * The category id and the list position travel together under Category.ID and
     * Category.POSITION; category must be non-null.
     */
    public static void goToPostsByCategory(Activity activity, Category category, int position) {
        Intent i = new Intent(activity, PostsActivity.class);
        i.putExtra(Category.ID, category.getId());
        i.putExtra(Category.POSITION, position);
        activity.startActivity(i);
        activity.finish();
    }
}
