/*
 * Implements ViewBinding around one public FrameLayout field, which getRoot returns as the root
 * view.
 */
package com.solveno.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
