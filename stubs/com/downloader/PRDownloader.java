// Small working replacement for PRDownloader (com.downloader; not served): downloads a URL to a
// file over HTTP on a background thread and reports progress and the result on the main thread.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
