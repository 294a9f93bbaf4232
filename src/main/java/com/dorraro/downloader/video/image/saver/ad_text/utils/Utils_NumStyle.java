/*
 * Table of digit glyph rows built once when the class loads. A row is indexed by digit value, so
 * numberStyle[s][d] is digit d in style s.
 */
package com.dorraro.downloader.video.image.saver.ad_text.utils;

/** The digit styles of the number tool: each row holds the glyphs of 0 to 9. */
public class Utils_NumStyle {
    public static final String[][] numberStyle = {
            digits(0x1D7CE), digits(0x1D7D8), digits(0x1D7E2), digits(0x1D7EC), digits(0x1D7F6), digits(0xFF10),
            {"⓪", "①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨"},
            {"⓿", "➊", "➋", "➌", "➍", "➎", "➏", "➐", "➑", "➒"},
            {"⁰", "¹", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹"},
            {"₀", "₁", "₂", "₃", "₄", "₅", "₆", "₇", "₈", "₉"}};

    private static String[] digits(int zero) {
        String[] row = new String[10];
        // Each digit is the zero's code point plus i. Character.toChars returns a surrogate pair
        // above 0xFFFF, so those strings are two chars long. Example: digits(0xFF10) gives row[3]
        // from code point 0xFF13.
        for (int i = 0; i < 10; i++) row[i] = new String(Character.toChars(zero + i));
        return row;
    }
}
