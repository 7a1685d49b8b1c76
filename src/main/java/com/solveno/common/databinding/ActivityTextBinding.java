/*
 * Implements ViewBinding but holds no view fields; getRoot is its only declared member.
 */
package com.solveno.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTextBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
