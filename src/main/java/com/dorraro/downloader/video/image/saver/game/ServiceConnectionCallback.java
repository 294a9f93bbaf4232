package com.dorraro.downloader.video.image.saver.game;

import g.d.a.b;

/**
 * Reports connection state changes. The connected client is passed in only on connect, and
 * disconnect carries no argument.
 */
public interface ServiceConnectionCallback {

    void onServiceConnected(b client);

    void onServiceDisconnected();
}
