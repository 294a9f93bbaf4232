package com.dorraro.downloader.video.image.saver.ad_text.model;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Interface_Style;

//Left Right Symbols
public class Style_LeftRight implements Interface_Style {

    public String left, right;

    public Style_LeftRight(String left, String right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Wraps every non-space char in left and right and keeps spaces bare. With left "[" and right
     * "]", "a b" becomes "[a] [b]".
     */
    @Override
    public String generate(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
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

    /**
     * Combines the left and right hashes. A null left or right throws here.
     */
    @Override
    public int hashCode() {
        int result = left.hashCode();
        result = 31 * result + right.hashCode();
        return result;
    }


}
