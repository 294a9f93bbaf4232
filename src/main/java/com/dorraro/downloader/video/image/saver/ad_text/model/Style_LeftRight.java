/*
 * A text style that wraps each non-space character in a left and a right string. generateAll
 * builds one such style per index of the style_left and style_right arrays and returns the text
 * rendered in each of them.
 */
package com.dorraro.downloader.video.image.saver.ad_text.model;

import android.content.Context;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Interface_Style;

//Left Right Symbols
public class Style_LeftRight implements Interface_Style {

    /**
     * Public and mutable, so changing either field after hashing changes hashCode.
     */
    public String left, right;

    public Style_LeftRight(String left, String right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public String generate(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Spaces stay bare. With left "[" and right "]", "a b" becomes "[a] [b]", and empty
            // text gives "".
            if (text.charAt(i) == ' ') {
                builder.append(" ");
            } else {
                builder.append(left);
                builder.append(text.charAt(i));
                builder.append(right);
            }
        }
        return builder.toString();
    }

    /** The text in every style of the style_left / style_right arrays, in their order. */
    public static ArrayList<String> generateAll(Context context, String text) {
        String[] lefts = context.getResources().getStringArray(R.array.style_left);
        String[] rights = context.getResources().getStringArray(R.array.style_right);
        ArrayList<String> styled = new ArrayList<>();
        for (int i = 0; i < lefts.length; i++) {
            // The length of lefts drives the loop, so a shorter style_right array throws
            // ArrayIndexOutOfBoundsException.
            styled.add(new Style_LeftRight(lefts[i], rights[i]).generate(text));
        }
        return styled;
    }

    @Override
    public int hashCode() {
        // Combines both strings with the usual 31 multiplier, and throws NullPointerException if
        // either one is null.
        int result = left.hashCode();
        result = 31 * result + right.hashCode();
        return result;
    }


}
