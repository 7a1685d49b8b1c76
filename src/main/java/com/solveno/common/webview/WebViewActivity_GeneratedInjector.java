/*
 * Entry point installed in ActivityComponent that exposes one method for injecting WebViewActivity
 * through the activity component.
 */
package com.solveno.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WebViewActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebViewActivity_GeneratedInjector {
    void injectWebViewActivity();
}
