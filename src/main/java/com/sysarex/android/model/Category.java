/*
 * Gson model for a sectioned response: besides what it inherits from StaticModel, it holds four
 * top-level section lists keyed namaz, hava, finans and data, and each list stays null when its
 * key is absent. The four section classes share a common set of layout fields, and each carries a
 * list of the shared ItemList entries. An ItemList can hold further ItemList entries, so the tree
 * goes as deep as the JSON goes.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category extends StaticModel {


    /**
     * Each top-level list is null, not empty, when its key is missing, so callers must check for
     * null before iterating.
     */
    @SerializedName("namaz")
    @Expose
    public List<Namaz> namaz = null;
    @SerializedName("hava")
    @Expose
    public List<Hava> hava = null;
    @SerializedName("finans")
    @Expose
    public List<Finans> finans = null;

    @SerializedName("data")
    @Expose
    public List<Data> data = null;

    /**
     * These nested classes are static, so they need no enclosing Category instance to be
     * constructed. Hava, Finans and Namaz declare the same set of fields, only in a different
     * order, and declaration order does not affect how Gson binds keys.
     */
    public static class Hava {

        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        /**
         * Boxed Boolean: it is null when the key is absent, so unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("hasSeperatorBelow")
        @Expose
        public Boolean hasSeperatorBelow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("color")
        @Expose
        public String color;
        /**
         * Unlike Data.itemList, this field has neither SerializedName nor Expose. Gson binds it by
         * its field name itemList, and skips it when the Gson instance is configured to exclude
         * fields without Expose.
         */
        public List<ItemList> itemList = null;

    }


    /**
     * One entry type serves every section kind, so in any instance the fields whose keys its JSON
     * object omits stay null.
     */
    public static class ItemList {

        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("sicaklik")
        @Expose
        public String sicaklik;
        @SerializedName("durum")
        @Expose
        public String durum;
        /**
         * The field name keeps the capitalised JSON key exactly, so the two match even without
         * renaming.
         */
        @SerializedName("HavaRuzgarHiz")
        @Expose
        public String HavaRuzgarHiz;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("day")
        @Expose
        public String day;
        @SerializedName("kur")
        @Expose
        public String kur;
        @SerializedName("change")
        @Expose
        public String change;
        @SerializedName("zaman")
        @Expose
        public String zaman;
        @SerializedName("vakit")
        @Expose
        public String vakit;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("time")
        @Expose
        public String time;
        /**
         * The JSON key is podscastsound while the field is podcastsound; the annotation does the
         * mapping.
         */
        @SerializedName("podscastsound")
        @Expose
        public String podcastsound;
        /**
         * This self-referencing list lets an entry hold child entries. Like the section-level
         * lists, it has no annotations and depends on name-based binding.
         */
        public List<ItemList> itemList = null;

    }


    public static class Finans {

        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        @SerializedName("hasSeperatorBelow")
        @Expose
        public Boolean hasSeperatorBelow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("color")
        @Expose
        public String color;
        /**
         * Same unannotated, name-bound list as Hava.itemList.
         */
        public List<ItemList> itemList = null;

    }


    /**
     * Data has every field of the other three section classes plus path, categoryId,
     * statusbarcolor, icon and the two store links. It is the only section class whose itemList
     * carries SerializedName and Expose.
     */
    public static class Data {

        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        @SerializedName("hasSeperatorBelow")
        @Expose
        public Boolean hasSeperatorBelow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("path")
        @Expose
        public String path;
        @SerializedName("color")
        @Expose
        public String color;
        @SerializedName("categoryId")
        @Expose
        public String categoryId;
        @SerializedName("statusbarcolor")
        @Expose
        public String statusbarcolor;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("googlePlayLink")
        @Expose
        public String googlePlayLink;
        @SerializedName("appStoreLink")
        @Expose
        public String appStoreLink;
        @SerializedName("itemList")
        @Expose
        public List<ItemList> itemList = null;

    }

    /**
     * Same fields as Hava and Finans, declared in a different order.
     */
    public static class Namaz {
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        @SerializedName("hasSeperatorBelow")
        @Expose
        public Boolean hasSeperatorBelow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("slug")
        @Expose
        public String slug;
        @SerializedName("color")
        @Expose
        public String color;
        /**
         * Unannotated like the Hava and Finans lists, so it is filled only through binding by the
         * field name itemList.
         */
        public List<ItemList> itemList = null;
    }
}
