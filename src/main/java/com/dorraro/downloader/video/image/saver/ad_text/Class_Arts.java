/*
 * get builds a fresh modifiable list on every call, so callers can change what they receive
 * without affecting later calls; "\n" in an entry splits the art over lines.
 */
package com.dorraro.downloader.video.image.saver.ad_text;

import java.util.ArrayList;
import java.util.Arrays;

/** The text-art designs of the text design tool. */
public class Class_Arts {
    public ArrayList<String> get() {
        return new ArrayList<>(Arrays.asList(
                "(\\_/)\n( •_•)\n/ >♥",
                "ʕ•ᴥ•ʔ",
                "(づ｡◕‿‿◕｡)づ",
                "╔═══╗\n║ ♥ ║\n╚═══╝",
                "♪┏(・o･)┛♪┗ ( ･o･) ┓♪",
                "(っ◔◡◔)っ ♥ hello ♥",
                "▂▃▅▆█ stylish █▆▅▃▂",
                "★·.·´¯`·.·★ star ★·.·´¯`·.·★"));
    }
}
