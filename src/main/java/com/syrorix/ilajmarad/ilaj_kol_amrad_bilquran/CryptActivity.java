/*
 * Encrypts the whole database with no layout of its own. It reads every category and post through
 * DataBaseHelper, replaces each non-empty title, note and content with its AESCrypt ciphertext and
 * writes the row back. It then shows the count in a toast and moves to the splash screen. Rows
 * whose three texts are all null or empty are neither written nor counted. The texts are expected
 * to be plain when it runs.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.scottyab.aescrypt.AESCrypt;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.ForAll;

import java.security.GeneralSecurityException;

/**
 * Turns a plain database into the encrypted one the app reads: on opening it encrypts the title,
 * note and content of every category and post with AESCrypt under AppConfig.PCBD, shows how many
 * rows it encrypted and restarts the app.
 */
public class CryptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        // Categories and posts are counted together. For example, 4 categories and 10 posts that
        // have text give 14.
        int count = 0;
        // One try covers both loops. An exception ends the run, and the toast then reports only
        // the rows written before it.
        try {
            for (Category category : dataBaseHelper.getAllCategories()) {
                if (hasText(category.getTitle()) || hasText(category.getNote()) || hasText(category.getContent())) {
                    category.setTitle(encrypt(category.getTitle()));
                    category.setNote(encrypt(category.getNote()));
                    category.setContent(encrypt(category.getContent()));
                    dataBaseHelper.updateCategoryTexts(category);
                    count++;
                }
            }
            for (Post post : dataBaseHelper.getAllPosts()) {
                if (hasText(post.getTitle()) || hasText(post.getNote()) || hasText(post.getContent())) {
                    post.setTitle(encrypt(post.getTitle()));
                    post.setNote(encrypt(post.getNote()));
                    post.setContent(encrypt(post.getContent()));
                    dataBaseHelper.updatePostTexts(post);
                    count++;
                }
            }
        } catch (GeneralSecurityException e) {
        }
        Toast.makeText(this, getString(R.string.crypt_done, count), Toast.LENGTH_LONG).show();
        ForAll.goToSplash(this);
    }

    /**
     * Both null and "" count as having no text.
     */
    private static boolean hasText(String text) {
        return text != null && !text.equals("");
    }

    /**
     * Null and empty texts pass through unchanged, so in a row with only some fields set, the
     * others keep their stored value.
     */
    private static String encrypt(String text) throws GeneralSecurityException {
        return hasText(text) ? AESCrypt.encrypt(AppConfig.PCBD, text) : text;
    }
}
