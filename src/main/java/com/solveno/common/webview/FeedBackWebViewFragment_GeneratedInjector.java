/*
 * Entry point installed in FragmentComponent; Hilt_FeedBackWebViewFragment casts its component to
 * this type and calls the single inject method when it attaches.
 */
package com.solveno.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FeedBackWebViewFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FeedBackWebViewFragment_GeneratedInjector {
    void injectFeedBackWebViewFragment();
}
