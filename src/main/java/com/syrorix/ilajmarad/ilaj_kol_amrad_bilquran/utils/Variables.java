/*
 * Holds app-wide constants for database table and column names plus two mutable static fields. The
 * column keys are grouped by table with a cat_ or po_ prefix, and the post keys line up one for
 * one with the fields of Post.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils;

public class Variables {

    /**
     * These two are not final, so any class can change them and every reader sees the change; they
     * go back to these starting values whenever the process restarts and the class loads again.
     */
    public static int INTER_PUB_INC = 0;
    public static boolean LAST_PUB_DISPLAY_IS_ADMOB = true;

    // Table names
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_POST = "post";

    /**
     * Every category column starts with cat_ and every post column with po_, so no column name
     * appears in both tables and a row read from a joined query can be picked apart by name alone.
     */
    public static final String KEY_CATEGORY_ID = "cat_id";
    public static final String KEY_CATEGORY_PARENT = "cat_parent";
    public static final String KEY_CATEGORY_TITLE = "cat_title";
    public static final String KEY_CATEGORY_CONTENT = "cat_content";
    public static final String KEY_CATEGORY_IMAGE = "cat_image";
    public static final String KEY_CATEGORY_THUMBNAIL = "cat_thumbnail";
    public static final String KEY_CATEGORY_NOTE = "cat_note";
    public static final String KEY_CATEGORY_ISMAIN = "cat_ismain";
    public static final String KEY_CATEGORY_ORDER = "cat_order";

    public static final String KEY_CATEGORY_COUNT_READ_POST = "cat_count_read_post";
    public static final String KEY_CATEGORY_COUNT_ALL_POST = "cat_count_all_post";

    /**
     * One key for each Post field, for example KEY_POST_CHILD_CATEGORY_ID matches childCategeryId,
     * so a new post field needs a new key here as well.
     */
    public static final String KEY_POST_ID = "po_id";
    public static final String KEY_POST_CATEGORY_ID = "po_category_id";
    public static final String KEY_POST_CHILD_CATEGORY_ID = "po_child_category_id";
    public static final String KEY_POST_TITLE = "po_title";
    public static final String KEY_POST_CONTENT = "po_content";
    public static final String KEY_POST_IMAGE = "po_image";
    public static final String KEY_POST_THUMBNAIL = "po_thumbnail";
    public static final String KEY_POST_AUDIO = "po_audio";
    public static final String KEY_POST_NOTE = "po_note";
    public static final String KEY_POST_ISFAVORITE = "po_isfavorite";
    public static final String KEY_POST_ISREAD = "po_isread";
    public static final String KEY_POST_ISHTML = "po_ishtml";
    public static final String KEY_POST_INTEGER = "po_integer";
    public static final String KEY_POST_TAGS = "po_tags";
    public static final String KEY_POST_AUTOPLAY = "po_autoplay";
    public static final String KEY_POST_BOOKMARK = "po_bookmark";
}
