/*
 * Binds the fragment_webview layout: a LinearLayout container, a title text, feedback and close
 * views, a progress bar and a WebView, all under a LinearLayout root. Either inflate overload
 * inflates the layout, optionally adds it to a parent, then calls bind. bind resolves the six ids
 * one after another beneath the root and fails at the first absent one with a NullPointerException
 * quoting that id's resource name. Only when all six are present is the binding built.
 */
package com.solveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solveno.common.R;

/** View binding of layout fragment_webview. */
public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id like the others, so it is whichever view carries R.id.container; findViewById
     * also matches the root itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView feedbackButton;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This class never loads, configures or destroys the WebView; it only keeps the reference.
     */
    @NonNull
    public final WebView webView;

    private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView feedbackButton, @NonNull TextView closeButton, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.feedbackButton = feedbackButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root take LayoutParams from it. The addView below
        // does the attaching, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        LinearLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        TextView feedbackButton = rootView.findViewById(R.id.feedbackButton);
        if (feedbackButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.feedbackButton));
        }
        TextView closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
        }
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        // Checked last, so a missing webView is reported only if the five ids before it were all
        // found.
        WebView webView = rootView.findViewById(R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webView));
        }
        return new FragmentWebviewBinding((LinearLayout) rootView, container, titleText, feedbackButton, closeButton, progressBar, webView);
    }
}
