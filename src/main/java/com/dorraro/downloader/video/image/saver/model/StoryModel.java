/*
 * Read-only wrapper around the tray list; tray is null until something assigns it.
 */
package com.dorraro.downloader.video.image.saver.model;

import java.util.ArrayList;

/** The story tray: the followed users who have stories. */
public class StoryModel {
    private ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}
