/*
 * Entry point in the FragmentComponent; Hilt_FeedbackFragment casts its component to this type and
 * calls its method on attach.
 */
package com.britefen.welderex.ui.setting.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FeedbackFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackFragment_GeneratedInjector {
    void injectFeedbackFragment();
}
