/*
 * Persists favourite emoticons and a premium flag in the private PRODUCT_APP preferences file.
 * Favourites are stored as one Gson JSON array under Product_Favorite. Add and remove read the
 * whole list through getFavorites, change it, and write it all back through saveFavorites with
 * apply. No locking is used, so overlapping read-modify-write calls can overwrite each other.
 */
package com.dorraro.downloader.video.image.saver.ad_text.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared Preferences Manager
 */

public class Utils_SharedPreference {

    //  Shared Pref file name
    public static final String PREFS_NAME = "PRODUCT_APP";

    //  Shared Pref keys
    public static final String FAVORITES = "Product_Favorite";
    /**
     * Read with a default of false, so a user is non-premium until setPremium(true) has been
     * called.
     */
    public static final String IS_PREMIUM = "is_premium";

    /*
    *
    * * Method to add Favorite Emoticon
    *
    * */
    public void addFavorite(Context context, Model_Emoti product) {
        // getFavorites returns null when nothing was ever saved, so the first add starts a new
        // list and stores a one-element JSON array.
        List<Model_Emoti> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        // Duplicates are not checked, so adding the same emoticon twice stores it twice.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    /*
    *
    * * Method to check Premium user
    *
    * */

    public Boolean isPremium(Context context) {
        SharedPreferences settings;
        boolean isPremium;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        isPremium = settings.getBoolean(IS_PREMIUM, false);
        return isPremium;
    }

    /*
    *
    * * Method to set Premium user
    *
    * */
    public void setPremium(Context context, Boolean premium) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(IS_PREMIUM, premium);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isPremium call sees the new value. Passing a null premium throws on
        // unboxing.
        editor.apply();
    }

    /*
    *
    * * Method to Remove Favorite Emoticon
    *
    * */
    public void removeFavorite(Context context, Model_Emoti product) {
        ArrayList<Model_Emoti> favorites = getFavorites(context);
        if (favorites != null) {
            // List.remove(Object) drops only the first element equal under Model_Emoti's equals.
            // If nothing was ever saved, nothing is written.
            favorites.remove(product);
            saveFavorites(context, favorites);
        }
    }

    /*
    *
    * * Method to Save Favorite in Shared Preference
    *
    * */
    public void saveFavorites(Context context, List<Model_Emoti> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        editor.apply();
    }

    /*
    *
    * * Method to get all Favorite emoticons from Shared Preference
    *
    * */
    public ArrayList getFavorites(Context context) {
        SharedPreferences settings;
        List<Model_Emoti> favorites;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // contains separates "never saved", which returns null, from an empty saved list, which
        // returns an empty ArrayList.
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            Model_Emoti[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Emoti[].class);

            favorites = Arrays.asList(favoriteItems);
            // Copied because Arrays.asList is fixed-size, and the add and remove calls on the
            // returned list would otherwise throw UnsupportedOperationException.
            favorites = new ArrayList<>(favorites);
        } else
            return null;

        return (ArrayList) favorites;
    }

}
