/*
 * Groups the app's string and int constants into nested classes: fragment tags, drawer states,
 * orientations, menu labels, section item types, view item types and paging sizes. Many
 * identifiers and values contain the dotted capital İ instead of I, so they must be referenced
 * exactly as written, and string comparisons against plain-I spellings do not match.
 */
package com.sysarex.android.constant;

public class AppConstants {


    /**
     * The gallery and sports tags have the same text as the matching DRAWER_MENU_LİST labels, so a
     * menu label can double as its fragment tag.
     */
    public static class FRAGMENT_TAG {
        /**
         * The value contains İ, so "SETTINGS".equals(SETTINGS_FRAGMENT) is false.
         */
        public static String SETTINGS_FRAGMENT = "SETTİNGS";
        public static String HOME_FRAGMENT = "HOMEPAGE";
        public static String NEWS_DETAİL_FRAGMENT = "NEWSDETAİL";
        public static String HOME_FRAGMENT_CATEGORY = "CATEGORY";
        public static String SEARCH_FRAGMENT = "SEARCH";
        public static String FOTO_GALLERY_DETAİL = "FOTO_GALLERY_DETAİL";
        public static String FOTO_GALLERY = "Foto Galeri";
        public static String VIDEO_GALLERY = "Video Galeri";
        public static String SPOR = "Spor";
        public static String AUTHOR_FRAGMENT = "AUTHOR";
        public static String AUTHOR_FRAGMENT_DETAİL = "AUTHOR_DETAİL";
        public static String AUTHOR_FRAGMENT_ALL = "AUTHOR_ALL";
    }


    public static class DRAWER_MENU_STATUS {
        public static String OPEN = "OPEN";
        public static String CLOSE = "CLOSE";
    }

    public static class ROTATİON {
        /**
         * The field name and its value are spelled differently; comparisons use the value
         * "PORTRAİT".
         */
        public final static String PORTRATİT = "PORTRAİT";
        public final static String LANDSCAPE = "LANDSCAPE";
    }

    public static class SOCİAL_URL {
        public static final String FACEBOOK_URL = "https://www.facebook.com/ExamplePage/";
    }


    /**
     * Display labels, some with non-ASCII characters, so they are matched as exact strings.
     */
    public static class DRAWER_MENU_LİST {
        public static final String AnaSayfa = "Anasayfa";
        public static final String CanlıSkor = "Canlı Skor";
        public static final String CyveVo = "Akşam TV";
        public static final String FotoGaleri = "Foto Galeri";
        public static final String VideoGaleri = "Video Galeri";
        public static final String Spor = "Spor";
        public static final String Künye = "Künye";
        public static final String Yazarlar = "Yazarlar";

    }

    public static class SECTİON_ITEM_TYPE_SEARCH {

        public static String NEWS = "NEWS_SEARCH";
    }

    /**
     * Each screen-specific group adds a suffix to the same base names, so, for example, NEWS_HOME
     * and NEWS_CATEGORY stay distinguishable while describing the same item kind.
     */
    public static class SECTİON_ITEM_TYPE_HOME {
        public static String NEWS = "NEWS_HOME";
        public static String LIST = "LIST_HOME";
        public static String SWIPE = "SWIPE_HOME";
    }

    public static class SECTİON_ITEM_TYPE_CATEGORY {
        public static String NEWS = "NEWS_CATEGORY";
        public static String LIST = "LIST_CATEGORY";
        public static String SWIPE = "SWIPE_CATEGORY";
    }

    public static class SECTİON_ITEM_TYPE {

        public static String LIST = "LIST";
        public static String SWIPE = "SWIPE";
        public static String NEWS = "NEWS";
        public static String COLUMNIST = "COLUMNIST";
        public static String EXTERNAL = "EXTERNAL";
        public static String VIDEO = "VIDEO";
        public static String GALERİ = "GALERİ";
    }

    /**
     * The ints are unique only within each group; this group and the author-detail group both use
     * 1 to 3.
     */
    public static class VIEW_ITEM_TYPE_NEWS_DETAİL {
        public static int HEADER_VİEW_NEWS_DETAİL = 1;
        public static int NEXT_NEWS_LAYOUT = 2;
        public static int GRİD_ATTRACTİVE_NEWS = 3;
    }

    public static class VIEW_ITEM_TYPE_AUTHOR_DETAİL {
        public static int HEADER_VİEW_AUTHOR_DETAİL = 1;
        public static int AUTHOR_OTHER_ARTİCLE = 2;
        public static int AUTHOR_ALL_ARTİCLE = 3;
    }

    /**
     * Seven distinct values from 1 to 7, so they can be told apart within one set of view types.
     */
    public static class VIEW_ITEM_TYPE {
        public static int VİEW_PAGER = 1;
        public static int HORİZONTAL_VİEW = 2;
        public static int BLACK_HORİZONTAL = 3;
        public static int PAGİNATİON = 4;
        public static int EXTERNAL_VİEW = 5;
        public static int PAGİNATİON_TABLET = 6;
        public static int COLUMNIST = 7;
    }

    /**
     * The initial load hint equals one page of 20 items, while the prefetch distance of 50 covers
     * two and a half pages.
     */
    public static class PAGER_APİ {
        public static final int NUMBER_OF_FIXED_THREADS_FIVE = 5;
        public static final int PAGE_SIZE = 20;
        public static final int PREFETCH_DISTANCE = 50;
        public static final int INITIAL_LOAD_SIZE_HINT = 20;
    }
}
