/*
 * Immutable emoticon value whose identity is its name alone. equals and hashCode both use only the
 * name, so two instances built from the same string compare equal and fall in the same hash
 * bucket.
 */
package com.dorraro.downloader.video.image.saver.ad_text.model;

/**
 * One emoticon; favourites are stored as a JSON list of these and matched by name.
 */
public class Model_Emoti {
    private final String name;

    public Model_Emoti(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Model_Emoti && name != null && name.equals(((Model_Emoti) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
