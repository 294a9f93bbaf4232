/*
 * Read-only tray entry whose nested User holds the numeric pk, the full name and the profile
 * picture address. Fields never assigned stay null or zero.
 */
package com.dorraro.downloader.video.image.saver.model;

/** One user of the story tray. */
public class TrayModel {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private long pk;
        private String full_name;
        private String profile_pic_url;

        public long getPk() {
            return pk;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
