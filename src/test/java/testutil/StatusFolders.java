/*
 * Helpers that give each test a known external storage layout under ROOT. reset() must run before
 * a test builds any screen. write() creates non-empty files in status folders, waitFor() polls for
 * background work, and delete() clears folder trees.
 */
package testutil;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

/**
 * The app names its folders under /storage/emulated/0, the external storage of a phone: tests
 * make that Robolectric's external storage, start each test with the app's folders empty, and
 * run AsyncTasks in place.
 */
public final class StatusFolders {
    public static final String ROOT = "/storage/emulated/0";
    public static final String STATUSES = ROOT + "/WhatsApp/Media/.Statuses/";
    public static final String SAVED = ROOT + "/WhatsAppInstaStatuses/WhatsApp/";

    private StatusFolders() {
    }

    public static void reset() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ROOT));
        // Runnable::run executes each AsyncTask's background work on the calling thread, so it has
        // finished by the time execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only these folders are cleared; StatusSaver is not among them.
        for (String name : new String[]{"WhatsApp", "GBWhatsApp", "WhatsApp Business", "WhatsAppInstaStatuses"}) {
            delete(new File(ROOT, name));
        }
    }

    public static File write(String dir, String name) {
        // The file size equals the name length, so "a1.jpg" gives six zero bytes and the file is
        // never empty.
        return write(dir, name, name.length());
    }

    /** Writes a file of the given size. */
    public static File write(String dir, String name, int size) {
        File file = new File(dir, name);
        // mkdirs creates the whole missing folder chain, so callers may name new folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Lets the main thread run until condition holds, for work done on other threads. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 100 rounds of 50 ms, about five seconds; it then returns silently whether or not
        // the condition held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty folder; a
     * missing path lists as null and its failed delete is ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
