/*
 * Status file entry with an immutable path, name and type, and a mutable selection flag. isChecked
 * is a public field and is also reached through isChecked() and setChecked. All three touch the
 * same field, which starts false.
 */
package com.dorraro.downloader.video.image.saver.model;

/**
 * One status file: its full path, its display name, its type, and whether it is selected.
 */
public class ModelStatus {
    public boolean isChecked;
    private final String full_path;
    private final String name;
    private final int type;

    public ModelStatus(String full_path, String name, int type) {
        this.full_path = full_path;
        this.name = name;
        this.type = type;
    }

    public String getFull_path() {
        return full_path;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
