// Stand-in for the unserved library class com.frame.library.utils.FrameUtils, written from its callers.
package com.frame.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.Toast;

public class FrameUtils {

    /**
     * The index letter of a pinyin: its first letter in upper case (A-Z, as on SideBarView), or
     * "#" for anything else.
     */
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin))
            return "#";
        String letter = pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The text with the drawable, at the text's line height, in front of it.
     */
    public static SpannableString textBeforeImage(Context context, String text, @DrawableRes int img) {
        SpannableString string = new SpannableString("  " + text);
        Drawable drawable = ContextCompat.getDrawable(context, img);
        int height = (int) (context.getResources().getDisplayMetrics().scaledDensity * 14);
        int width = drawable.getIntrinsicHeight() > 0 ? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        string.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
