/*
 * Read-only story item holding an id, a media type, and two address lists, one per media kind. A
 * reader checks media_type first, then takes either the image_versions2 candidates or
 * video_versions. Fields never assigned stay null or zero.
 */
package com.dorraro.downloader.video.image.saver.model;

import java.util.ArrayList;

/** One story item: an image (media type 1) or a video (media type 2). */
public class ItemModel {
    private String id;
    private int media_type;
    private ImageVersions image_versions2;
    private ArrayList<VideoVersionModel> video_versions;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersions getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }

    public static class ImageVersions {
        private ArrayList<CandidatesModel> candidates;

        public ArrayList<CandidatesModel> getCandidates() {
            return candidates;
        }
    }
}
