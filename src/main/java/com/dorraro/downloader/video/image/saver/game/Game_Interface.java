/*
 * Holds a single base URL constant, the same address the feedback client uses.
 */
package com.dorraro.downloader.video.image.saver.game;

public interface Game_Interface {
     String Base_Url = "http://feedback-server.example/api/";

}
