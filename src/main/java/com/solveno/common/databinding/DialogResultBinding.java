/*
 * Binds the dialog_result layout, which holds an icon image and a message text under a
 * LinearLayout root. Inflating goes through bind, which resolves both ids beneath the root and
 * throws a NullPointerException with the resource name of the first one it cannot find.
 */
package com.solveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solveno.common.R;

/** View binding of layout dialog_result. */
public final class DialogResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    private DialogResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A root inflated without a parent loses its layout_ attributes, since there is nothing to
        // make LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_result, parent, false);
        // Attaching happens here instead of inside inflate, so with attachToParent true the parent
        // must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResultBinding bind(@NonNull View rootView) {
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView message = rootView.findViewById(R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message));
        }
        // Casting the root means bind only accepts a view whose class is LinearLayout or a
        // subclass of it.
        return new DialogResultBinding((LinearLayout) rootView, icon, message);
    }
}
