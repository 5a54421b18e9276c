// Stand-in for EaseUI's com.hyphenate.easeui.utils.EaseSmileUtils, written for this project. The app
// ships no emoji images, so the text comes back as a plain Spannable.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
