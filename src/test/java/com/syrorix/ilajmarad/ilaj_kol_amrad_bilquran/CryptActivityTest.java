/*
 * Checks the screen that encrypts the database texts. The test first decrypts every title, note
 * and content of every category and post with AESCrypt and AppConfig.PCBD and writes them back
 * plain, then opens CryptActivity and checks each text was encrypted again under the same key.
 * Both snapshots come from texts, which reads the rows and fields in one fixed order, so the lists
 * taken before and after line up by index.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran;

import com.scottyab.aescrypt.AESCrypt;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db.DataBaseHelper;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CryptActivityTest {

    /**
     * Null fields are added too, so a missing note or content keeps its slot and the two snapshots
     * still match position by position.
     */
    private static List<String> texts(DataBaseHelper db) {
        List<String> texts = new ArrayList<>();
        for (Category c : db.getAllCategories()) {
            texts.add(c.getTitle());
            texts.add(c.getNote());
            texts.add(c.getContent());
        }
        for (Post p : db.getAllPosts()) {
            texts.add(p.getTitle());
            texts.add(p.getNote());
            texts.add(p.getContent());
        }
        return texts;
    }

    /**
     * Passes null through, since a note or content may be empty; any other text must be valid
     * AESCrypt output for this key or the call throws.
     */
    private static String decrypt(String text) throws Exception {
        return text == null ? null : AESCrypt.decrypt(AppConfig.PCBD, text);
    }

    @Test
    public void cryptEncryptsEveryPlainTextAndRestartsTheApp() throws Exception {
        // The posts screen is only used as a Context, and opening it runs createDataBase on the
        // sample data.
        DataBaseHelper db = new DataBaseHelper(posts(1));
        // turn the sample database back into a plain one
        for (Category c : db.getAllCategories()) {
            c.setTitle(decrypt(c.getTitle()));
            c.setNote(decrypt(c.getNote()));
            c.setContent(decrypt(c.getContent()));
            db.updateCategoryTexts(c);
        }
        for (Post p : db.getAllPosts()) {
            p.setTitle(decrypt(p.getTitle()));
            p.setNote(decrypt(p.getNote()));
            p.setContent(decrypt(p.getContent()));
            db.updatePostTexts(p);
        }
        List<String> plain = texts(db);
        assertTrue(plain.contains("Honey and warm water"));

        // Nothing else happens before the checks, so the encryption has to run during the screen's
        // start-up within open.
        CryptActivity crypt = open(CryptActivity.class, null);

        List<String> stored = texts(db);
        for (int i = 0; i < plain.size(); i++) {
            // A null stays null, so only non-null texts must change; every text must decrypt back
            // to its plain value.
            if (plain.get(i) != null) assertNotEquals(plain.get(i), stored.get(i));
            assertEquals(plain.get(i), decrypt(stored.get(i)));
        }
        assertEquals("10 rows encrypted", ShadowToast.getTextOfLatestToast());
        // After encrypting, the screen must have started SplashActivity; next fails if it started
        // anything else or nothing.
        next(crypt, SplashActivity.class);
    }
}
