/*
 * Plain holder for four strings, city, degreeCity, timePrayerName and timePrayer, each with a
 * getter and setter. The fields carry no annotations and are package-private, so classes in this
 * package can also set them directly.
 */
package com.sysarex.android.model;

public class TopDrawerMenuBarTempModel {

    String city;
    String degreeCity;
    String timePrayerName;
    String timePrayer;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDegreeCity() {
        return degreeCity;
    }

    public void setDegreeCity(String degreeCity) {
        this.degreeCity = degreeCity;
    }

    public String getTimePrayerName() {
        return timePrayerName;
    }

    public void setTimePrayerName(String timePrayerName) {
        this.timePrayerName = timePrayerName;
    }

    public String getTimePrayer() {
        return timePrayer;
    }

    public void setTimePrayer(String timePrayer) {
        this.timePrayer = timePrayer;
    }
}
