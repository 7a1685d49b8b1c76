/*
 * Binds the contact-list dialog layout: email, qq and cancel TextViews under a LinearLayout root.
 * inflate builds the view tree and hands its root to bind. bind resolves the three views by id and
 * throws at the first one it cannot find.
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

/** View binding of layout dialog_contact_list_common. */
public final class DialogContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView qq;

    @NonNull
    public final TextView cancelButton;

    /**
     * Reached only from bind, so every field is set and non-null.
     */
    private DialogContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView email, @NonNull TextView qq, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.email = email;
        this.qq = qq;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: inflates detached, with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the root itself. With attachToParent true, the root is added to
        // parent afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.dialog_contact_list_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactListBinding bind(@NonNull View rootView) {
        // A missing id raises NullPointerException with its resource name, so a layout lacking qq
        // fails after email is found.
        TextView email = rootView.findViewById(R.id.email);
        if (email == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email));
        }
        TextView qq = rootView.findViewById(R.id.qq);
        if (qq == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.qq));
        }
        TextView cancelButton = rootView.findViewById(R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelButton));
        }
        // A root of any type other than LinearLayout makes this cast throw.
        return new DialogContactListBinding((LinearLayout) rootView, email, qq, cancelButton);
    }
}
