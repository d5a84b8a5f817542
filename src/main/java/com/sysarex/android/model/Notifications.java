/*
 * Maps a JSON reply whose data object carries an id, two name strings, three flags and two related
 * ids, each bound to its key by @SerializedName. Data also offers getters and setters over its
 * public fields, so callers can use either.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {

        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("shownName")
        public String shownName;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * Primitive boolean, so a missing isActive key leaves it false rather than null; isTest
         * and isApp behave the same, while the Integer fields stay null.
         */
        @Expose
        @SerializedName("isActive")
        public boolean isActive;
        @Expose
        @SerializedName("isTest")
        public boolean isTest;
        @Expose
        @SerializedName("isApp")
        public boolean isApp;
        /**
         * Boxed Integer: an absent key or JSON null leaves it null, so unboxing to int needs a
         * check first.
         */
        @Expose
        @SerializedName("fkSiteRoleId")
        public Integer fkSiteRoleId;
        @Expose
        @SerializedName("fkParentId")
        public Integer fkParentId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getShownName() {
            return shownName;
        }

        public void setShownName(String shownName) {
            this.shownName = shownName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public boolean isTest() {
            return isTest;
        }

        public void setTest(boolean test) {
            isTest = test;
        }

        public boolean isApp() {
            return isApp;
        }

        public void setApp(boolean app) {
            isApp = app;
        }

        public Integer getFkSiteRoleId() {
            return fkSiteRoleId;
        }

        public void setFkSiteRoleId(Integer fkSiteRoleId) {
            this.fkSiteRoleId = fkSiteRoleId;
        }

        public Integer getFkParentId() {
            return fkParentId;
        }

        public void setFkParentId(Integer fkParentId) {
            this.fkParentId = fkParentId;
        }
    }

}
