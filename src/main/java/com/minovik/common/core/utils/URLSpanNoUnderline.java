/*
 * URLSpan that keeps the normal link styling except for the underline.
 */
package com.minovik.common.core.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 去除下划线的URLSpan
 */
public class URLSpanNoUnderline extends URLSpan {

    protected URLSpanNoUnderline() {
        super((String) null);
    }

    /**
     * 去除下划线
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        // Super applies the link color and underline first, so turning the underline off
        // afterwards keeps the color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
