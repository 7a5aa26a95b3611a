/*
 * Stores two user settings, the last category id and the large-text choice, in one private
 * SharedPreferences file. A single Editor is created in the constructor and reused, and each
 * update commits at once, so a value is on disk before the setter returns.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Setting_preference {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name & keys
    private static final String PREF_NAME = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran";

    private static final String LAST_CATEGORY = "last_category";

    private static final String LARGE_TEXT = "large_text";



    // Constructor
    public Setting_preference(Context context) {
        this._context = context;
        // MODE_PRIVATE limits the file to this app, and the fixed name means every instance reads
        // and writes the same store.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void updateLastCategory(int value) {
        editor.putInt(LAST_CATEGORY, value);
        editor.commit();
    }

    public int getLastCategory() {
        // Returns 0 when no category has ever been saved.
        return pref.getInt(LAST_CATEGORY, 0);
    }

    public void updateLargeText(boolean value) {
        editor.putBoolean(LARGE_TEXT, value);
        editor.commit();
    }

    public boolean isLargeText() {
        // Defaults to true, so large text is on until the user turns it off.
        return pref.getBoolean(LARGE_TEXT, true);
    }


}
