// Small working replacement for PRDownloader (com.downloader; not served): downloads a URL to a
// file over HTTP on a background thread and reports progress and the result on the main thread.
package com.downloader;

public class Error {
    public final boolean serverError;
    public final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }
}
