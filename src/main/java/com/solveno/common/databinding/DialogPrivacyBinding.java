/*
 * Gives typed access to the four text views of the dialog_privacy layout: title, content, negative
 * and reject. inflate builds the view tree, adds it to a parent if asked, and hands it to bind.
 * bind looks up each id under the root and wraps the results, with the root cast to LinearLayout.
 * A missing id stops binding with a NullPointerException carrying that id's resource name.
 */
package com.solveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solveno.common.R;

/** View binding of layout dialog_privacy. */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView reject;

    /**
     * Only bind calls this, so no field is ever null.
     */
    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView content, @NonNull TextView negative, @NonNull TextView reject) {
        this.rootView = rootView;
        this.title = title;
        this.content = content;
        this.negative = negative;
        this.reject = reject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honored by the addView below rather than by the inflater, so a true
        // value needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // Checked in the order title, content, negative, reject; the first missing one is the one
        // reported.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        TextView negative = rootView.findViewById(R.id.negative);
        if (negative == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.negative));
        }
        TextView reject = rootView.findViewById(R.id.reject);
        if (reject == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reject));
        }
        // The layout's root must be a LinearLayout for this cast to succeed.
        return new DialogPrivacyBinding((LinearLayout) rootView, title, content, negative, reject);
    }
}
