/*
 * Read-only nesting for one post: graphql wraps shortcode_media, which holds the id, the is_video
 * flag and both addresses. Callers walk getGraphql().getShortcode_media() and use is_video to
 * choose between getVideo_url and getDisplay_url. Any level never assigned stays null.
 */
package com.dorraro.downloader.video.image.saver.model;

/** A post: its video address, or its image address when it is no video. */
public class ResponseModel {
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql {
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    public static class ShortcodeMedia {
        private String id;
        private boolean is_video;
        private String video_url;
        private String display_url;

        public String getId() {
            return id;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getDisplay_url() {
            return display_url;
        }
    }
}
