/*
 * Groups the string tags for content and screen types as public static fields that can be read
 * without an instance.
 */
package com.cyvevo.android.helper;

public class CyveVoUtilHelper {

    public static String type_EMBED="EMBED";
    public static String type_VERTİCAL_LİST="VERTICALLIST";
    public static String type_DRAWER_KATEGORİLER="KATEGORİLER";
    /**
     * The value contains the dotted capital İ, so equals() with an all-ASCII "VIDEODETAIL" returns
     * false.
     */
    public static String type_VİDEO_DETAİL="VİDEODETAİL";
    public static String type_ARSİV="ARŞİV";
    public static String type_LAST_PART="SON BÖLÜM";
    public static String type_LIVESTREAM="LiveStream";
    public static String type_NEWS="News";
    public static String type_HOME_PAGE="HOMEPAGE";
    /**
     * Holds the same value as type_LIVESTREAM, so either field matches the same tag.
     */
    public static String type_LİVE_STREAM="LiveStream";
    public static String type_NEWS_HORIZONTAL="NewsHorizontal";
    public static String type_PROGRAM="PROGRAM";
    public static String type_PROGRAMINFO="PROGRAMINFO";
}
