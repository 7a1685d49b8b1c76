/*
 * Wraps a splash layout whose root is a ConstraintLayout and exposes its image view and its
 * FrameLayout container as fields. inflate inflates the layout without attaching it, adds it to
 * the parent if asked, and then delegates to bind. bind resolves both children by ID, fails at
 * once if either is absent, and returns a binding that holds the root and both children.
 */
package com.britefen.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.ad.R;

/** View binding of layout splash_ad_show. */
public final class SplashAdShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout splashAdContainer;

    private SplashAdShowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull FrameLayout splashAdContainer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.splashAdContainer = splashAdContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. Passing
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.splash_ad_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashAdShowBinding bind(@NonNull View rootView) {
        AppCompatImageView imageView = rootView.findViewById(R.id.imageView);
        // A missing child throws NullPointerException naming the resource through getResourceName.
        // A layout mismatch therefore surfaces when bind runs rather than the first time the field
        // is used.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        FrameLayout splashAdContainer = rootView.findViewById(R.id.splashAdContainer);
        if (splashAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.splashAdContainer));
        }
        // This cast throws ClassCastException if the root is not a ConstraintLayout.
        return new SplashAdShowBinding((ConstraintLayout) rootView, imageView, splashAdContainer);
    }
}
