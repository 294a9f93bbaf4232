/*
 * Read-only nesting of one user's story data, where reel_feed wraps the items list. Either level
 * is null when never assigned.
 */
package com.dorraro.downloader.video.image.saver.model;

import java.util.ArrayList;

/** One user's stories. */
public class FullDetailModel {
    private ReelFeed reel_feed;

    public ReelFeed getReel_feed() {
        return reel_feed;
    }

    public static class ReelFeed {
        private ArrayList<ItemModel> items;

        public ArrayList<ItemModel> getItems() {
            return items;
        }
    }
}
