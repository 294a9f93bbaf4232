package app.util;

/**
 * Small string and path helpers shared by the screens.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
