/*
 * Gives typed access to the fragment_text layout: a back view, a title and a content text, all
 * under a LinearLayout root. Both inflate overloads funnel into bind, so a binding exists only
 * after all three ids were found beneath the root. If one is missing, a NullPointerException names
 * it.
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

/** View binding of layout fragment_text. */
public final class FragmentTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    /**
     * Private, so bind is the only way in, and it passes views it has already checked.
     */
    private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextView title, @NonNull TextView content) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams from that
        // parent. The addView below then does the attaching, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its whole subtree, so these views may sit at any
        // depth.
        TextView back = rootView.findViewById(R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        return new FragmentTextBinding((LinearLayout) rootView, back, title, content);
    }
}
