/*
 * Wraps the SQLite file bundled in assets. createDataBase copies it into the app's database path
 * once, and SQLiteOpenHelper then opens that file; onCreate and onUpgrade do nothing because the
 * tables come in the file. createDataBase has to run before the first query. Otherwise the helper
 * creates an empty file there, and createDataBase then sees a file and skips the copy. Every read
 * goes through queryCategories or queryPosts, which build model objects from all columns by name.
 * Writes are updates keyed by id, with column names taken from Variables through the static
 * import.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config.AppConfig;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category;
import com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils.Variables.*;

/**
 * Opens the database shipped in assets (AppConfig.DB_NAME) and runs the app's queries on it. Texts
 * come back as stored, encrypted; the screens decrypt them.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DataBaseHelper(Context context) {
        // Passes schema version 1; onUpgrade is called only when this number rises above the
        // version stored in the file.
        super(context, AppConfig.DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the database from assets to the app's database path when it is not there yet.
     */
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(AppConfig.DB_NAME);
        // An existing file is never overwritten, so the asset is copied only when no database file
        // exists yet.
        if (dbFile.exists()) return;
        // The databases directory may not exist before any database has been opened.
        dbFile.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(AppConfig.DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream and ends the loop. It does not return 0 for
            // this non-empty buffer.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the file copied from assets.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The top-level categories (parent 0), by order. */
    public List<Category> getCategories() {
        // Parent 0 marks a top-level category.
        return getCategoriesByParent(0);
    }

    public List<Category> getCategoriesByParent(int id) {
        return queryCategories(KEY_CATEGORY_PARENT + " = ?", String.valueOf(id));
    }

    public Category getCategoryById(int id) {
        List<Category> categories = queryCategories(KEY_CATEGORY_ID + " = ?", String.valueOf(id));
        // null when no row has the id; if several rows did, the first in category order would be
        // returned.
        return categories.isEmpty() ? null : categories.get(0);
    }

    /**
     * Counts the read posts among those that getPostsByCategory lists for this category.
     */
    public int getCountReadPostInCategory(Category category) {
        // A top-level category (parent 0) matches posts on po_category_id and a child category on
        // po_child_category_id. This is the same choice getPostsByCategory makes with flag 1 or 0,
        // so the count and the list agree. For example, top-level category 2 counts rows where
        // po_category_id is 2 and the read column is 1.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_POST
                        + " WHERE " + postCategoryKey(category.getParent() == 0 ? 1 : 0) + " = ? AND " + KEY_POST_ISREAD + " = ?",
                new String[]{String.valueOf(category.getId()), "1"});
        // COUNT(*) always yields exactly one row, so moveToFirst needs no check.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Flag 1 (a top-level category) lists the posts by po_category_id, flag 0 (a child category) by
     * po_child_category_id.
     */
    public List<Post> getPostsByCategory(int categoryId, int flag) {
        return queryPosts(postCategoryKey(flag) + " = ?", String.valueOf(categoryId));
    }

    /** Flips the post's bookmark in the database from the value the post holds. */
    public void addOrRemovePostBookmark(Post post) {
        ContentValues values = new ContentValues();
        // The new value is the inverse of what the Post object holds, not of the row: bookmark 0
        // writes 1, and any other value writes 0. The object itself keeps its old value.
        values.put(KEY_POST_BOOKMARK, post.getBookmark() == 0 ? 1 : 0);
        getWritableDatabase().update(TABLE_POST, values, KEY_POST_ID + " = ?", new String[]{String.valueOf(post.getId())});
    }

    public List<Category> getAllCategories() {
        // A null selection with no arguments selects every row, in category order.
        return queryCategories(null);
    }

    public List<Post> getAllPosts() {
        return queryPosts(null);
    }

    /** The posts whose flag column (po_isfavorite, po_bookmark) is 1. */
    public List<Post> getPostsByFlag(String key) {
        // The key becomes the column name in the WHERE text, and 1 is bound as the argument.
        return queryPosts(key + " = ?", "1");
    }

    public Post getPostById(int id) {
        List<Post> posts = queryPosts(KEY_POST_ID + " = ?", String.valueOf(id));
        return posts.isEmpty() ? null : posts.get(0);
    }

    /**
     * Only ever sets the read flag to 1; nothing in this class clears it.
     */
    public void setPostRead(int id) {
        ContentValues values = new ContentValues();
        values.put(KEY_POST_ISREAD, 1);
        getWritableDatabase().update(TABLE_POST, values, KEY_POST_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** Writes back the title, note and content of a category. */
    public void updateCategoryTexts(Category category) {
        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORY_TITLE, category.getTitle());
        values.put(KEY_CATEGORY_NOTE, category.getNote());
        values.put(KEY_CATEGORY_CONTENT, category.getContent());
        // Matches by id alone; an id with no row changes nothing.
        getWritableDatabase().update(TABLE_CATEGORY, values, KEY_CATEGORY_ID + " = ?", new String[]{String.valueOf(category.getId())});
    }

    /** Writes back the title, note and content of a post. */
    public void updatePostTexts(Post post) {
        ContentValues values = new ContentValues();
        values.put(KEY_POST_TITLE, post.getTitle());
        values.put(KEY_POST_NOTE, post.getNote());
        values.put(KEY_POST_CONTENT, post.getContent());
        getWritableDatabase().update(TABLE_POST, values, KEY_POST_ID + " = ?", new String[]{String.valueOf(post.getId())});
    }

    /**
     * Any flag other than 1 selects the child category column.
     */
    private static String postCategoryKey(int flag) {
        return flag == 1 ? KEY_POST_CATEGORY_ID : KEY_POST_CHILD_CATEGORY_ID;
    }

    private List<Category> queryCategories(String selection, String... args) {
        List<Category> categories = new ArrayList<>();
        // Ids arrive as bound string arguments. A null column list returns every column, sorted by
        // the category order column.
        Cursor cursor = getReadableDatabase().query(TABLE_CATEGORY, null, selection, args, null, null, KEY_CATEGORY_ORDER);
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.setId(number(cursor, KEY_CATEGORY_ID));
            category.setParent(number(cursor, KEY_CATEGORY_PARENT));
            category.setTitle(text(cursor, KEY_CATEGORY_TITLE));
            category.setContent(text(cursor, KEY_CATEGORY_CONTENT));
            category.setImage(text(cursor, KEY_CATEGORY_IMAGE));
            category.setThumbnail(text(cursor, KEY_CATEGORY_THUMBNAIL));
            category.setNote(text(cursor, KEY_CATEGORY_NOTE));
            category.setIsmain(number(cursor, KEY_CATEGORY_ISMAIN));
            category.setCountAll(number(cursor, KEY_CATEGORY_COUNT_ALL_POST));
            categories.add(category);
        }
        cursor.close();
        return categories;
    }

    private List<Post> queryPosts(String selection, String... args) {
        List<Post> posts = new ArrayList<>();
        // Sorted by post id. This sets the order of every post list and decides which posts a
        // search keeps once it reaches its limit.
        Cursor cursor = getReadableDatabase().query(TABLE_POST, null, selection, args, null, null, KEY_POST_ID);
        while (cursor.moveToNext()) {
            Post post = new Post();
            post.setId(number(cursor, KEY_POST_ID));
            post.setCategeryId(number(cursor, KEY_POST_CATEGORY_ID));
            post.setChildCategeryId(number(cursor, KEY_POST_CHILD_CATEGORY_ID));
            post.setTitle(text(cursor, KEY_POST_TITLE));
            post.setContent(text(cursor, KEY_POST_CONTENT));
            post.setImage(text(cursor, KEY_POST_IMAGE));
            post.setThumbnail(text(cursor, KEY_POST_THUMBNAIL));
            post.setAudio(text(cursor, KEY_POST_AUDIO));
            post.setNote(text(cursor, KEY_POST_NOTE));
            post.setIsfavorite(number(cursor, KEY_POST_ISFAVORITE));
            post.setIsread(number(cursor, KEY_POST_ISREAD));
            post.setIshtml(number(cursor, KEY_POST_ISHTML));
            post.setInteger(number(cursor, KEY_POST_INTEGER));
            post.setTags(text(cursor, KEY_POST_TAGS));
            post.setAutoplay(number(cursor, KEY_POST_AUTOPLAY));
            post.setBookmark(number(cursor, KEY_POST_BOOKMARK));
            posts.add(post);
        }
        cursor.close();
        return posts;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is missing, so a file
     * without the column fails rather than reading another one.
     */
    private static String text(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndexOrThrow(key));
    }

    private static int number(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key));
    }
}
