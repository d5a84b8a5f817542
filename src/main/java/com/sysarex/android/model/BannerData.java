/*
 * Read-only holder that Gson fills from one banner JSON object. Each field is bound to its JSON
 * key through SerializedName, and the class has only getters, so nothing here changes a value
 * after parsing.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.SerializedName;

public class BannerData {

    /**
     * The JSON key is spelled extarnalLink while the field is externalLink; the annotation value
     * must keep the key's spelling for this field to be filled.
     */
    @SerializedName("extarnalLink")
    private String externalLink;

    @SerializedName("imagePath")
    private String imagePath;

    @SerializedName("sectionType")
    private String sectionType;

    /**
     * Boxed Boolean, like titleVisible below, stays null when its key is absent, so unboxing it
     * needs a null check first.
     */
    @SerializedName("isActive")
    private Boolean isActive;

    @SerializedName("titleVisible")
    private Boolean titleVisible;

    @SerializedName("titleColor")
    private String titleColor;

    @SerializedName("title")
    private String title;

    @SerializedName("fontsize")
    private String fontsize;

    /**
     * Primitive int reads 0 when the key is missing, so a missing height looks the same as an
     * explicit 0.
     */
    @SerializedName("height")
    private int height;

    @SerializedName("externaltype")
    private String externaltype;

    public String getExternaltype() {
        return externaltype;
    }

    public int getHeight() {
        return height;
    }

    public String getFontsize() {
        return fontsize;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public Boolean getTitleVisible() {
        return titleVisible;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getSectionType() {
        return sectionType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getTitle() {
        return title;
    }
}
