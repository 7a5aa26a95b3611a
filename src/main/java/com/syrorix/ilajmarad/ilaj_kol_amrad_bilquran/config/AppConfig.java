package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.config;

/**
 * Holds only static settings. The final String and primitive fields are compile-time constants
 * that Java copies into every class reading them, so a change takes effect only once those classes
 * are rebuilt. DB_NAME is not final, so it stays a live field that can be reassigned at run time.
 */
public class AppConfig {

    // General

    public static   String DB_NAME                  = "db_ilajamrad_crypt_4_latest.db"; // bd name
    public static final boolean CRYPT_DB                  = true; // bd crypt or uncrypt
    public static final String PCBD                       = "YOUR_DB_PASSWORD"; // bd pwd pour le crypte
    public static final String OTHER_APP                  = "https://play.google.com/store/apps/developer?id=Example+Developer"; // other app
    public static final String PACKAGE_APP                = "https://play.google.com/store/apps/details?id=com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran"; // app


    public static final int NOTIFICATION_ID                    = 243132675;

    public static final int SIZE_LARGE                    = 20;
    public static final int SIZE_SMALL                    = 14;


    public static final String FONT_LIGHT                 = "fonts/Roboto-Light.ttf";
    public static final String FONT_BOLD                  = "fonts/Roboto-Bold.ttf";


    // lenght of posts description or title

    public static final int LENGHT_POST_DESCRIPTION       = 50;
    public static final int LENGHT_POST_TITLE             = 32;

    // Search

    public static final int MAX_RESULT_IN_SEARCH          = 128;  // max result in search

    // Categories

    public static final int NUMBER_COLUMN_CATEGORIES      = 3; //  number of column of categories
    public static final int NUMBER_COLUMN_SUB_CATEGORIES  = 3; //  number of column of subcategories
    public static final boolean SHOW_IMAGE_CATEGORY_IF_IMAGE_POST_IS_NULL = false; // Show Image Category If Image Post Is Null
    public static final boolean USE_ANIMATION_IN_IMAGE_CATEGORY = false; // Use Animation In Image Category

    // Content

    public static final boolean SHOW_TITLE_IN_CONTENT = true; // show title in web view of content

    // Change string color in content
    // use only for color hex

    public static final String[] STRING_CHANGE            = {"#xxx",};
    /**
     * Each array has one entry. The trailing comma after it is legal Java and adds no empty
     * element.
     */
    public static final String[] STRING_TO_CHANGE         = {"#64b600",};


    // Ads

    public static final boolean USE_PUB                   = true; // use pub
    public static final boolean SHOW_CRYPT_BUTTON         = false; // show crypt button

    // repetition de l'affichage de la publicité interstitielle (nombre de publications)

    public static final int REPEAT_INTER_PUB              = 10;

    // Id google admob

    public static final String admob_inter                   = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String admob_ban                     = "YOUR_ADMOB_BANNER_ID";
    public static final String admob_natif                   = "YOUR_ADMOB_NATIVE_ID";

    // Id facebook audience network ad

    public static final String facebook_inter                 = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final String facebook_ban                   = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

}
