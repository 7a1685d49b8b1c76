/*
 * Holds typed references to the confirm dialog's views: a message, negative and positive buttons,
 * and divider2, all under a LinearLayout root. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each view once and throws if any is absent, so callers read
 * fields instead of calling findViewById.
 */
package com.solveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solveno.common.R;

/** View binding of layout dialog_confirm. */
public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView positiveButton;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull TextView negativeButton, @NonNull View divider2, @NonNull TextView positiveButton) {
        this.rootView = rootView;
        this.message = message;
        this.negativeButton = negativeButton;
        this.divider2 = divider2;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so bind always receives the layout's own root, and attaching
        // is done by hand below. When attachToParent is true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // Ids are checked in order and the first missing one throws, naming its resource. For
        // example, a layout without positiveButton fails only after message, negativeButton and
        // divider2 were found.
        TextView message = rootView.findViewById(R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message));
        }
        TextView negativeButton = rootView.findViewById(R.id.negativeButton);
        if (negativeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.negativeButton));
        }
        View divider2 = rootView.findViewById(R.id.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider2));
        }
        TextView positiveButton = rootView.findViewById(R.id.positiveButton);
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.positiveButton));
        }
        // The cast expects the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DialogConfirmBinding((LinearLayout) rootView, message, negativeButton, divider2, positiveButton);
    }
}
