/*
 * Saves lists of news items and search items as Gson JSON strings in the private "preferencesFile"
 * shared preferences, keyed by a position string the caller chooses. Later it finds the item that
 * follows a given item id in such a list. The setters overwrite the key, the getters rebuild typed
 * lists through a TypeToken, and the lookup methods load a list and then scan it. Both list kinds
 * share one file and one key space, so a home list and a search list saved under the same position
 * replace each other.
 */
package com.sysarex.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarex.android.App;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Search;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PreferencesManagerHelper {

    public static String APP_PREFERENCES = "preferencesFile";
    SharedPreferences sharedPreferences;

    public PreferencesManagerHelper() {
        sharedPreferences = App.getContext().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setNewsDetailNextNewsHome(List<News.Datum.ItemList> nextNewsList, String position) {
        Gson gson = new Gson();
        String json = gson.toJson(nextNewsList);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes in the background, so the call returns before the value reaches disk.
        editor.putString(position, json).apply();
    }

    public List<News.Datum.ItemList> getNewsDetailNextNewsHome(String position) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // rebuild ItemList objects rather than plain maps.
        Type type = new TypeToken<List<News.Datum.ItemList>>() {
        }.getType();
        // A key that was never saved falls back to an empty string, and the lookup methods check
        // the result for null before using it.
        return gson.fromJson(sharedPreferences.getString(position, ""), type);
    }

    public News.Datum.ItemList getItemNextPosition(String itemId, String position) {
        // The "NOTYPE" position skips the lookup and always returns null.
        if (!position.equals("NOTYPE")) {
            List<News.Datum.ItemList> nextNewsList = getNewsDetailNextNewsHome(position);
            if (nextNewsList != null && nextNewsList.size() > 0) {
                for (int i = 0; i < nextNewsList.size(); i++) {
                    // Returns the item after the first match that has a successor. Example: with
                    // ids [a, b, c], b returns c; c gives nextPosition 3, which is not below the
                    // size of 3, so the scan ends and null is returned.
                    if (nextNewsList.get(i).itemId.equals(itemId)) {
                        int nextPosition = i + 1;
                        if (nextPosition < nextNewsList.size()) {
                            return nextNewsList.get(nextPosition);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setNewsDetailNextNewsSearch(List<Search.Data.ItemList> nextNewsList, String position) {
        Gson gson = new Gson();
        String json = gson.toJson(nextNewsList);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(position, json).apply();
    }

    public List<Search.Data.ItemList> getNewsDetailNextNewsSearch(String position) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Search.Data.ItemList>>() {
        }.getType();
        return gson.fromJson(sharedPreferences.getString(position, ""), type);
    }

    public Search.Data.ItemList getItemNextPositionSearch(String itemId, String position) {
        if (!position.equals("NOTYPE")) {
            List<Search.Data.ItemList> nextNewsList = getNewsDetailNextNewsSearch(position);
            if (nextNewsList != null && nextNewsList.size() > 0) {
                for (int i = 0; i < nextNewsList.size(); i++) {
                    if (nextNewsList.get(i).itemId.equals(itemId)) {
                        int nextPosition = i + 1;
                        if (nextPosition < nextNewsList.size()) {
                            return nextNewsList.get(nextPosition);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void clearPreferences() {
        // Clears every key in the file, so both the home and the search lists are removed.
        App.getContext().getSharedPreferences("preferencesFile", Context.MODE_PRIVATE).edit().clear().apply();

    }
}
