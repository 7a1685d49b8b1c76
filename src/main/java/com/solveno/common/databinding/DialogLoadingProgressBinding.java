/*
 * Wraps the dialog_loading_progress layout so callers reach its image, text, progress indicator,
 * divider and cancel view through typed fields instead of lookups. Both inflate overloads end in
 * bind. bind finds each view by id under the given root, stops with a NullPointerException naming
 * the first id it misses, and casts the root to LinearLayout. The binding only holds references
 * and never changes the views, and getRoot hands back the same root that bind received.
 */
package com.solveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solveno.common.R;

/** View binding of layout dialog_loading_progress. */
public final class DialogLoadingProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView cancelButton;

    /**
     * Private, so every instance comes from bind, after each view has been found non-null.
     */
    private DialogLoadingProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ProgressBar progressIndicator, @NonNull View divider, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
        this.divider = divider;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams of the right type. Attaching is
        // left to the addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so if imageView and textView were both missing, the error
        // would name only imageView.
        ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        TextView textView = rootView.findViewById(R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        }
        ProgressBar progressIndicator = rootView.findViewById(R.id.progressIndicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressIndicator));
        }
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        TextView cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelButton));
        }
        // The cast needs the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new DialogLoadingProgressBinding((LinearLayout) rootView, imageView, textView, progressIndicator, divider, cancelButton);
    }
}
